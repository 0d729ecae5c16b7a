/*
 * Holds typed references to the views of the full_arm_app_widget layout: a RelativeLayout root,
 * the cena_text TextView and the exec_cena ImageButton. Both inflate overloads build the layout
 * and pass it to bind. bind looks up each child by id and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FullArmAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cenaText;

  @NonNull
  public final ImageButton execCena;

  /**
   * Private, so instances come only from bind, which has already checked both views for null.
   */
  private FullArmAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView cenaText,
      @NonNull ImageButton execCena) {
    this.rootView = rootView;
    this.cenaText = cenaText;
    this.execCena = execCena;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullArmAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullArmAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params. When attachToParent is true
    // the root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.full_arm_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullArmAppWidgetBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id holding the missing view's id.
    missingId: {
      id = R.id.cena_text;
      TextView cenaText = ViewBindings.findChildViewById(rootView, id);
      if (cenaText == null) {
        break missingId;
      }

      id = R.id.exec_cena;
      ImageButton execCena = ViewBindings.findChildViewById(rootView, id);
      if (execCena == null) {
        break missingId;
      }

      return new FullArmAppWidgetBinding((RelativeLayout) rootView, cenaText, execCena);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
