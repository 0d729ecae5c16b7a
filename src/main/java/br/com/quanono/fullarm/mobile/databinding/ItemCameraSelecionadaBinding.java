/*
 * Binds the item_camera_selecionada layout: a ConstraintLayout root with a thumbnail image view, a
 * description text view and an image button. inflate creates the tree, optionally attaches it to a
 * parent and calls bind. bind looks up the three children in order and returns a binding only when
 * all exist. The first child not found stops the lookups and raises a NullPointerException with
 * its resource name.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ItemCameraSelecionadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemCameraBottomSheetThumb;

  @NonNull
  public final TextView itemCameraSelecionadaDescricao;

  @NonNull
  public final AppCompatImageButton itemCameraSelecionadaRemover;

  /**
   * Private, so the three view references are set only through bind after each has been found.
   */
  private ItemCameraSelecionadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemCameraBottomSheetThumb,
      @NonNull TextView itemCameraSelecionadaDescricao,
      @NonNull AppCompatImageButton itemCameraSelecionadaRemover) {
    this.rootView = rootView;
    this.itemCameraBottomSheetThumb = itemCameraBottomSheetThumb;
    this.itemCameraSelecionadaDescricao = itemCameraSelecionadaDescricao;
    this.itemCameraSelecionadaRemover = itemCameraSelecionadaRemover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraSelecionadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraSelecionadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root itself comes back for bind.
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_camera_selecionada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraSelecionadaBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The three lookups run thumb, description, remover, and that order decides which id a failure
    // reports.
    missingId: {
      id = R.id.item_camera_bottomSheet_thumb;
      AppCompatImageView itemCameraBottomSheetThumb = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraBottomSheetThumb == null) {
        break missingId;
      }

      id = R.id.item_camera_selecionada_descricao;
      TextView itemCameraSelecionadaDescricao = ViewBindings.findChildViewById(rootView, id);
      // If the thumbnail is present but item_camera_selecionada_descricao is missing, this lookup
      // returns null and control breaks with id equal to R.id.item_camera_selecionada_descricao.
      // The remover button is then never looked up.
      if (itemCameraSelecionadaDescricao == null) {
        break missingId;
      }

      id = R.id.item_camera_selecionada_remover;
      AppCompatImageButton itemCameraSelecionadaRemover = ViewBindings.findChildViewById(rootView, id);
      if (itemCameraSelecionadaRemover == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a root of another type
      // throws ClassCastException here instead of a missing-view error.
      return new ItemCameraSelecionadaBinding((ConstraintLayout) rootView,
          itemCameraBottomSheetThumb, itemCameraSelecionadaDescricao, itemCameraSelecionadaRemover);
    }
    // getResourceName turns the int held in id into its readable resource name, so the thrown
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
