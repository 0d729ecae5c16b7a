/*
 * Binds the activity_web_rtc_player layout: a ConstraintLayout root with a refresh image, a text
 * view, a WebRTC SurfaceViewRenderer and a progress bar. bind finds all four in order and
 * constructs the instance only when each is present; otherwise it throws an exception naming the
 * first missing id. Every field is final and set once, so the references stay fixed for the
 * lifetime of the binding.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import org.webrtc.SurfaceViewRenderer;

public final class ActivityWebRtcPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinCenterRefreshVideoImageView;

  @NonNull
  public final TextView spinCenterTextView;

  /**
   * Declared as the WebRTC renderer type, so the view with this id must be that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final SurfaceViewRenderer surfaceViewRender;

  @NonNull
  public final ProgressBar videoPlayerProgressBar;

  private ActivityWebRtcPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView spinCenterRefreshVideoImageView, @NonNull TextView spinCenterTextView,
      @NonNull SurfaceViewRenderer surfaceViewRender,
      @NonNull ProgressBar videoPlayerProgressBar) {
    this.rootView = rootView;
    this.spinCenterRefreshVideoImageView = spinCenterRefreshVideoImageView;
    this.spinCenterTextView = spinCenterTextView;
    this.surfaceViewRender = surfaceViewRender;
    this.videoPlayerProgressBar = videoPlayerProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebRtcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebRtcPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView below does the attach, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_rtc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebRtcPlayerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The generic findChildViewById result is cast to each declared type at assignment. A view
    // with the right id but the wrong class therefore throws ClassCastException instead of taking
    // the missing-view path.
    missingId: {
      id = R.id.spin_center_refresh_video_imageView;
      ImageView spinCenterRefreshVideoImageView = ViewBindings.findChildViewById(rootView, id);
      if (spinCenterRefreshVideoImageView == null) {
        break missingId;
      }

      id = R.id.spin_center_textView;
      TextView spinCenterTextView = ViewBindings.findChildViewById(rootView, id);
      if (spinCenterTextView == null) {
        break missingId;
      }

      id = R.id.surface_view_render;
      SurfaceViewRenderer surfaceViewRender = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewRender == null) {
        break missingId;
      }

      id = R.id.video_player_progressBar;
      ProgressBar videoPlayerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerProgressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityWebRtcPlayerBinding((ConstraintLayout) rootView,
          spinCenterRefreshVideoImageView, spinCenterTextView, surfaceViewRender,
          videoPlayerProgressBar);
    }
    // Only the first absent id in lookup order is reported: refresh image, text, renderer,
    // progress bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
