/*
 * Gives typed access to the views of the fragment_cameras_bottom_sheet layout, whose root is a
 * CardView. inflate builds the tree from that layout and passes its root to bind. bind finds a
 * list, its swipe-to-refresh container, and a layout with a title and description. If any of the
 * five ids is missing, bind throws instead of returning.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentCamerasBottomSheetBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and it must be a CardView. bind casts it to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView fragmentCamerasBottomSheetRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentCamerasBottomSheetRefreshLayout;

  @NonNull
  public final AppCompatTextView listItemCamerasDescricaoSemCameras;

  /**
   * The ids of this layout and its two text views use the list_item_cameras prefix, yet bind looks
   * them up in this bottom sheet's tree. They must exist there.
   */
  @NonNull
  public final ConstraintLayout listItemCamerasLayoutSemCameras;

  @NonNull
  public final AppCompatTextView listItemCamerasTituloSemCameras;

  private FragmentCamerasBottomSheetBinding(@NonNull CardView rootView,
      @NonNull RecyclerView fragmentCamerasBottomSheetRecyclerView,
      @NonNull SwipeRefreshLayout fragmentCamerasBottomSheetRefreshLayout,
      @NonNull AppCompatTextView listItemCamerasDescricaoSemCameras,
      @NonNull ConstraintLayout listItemCamerasLayoutSemCameras,
      @NonNull AppCompatTextView listItemCamerasTituloSemCameras) {
    this.rootView = rootView;
    this.fragmentCamerasBottomSheetRecyclerView = fragmentCamerasBottomSheetRecyclerView;
    this.fragmentCamerasBottomSheetRefreshLayout = fragmentCamerasBottomSheetRefreshLayout;
    this.listItemCamerasDescricaoSemCameras = listItemCamerasDescricaoSemCameras;
    this.listItemCamerasLayoutSemCameras = listItemCamerasLayoutSemCameras;
    this.listItemCamerasTituloSemCameras = listItemCamerasTituloSemCameras;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCamerasBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCamerasBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. Attaching happens in the
    // addView below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cameras_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCamerasBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order of the fields. Because id is set before each search, a break
    // leaves id on the first id that was not found.
    missingId: {
      id = R.id.fragment_cameras_bottom_sheet_recyclerView;
      RecyclerView fragmentCamerasBottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerasBottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_cameras_bottom_sheet_refreshLayout;
      SwipeRefreshLayout fragmentCamerasBottomSheetRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCamerasBottomSheetRefreshLayout == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_descricao_sem_cameras;
      AppCompatTextView listItemCamerasDescricaoSemCameras = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasDescricaoSemCameras == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_layout_sem_cameras;
      ConstraintLayout listItemCamerasLayoutSemCameras = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasLayoutSemCameras == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_titulo_sem_cameras;
      AppCompatTextView listItemCamerasTituloSemCameras = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasTituloSemCameras == null) {
        break missingId;
      }

      // A root of any type other than CardView makes this cast throw ClassCastException, even
      // after all five lookups succeed.
      return new FragmentCamerasBottomSheetBinding((CardView) rootView,
          fragmentCamerasBottomSheetRecyclerView, fragmentCamerasBottomSheetRefreshLayout,
          listItemCamerasDescricaoSemCameras, listItemCamerasLayoutSemCameras,
          listItemCamerasTituloSemCameras);
    }
    // The failing id is turned into its resource name, and a NullPointerException is thrown with
    // that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
