/*
 * Wraps the fragment_solicitacao layout, whose only required child is a RecyclerView. The wrapper
 * is built through bind, reached from either inflate overload or from an existing view. If that
 * child is absent, bind throws a NullPointerException naming fragment_solicitacao_recyclerView.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentSolicitacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentSolicitacaoRecyclerView;

  private FragmentSolicitacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentSolicitacaoRecyclerView) {
    this.rootView = rootView;
    this.fragmentSolicitacaoRecyclerView = fragmentSolicitacaoRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolicitacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_solicitacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolicitacaoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only leave id set to
    // fragment_solicitacao_recyclerView, so that is the only name the error can report.
    missingId: {
      id = R.id.fragment_solicitacao_recyclerView;
      RecyclerView fragmentSolicitacaoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSolicitacaoRecyclerView == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, or the cast throws a ClassCastException.
      return new FragmentSolicitacaoBinding((ConstraintLayout) rootView,
          fragmentSolicitacaoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
