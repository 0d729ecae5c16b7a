/*
 * Holds typed references to the views of the item_usuario layout: a LinearLayout root with a
 * divider and two text views for login and name. Both inflate overloads end in bind, which looks
 * up each child by id and builds an instance only once all three are found.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ItemUsuarioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatTextView itemUsuarioLogin;

  @NonNull
  public final AppCompatTextView itemUsuarioNome;

  private ItemUsuarioBinding(@NonNull LinearLayout rootView, @NonNull View divider4,
      @NonNull AppCompatTextView itemUsuarioLogin, @NonNull AppCompatTextView itemUsuarioNome) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.itemUsuarioLogin = itemUsuarioLogin;
    this.itemUsuarioNome = itemUsuarioNome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the new root rather than parent, and bind
    // needs that root. addView then attaches it, so passing attachToParent as true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsuarioBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first missing view.
    // For example, if the divider is present but the login view is absent, the exception names
    // item_usuario_login and the name view is never searched for.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.item_usuario_login;
      AppCompatTextView itemUsuarioLogin = ViewBindings.findChildViewById(rootView, id);
      if (itemUsuarioLogin == null) {
        break missingId;
      }

      id = R.id.item_usuario_nome;
      AppCompatTextView itemUsuarioNome = ViewBindings.findChildViewById(rootView, id);
      if (itemUsuarioNome == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemUsuarioBinding((LinearLayout) rootView, divider4, itemUsuarioLogin,
          itemUsuarioNome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
