/*
 * Exposes the app's global navigation actions for the user-notification screen by delegating each
 * static method to the method of the same name in MainNavGraphDirections. None of these methods
 * adds arguments or checks of its own. Actions without data return plain NavDirections. The three
 * that carry a Historico event, an int user id or an Ocorrencia return the typed action classes of
 * MainNavGraphDirections, so callers can change those values before navigating.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

public class NotificacaoDeUsuarioFragmentDirections {
    /**
     * Private so the class serves only as a holder of static methods.
     */
    private NotificacaoDeUsuarioFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMainToInicioFragment() {
        // Returns exactly what MainNavGraphDirections returns, so navigating with either gives the
        // same destination and arguments.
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
     * evento is forwarded unchanged; this method adds no null check of its own.
     */
    @NonNull
    public static MainNavGraphDirections.ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
            @NonNull Historico evento) {
        return MainNavGraphDirections.actionGlobalParaDetalheEvento(evento);
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
            int idUsuario) {
        return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(idUsuario);
    }

    @NonNull
    public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
            @NonNull Ocorrencia ocorrencia) {
        // ocorrencia is forwarded unchanged; the typed return lets the caller still replace it
        // through the returned action.
        return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
    }
}
