/*
 * Holds typed references to the views of the item_usuario_selecionado layout: a ConstraintLayout
 * root with a description TextView and a remove image button. The inflate overloads inflate the
 * layout and pass its root to bind. Callers with an already inflated view call bind directly. bind
 * returns an instance only when both children are found, and otherwise throws an exception that
 * names the first id it could not find.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ItemUsuarioSelecionadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemUsuarioSelecionadoDescricao;

  @NonNull
  public final AppCompatImageButton itemUsuarioSelecionadoRemover;

  private ItemUsuarioSelecionadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemUsuarioSelecionadoDescricao,
      @NonNull AppCompatImageButton itemUsuarioSelecionadoRemover) {
    this.rootView = rootView;
    this.itemUsuarioSelecionadoDescricao = itemUsuarioSelecionadoDescricao;
    this.itemUsuarioSelecionadoRemover = itemUsuarioSelecionadoRemover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsuarioSelecionadoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_
    // attributes have nothing to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsuarioSelecionadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root, not parent. Attaching happens
    // separately below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_usuario_selecionado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsuarioSelecionadoBinding bind(@NonNull View rootView) {
    int id;
    // The description is checked before the remove button. If both are missing, only the
    // description's id reaches the exception message, because the block is left at the first null.
    missingId: {
      id = R.id.item_usuario_selecionado_descricao;
      TextView itemUsuarioSelecionadoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemUsuarioSelecionadoDescricao == null) {
        break missingId;
      }

      id = R.id.item_usuario_selecionado_remover;
      AppCompatImageButton itemUsuarioSelecionadoRemover = ViewBindings.findChildViewById(rootView, id);
      if (itemUsuarioSelecionadoRemover == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast fails after both lookups have
      // succeeded.
      return new ItemUsuarioSelecionadoBinding((ConstraintLayout) rootView,
          itemUsuarioSelecionadoDescricao, itemUsuarioSelecionadoRemover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
