/*
 * Ties the item_filtro_historico layout to twelve typed view fields, a LinearLayout row and its
 * ImageView mark for each of six choices. inflate builds the tree and passes it to bind, which
 * looks up the twelve ids in a fixed row-then-mark order. The binding is built only when every id
 * is present. A missing id stops the search at the first gap and throws a NullPointerException
 * that names it, so every field of an existing binding is non-null.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for item_filtro_historico, the event-type choices of the history filter, included in
 * fragment_filtro_historico: a clickable row and its check mark per type.
 */
public final class ItemFiltroHistoricoBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; bind casts the view it receives to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row and mark come in pairs for the six choices, and bind checks them in the same row-then-mark
   * order, which decides which id is reported when several are missing.
   */
  @NonNull
  public final LinearLayout itemFiltroHistoricoTodos;

  @NonNull
  public final ImageView itemFiltroHistoricoTodosImageView;

  @NonNull
  public final LinearLayout itemFiltroHistoricoAlarmes;

  @NonNull
  public final ImageView itemFiltroHistoricoAlarmesImageView;

  @NonNull
  public final LinearLayout itemFiltroHistoricoPanico;

  @NonNull
  public final ImageView itemFiltroHistoricoPanicoImageView;

  @NonNull
  public final LinearLayout itemFiltroHistoricoArmeDesarme;

  @NonNull
  public final ImageView itemFiltroHistoricoArmeDesarmeImageView;

  @NonNull
  public final LinearLayout itemFiltroHistoricoProblemasFalhas;

  @NonNull
  public final ImageView itemFiltroHistoricoProblemasFalhasImageView;

  @NonNull
  public final LinearLayout itemFiltroHistoricoOutros;

  @NonNull
  public final ImageView itemFiltroHistoricoOutrosImageView;

  /**
   * Private: only bind calls it, after every lookup has returned a view.
   */
  private ItemFiltroHistoricoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemFiltroHistoricoTodos,
      @NonNull ImageView itemFiltroHistoricoTodosImageView,
      @NonNull LinearLayout itemFiltroHistoricoAlarmes,
      @NonNull ImageView itemFiltroHistoricoAlarmesImageView,
      @NonNull LinearLayout itemFiltroHistoricoPanico,
      @NonNull ImageView itemFiltroHistoricoPanicoImageView,
      @NonNull LinearLayout itemFiltroHistoricoArmeDesarme,
      @NonNull ImageView itemFiltroHistoricoArmeDesarmeImageView,
      @NonNull LinearLayout itemFiltroHistoricoProblemasFalhas,
      @NonNull ImageView itemFiltroHistoricoProblemasFalhasImageView,
      @NonNull LinearLayout itemFiltroHistoricoOutros,
      @NonNull ImageView itemFiltroHistoricoOutrosImageView) {
    this.rootView = rootView;
    this.itemFiltroHistoricoTodos = itemFiltroHistoricoTodos;
    this.itemFiltroHistoricoTodosImageView = itemFiltroHistoricoTodosImageView;
    this.itemFiltroHistoricoAlarmes = itemFiltroHistoricoAlarmes;
    this.itemFiltroHistoricoAlarmesImageView = itemFiltroHistoricoAlarmesImageView;
    this.itemFiltroHistoricoPanico = itemFiltroHistoricoPanico;
    this.itemFiltroHistoricoPanicoImageView = itemFiltroHistoricoPanicoImageView;
    this.itemFiltroHistoricoArmeDesarme = itemFiltroHistoricoArmeDesarme;
    this.itemFiltroHistoricoArmeDesarmeImageView = itemFiltroHistoricoArmeDesarmeImageView;
    this.itemFiltroHistoricoProblemasFalhas = itemFiltroHistoricoProblemasFalhas;
    this.itemFiltroHistoricoProblemasFalhasImageView = itemFiltroHistoricoProblemasFalhasImageView;
    this.itemFiltroHistoricoOutros = itemFiltroHistoricoOutros;
    this.itemFiltroHistoricoOutrosImageView = itemFiltroHistoricoOutrosImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemFiltroHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no LayoutParams are built for the root from its layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFiltroHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the item's own root, then attaches by hand if
    // asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_filtro_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFiltroHistoricoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the lookup that failed, skipping the return.
    missingId: {
      id = R.id.item_filtro_historico_todos;
      // Null means no descendant of rootView has this id. If the view found is not a LinearLayout,
      // the typed assignment fails with a ClassCastException instead.
      LinearLayout itemFiltroHistoricoTodos = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoTodos == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_todos_imageView;
      ImageView itemFiltroHistoricoTodosImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoTodosImageView == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_alarmes;
      LinearLayout itemFiltroHistoricoAlarmes = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoAlarmes == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_alarmes_imageView;
      ImageView itemFiltroHistoricoAlarmesImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoAlarmesImageView == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_panico;
      LinearLayout itemFiltroHistoricoPanico = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoPanico == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_panico_imageView;
      ImageView itemFiltroHistoricoPanicoImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoPanicoImageView == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_arme_desarme;
      LinearLayout itemFiltroHistoricoArmeDesarme = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoArmeDesarme == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_arme_desarme_imageView;
      ImageView itemFiltroHistoricoArmeDesarmeImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoArmeDesarmeImageView == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_problemas_falhas;
      LinearLayout itemFiltroHistoricoProblemasFalhas = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoProblemasFalhas == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_problemas_falhas_imageView;
      ImageView itemFiltroHistoricoProblemasFalhasImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoProblemasFalhasImageView == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_outros;
      LinearLayout itemFiltroHistoricoOutros = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoOutros == null) {
        break missingId;
      }

      id = R.id.item_filtro_historico_outros_imageView;
      ImageView itemFiltroHistoricoOutrosImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemFiltroHistoricoOutrosImageView == null) {
        break missingId;
      }

      // Reached only when all twelve views were found.
      return new ItemFiltroHistoricoBinding((LinearLayout) rootView, itemFiltroHistoricoTodos,
          itemFiltroHistoricoTodosImageView, itemFiltroHistoricoAlarmes,
          itemFiltroHistoricoAlarmesImageView, itemFiltroHistoricoPanico,
          itemFiltroHistoricoPanicoImageView, itemFiltroHistoricoArmeDesarme,
          itemFiltroHistoricoArmeDesarmeImageView, itemFiltroHistoricoProblemasFalhas,
          itemFiltroHistoricoProblemasFalhasImageView, itemFiltroHistoricoOutros,
          itemFiltroHistoricoOutrosImageView);
    }
    // Turns the numeric id into its full resource name, for example
    // br.com.quanono.fullarm.mobile:id/item_filtro_historico_outros_imageView when that mark is
    // the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
