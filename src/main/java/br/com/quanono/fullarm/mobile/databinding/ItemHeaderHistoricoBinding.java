/*
 * Ties item_header_historico to its two TextViews: inflate builds the view and bind finds both by
 * id, returning a binding only when both exist and otherwise throwing with the missing id's name.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for item_header_historico, the day header (weekday and date) of the history list.
 */
public final class ItemHeaderHistoricoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderHistoricoDiaSemana;

  @NonNull
  public final TextView itemHeaderHistoricoData;

  private ItemHeaderHistoricoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeaderHistoricoDiaSemana, @NonNull TextView itemHeaderHistoricoData) {
    this.rootView = rootView;
    this.itemHeaderHistoricoDiaSemana = itemHeaderHistoricoDiaSemana;
    this.itemHeaderHistoricoData = itemHeaderHistoricoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the view to parent only when asked, in which case the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_header_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderHistoricoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The weekday view is checked before the date, so if both are missing only
    // item_header_historico_dia_semana is named.
    missingId: {
      id = R.id.item_header_historico_dia_semana;
      TextView itemHeaderHistoricoDiaSemana = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderHistoricoDiaSemana == null) {
        break missingId;
      }

      id = R.id.item_header_historico_data;
      TextView itemHeaderHistoricoData = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderHistoricoData == null) {
        break missingId;
      }

      return new ItemHeaderHistoricoBinding((LinearLayout) rootView, itemHeaderHistoricoDiaSemana,
          itemHeaderHistoricoData);
    }
    // A lookup failed: the exception carries the full resource name of id, such as
    // br.com.quanono.fullarm.mobile:id/item_header_historico_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
