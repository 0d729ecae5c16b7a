/*
 * Binds the activity_formulario_grupo_acao layout, rooted at a NestedScrollView, to typed fields
 * for six child views: three TextViews, a TextInputEditText, a RecyclerView and a
 * CircularProgressButton from the loadingbutton library. inflate creates the tree and passes it to
 * bind, which looks up each child by resource ID in field order and builds the binding only after
 * all six are found. The first absent ID stops binding and is reported by name in a
 * NullPointerException.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityFormularioGrupoAcaoBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, so getRoot returns the scroll container itself and the cast in bind
   * requires that root type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView furmularioGrupoAcaoAconteceTexView;

  @NonNull
  public final TextView furmularioGrupoAcaoAdicionarAcaoTexView;

  @NonNull
  public final TextInputEditText furmularioGrupoAcaoDescricaoEditText;

  @NonNull
  public final TextView furmularioGrupoAcaoDescricaoTexView;

  /**
   * Typed RecyclerView although its ID ends in listView; the layout must declare a RecyclerView or
   * a subclass there, or the typed assignment in bind fails its cast.
   */
  @NonNull
  public final RecyclerView furmularioGrupoAcaoListView;

  @NonNull
  public final CircularProgressButton furmularioGrupoAcaoSalvar;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private ActivityFormularioGrupoAcaoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView furmularioGrupoAcaoAconteceTexView,
      @NonNull TextView furmularioGrupoAcaoAdicionarAcaoTexView,
      @NonNull TextInputEditText furmularioGrupoAcaoDescricaoEditText,
      @NonNull TextView furmularioGrupoAcaoDescricaoTexView,
      @NonNull RecyclerView furmularioGrupoAcaoListView,
      @NonNull CircularProgressButton furmularioGrupoAcaoSalvar) {
    this.rootView = rootView;
    this.furmularioGrupoAcaoAconteceTexView = furmularioGrupoAcaoAconteceTexView;
    this.furmularioGrupoAcaoAdicionarAcaoTexView = furmularioGrupoAcaoAdicionarAcaoTexView;
    this.furmularioGrupoAcaoDescricaoEditText = furmularioGrupoAcaoDescricaoEditText;
    this.furmularioGrupoAcaoDescricaoTexView = furmularioGrupoAcaoDescricaoTexView;
    this.furmularioGrupoAcaoListView = furmularioGrupoAcaoListView;
    this.furmularioGrupoAcaoSalvar = furmularioGrupoAcaoSalvar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioGrupoAcaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioGrupoAcaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; adding the root to parent happens in the next step, and only
    // when requested, in which case a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_formulario_grupo_acao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioGrupoAcaoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight out of this block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.furmulario_grupo_acao_acontece_texView;
      TextView furmularioGrupoAcaoAconteceTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioGrupoAcaoAconteceTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_grupo_acao_adicionar_acao_texView;
      TextView furmularioGrupoAcaoAdicionarAcaoTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioGrupoAcaoAdicionarAcaoTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_grupo_acao_descricao_editText;
      TextInputEditText furmularioGrupoAcaoDescricaoEditText = ViewBindings.findChildViewById(rootView, id);
      if (furmularioGrupoAcaoDescricaoEditText == null) {
        break missingId;
      }

      id = R.id.furmulario_grupo_acao_descricao_texView;
      TextView furmularioGrupoAcaoDescricaoTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioGrupoAcaoDescricaoTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_grupo_acao_listView;
      RecyclerView furmularioGrupoAcaoListView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioGrupoAcaoListView == null) {
        break missingId;
      }

      // This is the last lookup: if only furmulario_grupo_acao_salvar is missing, the five earlier
      // views are found and then discarded, and the exception names this ID.
      id = R.id.furmulario_grupo_acao_salvar;
      CircularProgressButton furmularioGrupoAcaoSalvar = ViewBindings.findChildViewById(rootView, id);
      if (furmularioGrupoAcaoSalvar == null) {
        break missingId;
      }

      return new ActivityFormularioGrupoAcaoBinding((NestedScrollView) rootView,
          furmularioGrupoAcaoAconteceTexView, furmularioGrupoAcaoAdicionarAcaoTexView,
          furmularioGrupoAcaoDescricaoEditText, furmularioGrupoAcaoDescricaoTexView,
          furmularioGrupoAcaoListView, furmularioGrupoAcaoSalvar);
    }
    // id holds the ID of whichever lookup broke out, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
