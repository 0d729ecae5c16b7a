/*
 * Binds the views of the item_ocorrencia layout to typed, non-null fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds seven child views by id in a fixed
 * order and throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout, which getRoot returns. bind can also be called directly on a view inflated
 * elsewhere from the same layout.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ItemOcorrenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by bind, this refers to the live view in the bound tree, so updates made through it
   * change what that tree shows.
   */
  @NonNull
  public final AppCompatTextView itemHeaderOcorrenciaDiaSemana;

  @NonNull
  public final ConstraintLayout itemOcorrenciaData;

  @NonNull
  public final AppCompatTextView itemOcorrenciaDataTextView;

  @NonNull
  public final AppCompatTextView itemOcorrenciaHoraTextView;

  @NonNull
  public final AppCompatTextView itemOcorrenciaOcorrenciaTextView;

  @NonNull
  public final AppCompatTextView itemOcorrenciaStatusTextView;

  @NonNull
  public final AppCompatTextView itemOcorrenciaTextoStatusTextView;

  private ItemOcorrenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemHeaderOcorrenciaDiaSemana,
      @NonNull ConstraintLayout itemOcorrenciaData,
      @NonNull AppCompatTextView itemOcorrenciaDataTextView,
      @NonNull AppCompatTextView itemOcorrenciaHoraTextView,
      @NonNull AppCompatTextView itemOcorrenciaOcorrenciaTextView,
      @NonNull AppCompatTextView itemOcorrenciaStatusTextView,
      @NonNull AppCompatTextView itemOcorrenciaTextoStatusTextView) {
    this.rootView = rootView;
    this.itemHeaderOcorrenciaDiaSemana = itemHeaderOcorrenciaDiaSemana;
    this.itemOcorrenciaData = itemOcorrenciaData;
    this.itemOcorrenciaDataTextView = itemOcorrenciaDataTextView;
    this.itemOcorrenciaHoraTextView = itemOcorrenciaHoraTextView;
    this.itemOcorrenciaOcorrenciaTextView = itemOcorrenciaOcorrenciaTextView;
    this.itemOcorrenciaStatusTextView = itemOcorrenciaStatusTextView;
    this.itemOcorrenciaTextoStatusTextView = itemOcorrenciaTextoStatusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOcorrenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOcorrenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies suitable layout params while false postpones attaching, so bind always
    // receives the inflated ConstraintLayout; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_ocorrencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOcorrenciaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id holding the failing id. For example, if
    // item_ocorrencia_hora_textView is absent, the first three lookups succeed, the fourth breaks
    // out, and the last three are skipped.
    missingId: {
      id = R.id.item_header_ocorrencia_dia_semana;
      AppCompatTextView itemHeaderOcorrenciaDiaSemana = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderOcorrenciaDiaSemana == null) {
        break missingId;
      }

      id = R.id.item_ocorrencia_data;
      // This ConstraintLayout is found among rootView's descendants and is separate from the root;
      // a view with this id but another class fails the assignment with ClassCastException.
      ConstraintLayout itemOcorrenciaData = ViewBindings.findChildViewById(rootView, id);
      if (itemOcorrenciaData == null) {
        break missingId;
      }

      id = R.id.item_ocorrencia_data_textView;
      AppCompatTextView itemOcorrenciaDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOcorrenciaDataTextView == null) {
        break missingId;
      }

      id = R.id.item_ocorrencia_hora_textView;
      AppCompatTextView itemOcorrenciaHoraTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOcorrenciaHoraTextView == null) {
        break missingId;
      }

      id = R.id.item_ocorrencia_ocorrencia_textView;
      AppCompatTextView itemOcorrenciaOcorrenciaTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOcorrenciaOcorrenciaTextView == null) {
        break missingId;
      }

      id = R.id.item_ocorrencia_status_textView;
      AppCompatTextView itemOcorrenciaStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOcorrenciaStatusTextView == null) {
        break missingId;
      }

      id = R.id.item_ocorrencia_texto_status_textView;
      AppCompatTextView itemOcorrenciaTextoStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemOcorrenciaTextoStatusTextView == null) {
        break missingId;
      }

      // All seven views have been found by this point; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemOcorrenciaBinding((ConstraintLayout) rootView, itemHeaderOcorrenciaDiaSemana,
          itemOcorrenciaData, itemOcorrenciaDataTextView, itemOcorrenciaHoraTextView,
          itemOcorrenciaOcorrenciaTextView, itemOcorrenciaStatusTextView,
          itemOcorrenciaTextoStatusTextView);
    }
    // Reached only by a break: the failing id's resource name, in package:type/entry form, goes
    // into the exception message, so a binding is never returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
