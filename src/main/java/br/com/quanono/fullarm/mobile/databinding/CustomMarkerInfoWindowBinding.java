/*
 * Wraps the custom_marker_info_window layout as a LinearLayout root plus two TextView references.
 * Either inflate overload builds the tree and passes it to bind, which finds both children by id
 * and throws with the first missing id's name, so a returned instance never holds a null view.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class CustomMarkerInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCustomInfoWindow;

  @NonNull
  public final TextView textCustomInfoWindowTitle;

  private CustomMarkerInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCustomInfoWindow, @NonNull TextView textCustomInfoWindowTitle) {
    this.rootView = rootView;
    this.textCustomInfoWindow = textCustomInfoWindow;
    this.textCustomInfoWindowTitle = textCustomInfoWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned. parent, if given, still supplies
    // layout parameters, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_marker_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerInfoWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run text_custom_info_window first, then its title. If both are absent, the message
    // names only text_custom_info_window.
    missingId: {
      id = R.id.text_custom_info_window;
      TextView textCustomInfoWindow = ViewBindings.findChildViewById(rootView, id);
      if (textCustomInfoWindow == null) {
        break missingId;
      }

      id = R.id.text_custom_info_window_title;
      TextView textCustomInfoWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCustomInfoWindowTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type is reported only when
      // both children exist.
      return new CustomMarkerInfoWindowBinding((LinearLayout) rootView, textCustomInfoWindow,
          textCustomInfoWindowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
