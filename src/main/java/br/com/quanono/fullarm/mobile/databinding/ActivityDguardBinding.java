/*
 * Binds the activity_dguard layout, whose ConstraintLayout root must hold a ViewPager under
 * activity_dguard_viewPager; inflate builds the tree and bind resolves that single child,
 * returning a binding only if it exists.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.quanono.fullarm.mobile.R;

public final class ActivityDguardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once bind has returned.
   */
  @NonNull
  public final ViewPager activityDguardViewPager;

  private ActivityDguardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager activityDguardViewPager) {
    this.rootView = rootView;
    this.activityDguardViewPager = activityDguardViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDguardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here; attaching happens separately in
    // the next step.
    View root = inflater.inflate(R.layout.activity_dguard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDguardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // With one lookup, the labeled block has a single path to the error code: a missing ViewPager
    // throws with its resource name, and otherwise the root is cast to ConstraintLayout and
    // wrapped.
    missingId: {
      id = R.id.activity_dguard_viewPager;
      ViewPager activityDguardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityDguardViewPager == null) {
        break missingId;
      }

      return new ActivityDguardBinding((ConstraintLayout) rootView, activityDguardViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
