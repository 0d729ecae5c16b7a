/*
 * Exposes static factories to AcompanhamentoSolicitacaoFragment for the main graph's shared
 * actions; each forwards to the same-named MainNavGraphDirections method and returns the result
 * unchanged. The class declares no action of its own, so its contents match the other directions
 * classes that only forward. One of the forwarded actions takes tipoSolicitacao as its argument.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

public class AcompanhamentoSolicitacaoFragmentDirections {
  /**
   * Blocks instantiation; the class is a namespace for static factories.
   */
  private AcompanhamentoSolicitacaoFragmentDirections() {
  }

  /**
   * Parameterless actions from this point on simply return the main graph's objects.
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
   * Accepts any int for tipoSolicitacao and forwards it, with no validation here.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int tipoSolicitacao) {
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(tipoSolicitacao);
  }

  /**
   * The return type is the main graph's nested action class, so callers can use its own methods
   * rather than only the NavDirections interface.
   */
  @NonNull
  public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }
}
