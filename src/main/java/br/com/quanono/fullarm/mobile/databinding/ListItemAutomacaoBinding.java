/*
 * Binds the views of the list_item_automacao layout, whose root is a LinearLayout, into one object
 * so callers reach each child through a typed final field instead of repeated id lookups. Callers
 * either use one of the two inflate methods, which both end in bind, or hand an already inflated
 * view straight to bind. bind looks up all nineteen child ids under the given root in a fixed
 * order and only then calls the private constructor, so a returned object never has a null field.
 * If any id is absent from the view tree, no object is made and a NullPointerException names the
 * first missing id.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ListItemAutomacaoBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView buttonInterrupterOffImageButton;

  @NonNull
  public final TextView buttonInterrupterOffTextView;

  @NonNull
  public final AppCompatImageView buttonInterrupterOnImageButton;

  @NonNull
  public final TextView buttonInterrupterOnTextView;

  @NonNull
  public final ConstraintLayout layoutCommands;

  /**
   * Despite sharing the layout's name, this is a ConstraintLayout found below the root by
   * R.id.list_item_automacao, not the root itself.
   */
  @NonNull
  public final ConstraintLayout listItemAutomacao;

  @NonNull
  public final ConstraintLayout listItemAutomacaoBackground;

  @NonNull
  public final CardView listItemAutomacaoCardView;

  @NonNull
  public final AppCompatTextView listItemAutomacaoDescricao;

  @NonNull
  public final View listItemAutomacaoDivider;

  @NonNull
  public final ImageView listItemAutomacaoStatusImageView;

  @NonNull
  public final AppCompatTextView listItemAutomacaoStatusTextView;

  @NonNull
  public final AppCompatImageView listItemCameraImageView;

  @NonNull
  public final LinearLayout listItemInterrupterCommands;

  @NonNull
  public final ConstraintLayout listItemInterrupterOff;

  @NonNull
  public final ConstraintLayout listItemInterrupterOn;

  @NonNull
  public final ConstraintLayout listItemPlayCamera;

  @NonNull
  public final AppCompatImageView listItemPlayCameraImageButton;

  @NonNull
  public final TextView listItemPlayCameraTextView;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores the
   * references without checking them again.
   */
  private ListItemAutomacaoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView buttonInterrupterOffImageButton,
      @NonNull TextView buttonInterrupterOffTextView,
      @NonNull AppCompatImageView buttonInterrupterOnImageButton,
      @NonNull TextView buttonInterrupterOnTextView, @NonNull ConstraintLayout layoutCommands,
      @NonNull ConstraintLayout listItemAutomacao,
      @NonNull ConstraintLayout listItemAutomacaoBackground,
      @NonNull CardView listItemAutomacaoCardView,
      @NonNull AppCompatTextView listItemAutomacaoDescricao, @NonNull View listItemAutomacaoDivider,
      @NonNull ImageView listItemAutomacaoStatusImageView,
      @NonNull AppCompatTextView listItemAutomacaoStatusTextView,
      @NonNull AppCompatImageView listItemCameraImageView,
      @NonNull LinearLayout listItemInterrupterCommands,
      @NonNull ConstraintLayout listItemInterrupterOff,
      @NonNull ConstraintLayout listItemInterrupterOn,
      @NonNull ConstraintLayout listItemPlayCamera,
      @NonNull AppCompatImageView listItemPlayCameraImageButton,
      @NonNull TextView listItemPlayCameraTextView) {
    this.rootView = rootView;
    this.buttonInterrupterOffImageButton = buttonInterrupterOffImageButton;
    this.buttonInterrupterOffTextView = buttonInterrupterOffTextView;
    this.buttonInterrupterOnImageButton = buttonInterrupterOnImageButton;
    this.buttonInterrupterOnTextView = buttonInterrupterOnTextView;
    this.layoutCommands = layoutCommands;
    this.listItemAutomacao = listItemAutomacao;
    this.listItemAutomacaoBackground = listItemAutomacaoBackground;
    this.listItemAutomacaoCardView = listItemAutomacaoCardView;
    this.listItemAutomacaoDescricao = listItemAutomacaoDescricao;
    this.listItemAutomacaoDivider = listItemAutomacaoDivider;
    this.listItemAutomacaoStatusImageView = listItemAutomacaoStatusImageView;
    this.listItemAutomacaoStatusTextView = listItemAutomacaoStatusTextView;
    this.listItemCameraImageView = listItemCameraImageView;
    this.listItemInterrupterCommands = listItemInterrupterCommands;
    this.listItemInterrupterOff = listItemInterrupterOff;
    this.listItemInterrupterOn = listItemInterrupterOn;
    this.listItemPlayCamera = listItemPlayCamera;
    this.listItemPlayCameraImageButton = listItemPlayCameraImageButton;
    this.listItemPlayCameraTextView = listItemPlayCameraTextView;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a list adapter or parent
   * container should display.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; the three-argument form is the one to use when the view will live in a known
   * ViewGroup.
   */
  @NonNull
  public static ListItemAutomacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ListItemAutomacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to it, while false keeps it
    // from attaching, so the inflater returns the layout root itself and the view is added below
    // at most once.
    View root = inflater.inflate(R.layout.list_item_automacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing child still throws even though the view may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ListItemAutomacaoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // Each step writes id before searching, so a break leaves id equal to the id that failed. For
    // example, if the four interrupter button views are found but layout_commands is not, the
    // block exits with id set to R.id.layout_commands and no later id is searched.
    missingId: {
      id = R.id.button_interrupter_off_imageButton;
      // The generic result takes the type of the local variable, so a view with this id but of an
      // incompatible class fails with a ClassCastException rather than a null.
      AppCompatImageView buttonInterrupterOffImageButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterrupterOffImageButton == null) {
        break missingId;
      }

      id = R.id.button_interrupter_off_textView;
      TextView buttonInterrupterOffTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterrupterOffTextView == null) {
        break missingId;
      }

      id = R.id.button_interrupter_on_imageButton;
      AppCompatImageView buttonInterrupterOnImageButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterrupterOnImageButton == null) {
        break missingId;
      }

      id = R.id.button_interrupter_on_textView;
      TextView buttonInterrupterOnTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonInterrupterOnTextView == null) {
        break missingId;
      }

      id = R.id.layout_commands;
      ConstraintLayout layoutCommands = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommands == null) {
        break missingId;
      }

      id = R.id.list_item_automacao;
      ConstraintLayout listItemAutomacao = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacao == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_background;
      ConstraintLayout listItemAutomacaoBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoBackground == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_cardView;
      CardView listItemAutomacaoCardView = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoCardView == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_descricao;
      AppCompatTextView listItemAutomacaoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoDescricao == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_divider;
      View listItemAutomacaoDivider = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoDivider == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_status_imageView;
      ImageView listItemAutomacaoStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoStatusImageView == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_status_textView;
      AppCompatTextView listItemAutomacaoStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoStatusTextView == null) {
        break missingId;
      }

      id = R.id.list_item_camera_imageView;
      AppCompatImageView listItemCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCameraImageView == null) {
        break missingId;
      }

      id = R.id.list_item_interrupter_commands;
      LinearLayout listItemInterrupterCommands = ViewBindings.findChildViewById(rootView, id);
      if (listItemInterrupterCommands == null) {
        break missingId;
      }

      id = R.id.list_item_interrupter_off;
      ConstraintLayout listItemInterrupterOff = ViewBindings.findChildViewById(rootView, id);
      if (listItemInterrupterOff == null) {
        break missingId;
      }

      id = R.id.list_item_interrupter_on;
      ConstraintLayout listItemInterrupterOn = ViewBindings.findChildViewById(rootView, id);
      if (listItemInterrupterOn == null) {
        break missingId;
      }

      id = R.id.list_item_play_camera;
      ConstraintLayout listItemPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlayCamera == null) {
        break missingId;
      }

      id = R.id.list_item_play_camera_imageButton;
      AppCompatImageView listItemPlayCameraImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlayCameraImageButton == null) {
        break missingId;
      }

      id = R.id.list_item_play_camera_textView;
      TextView listItemPlayCameraTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlayCameraTextView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; a root of another type throws
      // ClassCastException here even when all nineteen children were found.
      return new ListItemAutomacaoBinding((LinearLayout) rootView, buttonInterrupterOffImageButton,
          buttonInterrupterOffTextView, buttonInterrupterOnImageButton, buttonInterrupterOnTextView,
          layoutCommands, listItemAutomacao, listItemAutomacaoBackground, listItemAutomacaoCardView,
          listItemAutomacaoDescricao, listItemAutomacaoDivider, listItemAutomacaoStatusImageView,
          listItemAutomacaoStatusTextView, listItemCameraImageView, listItemInterrupterCommands,
          listItemInterrupterOff, listItemInterrupterOn, listItemPlayCamera,
          listItemPlayCameraImageButton, listItemPlayCameraTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
