/*
 * Binds the activity_pager_imagem layout: a ConstraintLayout root with one required ViewPager2,
 * found by bind and stored in a final field alongside the root.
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
import androidx.viewpager2.widget.ViewPager2;

import br.com.quanono.fullarm.mobile.R;

public final class ActivityPagerImagemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; bind never builds an instance without it.
   */
  @NonNull
  public final ViewPager2 activityPagerImagemViewPager;

  private ActivityPagerImagemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 activityPagerImagemViewPager) {
    this.rootView = rootView;
    this.activityPagerImagemViewPager = activityPagerImagemViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagerImagemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagerImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; the parent, if any, only provides layout parameters, and the
    // attach is done with addView below.
    View root = inflater.inflate(R.layout.activity_pager_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagerImagemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // One lookup: a missing pager breaks to the error path, where the id is resolved to its
    // resource name for the message.
    missingId: {
      id = R.id.activity_pager_imagem_viewPager;
      ViewPager2 activityPagerImagemViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityPagerImagemViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root view is not a ConstraintLayout.
      return new ActivityPagerImagemBinding((ConstraintLayout) rootView,
          activityPagerImagemViewPager);
    }
    // The message reads "Missing required view with ID: " followed by a package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
