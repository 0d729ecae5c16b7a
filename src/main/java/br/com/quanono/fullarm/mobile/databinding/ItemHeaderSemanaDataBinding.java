/*
 * Gives typed access to the two text views of the item_header_semana_data layout, so callers set
 * them through fields instead of repeated id lookups. Both inflate overloads end in bind. bind
 * finds each view in a fixed order, then either builds the binding or throws naming the first id
 * it could not find. Code that already holds an inflated row can call bind directly.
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
 * Binding for item_header_semana_data, the day header (weekday and date) of the image and
 * pre-alarm lists, also drawn as their sticky header.
 */
public final class ItemHeaderSemanaDataBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it; a root of another type fails with a
   * ClassCastException after both lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHeaderSemanaDataDiaSemana;

  @NonNull
  public final TextView itemHeaderSemanaDataData;

  private ItemHeaderSemanaDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHeaderSemanaDataDiaSemana, @NonNull TextView itemHeaderSemanaDataData) {
    this.rootView = rootView;
    this.itemHeaderSemanaDataDiaSemana = itemHeaderSemanaDataDiaSemana;
    this.itemHeaderSemanaDataData = itemHeaderSemanaDataData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSemanaDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSemanaDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params for
    // that parent. The addView below then attaches by hand, and throws if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.item_header_semana_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSemanaDataBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_header_semana_data_dia_semana;
      TextView itemHeaderSemanaDataDiaSemana = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderSemanaDataDiaSemana == null) {
        break missingId;
      }

      id = R.id.item_header_semana_data_data;
      TextView itemHeaderSemanaDataData = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderSemanaDataData == null) {
        break missingId;
      }

      return new ItemHeaderSemanaDataBinding((LinearLayout) rootView, itemHeaderSemanaDataDiaSemana,
          itemHeaderSemanaDataData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
