/*
 * Binds the views of the list_item_sonoff_duo_r3 layout to typed public fields, so callers reach
 * them without doing their own lookups. The inflate methods build the view tree from that layout
 * and pass its root to bind. bind finds each of the 23 child views by id in a fixed order and
 * hands them to the private constructor. If any view cannot be found, bind throws a
 * NullPointerException that names the first missing id, so a binding only exists when every view
 * is present. All fields are final and set once, so a binding stays tied to the single view tree
 * it was built from.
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
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ListItemSonoffDuoR3Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the given view to LinearLayout, so a layout
   * whose root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutCommands;

  @NonNull
  public final ConstraintLayout listItemAutomacao;

  @NonNull
  public final ConstraintLayout listItemAutomacaoBackground;

  @NonNull
  public final CardView listItemAutomacaoCardView;

  @NonNull
  public final AppCompatTextView listItemAutomacaoDescricao;

  /**
   * Held only as a plain View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View listItemAutomacaoDivider;

  @NonNull
  public final AppCompatImageView listItemAutomacaoStatusImageView;

  @NonNull
  public final AppCompatTextView listItemAutomacaoStatusPorcentagemTextView;

  @NonNull
  public final AppCompatTextView listItemAutomacaoStatusTextView;

  /**
   * Named as a button but bound as an AppCompatImageView, like the other ImageButton fields; the
   * layout must declare a class assignable to that type.
   */
  @NonNull
  public final AppCompatImageView listItemCamPlayImageButton;

  @NonNull
  public final TextView listItemCamPlayTextView;

  @NonNull
  public final AppCompatImageView listItemCameraImageView;

  @NonNull
  public final ConstraintLayout listItemCortinaAbrir;

  @NonNull
  public final AppCompatImageView listItemCortinaAbrirImageButton;

  @NonNull
  public final TextView listItemCortinaAbrirTextView;

  @NonNull
  public final ConstraintLayout listItemCortinaFechar;

  @NonNull
  public final AppCompatImageView listItemCortinaFecharImageButton;

  @NonNull
  public final TextView listItemCortinaFecharTextView;

  @NonNull
  public final ConstraintLayout listItemCortinaStop;

  @NonNull
  public final AppCompatImageView listItemCortinaStopImageButton;

  @NonNull
  public final TextView listItemCortinaStopTextView;

  @NonNull
  public final ConstraintLayout listItemPlayCamera;

  /**
   * This is the androidx GridLayout type, so the layout must use that class. A framework
   * android.widget.GridLayout with this id would fail the cast in bind.
   */
  @NonNull
  public final GridLayout listItemSonoffCommands;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * It only stores the references and does no lookups of its own.
   */
  private ListItemSonoffDuoR3Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutCommands, @NonNull ConstraintLayout listItemAutomacao,
      @NonNull ConstraintLayout listItemAutomacaoBackground,
      @NonNull CardView listItemAutomacaoCardView,
      @NonNull AppCompatTextView listItemAutomacaoDescricao, @NonNull View listItemAutomacaoDivider,
      @NonNull AppCompatImageView listItemAutomacaoStatusImageView,
      @NonNull AppCompatTextView listItemAutomacaoStatusPorcentagemTextView,
      @NonNull AppCompatTextView listItemAutomacaoStatusTextView,
      @NonNull AppCompatImageView listItemCamPlayImageButton,
      @NonNull TextView listItemCamPlayTextView, @NonNull AppCompatImageView listItemCameraImageView,
      @NonNull ConstraintLayout listItemCortinaAbrir,
      @NonNull AppCompatImageView listItemCortinaAbrirImageButton,
      @NonNull TextView listItemCortinaAbrirTextView,
      @NonNull ConstraintLayout listItemCortinaFechar,
      @NonNull AppCompatImageView listItemCortinaFecharImageButton,
      @NonNull TextView listItemCortinaFecharTextView,
      @NonNull ConstraintLayout listItemCortinaStop,
      @NonNull AppCompatImageView listItemCortinaStopImageButton,
      @NonNull TextView listItemCortinaStopTextView,
      @NonNull ConstraintLayout listItemPlayCamera, @NonNull GridLayout listItemSonoffCommands) {
    this.rootView = rootView;
    this.layoutCommands = layoutCommands;
    this.listItemAutomacao = listItemAutomacao;
    this.listItemAutomacaoBackground = listItemAutomacaoBackground;
    this.listItemAutomacaoCardView = listItemAutomacaoCardView;
    this.listItemAutomacaoDescricao = listItemAutomacaoDescricao;
    this.listItemAutomacaoDivider = listItemAutomacaoDivider;
    this.listItemAutomacaoStatusImageView = listItemAutomacaoStatusImageView;
    this.listItemAutomacaoStatusPorcentagemTextView = listItemAutomacaoStatusPorcentagemTextView;
    this.listItemAutomacaoStatusTextView = listItemAutomacaoStatusTextView;
    this.listItemCamPlayImageButton = listItemCamPlayImageButton;
    this.listItemCamPlayTextView = listItemCamPlayTextView;
    this.listItemCameraImageView = listItemCameraImageView;
    this.listItemCortinaAbrir = listItemCortinaAbrir;
    this.listItemCortinaAbrirImageButton = listItemCortinaAbrirImageButton;
    this.listItemCortinaAbrirTextView = listItemCortinaAbrirTextView;
    this.listItemCortinaFechar = listItemCortinaFechar;
    this.listItemCortinaFecharImageButton = listItemCortinaFecharImageButton;
    this.listItemCortinaFecharTextView = listItemCortinaFecharTextView;
    this.listItemCortinaStop = listItemCortinaStop;
    this.listItemCortinaStopImageButton = listItemCortinaStopImageButton;
    this.listItemCortinaStopTextView = listItemCortinaStopTextView;
    this.listItemPlayCamera = listItemPlayCamera;
    this.listItemSonoffCommands = listItemSonoffCommands;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than ViewBinding's View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ListItemSonoffDuoR3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSonoffDuoR3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so parent only supplies layout params here; the
    // attach step is done by the addView below instead.
    View root = inflater.inflate(R.layout.list_item_sonoff_duo_r3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. Lookups use
   * ViewBindings.findChildViewById, which searches the descendants of rootView but not rootView
   * itself. Each result is cast to its declared type, so a view with the right id but the wrong
   * class throws a ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static ListItemSonoffDuoR3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // Doing the lookup first would report the wrong view.
      id = R.id.layout_commands;
      ConstraintLayout layoutCommands = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommands == null) {
        break missingId;
      }

      // Every step below repeats the same pattern: set id, look up, break on null. Because of this
      // order, when several views are absent, only the earliest one in this sequence is reported.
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
      AppCompatImageView listItemAutomacaoStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoStatusImageView == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_status_porcentagem_textView;
      AppCompatTextView listItemAutomacaoStatusPorcentagemTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoStatusPorcentagemTextView == null) {
        break missingId;
      }

      id = R.id.list_item_automacao_status_textView;
      AppCompatTextView listItemAutomacaoStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemAutomacaoStatusTextView == null) {
        break missingId;
      }

      id = R.id.list_item_cam_play_imageButton;
      AppCompatImageView listItemCamPlayImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamPlayImageButton == null) {
        break missingId;
      }

      id = R.id.list_item_cam_play_textView;
      TextView listItemCamPlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamPlayTextView == null) {
        break missingId;
      }

      id = R.id.list_item_camera_imageView;
      AppCompatImageView listItemCameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCameraImageView == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_abrir;
      ConstraintLayout listItemCortinaAbrir = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaAbrir == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_abrir_imageButton;
      AppCompatImageView listItemCortinaAbrirImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaAbrirImageButton == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_abrir_textView;
      TextView listItemCortinaAbrirTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaAbrirTextView == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_fechar;
      ConstraintLayout listItemCortinaFechar = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaFechar == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_fechar_imageButton;
      AppCompatImageView listItemCortinaFecharImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaFecharImageButton == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_fechar_textView;
      TextView listItemCortinaFecharTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaFecharTextView == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_stop;
      ConstraintLayout listItemCortinaStop = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaStop == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_stop_imageButton;
      AppCompatImageView listItemCortinaStopImageButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaStopImageButton == null) {
        break missingId;
      }

      id = R.id.list_item_cortina_stop_textView;
      TextView listItemCortinaStopTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCortinaStopTextView == null) {
        break missingId;
      }

      id = R.id.list_item_play_camera;
      ConstraintLayout listItemPlayCamera = ViewBindings.findChildViewById(rootView, id);
      if (listItemPlayCamera == null) {
        break missingId;
      }

      id = R.id.list_item_sonoff_commands;
      GridLayout listItemSonoffCommands = ViewBindings.findChildViewById(rootView, id);
      if (listItemSonoffCommands == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. Arguments must follow the constructor's
      // parameter order exactly, since many neighbours share a type and a swap would still
      // compile.
      return new ListItemSonoffDuoR3Binding((LinearLayout) rootView, layoutCommands,
          listItemAutomacao, listItemAutomacaoBackground, listItemAutomacaoCardView,
          listItemAutomacaoDescricao, listItemAutomacaoDivider, listItemAutomacaoStatusImageView,
          listItemAutomacaoStatusPorcentagemTextView, listItemAutomacaoStatusTextView,
          listItemCamPlayImageButton, listItemCamPlayTextView, listItemCameraImageView,
          listItemCortinaAbrir, listItemCortinaAbrirImageButton, listItemCortinaAbrirTextView,
          listItemCortinaFechar, listItemCortinaFecharImageButton, listItemCortinaFecharTextView,
          listItemCortinaStop, listItemCortinaStopImageButton, listItemCortinaStopTextView,
          listItemPlayCamera, listItemSonoffCommands);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by its layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
