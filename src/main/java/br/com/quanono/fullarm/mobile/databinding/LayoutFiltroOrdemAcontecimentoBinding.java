/*
 * Holds typed references to the views of the layout_filtro_ordem_acontecimento layout: a
 * CoordinatorLayout root with a RadioGroup and two radio buttons for the oldest-first and
 * newest-first choices. Both inflate overloads inflate the layout and pass the root to bind.
 * Callers with an existing view use bind directly. bind looks up the group and each button
 * separately by id from the root, rather than through the group, and returns an instance only when
 * all three exist. The fields are final, so a binding always refers to the views it was built
 * with.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class LayoutFiltroOrdemAcontecimentoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioGroup fragmentDetalhesOcorrenciaFiltroRadioGroup;

  @NonNull
  public final AppCompatRadioButton fragmentDetalhesOcorrenciaMaisAntigoRadioButton;

  @NonNull
  public final AppCompatRadioButton fragmentDetalhesOcorrenciaMaisRecenteRadioButton;

  private LayoutFiltroOrdemAcontecimentoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioGroup fragmentDetalhesOcorrenciaFiltroRadioGroup,
      @NonNull AppCompatRadioButton fragmentDetalhesOcorrenciaMaisAntigoRadioButton,
      @NonNull AppCompatRadioButton fragmentDetalhesOcorrenciaMaisRecenteRadioButton) {
    this.rootView = rootView;
    this.fragmentDetalhesOcorrenciaFiltroRadioGroup = fragmentDetalhesOcorrenciaFiltroRadioGroup;
    this.fragmentDetalhesOcorrenciaMaisAntigoRadioButton = fragmentDetalhesOcorrenciaMaisAntigoRadioButton;
    this.fragmentDetalhesOcorrenciaMaisRecenteRadioButton = fragmentDetalhesOcorrenciaMaisRecenteRadioButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiltroOrdemAcontecimentoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, and the root's layout_ attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiltroOrdemAcontecimentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the CoordinatorLayout itself. When attachToParent is
    // true, parent must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.layout_filtro_ordem_acontecimento, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiltroOrdemAcontecimentoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: the group, then the oldest-first button, then the
    // newest-first button. If the group is present but both buttons are missing, the loop breaks
    // with id still set to the oldest-first button's id. The exception therefore names only that
    // button, and the newest-first button is never searched for.
    missingId: {
      id = R.id.fragment_detalhes_ocorrencia_filtro_radioGroup;
      RadioGroup fragmentDetalhesOcorrenciaFiltroRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaFiltroRadioGroup == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_mais_antigo_radioButton;
      AppCompatRadioButton fragmentDetalhesOcorrenciaMaisAntigoRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaMaisAntigoRadioButton == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_mais_recente_radioButton;
      AppCompatRadioButton fragmentDetalhesOcorrenciaMaisRecenteRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaMaisRecenteRadioButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. It throws ClassCastException
      // otherwise, even after all three lookups succeed.
      return new LayoutFiltroOrdemAcontecimentoBinding((CoordinatorLayout) rootView,
          fragmentDetalhesOcorrenciaFiltroRadioGroup,
          fragmentDetalhesOcorrenciaMaisAntigoRadioButton,
          fragmentDetalhesOcorrenciaMaisRecenteRadioButton);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
