/*
 * Collects the navigation actions offered to OrderEventRequestFragment. One action is local to
 * this screen and carries a request type; the other static factories forward to
 * MainNavGraphDirections for the shared main-graph actions. The local action is a NavDirections
 * object that pairs its own action id with an argument map. Its getArguments packs
 * tipo_solicitacao into a Bundle under the same key that
 * AcompanhamentoSolicitacaoFragmentArgs.fromBundle reads. Callers create it, may adjust it with
 * setTipoSolicitacao, and then hand it to navigation.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.util.HashMap;

public class OrderEventRequestFragmentDirections {
  private OrderEventRequestFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment actionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment(
      int tipoSolicitacao) {
    return new ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment(tipoSolicitacao);
  }

  /**
   * The shared actions below take no input and return the MainNavGraphDirections result unchanged.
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

  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico itemEvento) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(itemEvento);
  }

  /**
   * Unlike the local factory above, this returns the main graph's global action type rather than
   * one tied to this class's own action id.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int tipoSolicitacao) {
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(tipoSolicitacao);
  }

  @NonNull
  public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  public static class ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment implements NavDirections {
    /**
     * Raw map holding tipo_solicitacao; the constructor always fills it, so the getter's unboxing
     * cast never meets a missing key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only through the static factory, which requires the int up front.
     */
    private ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment(int tipoSolicitacao) {
      this.arguments.put("tipo_solicitacao", tipoSolicitacao);
    }

    @NonNull
    public ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment setTipoSolicitacao(
        int tipoSolicitacao) {
      // Overwrites the stored value and returns this for chaining; the object is mutable, so
      // changing it while it sits in a hash-based collection changes its hash.
      this.arguments.put("tipo_solicitacao", tipoSolicitacao);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so a caller that edits the result does not change
      // the action's stored value.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tipo_solicitacao")) {
        int tipoSolicitacao = (int) arguments.get("tipo_solicitacao");
        __result.putInt("tipo_solicitacao", tipoSolicitacao);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The same for every instance; equals and hashCode include it alongside the argument.
      return R.id.action_solicitacoes_fragment_to_acompanhamento_solicitacoes_fragment;
    }

    @SuppressWarnings("unchecked")
    public int getTipoSolicitacao() {
      return (int) arguments.get("tipo_solicitacao");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment that = (ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment) object;
      if (arguments.containsKey("tipo_solicitacao") != that.arguments.containsKey("tipo_solicitacao")) {
        return false;
      }
      if (getTipoSolicitacao() != that.getTipoSolicitacao()) {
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
      // Example: tipoSolicitacao 2 gives 31*1+2 = 33, then 31*33 + actionId = 1023 + actionId; any
      // int overflow wraps, as Java defines.
      result = 31 * result + getTipoSolicitacao();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders the action id before the braces and the argument inside them.
      return "ActionSolicitacoesFragmentToAcompanhamentoSolicitacoesFragment(actionId=" + getActionId() + "){"
          + "tipoSolicitacao=" + getTipoSolicitacao()
          + "}";
    }
  }
}
