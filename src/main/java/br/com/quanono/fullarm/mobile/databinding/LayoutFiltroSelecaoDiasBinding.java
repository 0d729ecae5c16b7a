/*
 * Gives typed access to the seventeen views of the layout_filtro_selecao_dias period picker. Four
 * options (today, yesterday, week and a chosen date) each contribute a background View, an
 * ImageButton and a label TextView. These are followed by a LinearLayout, start and end date
 * TextInputEditText fields, and an error TextView after each field. Both inflate overloads pass
 * the inflated root to bind, which looks the views up in that order. bind either returns a
 * complete binding or throws a NullPointerException naming the first missing id.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for layout_filtro_selecao_dias, the period picker (today, yesterday, week, chosen
 * dates) that PeriodDateSelectorView inflates into itself.
 */
public final class LayoutFiltroSelecaoDiasBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. Unlike the item bindings its type is
   * ConstraintLayout, and bind's cast fails with a ClassCastException on any other root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Background view for the today option, typed as plain View so any view class under its id
   * binds; the three other fundo fields follow the same pattern.
   */
  @NonNull
  public final View fundoLayoutFiltroFiltrarHoje;

  /**
   * Each option pairs an ImageButton with a TextView label. A view of another class under one of
   * these ids fails with a ClassCastException during bind rather than at first use.
   */
  @NonNull
  public final ImageButton layoutFiltroFiltrarHojeButton;

  @NonNull
  public final TextView layoutFiltroHojeTextView;

  @NonNull
  public final View fundoLayoutFiltroFiltrarOntem;

  @NonNull
  public final ImageButton layoutFiltroFiltrarOntemButton;

  @NonNull
  public final TextView layoutFiltroOntemTextView;

  @NonNull
  public final View fundoLayoutFiltroFiltrarSemana;

  @NonNull
  public final ImageButton layoutFiltroFiltrarSemanaButton;

  @NonNull
  public final TextView layoutFiltroSemanaTextView;

  @NonNull
  public final View fundoLayoutFiltroFiltrarDataEspecifica;

  @NonNull
  public final ImageButton layoutFiltroFiltrarDataEspecificaButton;

  @NonNull
  public final TextView layoutFiltroDataEspecificaTextView;

  /**
   * LinearLayout for the chosen-date inputs, looked up separately from the two input fields and
   * two error texts below; the binding keeps all five as independent references.
   */
  @NonNull
  public final LinearLayout layoutFiltroDataEspecificaLayout;

  /**
   * Material TextInputEditText, so the layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final TextInputEditText layoutFiltroDataInicialTextInputEditText;

  /**
   * Error text paired with the start date field; layoutFiltroDataFinalErro plays the same role for
   * the end date.
   */
  @NonNull
  public final TextView layoutFiltroDataInicialErro;

  @NonNull
  public final TextInputEditText layoutFiltroDataFinalTextInputEditText;

  @NonNull
  public final TextView layoutFiltroDataFinalErro;

  private LayoutFiltroSelecaoDiasBinding(@NonNull ConstraintLayout rootView,
      @NonNull View fundoLayoutFiltroFiltrarHoje,
      @NonNull ImageButton layoutFiltroFiltrarHojeButton,
      @NonNull TextView layoutFiltroHojeTextView, @NonNull View fundoLayoutFiltroFiltrarOntem,
      @NonNull ImageButton layoutFiltroFiltrarOntemButton,
      @NonNull TextView layoutFiltroOntemTextView, @NonNull View fundoLayoutFiltroFiltrarSemana,
      @NonNull ImageButton layoutFiltroFiltrarSemanaButton,
      @NonNull TextView layoutFiltroSemanaTextView,
      @NonNull View fundoLayoutFiltroFiltrarDataEspecifica,
      @NonNull ImageButton layoutFiltroFiltrarDataEspecificaButton,
      @NonNull TextView layoutFiltroDataEspecificaTextView,
      @NonNull LinearLayout layoutFiltroDataEspecificaLayout,
      @NonNull TextInputEditText layoutFiltroDataInicialTextInputEditText,
      @NonNull TextView layoutFiltroDataInicialErro,
      @NonNull TextInputEditText layoutFiltroDataFinalTextInputEditText,
      @NonNull TextView layoutFiltroDataFinalErro) {
    this.rootView = rootView;
    this.fundoLayoutFiltroFiltrarHoje = fundoLayoutFiltroFiltrarHoje;
    this.layoutFiltroFiltrarHojeButton = layoutFiltroFiltrarHojeButton;
    this.layoutFiltroHojeTextView = layoutFiltroHojeTextView;
    this.fundoLayoutFiltroFiltrarOntem = fundoLayoutFiltroFiltrarOntem;
    this.layoutFiltroFiltrarOntemButton = layoutFiltroFiltrarOntemButton;
    this.layoutFiltroOntemTextView = layoutFiltroOntemTextView;
    this.fundoLayoutFiltroFiltrarSemana = fundoLayoutFiltroFiltrarSemana;
    this.layoutFiltroFiltrarSemanaButton = layoutFiltroFiltrarSemanaButton;
    this.layoutFiltroSemanaTextView = layoutFiltroSemanaTextView;
    this.fundoLayoutFiltroFiltrarDataEspecifica = fundoLayoutFiltroFiltrarDataEspecifica;
    this.layoutFiltroFiltrarDataEspecificaButton = layoutFiltroFiltrarDataEspecificaButton;
    this.layoutFiltroDataEspecificaTextView = layoutFiltroDataEspecificaTextView;
    this.layoutFiltroDataEspecificaLayout = layoutFiltroDataEspecificaLayout;
    this.layoutFiltroDataInicialTextInputEditText = layoutFiltroDataInicialTextInputEditText;
    this.layoutFiltroDataInicialErro = layoutFiltroDataInicialErro;
    this.layoutFiltroDataFinalTextInputEditText = layoutFiltroDataFinalTextInputEditText;
    this.layoutFiltroDataFinalErro = layoutFiltroDataFinalErro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiltroSelecaoDiasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiltroSelecaoDiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params. A view inflating into
    // itself passes itself with attachToParent true, and the addView below appends the root as its
    // last child. A true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_filtro_selecao_dias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiltroSelecaoDiasBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow the options in order (today, yesterday, week, chosen date), then the date
    // inputs, with each option checked as background, button, label. The first null breaks out
    // with id still set to that view.
    missingId: {
      id = R.id.fundo_layout_filtro_filtrar_hoje;
      View fundoLayoutFiltroFiltrarHoje = ViewBindings.findChildViewById(rootView, id);
      if (fundoLayoutFiltroFiltrarHoje == null) {
        break missingId;
      }

      id = R.id.layout_filtro_filtrar_hoje_button;
      ImageButton layoutFiltroFiltrarHojeButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroFiltrarHojeButton == null) {
        break missingId;
      }

      id = R.id.layout_filtro_hoje_textView;
      TextView layoutFiltroHojeTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroHojeTextView == null) {
        break missingId;
      }

      id = R.id.fundo_layout_filtro_filtrar_ontem;
      View fundoLayoutFiltroFiltrarOntem = ViewBindings.findChildViewById(rootView, id);
      if (fundoLayoutFiltroFiltrarOntem == null) {
        break missingId;
      }

      id = R.id.layout_filtro_filtrar_ontem_button;
      ImageButton layoutFiltroFiltrarOntemButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroFiltrarOntemButton == null) {
        break missingId;
      }

      id = R.id.layout_filtro_ontem_textView;
      TextView layoutFiltroOntemTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroOntemTextView == null) {
        break missingId;
      }

      id = R.id.fundo_layout_filtro_filtrar_semana;
      View fundoLayoutFiltroFiltrarSemana = ViewBindings.findChildViewById(rootView, id);
      if (fundoLayoutFiltroFiltrarSemana == null) {
        break missingId;
      }

      id = R.id.layout_filtro_filtrar_semana_button;
      ImageButton layoutFiltroFiltrarSemanaButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroFiltrarSemanaButton == null) {
        break missingId;
      }

      id = R.id.layout_filtro_semana_textView;
      TextView layoutFiltroSemanaTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroSemanaTextView == null) {
        break missingId;
      }

      // Example: a layout that has the today, yesterday and week triples but no
      // fundo_layout_filtro_filtrar_data_especifica fails on this tenth lookup. The message names
      // it even if the date inputs are missing as well.
      id = R.id.fundo_layout_filtro_filtrar_data_especifica;
      View fundoLayoutFiltroFiltrarDataEspecifica = ViewBindings.findChildViewById(rootView, id);
      if (fundoLayoutFiltroFiltrarDataEspecifica == null) {
        break missingId;
      }

      id = R.id.layout_filtro_filtrar_data_especifica_button;
      ImageButton layoutFiltroFiltrarDataEspecificaButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroFiltrarDataEspecificaButton == null) {
        break missingId;
      }

      id = R.id.layout_filtro_data_especifica_textView;
      TextView layoutFiltroDataEspecificaTextView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroDataEspecificaTextView == null) {
        break missingId;
      }

      id = R.id.layout_filtro_data_especifica_layout;
      LinearLayout layoutFiltroDataEspecificaLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroDataEspecificaLayout == null) {
        break missingId;
      }

      // Each date input is checked before its own error text, so a layout missing both the start
      // field and the end error reports the start field.
      id = R.id.layout_filtro_data_inicial_textInputEditText;
      TextInputEditText layoutFiltroDataInicialTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroDataInicialTextInputEditText == null) {
        break missingId;
      }

      id = R.id.layout_filtro_data_inicial_erro;
      TextView layoutFiltroDataInicialErro = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroDataInicialErro == null) {
        break missingId;
      }

      id = R.id.layout_filtro_data_final_textInputEditText;
      TextInputEditText layoutFiltroDataFinalTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroDataFinalTextInputEditText == null) {
        break missingId;
      }

      id = R.id.layout_filtro_data_final_erro;
      TextView layoutFiltroDataFinalErro = ViewBindings.findChildViewById(rootView, id);
      if (layoutFiltroDataFinalErro == null) {
        break missingId;
      }

      return new LayoutFiltroSelecaoDiasBinding((ConstraintLayout) rootView,
          fundoLayoutFiltroFiltrarHoje, layoutFiltroFiltrarHojeButton, layoutFiltroHojeTextView,
          fundoLayoutFiltroFiltrarOntem, layoutFiltroFiltrarOntemButton, layoutFiltroOntemTextView,
          fundoLayoutFiltroFiltrarSemana, layoutFiltroFiltrarSemanaButton,
          layoutFiltroSemanaTextView, fundoLayoutFiltroFiltrarDataEspecifica,
          layoutFiltroFiltrarDataEspecificaButton, layoutFiltroDataEspecificaTextView,
          layoutFiltroDataEspecificaLayout, layoutFiltroDataInicialTextInputEditText,
          layoutFiltroDataInicialErro, layoutFiltroDataFinalTextInputEditText,
          layoutFiltroDataFinalErro);
    }
    // getResourceName turns id into its package:id/entry name so the exception message is
    // readable. For example, it ends in id/layout_filtro_data_final_erro when only that last view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
