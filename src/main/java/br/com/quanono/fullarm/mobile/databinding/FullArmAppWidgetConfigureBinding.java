/*
 * Binds the full_arm_app_widget_configure layout, whose RelativeLayout root is also exposed as
 * mainLayoutId, together with the rvItems RecyclerView and the simpleProgressBar. inflate builds
 * the layout and delegates to bind. bind resolves the two children in order and throws a
 * NullPointerException naming the first absent id.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FullArmAppWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayoutId;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final ProgressBar simpleProgressBar;

  private FullArmAppWidgetConfigureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainLayoutId, @NonNull RecyclerView rvItems,
      @NonNull ProgressBar simpleProgressBar) {
    this.rootView = rootView;
    this.mainLayoutId = mainLayoutId;
    this.rvItems = rvItems;
    this.simpleProgressBar = simpleProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullArmAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullArmAppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs to cast.
    // A non-null parent with attachToParent true then adds it explicitly, and a null parent is
    // only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.full_arm_app_widget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullArmAppWidgetConfigureBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // mainLayoutId is not looked up: it is the root cast to RelativeLayout, so mainLayoutId and
      // getRoot return the same view. findChildViewById searches only beneath the root and would
      // not find the root itself. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout mainLayoutId = (RelativeLayout) rootView;

      id = R.id.rvItems;
      // rvItems is checked first, so if both children are missing the message names rvItems and
      // not simpleProgressBar.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.simpleProgressBar;
      ProgressBar simpleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleProgressBar == null) {
        break missingId;
      }

      return new FullArmAppWidgetConfigureBinding((RelativeLayout) rootView, mainLayoutId, rvItems,
          simpleProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
