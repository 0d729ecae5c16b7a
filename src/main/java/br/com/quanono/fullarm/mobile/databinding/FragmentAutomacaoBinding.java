/*
 * Binds R.layout.fragment_automacao to seven typed view fields, including a RecyclerView inside a
 * SwipeRefreshLayout field, a reload Button and a ConstraintLayout field. inflate only creates the
 * view tree and delegates to bind, which resolves every id in a fixed order. The result is a
 * binding whose views are all present, or a NullPointerException naming the first id that could
 * not be found.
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

public final class FragmentAutomacaoBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentAutomacaoAvisoTextView;

  @NonNull
  public final Button fragmentAutomacaoRecarregarButton;

  @NonNull
  public final RecyclerView fragmentAutomacaoRecyclerView;

  @NonNull
  public final ConstraintLayout fragmentAutomacaoSemDispositivosConstraintLayout;

  @NonNull
  public final SwipeRefreshLayout fragmentAutomacaoSwipeRefreshLayout;

  @NonNull
  public final TextView semDispositivosTextView;

  /**
   * Typed as plain View and looked up by the shared R.id.view constant, which the atalhos binding
   * uses as well.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only through bind, so each argument has already passed its null check.
   */
  private FragmentAutomacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentAutomacaoAvisoTextView,
      @NonNull Button fragmentAutomacaoRecarregarButton,
      @NonNull RecyclerView fragmentAutomacaoRecyclerView,
      @NonNull ConstraintLayout fragmentAutomacaoSemDispositivosConstraintLayout,
      @NonNull SwipeRefreshLayout fragmentAutomacaoSwipeRefreshLayout,
      @NonNull TextView semDispositivosTextView, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentAutomacaoAvisoTextView = fragmentAutomacaoAvisoTextView;
    this.fragmentAutomacaoRecarregarButton = fragmentAutomacaoRecarregarButton;
    this.fragmentAutomacaoRecyclerView = fragmentAutomacaoRecyclerView;
    this.fragmentAutomacaoSemDispositivosConstraintLayout = fragmentAutomacaoSemDispositivosConstraintLayout;
    this.fragmentAutomacaoSwipeRefreshLayout = fragmentAutomacaoSwipeRefreshLayout;
    this.semDispositivosTextView = semDispositivosTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomacaoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the inflated root, not the parent, is what
    // bind receives and casts. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_automacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomacaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups are checked in the order they appear. For example, if only the
    // RecyclerView and the view with R.id.view are missing, the exception names the RecyclerView's
    // id, because the block is left at its check.
    missingId: {
      id = R.id.fragment_automacao_aviso_textView;
      TextView fragmentAutomacaoAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAutomacaoAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_automacao_recarregar_button;
      Button fragmentAutomacaoRecarregarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAutomacaoRecarregarButton == null) {
        break missingId;
      }

      id = R.id.fragment_automacao_recyclerView;
      RecyclerView fragmentAutomacaoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAutomacaoRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_automacao_sem_dispositivos_constraintLayout;
      ConstraintLayout fragmentAutomacaoSemDispositivosConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAutomacaoSemDispositivosConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_automacao_swipeRefreshLayout;
      SwipeRefreshLayout fragmentAutomacaoSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAutomacaoSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sem_dispositivos_textView;
      TextView semDispositivosTextView = ViewBindings.findChildViewById(rootView, id);
      if (semDispositivosTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Every lookup succeeded, so the binding is complete; the cast throws a ClassCastException
      // if the root element is not a ConstraintLayout.
      return new FragmentAutomacaoBinding((ConstraintLayout) rootView,
          fragmentAutomacaoAvisoTextView, fragmentAutomacaoRecarregarButton,
          fragmentAutomacaoRecyclerView, fragmentAutomacaoSemDispositivosConstraintLayout,
          fragmentAutomacaoSwipeRefreshLayout, semDispositivosTextView, view);
    }
    // Only reached through a break, when id holds the first missing view's id; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
