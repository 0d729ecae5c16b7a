/*
 * Collects the navigation actions that can start from this screen as static factory methods. Each
 * method forwards to the method of the same name on MainNavGraphDirections, so the objects it
 * returns are the graph-wide global actions and nothing more. A caller passes the result to a
 * NavController to navigate. The class keeps no state, and only three of the actions carry an
 * argument: an event, a request id or an occurrence.
 */
package br.com.quanono.fullarm.mobile.ui.modules.app.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

public class SemInternetFragmentDirections {
  /**
   * The constructor is private, so the class only holds static factories and can never be created.
   */
  private SemInternetFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMainToInicioFragment() {
      // The argument-free actions take nothing from the caller and return the graph-level object
      // unchanged, typed only as the NavDirections interface.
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
  public static ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico evento) {
    // The Historico is passed on as it is. The return type stays the specific class from
    // MainNavGraphDirections instead of being widened to NavDirections, so callers keep that type.
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(evento);
  }

  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int solicitacaoId) {
    // The request id is a primitive int, so it can never be null. Any value, including zero or a
    // negative number, is forwarded without a check.
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(solicitacaoId);
  }

  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    // The Ocorrencia is annotated @NonNull and forwarded unchecked, so the graph-level factory
    // alone decides how it is packed into arguments.
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }
}
