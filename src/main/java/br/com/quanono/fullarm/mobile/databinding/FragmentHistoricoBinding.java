/*
 * Holds typed references to six views of the fragment_historico layout, under a ConstraintLayout
 * root. They are two text views, a button, a RecyclerView, a nested ConstraintLayout and a
 * SwipeRefreshLayout. inflate builds the layout and calls bind, which finds each view by ID in
 * order and throws on the first one missing. A returned binding therefore always has all six.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentHistoricoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the given view to ConstraintLayout only after all
   * six lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentHistoricoAvisoTextView;

  @NonNull
  public final Button fragmentHistoricoFiltrarButton;

  @NonNull
  public final RecyclerView fragmentHistoricoRecyclerView;

  /**
   * A ConstraintLayout, not a text view. The text view with the similar name is a separate field,
   * also found by searching from the root.
   */
  @NonNull
  public final ConstraintLayout fragmentHistoricoSemHistorico;

  @NonNull
  public final TextView fragmentHistoricoSemHistoricoTextView;

  @NonNull
  public final SwipeRefreshLayout fragmentHistoricoSwipeRefreshLayout;

  /**
   * Only stores references, in the same order bind finds them.
   */
  private FragmentHistoricoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentHistoricoAvisoTextView,
      @NonNull Button fragmentHistoricoFiltrarButton,
      @NonNull RecyclerView fragmentHistoricoRecyclerView,
      @NonNull ConstraintLayout fragmentHistoricoSemHistorico,
      @NonNull TextView fragmentHistoricoSemHistoricoTextView,
      @NonNull SwipeRefreshLayout fragmentHistoricoSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentHistoricoAvisoTextView = fragmentHistoricoAvisoTextView;
    this.fragmentHistoricoFiltrarButton = fragmentHistoricoFiltrarButton;
    this.fragmentHistoricoRecyclerView = fragmentHistoricoRecyclerView;
    this.fragmentHistoricoSemHistorico = fragmentHistoricoSemHistorico;
    this.fragmentHistoricoSemHistoricoTextView = fragmentHistoricoSemHistoricoTextView;
    this.fragmentHistoricoSwipeRefreshLayout = fragmentHistoricoSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false every time and then adds the root itself when attachToParent
   * is true, which requires a non-null parent. bind therefore always receives the layout root.
   */
  @NonNull
  public static FragmentHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six IDs under rootView in fixed order, from the warning text view to the swipe layout,
   * and returns only when all are found.
   */
  @NonNull
  public static FragmentHistoricoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_historico_aviso_textView;
      // findChildViewById returns null for an ID with no matching view under rootView. A wrong
      // view class throws ClassCastException here instead.
      TextView fragmentHistoricoAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoricoAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_historico_filtrar_button;
      Button fragmentHistoricoFiltrarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoricoFiltrarButton == null) {
        break missingId;
      }

      id = R.id.fragment_historico_recyclerView;
      RecyclerView fragmentHistoricoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoricoRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_historico_sem_historico;
      ConstraintLayout fragmentHistoricoSemHistorico = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoricoSemHistorico == null) {
        break missingId;
      }

      id = R.id.fragment_historico_sem_historico_textView;
      TextView fragmentHistoricoSemHistoricoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoricoSemHistoricoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_historico_swipeRefreshLayout;
      SwipeRefreshLayout fragmentHistoricoSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoricoSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type fails only after every child was
      // found.
      return new FragmentHistoricoBinding((ConstraintLayout) rootView,
          fragmentHistoricoAvisoTextView, fragmentHistoricoFiltrarButton,
          fragmentHistoricoRecyclerView, fragmentHistoricoSemHistorico,
          fragmentHistoricoSemHistoricoTextView, fragmentHistoricoSwipeRefreshLayout);
    }
    // Gives the full resource name of the ID that failed. For example, if the RecyclerView is
    // absent, the message ends with :id/fragment_historico_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
