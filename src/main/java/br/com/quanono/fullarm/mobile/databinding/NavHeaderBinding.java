/*
 * Binds the nav_header layout, whose root is a ConstraintLayout, to typed fields for that root and
 * its four text views. inflate builds the tree and passes the root to bind. bind looks up each
 * text view by id and throws a NullPointerException naming the first one absent. The root is
 * exposed twice, through getRoot and through navHeader.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout navHeader;

  @NonNull
  public final AppCompatTextView navHeaderNumero;

  @NonNull
  public final TextView navHeaderUserId;

  @NonNull
  public final AppCompatTextView navHeaderUsuario;

  @NonNull
  public final TextView navHeaderVersao;

  private NavHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout navHeader,
      @NonNull AppCompatTextView navHeaderNumero, @NonNull TextView navHeaderUserId,
      @NonNull AppCompatTextView navHeaderUsuario, @NonNull TextView navHeaderVersao) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.navHeaderNumero = navHeaderNumero;
    this.navHeaderUserId = navHeaderUserId;
    this.navHeaderUsuario = navHeaderUsuario;
    this.navHeaderVersao = navHeaderVersao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here; a true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // findChildViewById searches only descendants, so the root is taken by cast. A root that is
      // not a ConstraintLayout fails here with a ClassCastException before any lookup runs.
      ConstraintLayout navHeader = (ConstraintLayout) rootView;

      id = R.id.nav_header_numero;
      AppCompatTextView navHeaderNumero = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderNumero == null) {
        break missingId;
      }

      id = R.id.nav_header_user_id;
      TextView navHeaderUserId = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderUserId == null) {
        break missingId;
      }

      id = R.id.nav_header_usuario;
      AppCompatTextView navHeaderUsuario = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderUsuario == null) {
        break missingId;
      }

      id = R.id.nav_header_versao;
      TextView navHeaderVersao = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderVersao == null) {
        break missingId;
      }

      return new NavHeaderBinding((ConstraintLayout) rootView, navHeader, navHeaderNumero,
          navHeaderUserId, navHeaderUsuario, navHeaderVersao);
    }
    // id still holds the id of the failed lookup, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
