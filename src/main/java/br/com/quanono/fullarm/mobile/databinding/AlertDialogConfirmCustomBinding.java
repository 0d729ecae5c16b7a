/*
 * Binds the confirm dialog layout's root ConstraintLayout and six child views into typed final
 * fields, so callers reach the icon, title, message, top container and both buttons without their
 * own lookups. Both inflate overloads end in bind. bind finds each view by id under the root, then
 * either builds the instance or throws naming the first id it could not find.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Instances come only from bind, because the constructor is private; each field is set once there
 * and never reassigned.
 */
public final class AlertDialogConfirmCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView customDialogIconImageView;

  @NonNull
  public final TextView customDialogMessageTextView;

  @NonNull
  public final Button customDialogNegativeButton;

  @NonNull
  public final Button customDialogPositiveButton;

  @NonNull
  public final TextView customDialogTitleTextView;

  @NonNull
  public final LinearLayout customDialogTopLinearLayout;

  private AlertDialogConfirmCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView customDialogIconImageView,
      @NonNull TextView customDialogMessageTextView, @NonNull Button customDialogNegativeButton,
      @NonNull Button customDialogPositiveButton, @NonNull TextView customDialogTitleTextView,
      @NonNull LinearLayout customDialogTopLinearLayout) {
    this.rootView = rootView;
    this.customDialogIconImageView = customDialogIconImageView;
    this.customDialogMessageTextView = customDialogMessageTextView;
    this.customDialogNegativeButton = customDialogNegativeButton;
    this.customDialogPositiveButton = customDialogPositiveButton;
    this.customDialogTitleTextView = customDialogTitleTextView;
    this.customDialogTopLinearLayout = customDialogTopLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static AlertDialogConfirmCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogConfirmCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so layout params can be built from it; attaching is always
    // false here. When attachToParent is true, the root is added by hand just below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.alert_dialog_confirm_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogConfirmCustomBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block
    // straight to the throw. So the first missing view in this order, icon first and top container
    // last, is the one reported.
    missingId: {
      id = R.id.custom_dialog_icon_imageView;
      AppCompatImageView customDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (customDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_message_textView;
      TextView customDialogMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (customDialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_negative_button;
      Button customDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_positive_button;
      Button customDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title_textView;
      TextView customDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.custom_dialog_top_LinearLayout;
      LinearLayout customDialogTopLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTopLinearLayout == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast requires the layout's top view to be
      // a ConstraintLayout, otherwise it throws ClassCastException.
      return new AlertDialogConfirmCustomBinding((ConstraintLayout) rootView,
          customDialogIconImageView, customDialogMessageTextView, customDialogNegativeButton,
          customDialogPositiveButton, customDialogTitleTextView, customDialogTopLinearLayout);
    }
    // getResourceName gives the id's full package, type and entry name, so the message points at
    // the layout view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
