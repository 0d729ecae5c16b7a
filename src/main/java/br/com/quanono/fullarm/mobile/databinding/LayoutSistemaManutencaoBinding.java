/*
 * Wraps an inflated maintenance-notice layout whose root is a LinearLayout with no child views to
 * look up. inflate runs the layout inflater and hands the view to bind, which only checks for null
 * and casts, so callers toggle the whole notice through getRoot.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.quanono.fullarm.mobile.R;

/**
 * This binding has no child fields and keeps only the root of R.layout.layout_sistema_manutencao,
 * the "system under maintenance" notice the dashboard and the security screen show or hide.
 */
public final class LayoutSistemaManutencaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSistemaManutencaoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSistemaManutencaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSistemaManutencaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout's own root comes back for the cast in bind;
    // parent, when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_sistema_manutencao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSistemaManutencaoBinding bind(@NonNull View rootView) {
    // Guards Java callers that ignore @NonNull: a null view fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutSistemaManutencaoBinding((LinearLayout) rootView);
  }
}
