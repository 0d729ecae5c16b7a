/*
 * Holds the one ImageView of the item_seleciona_icone layout and its LinearLayout root. Inflation
 * always runs through bind, which checks that the image view exists before building the object and
 * otherwise throws a NullPointerException carrying that id's resource name.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for item_seleciona_icone, one icon of the shortcut icon picker.
 */
public final class ItemSelecionaIconeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a different root type throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelecionaIconeImageView;

  private ItemSelecionaIconeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelecionaIconeImageView) {
    this.rootView = rootView;
    this.itemSelecionaIconeImageView = itemSelecionaIconeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelecionaIconeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelecionaIconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attach is forced to false; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_seleciona_icone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelecionaIconeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_seleciona_icone_imageView;
      ImageView itemSelecionaIconeImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelecionaIconeImageView == null) {
        break missingId;
      }

      return new ItemSelecionaIconeBinding((LinearLayout) rootView, itemSelecionaIconeImageView);
    }
    // The image lookup is the only one, so this always names item_seleciona_icone_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
