/*
 * Binds the list_item_cameras_bottom_sheet layout, whose root is a ConstraintLayout, to six typed
 * fields. inflate creates the view and defers to bind, which looks up each child id under the
 * given root in order and builds the binding only when all are present. It reuses the two status
 * id constants of the list_item_cameras layout; because each lookup is confined to the root passed
 * in, the two bindings never pick up each other's views as long as each is given its own inflated
 * layout.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ListItemCamerasBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; distinct from itemCameraBottomSheetLayout, which is a ConstraintLayout
   * found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider4;

  @NonNull
  public final AppCompatTextView itemCameraBottomSheetDescricao;

  @NonNull
  public final ConstraintLayout itemCameraBottomSheetLayout;

  @NonNull
  public final AppCompatImageView itemCameraBottomSheetThumb;

  /**
   * Shares its id constant with the field of the same name in ListItemCamerasBinding, but is
   * searched only under this binding's root.
   */
  @NonNull
  public final AppCompatTextView listItemCamerasStatusTextView;

  @NonNull
  public final View listItemCamerasStatusView;

  private ListItemCamerasBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider4, @NonNull AppCompatTextView itemCameraBottomSheetDescricao,
      @NonNull ConstraintLayout itemCameraBottomSheetLayout,
      @NonNull AppCompatImageView itemCameraBottomSheetThumb,
      @NonNull AppCompatTextView listItemCamerasStatusTextView,
      @NonNull View listItemCamerasStatusView) {
    this.rootView = rootView;
    this.divider4 = divider4;
    this.itemCameraBottomSheetDescricao = itemCameraBottomSheetDescricao;
    this.itemCameraBottomSheetLayout = itemCameraBottomSheetLayout;
    this.itemCameraBottomSheetThumb = itemCameraBottomSheetThumb;
    this.listItemCamerasStatusTextView = listItemCamerasStatusTextView;
    this.listItemCamerasStatusView = listItemCamerasStatusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCamerasBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since the view is added to it directly
   * before binding.
   */
  @NonNull
  public static ListItemCamerasBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cameras_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCamerasBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // id is set before each search so that a break leaves it naming the missing view; if divider4
    // is absent, the first check exits with id equal to R.id.divider4 and nothing else is looked
    // up.
    missingId: {
      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.item_camera_bottomSheet_descricao;
      AppCompatTextView itemCameraBottomSheetDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraBottomSheetDescricao == null) {
        break missingId;
      }

      id = R.id.item_camera_bottomSheet_layout;
      ConstraintLayout itemCameraBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.item_camera_bottomSheet_thumb;
      AppCompatImageView itemCameraBottomSheetThumb = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraBottomSheetThumb == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_status_textView;
      AppCompatTextView listItemCamerasStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasStatusTextView == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_status_view;
      View listItemCamerasStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasStatusView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new ListItemCamerasBottomSheetBinding((ConstraintLayout) rootView, divider4,
          itemCameraBottomSheetDescricao, itemCameraBottomSheetLayout, itemCameraBottomSheetThumb,
          listItemCamerasStatusTextView, listItemCamerasStatusView);
    }
    // Converts id to its resource name so the exception text shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
