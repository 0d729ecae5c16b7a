/*
 * Gives typed access to the item_atalhos layout, a LinearLayout root containing a CardView, a
 * ConstraintLayout background, a text view and three image views. The two inflate overloads
 * produce the view tree and delegate to bind, which looks up the six children one after another
 * under the root. A complete set yields a binding whose root is returned by getRoot. The first
 * missing child stops the lookups and raises a NullPointerException carrying that child's resource
 * name.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ItemAtalhosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView itemAtalhoAtencao;

  @NonNull
  public final ConstraintLayout itemAtalhoBackground;

  @NonNull
  public final CardView itemAtalhoCardView;

  @NonNull
  public final AppCompatTextView itemAtalhoDescricao;

  @NonNull
  public final AppCompatImageView itemAtalhoImageView;

  @NonNull
  public final AppCompatImageView itemAtalhoOpcoes;

  /**
   * Private, so the six child references reach these fields only after bind has found each of
   * them.
   */
  private ItemAtalhosBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView itemAtalhoAtencao,
      @NonNull ConstraintLayout itemAtalhoBackground, @NonNull CardView itemAtalhoCardView,
      @NonNull AppCompatTextView itemAtalhoDescricao,
      @NonNull AppCompatImageView itemAtalhoImageView,
      @NonNull AppCompatImageView itemAtalhoOpcoes) {
    this.rootView = rootView;
    this.itemAtalhoAtencao = itemAtalhoAtencao;
    this.itemAtalhoBackground = itemAtalhoBackground;
    this.itemAtalhoCardView = itemAtalhoCardView;
    this.itemAtalhoDescricao = itemAtalhoDescricao;
    this.itemAtalhoImageView = itemAtalhoImageView;
    this.itemAtalhoOpcoes = itemAtalhoOpcoes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtalhosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtalhosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload, parent is null and attachToParent is false, leaving the root
    // unattached. Callers that pass attachToParent true must also pass a parent, because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.item_atalhos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtalhosBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the end of this labeled block, skipping the constructor call.
    // The throw below is therefore reached only with id set to the child that was not found.
    missingId: {
      id = R.id.item_atalho_atencao;
      AppCompatImageView itemAtalhoAtencao = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoAtencao == null) {
        break missingId;
      }

      id = R.id.item_atalho_background;
      ConstraintLayout itemAtalhoBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoBackground == null) {
        break missingId;
      }

      id = R.id.item_atalho_cardView;
      // findChildViewById searches every descendant below the root, not only its direct children,
      // so views nested inside other containers in the layout are found too.
      CardView itemAtalhoCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoCardView == null) {
        break missingId;
      }

      id = R.id.item_atalho_descricao;
      AppCompatTextView itemAtalhoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoDescricao == null) {
        break missingId;
      }

      id = R.id.item_atalho_imageView;
      AppCompatImageView itemAtalhoImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoImageView == null) {
        break missingId;
      }

      id = R.id.item_atalho_opcoes;
      AppCompatImageView itemAtalhoOpcoes = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoOpcoes == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ItemAtalhosBinding((LinearLayout) rootView, itemAtalhoAtencao,
          itemAtalhoBackground, itemAtalhoCardView, itemAtalhoDescricao, itemAtalhoImageView,
          itemAtalhoOpcoes);
    }
    // getResourceName maps the int in id back to its resource name. For a missing
    // item_atalho_opcoes the message ends with id/item_atalho_opcoes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
