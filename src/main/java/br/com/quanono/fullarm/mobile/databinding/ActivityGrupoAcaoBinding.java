/*
 * Holds direct references to the seven child views of the activity_grupo_acao layout plus its
 * ConstraintLayout root, so callers can reach them without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind, which looks each view up in a fixed order
 * and creates the instance only when all seven are found. Every field is final and set once in the
 * private constructor, so a binding never changes after it is built.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGrupoAcaoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton grupoAcaoFab;

  @NonNull
  public final RecyclerView grupoAcaoRecyclerView;

  @NonNull
  public final SwipeRefreshLayout grupoAcaoRefreshLayout;

  @NonNull
  public final ConstraintLayout grupoAcaoSemAcoes;

  @NonNull
  public final Button recarregarButtonAction;

  @NonNull
  public final TextView semAcoesAvisoTextView;

  @NonNull
  public final AppCompatTextView semAcoesTextView;

  private ActivityGrupoAcaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton grupoAcaoFab, @NonNull RecyclerView grupoAcaoRecyclerView,
      @NonNull SwipeRefreshLayout grupoAcaoRefreshLayout,
      @NonNull ConstraintLayout grupoAcaoSemAcoes, @NonNull Button recarregarButtonAction,
      @NonNull TextView semAcoesAvisoTextView, @NonNull AppCompatTextView semAcoesTextView) {
    this.rootView = rootView;
    this.grupoAcaoFab = grupoAcaoFab;
    this.grupoAcaoRecyclerView = grupoAcaoRecyclerView;
    this.grupoAcaoRefreshLayout = grupoAcaoRefreshLayout;
    this.grupoAcaoSemAcoes = grupoAcaoSemAcoes;
    this.recarregarButtonAction = recarregarButtonAction;
    this.semAcoesAvisoTextView = semAcoesAvisoTextView;
    this.semAcoesTextView = semAcoesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrupoAcaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrupoAcaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout parameters for
    // the root. Attaching is done by addView below, so passing attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_grupo_acao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrupoAcaoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id naming that view, and only passing all
    // seven checks reaches the return. If both the FAB and the RecyclerView were missing, only the
    // FAB's id would be reported, since it is checked first.
    missingId: {
      id = R.id.grupo_acao_fab;
      FloatingActionButton grupoAcaoFab = ViewBindings.findChildViewById(rootView, id);
      if (grupoAcaoFab == null) {
        break missingId;
      }

      id = R.id.grupo_acao_recyclerView;
      RecyclerView grupoAcaoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (grupoAcaoRecyclerView == null) {
        break missingId;
      }

      id = R.id.grupo_acao_refreshLayout;
      SwipeRefreshLayout grupoAcaoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (grupoAcaoRefreshLayout == null) {
        break missingId;
      }

      id = R.id.grupo_acao_sem_acoes;
      ConstraintLayout grupoAcaoSemAcoes = ViewBindings.findChildViewById(rootView, id);
      if (grupoAcaoSemAcoes == null) {
        break missingId;
      }

      id = R.id.recarregar_button_action;
      Button recarregarButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (recarregarButtonAction == null) {
        break missingId;
      }

      id = R.id.sem_acoes_aviso_textView;
      TextView semAcoesAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (semAcoesAvisoTextView == null) {
        break missingId;
      }

      id = R.id.sem_acoes_textView;
      AppCompatTextView semAcoesTextView = ViewBindings.findChildViewById(rootView, id);
      if (semAcoesTextView == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityGrupoAcaoBinding((ConstraintLayout) rootView, grupoAcaoFab,
          grupoAcaoRecyclerView, grupoAcaoRefreshLayout, grupoAcaoSemAcoes, recarregarButtonAction,
          semAcoesAvisoTextView, semAcoesTextView);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
