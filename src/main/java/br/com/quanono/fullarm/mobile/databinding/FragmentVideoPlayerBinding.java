/*
 * Binds the fragment_video_player layout to an image view, an error text view, a progress bar and
 * a VLC-library VideoView, all held in final fields. Either inflate overload inflates the layout
 * and hands its root to bind. bind looks the four children up in a fixed order and builds the
 * object only when all are found. Otherwise bind throws a NullPointerException that names the
 * first missing ID.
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

import org.videolan.libvlc.media.VideoView;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentVideoPlayerCentoImageView;

  @NonNull
  public final TextView fragmentVideoPlayerErroTextView;

  @NonNull
  public final ProgressBar fragmentVideoPlayerProgressBar;

  /**
   * This is org.videolan.libvlc.media.VideoView, not android.widget.VideoView; the view under
   * fragment_video_player_videoView must be that class for bind's assignment to succeed.
   */
  @NonNull
  public final VideoView fragmentVideoPlayerVideoView;

  /**
   * Private, so instances come only from bind with all four children already found.
   */
  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentVideoPlayerCentoImageView,
      @NonNull TextView fragmentVideoPlayerErroTextView,
      @NonNull ProgressBar fragmentVideoPlayerProgressBar,
      @NonNull VideoView fragmentVideoPlayerVideoView) {
    this.rootView = rootView;
    this.fragmentVideoPlayerCentoImageView = fragmentVideoPlayerCentoImageView;
    this.fragmentVideoPlayerErroTextView = fragmentVideoPlayerErroTextView;
    this.fragmentVideoPlayerProgressBar = fragmentVideoPlayerProgressBar;
    this.fragmentVideoPlayerVideoView = fragmentVideoPlayerVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the layout root, not the parent, is bound; the root is added to parent
   * only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is assigned ahead of every lookup, a break leaves it naming the first view not
   * found. Example: with the image view and error text present but
   * fragment_video_player_progressBar absent, the message names the progress bar and the VideoView
   * lookup never runs.
   */
  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_video_player_cento_imageView;
      ImageView fragmentVideoPlayerCentoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoPlayerCentoImageView == null) {
        break missingId;
      }

      id = R.id.fragment_video_player_erro_textView;
      TextView fragmentVideoPlayerErroTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoPlayerErroTextView == null) {
        break missingId;
      }

      id = R.id.fragment_video_player_progressBar;
      ProgressBar fragmentVideoPlayerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoPlayerProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_video_player_videoView;
      VideoView fragmentVideoPlayerVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoPlayerVideoView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast; a different root type throws a
      // ClassCastException.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView,
          fragmentVideoPlayerCentoImageView, fragmentVideoPlayerErroTextView,
          fragmentVideoPlayerProgressBar, fragmentVideoPlayerVideoView);
    }
    // Runs only when a lookup failed; converts the ID held in id into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
