/*
 * Binds the item_atalhos_dashboard layout: a LinearLayout root whose twelve required descendants
 * are five ConstraintLayout containers, three image views, a card, two text views and a divider.
 * inflate creates the tree, and bind resolves the children one by one in alphabetical id order,
 * returning a binding only after all twelve are found. Any absent child ends the search with a
 * NullPointerException naming it, and a root that is not a LinearLayout raises ClassCastException,
 * so callers never receive a partly filled binding.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ItemAtalhosDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemAtalhoBackground;

  @NonNull
  public final AppCompatImageView itemAtalhoCameraImageView;

  @NonNull
  public final CardView itemAtalhoCardView;

  @NonNull
  public final AppCompatTextView itemAtalhoDescricao;

  @NonNull
  public final AppCompatImageView itemAtalhoImageView;

  @NonNull
  public final AppCompatImageView itemCameraPlayImageButton;

  @NonNull
  public final ConstraintLayout listItemAtalho;

  @NonNull
  public final ConstraintLayout listItemAtalhoBackground;

  @NonNull
  public final View listItemAtalhoDivider;

  @NonNull
  public final TextView listItemCameraPlayTextView;

  @NonNull
  public final ConstraintLayout listItemPlayCameraAtalho;

  @NonNull
  public final ConstraintLayout listItemPortaoPlayCamera;

  /**
   * Private, so instances come only from bind, which has already checked every one of the twelve
   * arguments for null.
   */
  private ItemAtalhosDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemAtalhoBackground,
      @NonNull AppCompatImageView itemAtalhoCameraImageView, @NonNull CardView itemAtalhoCardView,
      @NonNull AppCompatTextView itemAtalhoDescricao, @NonNull AppCompatImageView itemAtalhoImageView,
      @NonNull AppCompatImageView itemCameraPlayImageButton,
      @NonNull ConstraintLayout listItemAtalho,
      @NonNull ConstraintLayout listItemAtalhoBackground, @NonNull View listItemAtalhoDivider,
      @NonNull TextView listItemCameraPlayTextView,
      @NonNull ConstraintLayout listItemPlayCameraAtalho,
      @NonNull ConstraintLayout listItemPortaoPlayCamera) {
    this.rootView = rootView;
    this.itemAtalhoBackground = itemAtalhoBackground;
    this.itemAtalhoCameraImageView = itemAtalhoCameraImageView;
    this.itemAtalhoCardView = itemAtalhoCardView;
    this.itemAtalhoDescricao = itemAtalhoDescricao;
    this.itemAtalhoImageView = itemAtalhoImageView;
    this.itemCameraPlayImageButton = itemCameraPlayImageButton;
    this.listItemAtalho = listItemAtalho;
    this.listItemAtalhoBackground = listItemAtalhoBackground;
    this.listItemAtalhoDivider = listItemAtalhoDivider;
    this.listItemCameraPlayTextView = listItemCameraPlayTextView;
    this.listItemPlayCameraAtalho = listItemPlayCameraAtalho;
    this.listItemPortaoPlayCamera = listItemPortaoPlayCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtalhosDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtalhosDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, is returned for bind to cast.
    // parent is still used for layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_atalhos_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtalhosDashboardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because the checks are sequential, a layout missing several of these ids fails on the
    // earliest one in this list. For example, if both list_item_atalho and
    // list_item_atalho_divider are missing, the message reports list_item_atalho, and the divider
    // appears only once that is restored.
    missingId: {
      id = R.id.item_atalho_background;
      ConstraintLayout itemAtalhoBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoBackground == null) {
        break missingId;
      }

      id = R.id.item_atalho_camera_imageView;
      AppCompatImageView itemAtalhoCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoCameraImageView == null) {
        break missingId;
      }

      id = R.id.item_atalho_cardView;
      CardView itemAtalhoCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoCardView == null) {
        break missingId;
      }

      id = R.id.item_atalho_descricao;
      AppCompatTextView itemAtalhoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoDescricao == null) {
        break missingId;
      }

      id = R.id.item_atalho_imageView;
      AppCompatImageView itemAtalhoImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAtalhoImageView == null) {
        break missingId;
      }

      id = R.id.item_camera_play_imageButton;
      // itemCameraPlayImageButton is bound as AppCompatImageView. The generic lookup casts to the
      // declared variable type, so a view of an incompatible class under this id throws
      // ClassCastException rather than returning null.
      AppCompatImageView itemCameraPlayImageButton = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraPlayImageButton == null) {
        break missingId;
      }

      id = R.id.list_item_atalho;
      ConstraintLayout listItemAtalho = ViewBindings.findChildViewById(rootView, id);
      if (listItemAtalho == null) {
        break missingId;
      }

      id = R.id.list_item_atalho_background;
      ConstraintLayout listItemAtalhoBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemAtalhoBackground == null) {
        break missingId;
      }

      id = R.id.list_item_atalho_divider;
      // Declared as plain View, so any view class under this id satisfies the lookup.
      View listItemAtalhoDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemAtalhoDivider == null) {
        break missingId;
      }

      id = R.id.list_item_camera_play_textView;
      TextView listItemCameraPlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCameraPlayTextView == null) {
        break missingId;
      }

      id = R.id.list_item_play_camera_atalho;
      ConstraintLayout listItemPlayCameraAtalho = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlayCameraAtalho == null) {
        break missingId;
      }

      id = R.id.list_item_portao_play_camera;
      ConstraintLayout listItemPortaoPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (listItemPortaoPlayCamera == null) {
        break missingId;
      }

      // At this point all twelve references are non-null, matching the @NonNull fields. The root
      // is cast only now, after every lookup has passed.
      return new ItemAtalhosDashboardBinding((LinearLayout) rootView, itemAtalhoBackground,
          itemAtalhoCameraImageView, itemAtalhoCardView, itemAtalhoDescricao, itemAtalhoImageView,
          itemCameraPlayImageButton, listItemAtalho, listItemAtalhoBackground, listItemAtalhoDivider,
          listItemCameraPlayTextView, listItemPlayCameraAtalho, listItemPortaoPlayCamera);
    }
    // id still holds the constant assigned just before the failing lookup, so getResourceName
    // yields that child's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
