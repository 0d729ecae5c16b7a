package br.com.quanono.fullarm.mobile.ui.modules.historico.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

/**
 * Navigation actions available from the history screen. Each one forwards to
 * MainNavGraphDirections, so the action set matches that of the other screens that expose the same
 * global actions.
 */
public class HistoricoFragmentDirections {
  /**
   * Holds only static factories, so the private constructor keeps it from being instantiated.
   */
  private HistoricoFragmentDirections() {
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToInicioFragment() {
    // Nothing is stored here. Each call returns the graph-level action object.
    return MainNavGraphDirections.actionMainToInicioFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToDashboardFragment() {
    return MainNavGraphDirections.actionMainToDashboardFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToSitemaSegurancaFragment() {
    return MainNavGraphDirections.actionMainToSitemaSegurancaFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToAutomacaoFragment() {
    return MainNavGraphDirections.actionMainToAutomacaoFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToAtalhosFragment() {
    return MainNavGraphDirections.actionMainToAtalhosFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToCenariosFragment() {
    return MainNavGraphDirections.actionMainToCenariosFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToImagensFragment() {
    return MainNavGraphDirections.actionMainToImagensFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToCamerasFragment() {
    return MainNavGraphDirections.actionMainToCamerasFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToPreAlarmeFragment() {
    return MainNavGraphDirections.actionMainToPreAlarmeFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToLembreteArmeFragment() {
    return MainNavGraphDirections.actionMainToLembreteArmeFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToCronogramaSistemaFragment() {
    return MainNavGraphDirections.actionMainToCronogramaSistemaFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToEnergiaFragment() {
    return MainNavGraphDirections.actionMainToEnergiaFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToRastreadosFragment() {
    return MainNavGraphDirections.actionMainToRastreadosFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToOrdemServicoFragment() {
    return MainNavGraphDirections.actionMainToOrdemServicoFragment();
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToOcorrenciasFragment() {
    return MainNavGraphDirections.actionMainToOcorrenciasFragment();
  }

  /**
   * Opens the detail screen for a history entry. The Historico must not be null, because the
   * detail screen's args reject it.
   */
  @NonNull
  public static ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico hitoricoEvento) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(hitoricoEvento);
  }

  /**
   * statusOrdemServico is a primitive int, so null cannot occur. Any value is forwarded unchecked.
   */
  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      @NonNull int statusOrdemServico) {
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(statusOrdemServico);
  }

  /**
   * @param ocorrencia parametro enviado à outra tela
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }
}
