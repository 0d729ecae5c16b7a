/*
 * Lists the navigation actions available from the notification screen. There are two local actions
 * without data, one local action that carries a required Usuario, and the app's global actions
 * delegated unchanged to MainNavGraphDirections. Actions without data wrap their resource id in
 * ActionOnlyNavDirections. The Usuario action is a NavDirections class that keeps the user in a
 * map and, each time getArguments is called, turns it into a Bundle under the key "usuario", the
 * key NotificacaoDeUsuarioFragmentArgs reads.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.Usuario;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

public class NotificacaoFragmentDirections {
    private NotificacaoFragmentDirections() {
    }

    @NonNull
    public static NavDirections acaoNotificacaoParaEditarSom() {
        // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.acao_notificacao_para_editarSom);
    }

    @NonNull
    public static AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario acaoNotificacaoParaEditarNotificacaoParaOutroUsuario(
            @NonNull Usuario usuario) {
        // The constructor throws IllegalArgumentException on a null usuario, so a returned action
        // always carries a user.
        return new AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario(usuario);
    }

    @NonNull
    public static NavDirections acaoAbrirTelaSelecaoUsuarioEditarNotificacao() {
        // Like the sound action, this one passes no data; the target screen gets an empty argument
        // Bundle.
        return new ActionOnlyNavDirections(R.id.acao_abrir_tela_selecao_usuario_editarNotificacao);
    }

    @NonNull
    public static NavDirections actionMainToInicioFragment() {
        // Global actions are delegated unchanged, so the result matches calling
        // MainNavGraphDirections directly.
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
        // evento is forwarded without any check here.
        return MainNavGraphDirections.actionGlobalParaDetalheEvento(evento);
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
            int idUsuario) {
        // Primitive int, forwarded as given; there is no null case.
        return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(idUsuario);
    }

    @NonNull
    public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
            @NonNull Ocorrencia ocorrencia) {
        // ocorrencia is forwarded without any check here.
        return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
    }

    /**
     * Navigation action whose only argument is a required Usuario; the action id is fixed and is
     * not kept in the map.
     */
    public static class AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario implements NavDirections {
        @SuppressWarnings("NotNullFieldNotInitialized")
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario(@NonNull Usuario usuario) {
            if (usuario == null) {
                throw new IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("usuario", usuario);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario setUsuario(@NonNull Usuario usuario) {
            if (usuario == null) {
                throw new IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("usuario", usuario);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes to the returned Bundle never reach
            // the stored map.
            Bundle __result = new Bundle();
            if (arguments.containsKey("usuario")) {
                Usuario usuario = (Usuario) arguments.get("usuario");
                // Parcelable is checked first, so it wins when Usuario implements both interfaces.
                if (Parcelable.class.isAssignableFrom(Usuario.class) || usuario == null) {
                    __result.putParcelable("usuario", Parcelable.class.cast(usuario));
                } else if (Serializable.class.isAssignableFrom(Usuario.class)) {
                    __result.putSerializable("usuario", Serializable.class.cast(usuario));
                } else {
                    // Reached only if Usuario implements neither interface; the check uses the
                    // declared class, so the outcome does not vary between calls.
                    throw new UnsupportedOperationException(Usuario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Constant for this class; equals and hashCode still include it.
            return R.id.acao_notificacao_para_editarNotificacaoParaOutroUsuario;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Usuario getUsuario() {
            return (Usuario) arguments.get("usuario");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario that = (AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario) object;
            // Key presence, then usuario by equals, then action id: all three must match.
            if (arguments.containsKey("usuario") != that.arguments.containsKey("usuario")) {
                return false;
            }
            if (getUsuario() != null ? !getUsuario().equals(that.getUsuario()) : that.getUsuario() != null) {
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
            result = 31 * result + (getUsuario() != null ? getUsuario().hashCode() : 0);
            // Example: if usuario.hashCode() is 5, the first step gives 31 * 1 + 5 = 36, and the
            // result is 36 * 31 + actionId = 1116 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the numeric action id, not its resource name.
            return "AcaoNotificacaoParaEditarNotificacaoParaOutroUsuario(actionId=" + getActionId() + "){"
                    + "usuario=" + getUsuario()
                    + "}";
        }
    }
}
