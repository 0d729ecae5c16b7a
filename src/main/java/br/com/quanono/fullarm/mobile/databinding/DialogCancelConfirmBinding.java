/*
 * Binds the cancel/confirm dialog layout, whose root is a NestedScrollView, to its title, its body
 * text and its cancel and confirm buttons. Inflation and binding run in one path. inflate loads
 * the layout and optionally attaches it, then bind resolves the four children and builds the
 * object.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class DialogCancelConfirmBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final TextView dialogCancelConfirmBodyTextView;

  @NonNull
  public final TextView dialogCancelConfirmTitle;

  @NonNull
  public final Button dialogConfirmButton;

  private DialogCancelConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull Button dialogCancelButton, @NonNull TextView dialogCancelConfirmBodyTextView,
      @NonNull TextView dialogCancelConfirmTitle, @NonNull Button dialogConfirmButton) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogCancelConfirmBodyTextView = dialogCancelConfirmBodyTextView;
    this.dialogCancelConfirmTitle = dialogCancelConfirmTitle;
    this.dialogConfirmButton = dialogConfirmButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_confirm, parent, false);
    // A null parent together with true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel button, body, title, confirm button. The first null breaks
    // out with id still set to that view's id, so only one missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.dialog_cancel_button;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_confirm_body_textView;
      TextView dialogCancelConfirmBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelConfirmBodyTextView == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_confirm_title;
      TextView dialogCancelConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelConfirmTitle == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_button;
      Button dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      // Requires the root itself to be a NestedScrollView; the four children are looked up beneath
      // it.
      return new DialogCancelConfirmBinding((NestedScrollView) rootView, dialogCancelButton,
          dialogCancelConfirmBodyTextView, dialogCancelConfirmTitle, dialogConfirmButton);
    }
    // Only reached after a break. The message adds the full resource name, such as one ending in
    // id/dialog_confirm_button if that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
