/*
 * Turns the bottomsheet_dispositivo_camera_fullscreen layout into one object that holds its root
 * CoordinatorLayout and thirty-four typed child views. Control enters through either inflate
 * overload, which builds the view tree and hands it to bind, or through bind directly when the
 * tree already exists. bind looks up each child by id in a fixed order and stops at the first one
 * it cannot find, throwing with that id's resource name. Only when every lookup succeeds does it
 * call the private constructor, so each instance holds a complete set of non-null references and
 * instances share no state.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Holds references only: the views stay in the hierarchy under rootView, and the binding adds no
 * lifecycle of its own. Implementing ViewBinding lets code that accepts any binding reach the root
 * through getRoot.
 */
public final class BottomsheetDispositivoCameraFullscreenBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to CoordinatorLayout. bind
   * fills it by casting the view it receives.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a view that bind has already
   * checked for null, so callers can use the fields without null checks. The fields are ordered
   * alphabetically by layout id, the same order bind looks them up in.
   */
  @NonNull
  public final ListView actionBottomSheetListView;

  @NonNull
  public final AppCompatImageView activityVideoPlayerAbrir;

  @NonNull
  public final AppCompatTextView activityVideoPlayerAbrirTextView;

  @NonNull
  public final AppCompatImageView activityVideoPlayerAcionar;

  @NonNull
  public final AppCompatImageView activityVideoPlayerAtalho;

  @NonNull
  public final CardView activityVideoPlayerAtalhoCardview;

  @NonNull
  public final AppCompatImageView activityVideoPlayerCortinaAbrirImageview;

  @NonNull
  public final AppCompatImageView activityVideoPlayerCortinaFecharImageview;

  @NonNull
  public final AppCompatImageView activityVideoPlayerCortinaPararImageview;

  @NonNull
  public final AppCompatImageView activityVideoPlayerDesliga;

  @NonNull
  public final AppCompatTextView activityVideoPlayerDesligaTextView;

  @NonNull
  public final AppCompatImageView activityVideoPlayerFechar;

  @NonNull
  public final AppCompatTextView activityVideoPlayerFecharTextView;

  @NonNull
  public final AppCompatImageView activityVideoPlayerInverter;

  @NonNull
  public final AppCompatTextView activityVideoPlayerInverterStatusTextView;

  @NonNull
  public final AppCompatImageView activityVideoPlayerLiga;

  @NonNull
  public final AppCompatTextView activityVideoPlayerLigaTextView;

  /**
   * The ConstraintLayout fields carry only the container type, so callers get layout methods here
   * and must reach the views inside them through their own fields.
   */
  @NonNull
  public final ConstraintLayout bottomSheetComandosAcionar;

  @NonNull
  public final ConstraintLayout bottomSheetComandosAtalho;

  @NonNull
  public final ConstraintLayout bottomSheetComandosCortina;

  @NonNull
  public final ConstraintLayout bottomSheetComandosInverter;

  @NonNull
  public final ConstraintLayout bottomSheetComandosLigaDesliga;

  @NonNull
  public final ConstraintLayout bottomSheetComandosPortao;

  @NonNull
  public final ConstraintLayout bottomSheetDispositivo;

  @NonNull
  public final AppCompatTextView bottomSheetDispositivoDescricao;

  @NonNull
  public final CardView bottomSheetListaDispositivos;

  @NonNull
  public final ConstraintLayout bottomSheetListaDispositivosActionbar;

  @NonNull
  public final TextView bottomSheetListaDispositivosTitulo;

  @NonNull
  public final ConstraintLayout bottomSheetListaDispositivosTop;

  @NonNull
  public final ImageButton bottomSheetListaDispositivosVoltarImageButton;

  /**
   * Typed as plain View, so any view class with this id passes the lookup in bind, and callers get
   * only View methods through this field.
   */
  @NonNull
  public final View bottomSheetWhiteView;

  @NonNull
  public final AppCompatImageView listaDispositivoIcRecarregar;

  @NonNull
  public final SwipeRefreshLayout listaDispositivoRefreshLayout;

  @NonNull
  public final TextView listaDispositivoSemAutomacoesTextView;

  /**
   * Private so that only bind creates instances, which is what lets the fields promise non-null
   * values. Parameters follow the field order, so adding a view means changing the field, this
   * list, the assignments and the call in bind together.
   */
  private BottomsheetDispositivoCameraFullscreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView actionBottomSheetListView, @NonNull AppCompatImageView activityVideoPlayerAbrir,
      @NonNull AppCompatTextView activityVideoPlayerAbrirTextView,
      @NonNull AppCompatImageView activityVideoPlayerAcionar,
      @NonNull AppCompatImageView activityVideoPlayerAtalho, @NonNull CardView activityVideoPlayerAtalhoCardview,
      @NonNull AppCompatImageView activityVideoPlayerCortinaAbrirImageview,
      @NonNull AppCompatImageView activityVideoPlayerCortinaFecharImageview,
      @NonNull AppCompatImageView activityVideoPlayerCortinaPararImageview,
      @NonNull AppCompatImageView activityVideoPlayerDesliga,
      @NonNull AppCompatTextView activityVideoPlayerDesligaTextView,
      @NonNull AppCompatImageView activityVideoPlayerFechar,
      @NonNull AppCompatTextView activityVideoPlayerFecharTextView,
      @NonNull AppCompatImageView activityVideoPlayerInverter,
      @NonNull AppCompatTextView activityVideoPlayerInverterStatusTextView,
      @NonNull AppCompatImageView activityVideoPlayerLiga,
      @NonNull AppCompatTextView activityVideoPlayerLigaTextView,
      @NonNull ConstraintLayout bottomSheetComandosAcionar,
      @NonNull ConstraintLayout bottomSheetComandosAtalho,
      @NonNull ConstraintLayout bottomSheetComandosCortina,
      @NonNull ConstraintLayout bottomSheetComandosInverter,
      @NonNull ConstraintLayout bottomSheetComandosLigaDesliga,
      @NonNull ConstraintLayout bottomSheetComandosPortao, @NonNull ConstraintLayout bottomSheetDispositivo,
      @NonNull AppCompatTextView bottomSheetDispositivoDescricao,
      @NonNull CardView bottomSheetListaDispositivos,
      @NonNull ConstraintLayout bottomSheetListaDispositivosActionbar,
      @NonNull TextView bottomSheetListaDispositivosTitulo,
      @NonNull ConstraintLayout bottomSheetListaDispositivosTop,
      @NonNull ImageButton bottomSheetListaDispositivosVoltarImageButton,
      @NonNull View bottomSheetWhiteView, @NonNull AppCompatImageView listaDispositivoIcRecarregar,
      @NonNull SwipeRefreshLayout listaDispositivoRefreshLayout,
      @NonNull TextView listaDispositivoSemAutomacoesTextView) {
    // Plain assignments with no checks; the non-null guarantee rests on the lookups in bind.
    this.rootView = rootView;
    this.actionBottomSheetListView = actionBottomSheetListView;
    this.activityVideoPlayerAbrir = activityVideoPlayerAbrir;
    this.activityVideoPlayerAbrirTextView = activityVideoPlayerAbrirTextView;
    this.activityVideoPlayerAcionar = activityVideoPlayerAcionar;
    this.activityVideoPlayerAtalho = activityVideoPlayerAtalho;
    this.activityVideoPlayerAtalhoCardview = activityVideoPlayerAtalhoCardview;
    this.activityVideoPlayerCortinaAbrirImageview = activityVideoPlayerCortinaAbrirImageview;
    this.activityVideoPlayerCortinaFecharImageview = activityVideoPlayerCortinaFecharImageview;
    this.activityVideoPlayerCortinaPararImageview = activityVideoPlayerCortinaPararImageview;
    this.activityVideoPlayerDesliga = activityVideoPlayerDesliga;
    this.activityVideoPlayerDesligaTextView = activityVideoPlayerDesligaTextView;
    this.activityVideoPlayerFechar = activityVideoPlayerFechar;
    this.activityVideoPlayerFecharTextView = activityVideoPlayerFecharTextView;
    this.activityVideoPlayerInverter = activityVideoPlayerInverter;
    this.activityVideoPlayerInverterStatusTextView = activityVideoPlayerInverterStatusTextView;
    this.activityVideoPlayerLiga = activityVideoPlayerLiga;
    this.activityVideoPlayerLigaTextView = activityVideoPlayerLigaTextView;
    this.bottomSheetComandosAcionar = bottomSheetComandosAcionar;
    this.bottomSheetComandosAtalho = bottomSheetComandosAtalho;
    this.bottomSheetComandosCortina = bottomSheetComandosCortina;
    this.bottomSheetComandosInverter = bottomSheetComandosInverter;
    this.bottomSheetComandosLigaDesliga = bottomSheetComandosLigaDesliga;
    this.bottomSheetComandosPortao = bottomSheetComandosPortao;
    this.bottomSheetDispositivo = bottomSheetDispositivo;
    this.bottomSheetDispositivoDescricao = bottomSheetDispositivoDescricao;
    this.bottomSheetListaDispositivos = bottomSheetListaDispositivos;
    this.bottomSheetListaDispositivosActionbar = bottomSheetListaDispositivosActionbar;
    this.bottomSheetListaDispositivosTitulo = bottomSheetListaDispositivosTitulo;
    this.bottomSheetListaDispositivosTop = bottomSheetListaDispositivosTop;
    this.bottomSheetListaDispositivosVoltarImageButton = bottomSheetListaDispositivosVoltarImageButton;
    this.bottomSheetWhiteView = bottomSheetWhiteView;
    this.listaDispositivoIcRecarregar = listaDispositivoIcRecarregar;
    this.listaDispositivoRefreshLayout = listaDispositivoRefreshLayout;
    this.listaDispositivoSemAutomacoesTextView = listaDispositivoSemAutomacoesTextView;
  }

  /**
   * Returns the same CoordinatorLayout that bind received, which is the view callers attach or
   * hand to a container; repeated calls give the same object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDispositivoCameraFullscreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build layout parameters from, and the
    // layout_ attributes on the XML root are dropped. Use the three-argument overload when the
    // target container is known.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static BottomsheetDispositivoCameraFullscreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so the call returns
    // the layout's own root rather than parent. Passing parent still lets layout parameters be
    // built for that container.
    View root = inflater.inflate(R.layout.bottomsheet_dispositivo_camera_fullscreen, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before any child lookup runs.
      parent.addView(root);
    }
    // All lookups happen in bind, so a missing view throws here before the caller gets a binding,
    // and a root attached above stays in parent even then.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CoordinatorLayout that contains all thirty-four ids, whether
   * it was inflated here or elsewhere. It does no inflation and leaves the tree unchanged.
   */
  @NonNull
  public static BottomsheetDispositivoCameraFullscreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit for failures: any break lands after it, where id still
    // holds the value of the lookup that failed, while success returns from inside the block.
    missingId: {
      id = R.id.action_bottom_sheet_listView;
      // findChildViewById searches the subtrees below rootView. Its generic result is cast to the
      // declared type, so a view with this id but another class raises ClassCastException rather
      // than the missing-view error.
      ListView actionBottomSheetListView = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomSheetListView == null) {
        // Example: if this first lookup fails, control jumps past every later lookup, and the
        // message ends with id/action_bottom_sheet_listView even when other ids are also absent.
        break missingId;
      }

      id = R.id.activity_video_player_abrir;
      AppCompatImageView activityVideoPlayerAbrir = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerAbrir == null) {
        break missingId;
      }

      id = R.id.activity_video_player_abrir_textView;
      AppCompatTextView activityVideoPlayerAbrirTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerAbrirTextView == null) {
        break missingId;
      }

      id = R.id.activity_video_player_acionar;
      AppCompatImageView activityVideoPlayerAcionar = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerAcionar == null) {
        break missingId;
      }

      id = R.id.activity_video_player_atalho;
      AppCompatImageView activityVideoPlayerAtalho = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerAtalho == null) {
        break missingId;
      }

      id = R.id.activity_video_player_atalho_cardview;
      CardView activityVideoPlayerAtalhoCardview = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerAtalhoCardview == null) {
        break missingId;
      }

      id = R.id.activity_video_player_cortina_abrir_imageview;
      AppCompatImageView activityVideoPlayerCortinaAbrirImageview = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerCortinaAbrirImageview == null) {
        break missingId;
      }

      id = R.id.activity_video_player_cortina_fechar_imageview;
      AppCompatImageView activityVideoPlayerCortinaFecharImageview = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerCortinaFecharImageview == null) {
        break missingId;
      }

      id = R.id.activity_video_player_cortina_parar_imageview;
      AppCompatImageView activityVideoPlayerCortinaPararImageview = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerCortinaPararImageview == null) {
        break missingId;
      }

      id = R.id.activity_video_player_desliga;
      AppCompatImageView activityVideoPlayerDesliga = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerDesliga == null) {
        break missingId;
      }

      id = R.id.activity_video_player_desliga_textView;
      AppCompatTextView activityVideoPlayerDesligaTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerDesligaTextView == null) {
        break missingId;
      }

      id = R.id.activity_video_player_fechar;
      AppCompatImageView activityVideoPlayerFechar = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerFechar == null) {
        break missingId;
      }

      id = R.id.activity_video_player_fechar_textView;
      AppCompatTextView activityVideoPlayerFecharTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerFecharTextView == null) {
        break missingId;
      }

      id = R.id.activity_video_player_inverter;
      AppCompatImageView activityVideoPlayerInverter = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerInverter == null) {
        break missingId;
      }

      id = R.id.activity_video_player_inverter_status_textView;
      AppCompatTextView activityVideoPlayerInverterStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerInverterStatusTextView == null) {
        break missingId;
      }

      id = R.id.activity_video_player_liga;
      AppCompatImageView activityVideoPlayerLiga = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerLiga == null) {
        break missingId;
      }

      id = R.id.activity_video_player_liga_textView;
      AppCompatTextView activityVideoPlayerLigaTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoPlayerLigaTextView == null) {
        break missingId;
      }

      // The command containers are looked up after the individual controls. Because failures stop
      // at the first missing id, reordering these blocks changes which id a broken layout reports.
      id = R.id.bottom_sheet_comandos_acionar;
      ConstraintLayout bottomSheetComandosAcionar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComandosAcionar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comandos_atalho;
      ConstraintLayout bottomSheetComandosAtalho = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComandosAtalho == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comandos_cortina;
      ConstraintLayout bottomSheetComandosCortina = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComandosCortina == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comandos_inverter;
      ConstraintLayout bottomSheetComandosInverter = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComandosInverter == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comandos_liga_desliga;
      ConstraintLayout bottomSheetComandosLigaDesliga = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComandosLigaDesliga == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_comandos_portao;
      ConstraintLayout bottomSheetComandosPortao = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComandosPortao == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_dispositivo;
      ConstraintLayout bottomSheetDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDispositivo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_dispositivo_descricao;
      AppCompatTextView bottomSheetDispositivoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDispositivoDescricao == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_lista_dispositivos;
      CardView bottomSheetListaDispositivos = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListaDispositivos == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_lista_dispositivos_actionbar;
      ConstraintLayout bottomSheetListaDispositivosActionbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListaDispositivosActionbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_lista_dispositivos_titulo;
      TextView bottomSheetListaDispositivosTitulo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListaDispositivosTitulo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_lista_dispositivos_top;
      ConstraintLayout bottomSheetListaDispositivosTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListaDispositivosTop == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_lista_dispositivos_voltar_imageButton;
      ImageButton bottomSheetListaDispositivosVoltarImageButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListaDispositivosVoltarImageButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_white_view;
      // Declared as View, so this lookup can fail only on a missing id, never on the class of the
      // view.
      View bottomSheetWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWhiteView == null) {
        break missingId;
      }

      id = R.id.lista_dispositivo_ic_recarregar;
      AppCompatImageView listaDispositivoIcRecarregar = ViewBindings.findChildViewById(rootView, id);
      if (listaDispositivoIcRecarregar == null) {
        break missingId;
      }

      id = R.id.lista_dispositivo_refreshLayout;
      SwipeRefreshLayout listaDispositivoRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (listaDispositivoRefreshLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-four children were found.
      id = R.id.lista_dispositivo_sem_automacoes_textView;
      TextView listaDispositivoSemAutomacoesTextView = ViewBindings.findChildViewById(rootView, id);
      if (listaDispositivoSemAutomacoesTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. It runs only
      // after every child lookup has passed, so a tree that lacks a child and also has the wrong
      // root type reports the missing child.
      return new BottomsheetDispositivoCameraFullscreenBinding((CoordinatorLayout) rootView,
          actionBottomSheetListView, activityVideoPlayerAbrir, activityVideoPlayerAbrirTextView,
          activityVideoPlayerAcionar, activityVideoPlayerAtalho, activityVideoPlayerAtalhoCardview,
          activityVideoPlayerCortinaAbrirImageview, activityVideoPlayerCortinaFecharImageview,
          activityVideoPlayerCortinaPararImageview, activityVideoPlayerDesliga,
          activityVideoPlayerDesligaTextView, activityVideoPlayerFechar,
          activityVideoPlayerFecharTextView, activityVideoPlayerInverter,
          activityVideoPlayerInverterStatusTextView, activityVideoPlayerLiga,
          activityVideoPlayerLigaTextView, bottomSheetComandosAcionar, bottomSheetComandosAtalho,
          bottomSheetComandosCortina, bottomSheetComandosInverter, bottomSheetComandosLigaDesliga,
          bottomSheetComandosPortao, bottomSheetDispositivo, bottomSheetDispositivoDescricao,
          bottomSheetListaDispositivos, bottomSheetListaDispositivosActionbar,
          bottomSheetListaDispositivosTitulo, bottomSheetListaDispositivosTop,
          bottomSheetListaDispositivosVoltarImageButton, bottomSheetWhiteView,
          listaDispositivoIcRecarregar, listaDispositivoRefreshLayout,
          listaDispositivoSemAutomacoesTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/name form, for example a name ending in id/bottom_sheet_white_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name, so it is unchecked and
    // callers need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
