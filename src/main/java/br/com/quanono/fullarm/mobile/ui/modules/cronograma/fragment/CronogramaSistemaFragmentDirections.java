/*
 * Supplies the navigation actions that can be started from the schedule screen. The one local
 * action, AcaoCronogramaParaPostergar, carries a single Cronograma under the key "cronograma" and
 * pairs it with R.id.acao_cronograma_para_postergar. A NavController reads both through
 * getArguments and getActionId. PostergarFragmentArgs reads the same key back on the receiving
 * side. The remaining static methods only forward to MainNavGraphDirections, so the app-wide
 * actions can be reached from this class too.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.Cronograma;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below means no instance of the outer class
 * is ever created.
 */
@SuppressWarnings("ALL")
public class CronogramaSistemaFragmentDirections {
  private CronogramaSistemaFragmentDirections() {
  }

  /**
   * A null cronograma fails here with IllegalArgumentException, because the constructor checks it,
   * rather than later when the Bundle is built.
   */
  @NonNull
  public static AcaoCronogramaParaPostergar acaoCronogramaParaPostergar(
      @NonNull Cronograma cronograma) {
    return new AcaoCronogramaParaPostergar(cronograma);
  }

  /**
   * Each factory from here down to acaoGlobalParaDetalhesOcorrencia returns what the same-named
   * MainNavGraphDirections method returns, adding no arguments or checks of its own.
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
   * Any null check on historico happens inside the delegate, not here.
   */
  @NonNull
  public static ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico historico) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(historico);
  }

  /**
   * The request id is passed through as a plain int, so no null case arises.
   */
  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int solicitacaoId) {
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(solicitacaoId);
  }

  /**
   * Unlike the other argument-taking factories, this one accepts a null Ocorrencia and hands it on
   * unchanged.
   */
  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @Nullable Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  /**
   * Describes one postpone navigation; after construction its map always holds a non-null
   * Cronograma, because both entry points reject null.
   */
  public static class AcaoCronogramaParaPostergar implements NavDirections {
    /**
     * Raw map keyed by argument name; the key "cronograma" must match the one
     * PostergarFragmentArgs reads, or the destination sees a missing argument.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoCronogramaParaPostergar(@NonNull Cronograma cronograma) {
      // The @NonNull annotation is not enforced at run time, so this explicit check is what stops
      // a null reaching the Bundle.
      if (cronograma == null) {
        throw new IllegalArgumentException("Argument \"cronograma\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cronograma", cronograma);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoCronogramaParaPostergar setCronograma(@NonNull Cronograma cronograma) {
      if (cronograma == null) {
        throw new IllegalArgumentException("Argument \"cronograma\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cronograma", cronograma);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only a key that is present is written to the Bundle; an absent key would produce an empty
      // Bundle.
      if (arguments.containsKey("cronograma")) {
        Cronograma cronograma = (Cronograma) arguments.get("cronograma");
        // Cronograma.class is fixed, so the same branch is taken on every call. The Parcelable
        // path is tried first, and a null value is also routed there.
        if (Parcelable.class.isAssignableFrom(Cronograma.class) || cronograma == null) {
          __result.putParcelable("cronograma", Parcelable.class.cast(cronograma));
        } else if (Serializable.class.isAssignableFrom(Cronograma.class)) {
          __result.putSerializable("cronograma", Serializable.class.cast(cronograma));
        } else {
          // Reached only if Cronograma is neither Parcelable nor Serializable, so the argument
          // cannot be stored in a Bundle at all.
          throw new UnsupportedOperationException(Cronograma.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.acao_cronograma_para_postergar;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Cronograma getCronograma() {
      // Casts the raw map entry; after construction this is never null.
      return (Cronograma) arguments.get("cronograma");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AcaoCronogramaParaPostergar that = (AcaoCronogramaParaPostergar) object;
      // Two actions differ if only one of them has the key set, even before the values are
      // compared.
      if (arguments.containsKey("cronograma") != that.arguments.containsKey("cronograma")) {
        return false;
      }
      // Values are compared with Cronograma.equals, so equality depends on how that class defines
      // it.
      if (getCronograma() != null ? !getCronograma().equals(that.getCronograma()) : that.getCronograma() != null) {
        return false;
      }
      // Both sides return the same constant, but the check keeps equals consistent with hashCode,
      // which also mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a Cronograma hash h and action id a, the result is 31*(31+h)+a; for example h=2 and
      // a=10 gives 31*33+10 = 1033.
      result = 31 * result + (getCronograma() != null ? getCronograma().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id and the Cronograma's own toString.
      return "AcaoCronogramaParaPostergar(actionId=" + getActionId() + "){"
          + "cronograma=" + getCronograma()
          + "}";
    }
  }
}
