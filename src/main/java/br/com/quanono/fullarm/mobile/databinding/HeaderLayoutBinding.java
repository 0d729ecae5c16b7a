/*
 * Wraps the header_layout layout, whose root is a CardView holding one required TextView,
 * headerCena. inflate creates the layout, optionally adds it to a parent and passes it to bind.
 * bind throws a NullPointerException naming headerCena's id when that child is absent, and a
 * ClassCastException when the root is not a CardView.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView headerCena;

  private HeaderLayoutBinding(@NonNull CardView rootView, @NonNull TextView headerCena) {
    this.rootView = rootView;
    this.headerCena = headerCena;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the CardView root rather than parent, which
    // the cast in bind requires.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerCena;
      TextView headerCena = ViewBindings.findChildViewById(rootView, id);
      if (headerCena == null) {
        break missingId;
      }

      return new HeaderLayoutBinding((CardView) rootView, headerCena);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/headerCena, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
