/*
 * Gives the user-selection screen access to the app's global navigation actions, each a static
 * method that returns the result of the method of the same name in MainNavGraphDirections. This
 * class defines no local action and adds no arguments or checks. Methods without parameters return
 * plain NavDirections. The event, user-id and occurrence actions return the typed classes of
 * MainNavGraphDirections, whose arguments the caller can still change before navigating.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

public class SelecaoUsuarioFragmentDirections {
    /**
     * Private to keep this a holder of static methods only.
     */
    private SelecaoUsuarioFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionMainToInicioFragment() {
        // Delegation returns the same destination and arguments as calling MainNavGraphDirections
        // directly.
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
            @NonNull Historico evento) {
        // evento passes through with no check added here.
        return MainNavGraphDirections.actionGlobalParaDetalheEvento(evento);
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
            int idUsuario) {
        // The int id is forwarded exactly as given; a primitive has no null case.
        return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(idUsuario);
    }

    @NonNull
    public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
            @NonNull Ocorrencia ocorrencia) {
        // ocorrencia passes through with no check added here.
        return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
    }
}
