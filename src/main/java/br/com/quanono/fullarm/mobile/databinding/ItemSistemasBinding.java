/*
 * Binds the four views of the item_sistemas row: the description text, plus an image, a text and a
 * divider for the current-system mark. Both inflate overloads funnel into bind, which resolves the
 * ids in that order. It constructs the binding only when all four are present, and otherwise
 * throws a NullPointerException named after the first missing id.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for item_sistemas, a row of the system selector, with the mark of the current system.
 */
public final class ItemSistemasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSistemasDescricao;

  @NonNull
  public final ImageView itemSistemasAtualImageView;

  @NonNull
  public final TextView itemSistemasAtualTextView;

  /**
   * Typed as plain View, so any view class under item_sistemas_atual_divider binds without a cast
   * failure, unlike the typed fields above.
   */
  @NonNull
  public final View itemSistemasAtualDivider;

  private ItemSistemasBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSistemasDescricao, @NonNull ImageView itemSistemasAtualImageView,
      @NonNull TextView itemSistemasAtualTextView, @NonNull View itemSistemasAtualDivider) {
    this.rootView = rootView;
    this.itemSistemasDescricao = itemSistemasDescricao;
    this.itemSistemasAtualImageView = itemSistemasAtualImageView;
    this.itemSistemasAtualTextView = itemSistemasAtualTextView;
    this.itemSistemasAtualDivider = itemSistemasAtualDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSistemasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSistemasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is forced to false. The manual
    // addView below throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_sistemas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSistemasBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: a row that has the description but lacks item_sistemas_atual_imageView breaks out
    // at the second lookup. The exception names the image id even if the text and divider are
    // missing too.
    missingId: {
      id = R.id.item_sistemas_descricao;
      TextView itemSistemasDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemSistemasDescricao == null) {
        break missingId;
      }

      id = R.id.item_sistemas_atual_imageView;
      ImageView itemSistemasAtualImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSistemasAtualImageView == null) {
        break missingId;
      }

      id = R.id.item_sistemas_atual_textView;
      TextView itemSistemasAtualTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSistemasAtualTextView == null) {
        break missingId;
      }

      id = R.id.item_sistemas_atual_divider;
      View itemSistemasAtualDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemSistemasAtualDivider == null) {
        break missingId;
      }

      return new ItemSistemasBinding((LinearLayout) rootView, itemSistemasDescricao,
          itemSistemasAtualImageView, itemSistemasAtualTextView, itemSistemasAtualDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
