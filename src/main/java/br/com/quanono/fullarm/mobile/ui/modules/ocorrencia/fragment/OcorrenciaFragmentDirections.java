package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions reachable from the occurrences screen. There is one local action to the
 * occurrence detail screen, plus the graph-wide actions delegated to MainNavGraphDirections.
 */
public class OcorrenciaFragmentDirections {
  private OcorrenciaFragmentDirections() {
  }

  /**
   * This is the only action here that carries an argument. A null ocorrencia makes the constructor
   * throw IllegalArgumentException.
   */
  @NonNull
  public static AcaoOcorrenciasParaDetalhesOcorrencia acaoOcorrenciasParaDetalhesOcorrencia(@NonNull Ocorrencia ocorrencia) {
    return new AcaoOcorrenciasParaDetalhesOcorrencia(ocorrencia);
  }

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

  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico historico) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(historico);
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int serviceidEntity) {
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(serviceidEntity);
  }

  @NonNull
  public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  /**
   * Directions for acao_ocorrencias_para_detalhesOcorrencia. The "ocorrencia" key written here must match the key
   * DetalhesOcorrenciaFragmentArgs reads, or the destination rejects the arguments as missing.
   */
  public static class AcaoOcorrenciasParaDetalhesOcorrencia implements NavDirections {
    /**
     * Raw map keyed by argument name. It holds at most one entry, "ocorrencia".
     */
    private final HashMap arguments = new HashMap();

    private AcaoOcorrenciasParaDetalhesOcorrencia(@NonNull Ocorrencia ocorrencia) {
      // @NonNull is only an annotation, so this check enforces it at run time for callers that
      // ignore it.
      if (ocorrencia == null) {
        throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ocorrencia", ocorrencia);
    }

    @NonNull
    public AcaoOcorrenciasParaDetalhesOcorrencia setOcorrencia(@NonNull Ocorrencia ocorrencia) {
      if (ocorrencia == null) {
        throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ocorrencia", ocorrencia);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ocorrencia")) {
        Ocorrencia ocorrencia = (Ocorrencia) arguments.get("ocorrencia");
        // Parcelable wins over Serializable when Ocorrencia is both. A null ocorrencia would also take
        // this branch and store a null under the key.
        if (Parcelable.class.isAssignableFrom(Ocorrencia.class) || ocorrencia == null) {
          __result.putParcelable("ocorrencia", (Parcelable) Parcelable.class.cast(ocorrencia));
        } else if (Serializable.class.isAssignableFrom(Ocorrencia.class)) {
          __result.putSerializable("ocorrencia", (Serializable) Serializable.class.cast(ocorrencia));
        } else {
          // Reached only if Ocorrencia implements neither interface, since a Bundle could not hold it.
          throw new UnsupportedOperationException(Ocorrencia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.acao_ocorrencias_para_detalhesOcorrencia;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Ocorrencia getOcorrencia() {
      return (Ocorrencia) arguments.get("ocorrencia");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AcaoOcorrenciasParaDetalhesOcorrencia that = (AcaoOcorrenciasParaDetalhesOcorrencia) object;
      // Checking key presence first keeps an absent ocorrencia distinct from a stored null.
      if (arguments.containsKey("ocorrencia") != that.arguments.containsKey("ocorrencia")) {
        return false;
      }
      // Occurrences are compared with Ocorrencia.equals, so two actions with equal but distinct Ocorrencia
      // objects count as equal.
      if (getOcorrencia() != null ? !getOcorrencia().equals(that.getOcorrencia()) : that.getOcorrencia() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with a null ocorrencia, result is 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
      // actionId. Int overflow wraps silently.
      result = 31 * result + (getOcorrencia() != null ? getOcorrencia().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AcaoOcorrenciasParaDetalhesOcorrencia(actionId=" + getActionId() + "){"
          + "ocorrencia=" + getOcorrencia()
          + "}";
    }
  }
}
