/*
 * Binds the small list_item_dguard layout, a CardView holding one text view and one image view, to
 * typed fields; inflate builds the view and bind checks that both children exist before returning
 * the binding.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ListItemDguardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView itemDguardDescricao;

  @NonNull
  public final AppCompatImageView itemDguardImageView;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ListItemDguardBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView itemDguardDescricao,
      @NonNull AppCompatImageView itemDguardImageView) {
    this.rootView = rootView;
    this.itemDguardDescricao = itemDguardDescricao;
    this.itemDguardImageView = itemDguardImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDguardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; it is added to parent afterward only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dguard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDguardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // Lookups stop at the first missing child: if item_dguard_descricao is absent, id stays
    // R.id.item_dguard_descricao and the image view is never searched.
    missingId: {
      id = R.id.item_dguard_descricao;
      AppCompatTextView itemDguardDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemDguardDescricao == null) {
        break missingId;
      }

      id = R.id.item_dguard_imageView;
      AppCompatImageView itemDguardImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemDguardImageView == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException for any other root type.
      return new ListItemDguardBinding((CardView) rootView, itemDguardDescricao, itemDguardImageView);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
