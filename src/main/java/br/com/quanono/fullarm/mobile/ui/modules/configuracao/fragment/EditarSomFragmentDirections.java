/*
 * Builds the navigation actions available from a sound-editing screen. acaoEditarSomParaListaSom
 * creates an AcaoEditarSomParaListaSom holding a notification sound and a channel id. Its
 * getArguments writes them under the keys som_notificacao and channel_id, the same keys
 * ListaSomFragmentArgs.fromBundle requires, so both strings reach the list screen through the
 * bundle. The other static methods forward to MainNavGraphDirections for the graph-wide actions.
 * The action object is mutable: its setters replace values and return the same instance, and
 * equals and hashCode include the action id along with both strings.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.util.HashMap;

public class EditarSomFragmentDirections {
  private EditarSomFragmentDirections() {
  }

  /**
   * Both strings are required; a null for either makes the constructor throw
   * IllegalArgumentException before any directions object is returned.
   */
  @NonNull
  public static AcaoEditarSomParaListaSom acaoEditarSomParaListaSom(
      @NonNull String somNotificacao, @NonNull String channelId) {
    return new AcaoEditarSomParaListaSom(somNotificacao, channelId);
  }

  /**
   * Forwards to the shared graph directions, as every remaining static method here does, so these
   * actions behave the same from this screen as from the others.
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
  public static ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico evento) {
    // Hands the event to the graph factory unchanged.
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(evento);
  }

  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int tipo) {
    // The int tipo is forwarded without any range check here.
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(tipo);
  }

  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  public static class AcaoEditarSomParaListaSom implements NavDirections {
    /**
     * Raw map keyed by the bundle key names rather than the Java parameter names, so getArguments
     * can copy entries under the same keys.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoEditarSomParaListaSom(@NonNull String somNotificacao, @NonNull String channelId) {
      // The @NonNull annotation is not enforced at run time, so the null check is explicit;
      // som_notificacao is checked first, so with both null the message names som_notificacao.
      if (somNotificacao == null) {
        throw new IllegalArgumentException("Argument \"som_notificacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("som_notificacao", somNotificacao);
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel_id", channelId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoEditarSomParaListaSom setSomNotificacao(@NonNull String somNotificacao) {
      if (somNotificacao == null) {
        throw new IllegalArgumentException("Argument \"som_notificacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("som_notificacao", somNotificacao);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoEditarSomParaListaSom setChannelId(@NonNull String channelId) {
      // Same null rule as the constructor, so the map never holds a null channel id.
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel_id", channelId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores both keys and the setters only overwrite them, so both
      // checks pass and the bundle always holds both strings.
      if (arguments.containsKey("som_notificacao")) {
        String somNotificacao = (String) arguments.get("som_notificacao");
        __result.putString("som_notificacao", somNotificacao);
      }
      if (arguments.containsKey("channel_id")) {
        String channelId = (String) arguments.get("channel_id");
        __result.putString("channel_id", channelId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed for this class, yet equals and hashCode still include it.
      return R.id.acao_editarSom_para_listaSom;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSomNotificacao() {
      return (String) arguments.get("som_notificacao");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannelId() {
      return (String) arguments.get("channel_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AcaoEditarSomParaListaSom that = (AcaoEditarSomParaListaSom) object;
      // Key presence is compared first, then the values with null-aware equals, then the action
      // id; any mismatch returns false at once.
      if (arguments.containsKey("som_notificacao") != that.arguments.containsKey("som_notificacao")) {
        return false;
      }
      if (getSomNotificacao() != null ? !getSomNotificacao().equals(that.getSomNotificacao()) : that.getSomNotificacao() != null) {
        return false;
      }
      if (arguments.containsKey("channel_id") != that.arguments.containsKey("channel_id")) {
        return false;
      }
      if (getChannelId() != null ? !getChannelId().equals(that.getChannelId()) : that.getChannelId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Hash = 29791 + 961*h(som) + 31*h(channel) + actionId with int wraparound; for som "a" (97)
      // and channel "b" (98) that is 126046 plus the action id.
      result = 31 * result + (getSomNotificacao() != null ? getSomNotificacao().hashCode() : 0);
      result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Produces text such as AcaoEditarSomParaListaSom(actionId=<id>){somNotificacao=a,
      // channelId=b}.
      return "AcaoEditarSomParaListaSom(actionId=" + getActionId() + "){"
          + "somNotificacao=" + getSomNotificacao()
          + ", channelId=" + getChannelId()
          + "}";
    }
  }
}
