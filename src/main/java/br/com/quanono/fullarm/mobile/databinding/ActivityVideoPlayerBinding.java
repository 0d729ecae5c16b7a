/*
 * Binds the activity_video_player layout: a ConstraintLayout root, a nested binding for the bottom
 * sheet, a top controls row, a description text, a ViewPager2 and a back button. bind finds the
 * bottom sheet view and immediately wraps it with
 * BottomsheetDispositivoCameraFullscreenBinding.bind, so that field holds a binding rather than a
 * raw view. activityVideoParentLayout is the root itself, so it and getRoot return the same
 * object. The other children are looked up in order, and any missing one aborts the whole bind.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.quanono.fullarm.mobile.R;

public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, taken straight from the root in bind.
   */
  @NonNull
  public final ConstraintLayout activityVideoParentLayout;

  /**
   * A nested binding, not a View; the bottom sheet's own views are reached through it.
   */
  @NonNull
  public final BottomsheetDispositivoCameraFullscreenBinding activityVideoPlayerBottomSheet;

  @NonNull
  public final LinearLayout activityVideoPlayerControlesTop;

  @NonNull
  public final AppCompatTextView activityVideoPlayerDescricaoTextView;

  @NonNull
  public final ViewPager2 activityVideoPlayerViewPager;

  @NonNull
  public final ImageFilterButton activityVideoPlayerVoltarImageButton;

  private ActivityVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityVideoParentLayout,
      @NonNull BottomsheetDispositivoCameraFullscreenBinding activityVideoPlayerBottomSheet,
      @NonNull LinearLayout activityVideoPlayerControlesTop,
      @NonNull AppCompatTextView activityVideoPlayerDescricaoTextView,
      @NonNull ViewPager2 activityVideoPlayerViewPager,
      @NonNull ImageFilterButton activityVideoPlayerVoltarImageButton) {
    this.rootView = rootView;
    this.activityVideoParentLayout = activityVideoParentLayout;
    this.activityVideoPlayerBottomSheet = activityVideoPlayerBottomSheet;
    this.activityVideoPlayerControlesTop = activityVideoPlayerControlesTop;
    this.activityVideoPlayerDescricaoTextView = activityVideoPlayerDescricaoTextView;
    this.activityVideoPlayerViewPager = activityVideoPlayerViewPager;
    this.activityVideoPlayerVoltarImageButton = activityVideoPlayerVoltarImageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true; a null parent
    // combined with true throws at addView.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout activityVideoParentLayout = (ConstraintLayout) rootView;

      id = R.id.activity_video_player_bottom_sheet;
      // Looked up as a plain View because the field type is the nested binding, which is built
      // from this view below.
      View activityVideoPlayerBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerBottomSheet == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind and any exception it throws happen
      // even when a later view is missing. Its exceptions propagate out of this method unchanged.
      BottomsheetDispositivoCameraFullscreenBinding binding_activityVideoPlayerBottomSheet = BottomsheetDispositivoCameraFullscreenBinding.bind(activityVideoPlayerBottomSheet);

      id = R.id.activity_video_player_controles_top;
      LinearLayout activityVideoPlayerControlesTop = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerControlesTop == null) {
        break missingId;
      }

      id = R.id.activity_video_player_descricao_textView;
      AppCompatTextView activityVideoPlayerDescricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerDescricaoTextView == null) {
        break missingId;
      }

      id = R.id.activity_video_player_viewPager;
      ViewPager2 activityVideoPlayerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerViewPager == null) {
        break missingId;
      }

      id = R.id.activity_video_player_voltar_imageButton;
      ImageFilterButton activityVideoPlayerVoltarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerVoltarImageButton == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((ConstraintLayout) rootView, activityVideoParentLayout,
          binding_activityVideoPlayerBottomSheet, activityVideoPlayerControlesTop,
          activityVideoPlayerDescricaoTextView, activityVideoPlayerViewPager,
          activityVideoPlayerVoltarImageButton);
    }
    // Reached only by break; id names the first missing view, with the bottom sheet checked before
    // the controls, description, pager and back button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
