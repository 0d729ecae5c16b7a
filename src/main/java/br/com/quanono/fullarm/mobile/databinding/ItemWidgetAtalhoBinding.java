/*
 * Holds typed references to the views of the item_widget_atalho layout, whose root is a CardView
 * containing an image button and a text view. The inflate overloads hand the inflated root to
 * bind. bind searches only for the button and the text by id and throws, naming the missing id, if
 * either is absent.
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

public final class ItemWidgetAtalhoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemCena;

  @NonNull
  public final ImageButton widgetAtalhoImageButton;

  @NonNull
  public final TextView widgetAtalhoTextView;

  private ItemWidgetAtalhoBinding(@NonNull CardView rootView, @NonNull CardView itemCena,
      @NonNull ImageButton widgetAtalhoImageButton, @NonNull TextView widgetAtalhoTextView) {
    this.rootView = rootView;
    this.itemCena = itemCena;
    this.widgetAtalhoImageButton = widgetAtalhoImageButton;
    this.widgetAtalhoTextView = widgetAtalhoTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetAtalhoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, the view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetAtalhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card itself. parent must be non-null when attachToParent is
    // true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_widget_atalho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetAtalhoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // itemCena is the root view itself rather than a looked-up child. It therefore needs no null
      // check and is the same object getRoot returns. The cast throws before any lookup if the
      // root is not a CardView.
      CardView itemCena = (CardView) rootView;

      // The button is checked first. If it is missing, the exception names
      // widget_atalho_imageButton and the text view is never searched for.
      id = R.id.widget_atalho_imageButton;
      ImageButton widgetAtalhoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (widgetAtalhoImageButton == null) {
        break missingId;
      }

      id = R.id.widget_atalho_textView;
      TextView widgetAtalhoTextView = ViewBindings.findChildViewById(rootView, id);
      if (widgetAtalhoTextView == null) {
        break missingId;
      }

      return new ItemWidgetAtalhoBinding((CardView) rootView, itemCena, widgetAtalhoImageButton,
          widgetAtalhoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
