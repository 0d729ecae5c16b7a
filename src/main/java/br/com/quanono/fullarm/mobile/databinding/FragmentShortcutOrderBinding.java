/*
 * Holds typed references to the views of the fragment_shortcut_order layout, so a fragment can
 * reach them without repeated lookups. Both inflate overloads and any caller with an
 * already-inflated view end in bind. bind looks up thirteen required child IDs in a fixed order
 * and hands them, with the root, to the private constructor. Every field is final and assigned
 * once, so the references never change after construction. If any required view is absent, no
 * object is built; a NullPointerException naming the first missing resource is thrown instead.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

public final class FragmentShortcutOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; typed as CoordinatorLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A CircularProgressButton from the loadingbutton library rather than a plain Button, so the
   * view under btn_apply must be of that class for bind's assignment to succeed.
   */
  @NonNull
  public final CircularProgressButton btnApply;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintOrderText;

  @NonNull
  public final ConstraintLayout orderButtonsLayout;

  @NonNull
  public final Button reloadButtonErrorShortcut;

  @NonNull
  public final RecyclerView rvShortcutReorder;

  @NonNull
  public final TextView shortcutErrorMessageTextView;

  @NonNull
  public final AppCompatTextView shortcutErrorTitleTextView;

  @NonNull
  public final ConstraintLayout shortcutOrderContent;

  @NonNull
  public final ConstraintLayout shortcutOrderNoItemLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshShortcutReorder;

  /**
   * Bound from R.id.view; the field name comes straight from that ID.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances only come from bind, which passes only views it actually found under
   * rootView.
   */
  private FragmentShortcutOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressButton btnApply, @NonNull Button btnCancel, @NonNull View divider,
      @NonNull TextView hintOrderText, @NonNull ConstraintLayout orderButtonsLayout,
      @NonNull Button reloadButtonErrorShortcut, @NonNull RecyclerView rvShortcutReorder,
      @NonNull TextView shortcutErrorMessageTextView,
      @NonNull AppCompatTextView shortcutErrorTitleTextView,
      @NonNull ConstraintLayout shortcutOrderContent,
      @NonNull ConstraintLayout shortcutOrderNoItemLayout,
      @NonNull SwipeRefreshLayout swipeRefreshShortcutReorder, @NonNull View view) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.divider = divider;
    this.hintOrderText = hintOrderText;
    this.orderButtonsLayout = orderButtonsLayout;
    this.reloadButtonErrorShortcut = reloadButtonErrorShortcut;
    this.rvShortcutReorder = rvShortcutReorder;
    this.shortcutErrorMessageTextView = shortcutErrorMessageTextView;
    this.shortcutErrorTitleTextView = shortcutErrorTitleTextView;
    this.shortcutOrderContent = shortcutOrderContent;
    this.shortcutOrderNoItemLayout = shortcutOrderNoItemLayout;
    this.swipeRefreshShortcutReorder = swipeRefreshShortcutReorder;
    this.view = view;
  }

  /**
   * Returns the CoordinatorLayout type instead of plain View, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent: passes null and false, so the root is inflated without parent
   * layout params and left detached.
   */
  @NonNull
  public static FragmentShortcutOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches manually below, so bind receives the
    // layout's own root rather than the parent; a non-null parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_shortcut_order, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before the lookup, so a null result breaks out with id still
   * naming the missing view. Example: if btn_apply and btn_cancel resolve but divider does not, id
   * holds R.id.divider, the error names divider, and the ten later IDs are never checked.
   */
  @NonNull
  public static FragmentShortcutOrderBinding bind(@NonNull View rootView) {
    int id;
    // The only way out of this block without an error is the return at its end, reached when every
    // lookup succeeded; any break falls through to the throw below.
    missingId: {
      id = R.id.btn_apply;
      CircularProgressButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint_order_text;
      TextView hintOrderText = ViewBindings.findChildViewById(rootView, id);
      if (hintOrderText == null) {
        break missingId;
      }

      id = R.id.order_buttons_layout;
      ConstraintLayout orderButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderButtonsLayout == null) {
        break missingId;
      }

      id = R.id.reload_button_error_shortcut;
      Button reloadButtonErrorShortcut = ViewBindings.findChildViewById(rootView, id);
      if (reloadButtonErrorShortcut == null) {
        break missingId;
      }

      id = R.id.rv_shortcut_reorder;
      RecyclerView rvShortcutReorder = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcutReorder == null) {
        break missingId;
      }

      id = R.id.shortcut_error_message_textView;
      TextView shortcutErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutErrorMessageTextView == null) {
        break missingId;
      }

      id = R.id.shortcut_error_title_textView;
      AppCompatTextView shortcutErrorTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (shortcutErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.shortcut_order_content;
      ConstraintLayout shortcutOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (shortcutOrderContent == null) {
        break missingId;
      }

      id = R.id.shortcut_order_no_item_layout;
      ConstraintLayout shortcutOrderNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortcutOrderNoItemLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh_shortcut_reorder;
      SwipeRefreshLayout swipeRefreshShortcutReorder = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshShortcutReorder == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentShortcutOrderBinding((CoordinatorLayout) rootView, btnApply, btnCancel,
          divider, hintOrderText, orderButtonsLayout, reloadButtonErrorShortcut, rvShortcutReorder,
          shortcutErrorMessageTextView, shortcutErrorTitleTextView, shortcutOrderContent,
          shortcutOrderNoItemLayout, swipeRefreshShortcutReorder, view);
    }
    // Runs only after a break; it turns the numeric ID left in id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
