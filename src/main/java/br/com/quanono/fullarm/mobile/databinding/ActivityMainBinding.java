/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding an app bar, a navigation
 * view, a progress bar and a toolbar. bind looks up these four children in order and builds the
 * instance only if all are present. The drawer field is not looked up: it is the root itself, so
 * getRoot and mainDrawerLayout return the same object.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout mainAppBar;

  /**
   * Same object as rootView, made public under its layout name while rootView stays behind
   * getRoot.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final NavigationView mainNavigationView;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final Toolbar mainToolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout mainAppBar,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull NavigationView mainNavigationView,
      @NonNull ProgressBar mainProgressBar, @NonNull Toolbar mainToolbar) {
    this.rootView = rootView;
    this.mainAppBar = mainAppBar;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainNavigationView = mainNavigationView;
    this.mainProgressBar = mainProgressBar;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only shapes layout parameters. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.main_appBar;
      AppBarLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      // There is no lookup for the drawer, because it is the root. The cast here means a root that
      // is not a DrawerLayout throws ClassCastException at this point, after the app bar check has
      // already passed.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.main_navigationView;
      NavigationView mainNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationView == null) {
        break missingId;
      }

      id = R.id.main_progressBar;
      ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mainProgressBar == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, mainAppBar, mainDrawerLayout,
          mainNavigationView, mainProgressBar, mainToolbar);
    }
    // Reached only by break, with id holding the first of the four child ids that was not found,
    // in the order app bar, navigation view, progress bar, toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
