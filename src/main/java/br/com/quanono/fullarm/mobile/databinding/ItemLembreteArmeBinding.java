/*
 * Binds the views of the item_lembrete_arme layout to typed, non-null fields, so callers reach
 * each child view without repeated lookups. Both inflate overloads build the view tree from the
 * layout and pass its root to bind. bind looks up twenty-five child views by id in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * that names the first id it could not find. The root must be a CardView, which getRoot returns.
 * Each instance holds references into exactly one inflated tree, and instances share no state.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate, and bind guarantees that every field is non-null.
 */
public final class ItemLembreteArmeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Like every public field below, this refers to the live view that bind found, not a copy, so
   * changing text or visibility through it changes what the bound tree shows.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView itemLembreteAutor;

  @NonNull
  public final AppCompatTextView itemLembreteCancelarSoneca;

  @NonNull
  public final LinearLayout itemLembreteDias;

  @NonNull
  public final View itemLembreteDivider;

  @NonNull
  public final AppCompatTextView itemLembreteDomingo;

  @NonNull
  public final ImageView itemLembreteEditar;

  @NonNull
  public final TextView itemLembreteHorarioAdiadoTextView;

  @NonNull
  public final View itemLembreteHorarioCortado;

  @NonNull
  public final TextView itemLembreteHorarioTextView;

  @NonNull
  public final ConstraintLayout itemLembreteLayout;

  @NonNull
  public final ConstraintLayout itemLembreteLembrando;

  @NonNull
  public final TextView itemLembretePainelTextView;

  @NonNull
  public final ProgressBar itemLembreteProgress;

  @NonNull
  public final TextView itemLembreteProxExecucao;

  @NonNull
  public final AppCompatTextView itemLembreteQuarta;

  @NonNull
  public final AppCompatTextView itemLembreteQuinta;

  @NonNull
  public final AppCompatTextView itemLembreteSabado;

  @NonNull
  public final AppCompatTextView itemLembreteSegunda;

  @NonNull
  public final AppCompatTextView itemLembreteSexta;

  @NonNull
  public final AppCompatTextView itemLembreteSoneca;

  @NonNull
  public final SwitchCompat itemLembreteSwitch;

  @NonNull
  public final AppCompatTextView itemLembreteTerca;

  @NonNull
  public final TextView itemLembreteTipoTextView;

  /**
   * Only stores the references; bind, its sole caller, has already done the null checks and type
   * conversions.
   */
  private ItemLembreteArmeBinding(@NonNull CardView rootView, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView itemLembreteAutor,
      @NonNull AppCompatTextView itemLembreteCancelarSoneca, @NonNull LinearLayout itemLembreteDias,
      @NonNull View itemLembreteDivider, @NonNull AppCompatTextView itemLembreteDomingo,
      @NonNull ImageView itemLembreteEditar, @NonNull TextView itemLembreteHorarioAdiadoTextView,
      @NonNull View itemLembreteHorarioCortado, @NonNull TextView itemLembreteHorarioTextView,
      @NonNull ConstraintLayout itemLembreteLayout, @NonNull ConstraintLayout itemLembreteLembrando,
      @NonNull TextView itemLembretePainelTextView, @NonNull ProgressBar itemLembreteProgress,
      @NonNull TextView itemLembreteProxExecucao, @NonNull AppCompatTextView itemLembreteQuarta,
      @NonNull AppCompatTextView itemLembreteQuinta, @NonNull AppCompatTextView itemLembreteSabado,
      @NonNull AppCompatTextView itemLembreteSegunda, @NonNull AppCompatTextView itemLembreteSexta,
      @NonNull AppCompatTextView itemLembreteSoneca, @NonNull SwitchCompat itemLembreteSwitch,
      @NonNull AppCompatTextView itemLembreteTerca, @NonNull TextView itemLembreteTipoTextView) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.itemLembreteAutor = itemLembreteAutor;
    this.itemLembreteCancelarSoneca = itemLembreteCancelarSoneca;
    this.itemLembreteDias = itemLembreteDias;
    this.itemLembreteDivider = itemLembreteDivider;
    this.itemLembreteDomingo = itemLembreteDomingo;
    this.itemLembreteEditar = itemLembreteEditar;
    this.itemLembreteHorarioAdiadoTextView = itemLembreteHorarioAdiadoTextView;
    this.itemLembreteHorarioCortado = itemLembreteHorarioCortado;
    this.itemLembreteHorarioTextView = itemLembreteHorarioTextView;
    this.itemLembreteLayout = itemLembreteLayout;
    this.itemLembreteLembrando = itemLembreteLembrando;
    this.itemLembretePainelTextView = itemLembretePainelTextView;
    this.itemLembreteProgress = itemLembreteProgress;
    this.itemLembreteProxExecucao = itemLembreteProxExecucao;
    this.itemLembreteQuarta = itemLembreteQuarta;
    this.itemLembreteQuinta = itemLembreteQuinta;
    this.itemLembreteSabado = itemLembreteSabado;
    this.itemLembreteSegunda = itemLembreteSegunda;
    this.itemLembreteSexta = itemLembreteSexta;
    this.itemLembreteSoneca = itemLembreteSoneca;
    this.itemLembreteSwitch = itemLembreteSwitch;
    this.itemLembreteTerca = itemLembreteTerca;
    this.itemLembreteTipoTextView = itemLembreteTipoTextView;
  }

  /**
   * Returns the same CardView that was passed to bind, the top of the layout rather than any of
   * the child fields.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not applied and the
   * view is not attached anywhere; use the three-argument form when a container is known.
   */
  @NonNull
  public static ItemLembreteArmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLembreteArmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to the parent, while false stops
    // it from attaching. Attaching is done separately below, so the root handed to bind is always
    // the inflated CardView rather than the parent that a true flag would return.
    View root = inflater.inflate(R.layout.item_lembrete_arme, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of a tree inflated from item_lembrete_arme, and it must be a
   * CardView, or the cast before the return fails with ClassCastException.
   */
  @NonNull
  public static ItemLembreteArmeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // This labeled block is the only failure path: any null lookup jumps past the return to the
    // error code below, with id still holding the id that failed.
    missingId: {
      id = R.id.divider2;
      // findChildViewById searches rootView's descendants, so rootView itself never matches.
      // Lookups run in field order and stop at the first miss. For example, if only
      // item_lembrete_editar is absent, the seven lookups before it succeed, the eighth breaks
      // out, and the rest are never tried.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.item_lembrete_autor;
      // The generic lookup result is cast to TextView on assignment, so a view with this id but an
      // unrelated class throws ClassCastException instead of being treated as missing.
      TextView itemLembreteAutor = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteAutor == null) {
        break missingId;
      }

      id = R.id.item_lembrete_cancelar_soneca;
      AppCompatTextView itemLembreteCancelarSoneca = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteCancelarSoneca == null) {
        break missingId;
      }

      id = R.id.item_lembrete_dias;
      LinearLayout itemLembreteDias = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteDias == null) {
        break missingId;
      }

      id = R.id.item_lembrete_divider;
      View itemLembreteDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteDivider == null) {
        break missingId;
      }

      id = R.id.item_lembrete_domingo;
      AppCompatTextView itemLembreteDomingo = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteDomingo == null) {
        break missingId;
      }

      id = R.id.item_lembrete_editar;
      ImageView itemLembreteEditar = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteEditar == null) {
        break missingId;
      }

      id = R.id.item_lembrete_horario_adiado_textView;
      TextView itemLembreteHorarioAdiadoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteHorarioAdiadoTextView == null) {
        break missingId;
      }

      id = R.id.item_lembrete_horario_cortado;
      View itemLembreteHorarioCortado = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteHorarioCortado == null) {
        break missingId;
      }

      id = R.id.item_lembrete_horario_textView;
      TextView itemLembreteHorarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteHorarioTextView == null) {
        break missingId;
      }

      id = R.id.item_lembrete_layout;
      ConstraintLayout itemLembreteLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteLayout == null) {
        break missingId;
      }

      id = R.id.item_lembrete_lembrando;
      ConstraintLayout itemLembreteLembrando = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteLembrando == null) {
        break missingId;
      }

      id = R.id.item_lembrete_painel_textView;
      TextView itemLembretePainelTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLembretePainelTextView == null) {
        break missingId;
      }

      id = R.id.item_lembrete_progress;
      ProgressBar itemLembreteProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteProgress == null) {
        break missingId;
      }

      id = R.id.item_lembrete_prox_execucao;
      TextView itemLembreteProxExecucao = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteProxExecucao == null) {
        break missingId;
      }

      id = R.id.item_lembrete_quarta;
      AppCompatTextView itemLembreteQuarta = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteQuarta == null) {
        break missingId;
      }

      id = R.id.item_lembrete_quinta;
      AppCompatTextView itemLembreteQuinta = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteQuinta == null) {
        break missingId;
      }

      id = R.id.item_lembrete_sabado;
      AppCompatTextView itemLembreteSabado = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteSabado == null) {
        break missingId;
      }

      id = R.id.item_lembrete_segunda;
      AppCompatTextView itemLembreteSegunda = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteSegunda == null) {
        break missingId;
      }

      id = R.id.item_lembrete_sexta;
      AppCompatTextView itemLembreteSexta = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteSexta == null) {
        break missingId;
      }

      id = R.id.item_lembrete_soneca;
      AppCompatTextView itemLembreteSoneca = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteSoneca == null) {
        break missingId;
      }

      id = R.id.item_lembrete_switch;
      SwitchCompat itemLembreteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteSwitch == null) {
        break missingId;
      }

      id = R.id.item_lembrete_terca;
      AppCompatTextView itemLembreteTerca = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteTerca == null) {
        break missingId;
      }

      id = R.id.item_lembrete_tipo_textView;
      TextView itemLembreteTipoTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemLembreteTipoTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups have succeeded, so every constructor argument is
      // non-null; the cast requires the layout's root to be a CardView.
      return new ItemLembreteArmeBinding((CardView) rootView, divider2, divider3, itemLembreteAutor,
          itemLembreteCancelarSoneca, itemLembreteDias, itemLembreteDivider, itemLembreteDomingo,
          itemLembreteEditar, itemLembreteHorarioAdiadoTextView, itemLembreteHorarioCortado,
          itemLembreteHorarioTextView, itemLembreteLayout, itemLembreteLembrando,
          itemLembretePainelTextView, itemLembreteProgress, itemLembreteProxExecucao,
          itemLembreteQuarta, itemLembreteQuinta, itemLembreteSabado, itemLembreteSegunda,
          itemLembreteSexta, itemLembreteSoneca, itemLembreteSwitch, itemLembreteTerca,
          itemLembreteTipoTextView);
    }
    // Reached only through a break. The failing id becomes its full resource name, in
    // package:type/entry form, so in the example above the message ends in
    // id/item_lembrete_editar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and of both
    // inflate overloads for every binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
