/*
 * Binds the views of the fragment_ordem_servico layout to typed final fields, so a caller can
 * reach them without looking each one up by id again. A caller either inflates the layout through
 * one of the inflate methods, which hand the new tree to bind, or calls bind on a tree it already
 * has. bind looks up each required child in a fixed order and builds an instance only when all of
 * them are found. If one is absent, it throws with the resource name of the first missing id. The
 * layout root must be a SwipeRefreshLayout, because bind casts it to that type.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

/**
 * Holds one reference per required view. Every field is final and set once by the private
 * constructor, so an instance keeps pointing at the tree it was bound to.
 */
public final class FragmentOrdemServicoBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. The same object is also exposed as
   * fragmentOrdemServicoRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Spinner fragmentOrdemServicoCategoria;

  @NonNull
  public final TextView fragmentOrdemServicoCategoriaTextView;

  @NonNull
  public final CoordinatorLayout fragmentOrdemServicoCoordinator;

  @NonNull
  public final EditText fragmentOrdemServicoDescricao;

  @NonNull
  public final TextView fragmentOrdemServicoDescricaoTextView;

  @NonNull
  public final CircularProgressButton fragmentOrdemServicoEnviar;

  @NonNull
  public final ConstraintLayout fragmentOrdemServicoLayout;

  /**
   * Never looked up by id: bind fills it with the root view itself, so it is the same instance as
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentOrdemServicoRefreshLayout;

  @NonNull
  public final ConstraintLayout fragmentOrdemServicoSemServicos;

  @NonNull
  public final Button semServicoButton;

  @NonNull
  public final TextView semServicoTextView;

  /**
   * Private, so bind is the only way to create an instance, and it passes only references it has
   * already checked for null.
   */
  private FragmentOrdemServicoBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Spinner fragmentOrdemServicoCategoria,
      @NonNull TextView fragmentOrdemServicoCategoriaTextView,
      @NonNull CoordinatorLayout fragmentOrdemServicoCoordinator,
      @NonNull EditText fragmentOrdemServicoDescricao,
      @NonNull TextView fragmentOrdemServicoDescricaoTextView,
      @NonNull CircularProgressButton fragmentOrdemServicoEnviar,
      @NonNull ConstraintLayout fragmentOrdemServicoLayout,
      @NonNull SwipeRefreshLayout fragmentOrdemServicoRefreshLayout,
      @NonNull ConstraintLayout fragmentOrdemServicoSemServicos, @NonNull Button semServicoButton,
      @NonNull TextView semServicoTextView) {
    this.rootView = rootView;
    this.fragmentOrdemServicoCategoria = fragmentOrdemServicoCategoria;
    this.fragmentOrdemServicoCategoriaTextView = fragmentOrdemServicoCategoriaTextView;
    this.fragmentOrdemServicoCoordinator = fragmentOrdemServicoCoordinator;
    this.fragmentOrdemServicoDescricao = fragmentOrdemServicoDescricao;
    this.fragmentOrdemServicoDescricaoTextView = fragmentOrdemServicoDescricaoTextView;
    this.fragmentOrdemServicoEnviar = fragmentOrdemServicoEnviar;
    this.fragmentOrdemServicoLayout = fragmentOrdemServicoLayout;
    this.fragmentOrdemServicoRefreshLayout = fragmentOrdemServicoRefreshLayout;
    this.fragmentOrdemServicoSemServicos = fragmentOrdemServicoSemServicos;
    this.semServicoButton = semServicoButton;
    this.semServicoTextView = semServicoTextView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdemServicoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root stands alone and the caller must add
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdemServicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, because inflating with attach set would
    // return the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_ordem_servico, parent, false);
    // parent must not be null when attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdemServicoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the lookup that failed.
    missingId: {
      id = R.id.fragment_ordem_servico_categoria;
      // Searches the descendants of rootView and yields null when no view has this id. A view with
      // the id but of another type fails the cast with a ClassCastException instead.
      Spinner fragmentOrdemServicoCategoria = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoCategoria == null) {
        break missingId;
      }

      id = R.id.fragment_ordem_servico_categoria_textView;
      TextView fragmentOrdemServicoCategoriaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoCategoriaTextView == null) {
        break missingId;
      }

      id = R.id.fragment_ordem_servico_coordinator;
      CoordinatorLayout fragmentOrdemServicoCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoCoordinator == null) {
        break missingId;
      }

      id = R.id.fragment_ordem_servico_descricao;
      EditText fragmentOrdemServicoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoDescricao == null) {
        break missingId;
      }

      id = R.id.fragment_ordem_servico_descricao_textView;
      TextView fragmentOrdemServicoDescricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoDescricaoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_ordem_servico_enviar;
      CircularProgressButton fragmentOrdemServicoEnviar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoEnviar == null) {
        break missingId;
      }

      id = R.id.fragment_ordem_servico_layout;
      ConstraintLayout fragmentOrdemServicoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoLayout == null) {
        break missingId;
      }

      // Runs only after the first seven lookups succeed. A root that is not a SwipeRefreshLayout
      // throws a ClassCastException here rather than the missing-view error.
      SwipeRefreshLayout fragmentOrdemServicoRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.fragment_ordem_servico_sem_servicos;
      ConstraintLayout fragmentOrdemServicoSemServicos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdemServicoSemServicos == null) {
        break missingId;
      }

      id = R.id.sem_servico_button;
      Button semServicoButton = ViewBindings.findChildViewById(rootView, id);
      if (semServicoButton == null) {
        break missingId;
      }

      id = R.id.sem_servico_textView;
      TextView semServicoTextView = ViewBindings.findChildViewById(rootView, id);
      if (semServicoTextView == null) {
        break missingId;
      }

      return new FragmentOrdemServicoBinding((SwipeRefreshLayout) rootView,
          fragmentOrdemServicoCategoria, fragmentOrdemServicoCategoriaTextView,
          fragmentOrdemServicoCoordinator, fragmentOrdemServicoDescricao,
          fragmentOrdemServicoDescricaoTextView, fragmentOrdemServicoEnviar,
          fragmentOrdemServicoLayout, fragmentOrdemServicoRefreshLayout,
          fragmentOrdemServicoSemServicos, semServicoButton, semServicoTextView);
    }
    // For example, if sem_servico_button is absent, id still equals R.id.sem_servico_button.
    // getResourceName then returns its full package:id/sem_servico_button form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException, so callers that catch errors from bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
