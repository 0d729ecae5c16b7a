/*
 * Binds a dialog layout rooted in a ConstraintLayout to its RecyclerView list and its progress
 * bar. Callers get an instance through either inflate overload, or by calling bind on an existing
 * view. Every field is non-null once the object exists.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class DialogActivityCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dialogCustomListview;

  @NonNull
  public final ProgressBar dialogCustomProgressbar;

  private DialogActivityCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dialogCustomListview,
      @NonNull ProgressBar dialogCustomProgressbar) {
    this.rootView = rootView;
    this.dialogCustomListview = dialogCustomListview;
    this.dialogCustomProgressbar = dialogCustomProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below, so bind
    // always gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_activity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the playback controls, these ids come from the app's own R class. The list is
      // checked before the progress bar, so if both are missing the error names the list.
      id = R.id.dialog_custom_listview;
      RecyclerView dialogCustomListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomListview == null) {
        break missingId;
      }

      id = R.id.dialog_custom_progressbar;
      ProgressBar dialogCustomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomProgressbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogActivityCustomBinding((ConstraintLayout) rootView, dialogCustomListview,
          dialogCustomProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
