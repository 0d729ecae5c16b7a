/*
 * Binds the activity_full_screen_exoplayer_video layout: a FrameLayout root holding an ExoPlayer
 * StyledPlayerView and a plain View under view_holder. bind looks up the player view first and
 * view_holder second, and returns a binding only when both exist; otherwise it throws, naming the
 * first missing ID.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityFullScreenExoplayerVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StyledPlayerView activityFullScreenExoplayerVideoPlayerView;

  /**
   * Typed as plain View, so any view class at view_holder satisfies the lookup.
   */
  @NonNull
  public final View viewHolder;

  private ActivityFullScreenExoplayerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull StyledPlayerView activityFullScreenExoplayerVideoPlayerView,
      @NonNull View viewHolder) {
    this.rootView = rootView;
    this.activityFullScreenExoplayerVideoPlayerView = activityFullScreenExoplayerVideoPlayerView;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenExoplayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenExoplayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params; the root is added to parent in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_exoplayer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenExoplayerVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The resource name has a double underscore between exoplayer and video, so the layout's ID
      // must match that spelling exactly for this lookup to succeed.
      id = R.id.activity_full_screen_exoplayer__video_playerView;
      StyledPlayerView activityFullScreenExoplayerVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (activityFullScreenExoplayerVideoPlayerView == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, which matches getRoot's return type.
      return new ActivityFullScreenExoplayerVideoBinding((FrameLayout) rootView,
          activityFullScreenExoplayerVideoPlayerView, viewHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
