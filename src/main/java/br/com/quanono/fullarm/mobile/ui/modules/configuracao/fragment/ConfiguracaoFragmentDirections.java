/*
 * Supplies the NavDirections objects a configuration screen uses to navigate, all through static
 * factory methods. The first three wrap a local action id from R.id in an ActionOnlyNavDirections,
 * which carries no arguments. The rest forward to MainNavGraphDirections under the same method
 * names, so this screen can trigger the graph-wide actions. The three forwarding methods that take
 * an event, a type number or an occurrence pass the value on unchanged and return the
 * argument-carrying action types declared in MainNavGraphDirections.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

public class ConfiguracaoFragmentDirections {
  /**
   * Private so the class is never instantiated and is used only through its static methods.
   */
  private ConfiguracaoFragmentDirections() {
  }

  @NonNull
  public static NavDirections acaoConfiguracaoParaNotificacao() {
    // The returned directions carry an empty argument bundle, so the target of this action
    // receives no values from this call.
    return new ActionOnlyNavDirections(R.id.acao_configuracao_para_notificacao);
  }

  @NonNull
  public static NavDirections acaoAbrirSelecionarImagemDashboard() {
    // Like the action above, a new object holding only the action id is built on each call.
    return new ActionOnlyNavDirections(R.id.acao_abrir_selecionar_imagem_dashboard);
  }

  @NonNull
  public static NavDirections acaoConfiguracaoParaOrdenacaoAtalhoWidget() {
    // Same pattern again: the id alone identifies the action, and no arguments are attached.
    return new ActionOnlyNavDirections(R.id.acao_configuracao_para_ordenacao_atalho_widget);
  }

  @NonNull
  public static NavDirections actionMainToInicioFragment() {
    // Forwards to the shared graph-level factory; the returned object and its action id come
    // entirely from MainNavGraphDirections.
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

  /**
   * The no-argument forwarding methods above and this one add nothing of their own, so changing
   * what they navigate to means changing MainNavGraphDirections.
   */
  @NonNull
  public static NavDirections actionMainToOcorrenciasFragment() {
    return MainNavGraphDirections.actionMainToOcorrenciasFragment();
  }

  /**
   * The event goes to MainNavGraphDirections unchanged; no check or copy happens in this method.
   */
  @NonNull
  public static ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico evento) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(evento);
  }

  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int tipo) {
    // The int tipo is forwarded as is; this method does not check its range.
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(tipo);
  }

  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    // The occurrence is handed over as given, and the typed action built from it is returned
    // directly.
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }
}
