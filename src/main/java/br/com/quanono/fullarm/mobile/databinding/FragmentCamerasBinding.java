/*
 * Gives typed access to the views of the fragment_cameras layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes its root to bind. bind
 * finds a warning text view, an image, a list with its swipe-to-refresh container, and an inner
 * layout holding a button and a text. It stops at the first id it cannot find, and stores the
 * views only when all seven are present.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentCamerasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentCamerasAvisoTextView;

  @NonNull
  public final AppCompatImageView fragmentCamerasImageView;

  @NonNull
  public final RecyclerView fragmentCamerasRecyclerView;

  /**
   * This inner ConstraintLayout is a separate view from the root. The sem_cameras button and text
   * are bound as their own fields, not reached through this layout.
   */
  @NonNull
  public final ConstraintLayout fragmentCamerasSemCamerasConstraintLayout;

  @NonNull
  public final SwipeRefreshLayout fragmentCamerasSwipeRefreshLayout;

  @NonNull
  public final Button semCamerasButton;

  @NonNull
  public final AppCompatTextView semCamerasTextView;

  private FragmentCamerasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentCamerasAvisoTextView,
      @NonNull AppCompatImageView fragmentCamerasImageView,
      @NonNull RecyclerView fragmentCamerasRecyclerView,
      @NonNull ConstraintLayout fragmentCamerasSemCamerasConstraintLayout,
      @NonNull SwipeRefreshLayout fragmentCamerasSwipeRefreshLayout,
      @NonNull Button semCamerasButton, @NonNull AppCompatTextView semCamerasTextView) {
    this.rootView = rootView;
    this.fragmentCamerasAvisoTextView = fragmentCamerasAvisoTextView;
    this.fragmentCamerasImageView = fragmentCamerasImageView;
    this.fragmentCamerasRecyclerView = fragmentCamerasRecyclerView;
    this.fragmentCamerasSemCamerasConstraintLayout = fragmentCamerasSemCamerasConstraintLayout;
    this.fragmentCamerasSwipeRefreshLayout = fragmentCamerasSwipeRefreshLayout;
    this.semCamerasButton = semCamerasButton;
    this.semCamerasTextView = semCamerasTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, so the caller must place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. It only uses parent for layout params, and addView below
    // attaches when asked. A true attachToParent with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamerasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a break jumps out, id names the first missing view in
    // this order.
    missingId: {
      id = R.id.fragment_cameras_aviso_textView;
      TextView fragmentCamerasAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerasAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_cameras_imageView;
      AppCompatImageView fragmentCamerasImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerasImageView == null) {
        break missingId;
      }

      id = R.id.fragment_cameras_recyclerView;
      RecyclerView fragmentCamerasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerasRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_cameras_sem_cameras_constraintLayout;
      ConstraintLayout fragmentCamerasSemCamerasConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerasSemCamerasConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_cameras_swipeRefreshLayout;
      SwipeRefreshLayout fragmentCamerasSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerasSwipeRefreshLayout == null) {
        break missingId;
      }

      // This id and the next lack the fragment_cameras prefix that the earlier ids use. The
      // lookups use exactly these names.
      id = R.id.sem_cameras_button;
      Button semCamerasButton = ViewBindings.findChildViewById(rootView, id);
      if (semCamerasButton == null) {
        break missingId;
      }

      id = R.id.sem_cameras_textView;
      AppCompatTextView semCamerasTextView = ViewBindings.findChildViewById(rootView, id);
      if (semCamerasTextView == null) {
        break missingId;
      }

      return new FragmentCamerasBinding((ConstraintLayout) rootView, fragmentCamerasAvisoTextView,
          fragmentCamerasImageView, fragmentCamerasRecyclerView,
          fragmentCamerasSemCamerasConstraintLayout, fragmentCamerasSwipeRefreshLayout,
          semCamerasButton, semCamerasTextView);
    }
    // The id is turned into its resource name for the message. If, for example, sem_cameras_button
    // is missing, the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
