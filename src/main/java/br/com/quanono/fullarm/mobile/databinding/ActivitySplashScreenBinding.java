/*
 * Binds the activity_splash_screen layout, exposing its ConstraintLayout root and two ImageViews,
 * both of which bind requires before it creates the instance.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required, like splashScreen; if both are absent, this one is reported because it is looked up
   * first.
   */
  @NonNull
  public final ImageView fragmentLoginIconeFullarm;

  @NonNull
  public final ImageView splashScreen;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentLoginIconeFullarm, @NonNull ImageView splashScreen) {
    this.rootView = rootView;
    this.fragmentLoginIconeFullarm = fragmentLoginIconeFullarm;
    this.splashScreen = splashScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false is fixed. Attaching, when requested, is done separately with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Checks run in field order, so if neither image exists the error names
    // fragment_login_icone_fullarm and the splash_screen lookup is never reached.
    missingId: {
      id = R.id.fragment_login_icone_fullarm;
      ImageView fragmentLoginIconeFullarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginIconeFullarm == null) {
        break missingId;
      }

      id = R.id.splash_screen;
      ImageView splashScreen = ViewBindings.findChildViewById(rootView, id);
      if (splashScreen == null) {
        break missingId;
      }

      // The root cast is unchecked; a layout root of another type throws ClassCastException.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView,
          fragmentLoginIconeFullarm, splashScreen);
    }
    // Resolves the failing id into its full resource name, package:type/entry, so the exception
    // identifies the view rather than just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
