/*
 * Holds the views of one item_atalho_order layout: a ConstraintLayout root with a divider, an
 * image view, an image button and two text views. inflate with no parent gives a detached layout,
 * and the three-argument form can place it under a parent. bind resolves all five children in a
 * fixed order and returns a binding only when every one is found, so each public field is non-null
 * on a returned instance.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ItemAtalhoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView imageviewIcAtalho;

  @NonNull
  public final AppCompatImageButton itemAtalhoOrderIcon;

  @NonNull
  public final TextView itemAtalhoReorderDescricao;

  @NonNull
  public final TextView itemAtalhoReorderDescricaoSistema;

  /**
   * Private, so every instance passes through bind's null checks before reaching these final
   * fields.
   */
  private ItemAtalhoOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView imageviewIcAtalho,
      @NonNull AppCompatImageButton itemAtalhoOrderIcon,
      @NonNull TextView itemAtalhoReorderDescricao,
      @NonNull TextView itemAtalhoReorderDescricaoSistema) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageviewIcAtalho = imageviewIcAtalho;
    this.itemAtalhoOrderIcon = itemAtalhoOrderIcon;
    this.itemAtalhoReorderDescricao = itemAtalhoReorderDescricao;
    this.itemAtalhoReorderDescricaoSistema = itemAtalhoReorderDescricaoSistema;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtalhoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtalhoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params while still returning the layout root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_atalho_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtalhoOrderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first is
    // reported. For example, with divider present but imageview_ic_atalho absent, id holds
    // R.id.imageview_ic_atalho at the break and the message names it.
    missingId: {
      id = R.id.divider;
      // divider is typed as plain View, so any view class under that id is accepted. The later
      // lookups assign to narrower types and throw ClassCastException if the view found has a
      // different class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageview_ic_atalho;
      AppCompatImageView imageviewIcAtalho = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcAtalho == null) {
        break missingId;
      }

      id = R.id.item_atalho_order_icon;
      AppCompatImageButton itemAtalhoOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoOrderIcon == null) {
        break missingId;
      }

      id = R.id.item_atalho_reorder_descricao;
      TextView itemAtalhoReorderDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoReorderDescricao == null) {
        break missingId;
      }

      id = R.id.item_atalho_reorder_descricao_sistema;
      TextView itemAtalhoReorderDescricaoSistema = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoReorderDescricaoSistema == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a non-ConstraintLayout root
      // surfaces as ClassCastException here, not as a missing-view error.
      return new ItemAtalhoOrderBinding((ConstraintLayout) rootView, divider, imageviewIcAtalho,
          itemAtalhoOrderIcon, itemAtalhoReorderDescricao, itemAtalhoReorderDescricaoSistema);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
