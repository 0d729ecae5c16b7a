/*
 * Holds typed references to the 22 child views of one sector row plus its LinearLayout root, so
 * callers reach them without new findViewById searches. inflate creates a new row and passes it to
 * bind; bind can also be called alone on an existing row view. bind looks up every child by id in
 * a fixed order and either builds the binding with all of them or throws naming the first id it
 * could not find, so a binding never holds a missing view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for list_item_setores, a sector row of a virtual panel: its icon, name, status icons and
 * inhibit switch. SectorAdapter rebinds recycled rows with bind.
 */
public final class ListItemSetoresBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a LinearLayout rather than a
   * plain View; the cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set only by the private constructor from the lookups in
   * bind, so none is null once a binding exists.
   */
  @NonNull
  public final ImageView itemSetoresImageView;

  @NonNull
  public final TextView itemSetoresTextView;

  @NonNull
  public final LinearLayout itemSetoresStatus;

  @NonNull
  public final ImageView itemSetoresOffline;

  @NonNull
  public final ImageView itemSetoresAberto;

  @NonNull
  public final ImageView itemSetoresFechado;

  @NonNull
  public final ImageView itemSetoresTemperatura;

  @NonNull
  public final ImageView itemSetoresPerimetro;

  @NonNull
  public final ImageView itemSetoresInterno;

  @NonNull
  public final ImageView itemSetoresInibido;

  @NonNull
  public final ImageView itemSetoresTamper;

  @NonNull
  public final ImageView itemSetoresCurto;

  @NonNull
  public final ImageView itemSetoresDisparado;

  @NonNull
  public final ImageView itemSetoresMemoria;

  @NonNull
  public final ImageView itemSetores24horas;

  @NonNull
  public final ImageView itemSetoresSilencioso;

  @NonNull
  public final ImageView itemSetoresBateria;

  @NonNull
  public final ImageView itemSetoresBateriaFraca;

  @NonNull
  public final ImageView itemSetoresAnalyticsStatus;

  @NonNull
  public final ImageView itemSetoresSinal;

  @NonNull
  public final TextView itemSetoresTemperaturaTextView;

  /**
   * A SwitchCompat, so the row layout must declare that class or a subclass under
   * item_setores_switch, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat itemSetoresSwitch;

  /**
   * Private so only bind creates instances, after each argument has been checked for null; the
   * argument order matches the call in bind, and swapping two ImageView arguments would compile
   * but bind the wrong icons.
   */
  private ListItemSetoresBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemSetoresImageView, @NonNull TextView itemSetoresTextView,
      @NonNull LinearLayout itemSetoresStatus, @NonNull ImageView itemSetoresOffline,
      @NonNull ImageView itemSetoresAberto, @NonNull ImageView itemSetoresFechado,
      @NonNull ImageView itemSetoresTemperatura, @NonNull ImageView itemSetoresPerimetro,
      @NonNull ImageView itemSetoresInterno, @NonNull ImageView itemSetoresInibido,
      @NonNull ImageView itemSetoresTamper, @NonNull ImageView itemSetoresCurto,
      @NonNull ImageView itemSetoresDisparado, @NonNull ImageView itemSetoresMemoria,
      @NonNull ImageView itemSetores24horas, @NonNull ImageView itemSetoresSilencioso,
      @NonNull ImageView itemSetoresBateria, @NonNull ImageView itemSetoresBateriaFraca,
      @NonNull ImageView itemSetoresAnalyticsStatus, @NonNull ImageView itemSetoresSinal,
      @NonNull TextView itemSetoresTemperaturaTextView, @NonNull SwitchCompat itemSetoresSwitch) {
    this.rootView = rootView;
    this.itemSetoresImageView = itemSetoresImageView;
    this.itemSetoresTextView = itemSetoresTextView;
    this.itemSetoresStatus = itemSetoresStatus;
    this.itemSetoresOffline = itemSetoresOffline;
    this.itemSetoresAberto = itemSetoresAberto;
    this.itemSetoresFechado = itemSetoresFechado;
    this.itemSetoresTemperatura = itemSetoresTemperatura;
    this.itemSetoresPerimetro = itemSetoresPerimetro;
    this.itemSetoresInterno = itemSetoresInterno;
    this.itemSetoresInibido = itemSetoresInibido;
    this.itemSetoresTamper = itemSetoresTamper;
    this.itemSetoresCurto = itemSetoresCurto;
    this.itemSetoresDisparado = itemSetoresDisparado;
    this.itemSetoresMemoria = itemSetoresMemoria;
    this.itemSetores24horas = itemSetores24horas;
    this.itemSetoresSilencioso = itemSetoresSilencioso;
    this.itemSetoresBateria = itemSetoresBateria;
    this.itemSetoresBateriaFraca = itemSetoresBateriaFraca;
    this.itemSetoresAnalyticsStatus = itemSetoresAnalyticsStatus;
    this.itemSetoresSinal = itemSetoresSinal;
    this.itemSetoresTemperaturaTextView = itemSetoresTemperaturaTextView;
    this.itemSetoresSwitch = itemSetoresSwitch;
  }

  /**
   * Returns the same object that was passed to bind, the view a list holder or parent attaches.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a row with no parent: no layout params come from a parent and nothing is attached.
   */
  @NonNull
  public static ListItemSetoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSetoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the row root rather than
    // parent; the parent, if any, still supplies layout params such as a match_parent width.
    View root = inflater.inflate(R.layout.list_item_setores, parent, false);
    // Attaching afterwards gives the same tree as inflating attached while bind still receives the
    // row itself; passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation: it accepts any view tree whose root is a LinearLayout and that contains all
   * 22 ids, searching the descendants of rootView for each.
   */
  @NonNull
  public static ListItemSetoresBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A labelled block: any failed lookup breaks out of it to the error path below, and only the
    // final return leaves it normally, so the throw is reached just when some view is missing.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; lookups
      // run top to bottom and only the first missing view is reported.
      id = R.id.item_setores_imageView;
      // findChildViewById is generic, so the result is cast to ImageView on assignment; a view of
      // another class under this id throws ClassCastException rather than giving null.
      ImageView itemSetoresImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresImageView == null) {
        break missingId;
      }

      id = R.id.item_setores_textView;
      TextView itemSetoresTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresTextView == null) {
        break missingId;
      }

      id = R.id.item_setores_status;
      // Looked up like the icons; bind does not check which views sit inside this layout.
      LinearLayout itemSetoresStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresStatus == null) {
        break missingId;
      }

      id = R.id.item_setores_offline;
      ImageView itemSetoresOffline = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresOffline == null) {
        break missingId;
      }

      id = R.id.item_setores_aberto;
      ImageView itemSetoresAberto = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresAberto == null) {
        break missingId;
      }

      id = R.id.item_setores_fechado;
      ImageView itemSetoresFechado = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresFechado == null) {
        break missingId;
      }

      id = R.id.item_setores_temperatura;
      ImageView itemSetoresTemperatura = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresTemperatura == null) {
        break missingId;
      }

      id = R.id.item_setores_perimetro;
      ImageView itemSetoresPerimetro = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresPerimetro == null) {
        break missingId;
      }

      id = R.id.item_setores_interno;
      ImageView itemSetoresInterno = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresInterno == null) {
        break missingId;
      }

      id = R.id.item_setores_inibido;
      ImageView itemSetoresInibido = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresInibido == null) {
        break missingId;
      }

      id = R.id.item_setores_tamper;
      ImageView itemSetoresTamper = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresTamper == null) {
        break missingId;
      }

      id = R.id.item_setores_curto;
      ImageView itemSetoresCurto = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresCurto == null) {
        break missingId;
      }

      id = R.id.item_setores_disparado;
      ImageView itemSetoresDisparado = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresDisparado == null) {
        break missingId;
      }

      id = R.id.item_setores_memoria;
      ImageView itemSetoresMemoria = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresMemoria == null) {
        break missingId;
      }

      id = R.id.item_setores_24horas;
      ImageView itemSetores24horas = ViewBindings.findChildViewById(rootView, id);
      if (itemSetores24horas == null) {
        break missingId;
      }

      id = R.id.item_setores_silencioso;
      ImageView itemSetoresSilencioso = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresSilencioso == null) {
        break missingId;
      }

      id = R.id.item_setores_bateria;
      ImageView itemSetoresBateria = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresBateria == null) {
        break missingId;
      }

      id = R.id.item_setores_bateria_fraca;
      ImageView itemSetoresBateriaFraca = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresBateriaFraca == null) {
        break missingId;
      }

      id = R.id.item_setores_analytics_status;
      ImageView itemSetoresAnalyticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresAnalyticsStatus == null) {
        break missingId;
      }

      id = R.id.item_setores_sinal;
      ImageView itemSetoresSinal = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresSinal == null) {
        break missingId;
      }

      // A TextView under its own id, separate from itemSetoresTemperatura, which is an ImageView.
      id = R.id.item_setores_temperatura_textView;
      TextView itemSetoresTemperaturaTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresTemperaturaTextView == null) {
        break missingId;
      }

      id = R.id.item_setores_switch;
      SwitchCompat itemSetoresSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSetoresSwitch == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's top-level view is not a LinearLayout;
      // it runs only after all 22 children were found.
      return new ListItemSetoresBinding((LinearLayout) rootView, itemSetoresImageView,
          itemSetoresTextView, itemSetoresStatus, itemSetoresOffline, itemSetoresAberto,
          itemSetoresFechado, itemSetoresTemperatura, itemSetoresPerimetro, itemSetoresInterno,
          itemSetoresInibido, itemSetoresTamper, itemSetoresCurto, itemSetoresDisparado,
          itemSetoresMemoria, itemSetores24horas, itemSetoresSilencioso, itemSetoresBateria,
          itemSetoresBateriaFraca, itemSetoresAnalyticsStatus, itemSetoresSinal,
          itemSetoresTemperaturaTextView, itemSetoresSwitch);
    }
    // getResourceName turns the numeric id into its full name, package:id/entry; for example a row
    // without item_setores_sinal arrives here with id still R.id.item_setores_sinal, and the
    // message ends in :id/item_setores_sinal.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown during bind, so a layout lacking a view fails as soon as a row is bound instead of
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
