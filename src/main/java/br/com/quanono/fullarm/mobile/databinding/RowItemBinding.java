/*
 * Holds typed references to the views of the row_item layout, whose root is a CardView holding a
 * TextView and an ImageButton. inflate builds the layout, can add it to a parent, and passes it to
 * bind. bind looks up both child views by ID and throws with the name of the first one missing.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descricaoCena;

  @NonNull
  public final ImageButton imageCena;

  /**
   * Refers to the same CardView that getRoot returns, because bind assigns the root itself to this
   * field.
   */
  @NonNull
  public final CardView itemCena;

  private RowItemBinding(@NonNull CardView rootView, @NonNull TextView descricaoCena,
      @NonNull ImageButton imageCena, @NonNull CardView itemCena) {
    this.rootView = rootView;
    this.descricaoCena = descricaoCena;
    this.imageCena = imageCena;
    this.itemCena = itemCena;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand when asked, so bind always receives
    // the row's own CardView. Passing true for attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descricao_cena;
      TextView descricaoCena = ViewBindings.findChildViewById(rootView, id);
      if (descricaoCena == null) {
        break missingId;
      }

      id = R.id.image_cena;
      ImageButton imageCena = ViewBindings.findChildViewById(rootView, id);
      if (imageCena == null) {
        break missingId;
      }

      // No lookup is made for itemCena, so it can never be the reported missing ID. A root that is
      // not a CardView throws ClassCastException here instead.
      CardView itemCena = (CardView) rootView;

      return new RowItemBinding((CardView) rootView, descricaoCena, imageCena, itemCena);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
