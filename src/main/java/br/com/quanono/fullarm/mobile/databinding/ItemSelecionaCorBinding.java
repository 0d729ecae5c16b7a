/*
 * Wraps the single ImageView of the item_seleciona_cor layout together with its LinearLayout root.
 * inflate inflates the layout and passes the root to bind, which returns the binding or throws a
 * NullPointerException naming the image id when that view is absent.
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
 * Binding for item_seleciona_cor, one colour swatch of the colour pickers.
 */
public final class ItemSelecionaCorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemSelecionaCorImageView;

  /**
   * Private, so instances exist only after bind has found the image view.
   */
  private ItemSelecionaCorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSelecionaCorImageView) {
    this.rootView = rootView;
    this.itemSelecionaCorImageView = itemSelecionaCorImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelecionaCorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelecionaCorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, so the parent contributes only layout params. The root is added
    // by hand below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_seleciona_cor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelecionaCorBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_seleciona_cor_imageView;
      ImageView itemSelecionaCorImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSelecionaCorImageView == null) {
        break missingId;
      }

      return new ItemSelecionaCorBinding((LinearLayout) rootView, itemSelecionaCorImageView);
    }
    // Reached only when the image lookup fails, as it is the only id tried here; getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
