/*
 * Builds the navigation actions that the scenarios list screen can take. One action opens the
 * scenario form and carries a Scenario argument. Every other factory method returns the matching
 * global action from MainNavGraphDirections unchanged. AcaoCenariosParaFormularioDeCenario keeps
 * its argument in a map keyed "Scenario" and turns it into a Bundle only when getArguments is
 * called, so setScenario can replace the value at any point before navigation.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.Scenario;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Exposes only static factories; the private constructor keeps the class from being instantiated.
 */
public class CenariosFragmentDirections {
  private CenariosFragmentDirections() {
  }

  /**
   * Wraps the given scenario in the form action, which can still be adjusted with setScenario
   * before it is handed to a NavController.
   */
  @NonNull
  public static AcaoCenariosParaFormularioDeCenario acaoCenariosParaFormularioDeCenario(
      @Nullable Scenario Scenario) {
    return new AcaoCenariosParaFormularioDeCenario(Scenario);
  }

  /**
   * This method and the argument-free ones after it forward to the global actions of the same
   * name, so this screen reaches each main destination without action ids of its own.
   */
  @NonNull
  public static NavDirections actionMainToInicioFragment() {
    return MainNavGraphDirections.actionMainToInicioFragment();
  }

  @NonNull
  public static NavDirections actionMainToDashboardFragment() {
    return MainNavGraphDirections.actionMainToDashboardFragment();
  }

  @NonNull
  public static NavDirections actionMainToSitemaSegurancaFragment() {
    return MainNavGraphDirections.actionMainToSitemaSegurancaFragment();
  }

  @NonNull
  public static NavDirections actionMainToAutomacaoFragment() {
    return MainNavGraphDirections.actionMainToAutomacaoFragment();
  }

  @NonNull
  public static NavDirections actionMainToAtalhosFragment() {
    return MainNavGraphDirections.actionMainToAtalhosFragment();
  }

  @NonNull
  public static NavDirections actionMainToCenariosFragment() {
    return MainNavGraphDirections.actionMainToCenariosFragment();
  }

  @NonNull
  public static NavDirections actionMainToImagensFragment() {
    return MainNavGraphDirections.actionMainToImagensFragment();
  }

  @NonNull
  public static NavDirections actionMainToCamerasFragment() {
    return MainNavGraphDirections.actionMainToCamerasFragment();
  }

  @NonNull
  public static NavDirections actionMainToPreAlarmeFragment() {
    return MainNavGraphDirections.actionMainToPreAlarmeFragment();
  }

  @NonNull
  public static NavDirections actionMainToLembreteArmeFragment() {
    return MainNavGraphDirections.actionMainToLembreteArmeFragment();
  }

  @NonNull
  public static NavDirections actionMainToCronogramaSistemaFragment() {
    return MainNavGraphDirections.actionMainToCronogramaSistemaFragment();
  }

  @NonNull
  public static NavDirections actionMainToEnergiaFragment() {
    return MainNavGraphDirections.actionMainToEnergiaFragment();
  }

  @NonNull
  public static NavDirections actionMainToRastreadosFragment() {
    return MainNavGraphDirections.actionMainToRastreadosFragment();
  }

  @NonNull
  public static NavDirections actionMainToOrdemServicoFragment() {
    return MainNavGraphDirections.actionMainToOrdemServicoFragment();
  }

  @NonNull
  public static NavDirections actionMainToOcorrenciasFragment() {
    return MainNavGraphDirections.actionMainToOcorrenciasFragment();
  }

  /**
   * Forwards the history entry to the global event-detail action, which carries it as that
   * action's argument.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico historico) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(historico);
  }

  /**
   * The request id passes through as a plain int, so zero or negative values reach the target
   * action without any check here.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int idSolicitacao) {
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(idSolicitacao);
  }

  /**
   * Forwards the occurrence to the global occurrence-detail action.
   */
  @NonNull
  public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  /**
   * Action to the scenario form; its action id is fixed, so instances differ only in the scenario
   * they carry.
   */
  public static class AcaoCenariosParaFormularioDeCenario implements NavDirections {
    /**
     * Raw map holding the single "Scenario" entry; the constructor always puts it, so getArguments
     * and equals always find the key.
     */
    private final HashMap arguments = new HashMap();

    private AcaoCenariosParaFormularioDeCenario(@NonNull Scenario Scenario) {
      this.arguments.put("Scenario", Scenario);
    }

    /**
     * Overwrites the stored scenario and returns this action so calls can be chained.
     */
    @NonNull
    public AcaoCenariosParaFormularioDeCenario setScenario(@NonNull Scenario Scenario) {
      this.arguments.put("Scenario", Scenario);
      return this;
    }

    /**
     * Converts the stored scenario into a Bundle under "Scenario", choosing the write method from
     * the declared Scenario type rather than from the runtime value.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("Scenario")) {
        Scenario Scenario = (Scenario) arguments.get("Scenario");
        // The null test lets a null value go through putParcelable even when Scenario is only
        // Serializable; a Parcelable type takes this branch whether or not the value is null.
        if (Parcelable.class.isAssignableFrom(Scenario.class) || Scenario == null) {
          __result.putParcelable("Scenario", (Parcelable) Scenario);
        } else if (Serializable.class.isAssignableFrom(Scenario.class)) {
          __result.putSerializable("Scenario", (Serializable) Serializable.class.cast(Scenario));
        } else {
          // Fails when arguments are requested, not when the action is created, if the type
          // supports neither kind of bundling.
          throw new UnsupportedOperationException(Scenario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    /**
     * Ties this action to the acao_cenarios_para_formularioDeCenario entry of the navigation
     * graph.
     */
    @Override
    public int getActionId() {
      return R.id.acao_cenarios_para_formularioDeCenario;
    }

    /**
     * Casts the stored value back to Scenario; it is null if the factory received null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Scenario getScenario() {
      return (Scenario) arguments.get("Scenario");
    }

    /**
     * Two actions are equal when they share the class, the key's presence, an equal or both-null
     * scenario, and the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      AcaoCenariosParaFormularioDeCenario that = (AcaoCenariosParaFormularioDeCenario) object;
      if (arguments.containsKey("Scenario") != that.arguments.containsKey("Scenario")) {
        return false;
      }
      // Delegates to Scenario.equals, so equality follows however that type defines it.
      if (getScenario() != null ? !getScenario().equals(that.getScenario()) : that.getScenario() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With scenario hash h and action id a the result is 31 * (31 + h) + a, that is 961 + 31h + a;
     * a null scenario counts as h = 0, giving 961 + a.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getScenario() != null ? getScenario().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the action id and the scenario's own string form, for logging.
     */
    @Override
    public String toString() {
      return "AcaoCenariosParaFormularioDeCenario(actionId=" + getActionId() + "){"
          + "Scenario=" + getScenario()
          + "}";
    }
  }
}
