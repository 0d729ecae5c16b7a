package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

/**
 * Navigation actions available from the base dashboard screen. Every method forwards to
 * MainNavGraphDirections, so adding or renaming a global action there means changing this list
 * too.
 */
public class BaseDashboardFragmentDirections {
  /**
   * Holds only static factories, so the private constructor keeps it from being instantiated.
   */
  private BaseDashboardFragmentDirections() {
  }

  /**
   * @return a {@link NavDirections} object.
   */
  @NonNull
  public static NavDirections actionMainToInicioFragment() {
    // No state is kept here. Each call returns the graph-level action object.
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
   * Opens the event detail screen for the given Historico. The receiving screen requires this
   * value and rejects null.
   */
  @NonNull
  public static ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico hitoricoEvento) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(hitoricoEvento);
  }

  /**
   * statusOrdemServico is a primitive int and cannot be null. Any value is forwarded unchecked.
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
