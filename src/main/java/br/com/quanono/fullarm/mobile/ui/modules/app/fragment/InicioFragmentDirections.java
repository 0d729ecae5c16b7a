/*
 * Static factories give a NavController a NavDirections that names one action id of the start
 * screen and, when the action takes an argument, a Bundle built from it. The request-screen action
 * needs no argument and returns an ActionOnlyNavDirections. The global actions only forward to
 * MainNavGraphDirections, so they share its action ids and argument types. The recordings action
 * returns AcaoInicioParaGravacoes, which keeps its Camera in a map and turns it into a Bundle only
 * when getArguments is called.
 */
package br.com.quanono.fullarm.mobile.ui.modules.app.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.camera.Camera;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leaving the start screen: to the requests screen (no arguments), to the
 * recordings of a camera (the camera list is also shown inside the start screen), and the global
 * actions of the main graph.
 */
public class InicioFragmentDirections {
  /**
   * The class holds only static factories, so no instance can be made.
   */
  private InicioFragmentDirections() {
  }

  @NonNull
  public static NavDirections acaoInicioParaSolicitacoes() {
    // ActionOnlyNavDirections pairs the action id with an empty Bundle, since this action takes no
    // arguments.
    return new ActionOnlyNavDirections(R.id.acao_inicio_para_solicitacoes);
  }

  @NonNull
  public static AcaoInicioParaGravacoes acaoInicioParaGravacoes(@NonNull Camera camera) {
    return new AcaoInicioParaGravacoes(camera);
  }

  /**
   * This and the following factories return whatever MainNavGraphDirections returns, so a change
   * to a global action there shows up here unchanged.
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

  /**
   * The Historico goes on unchanged, and the result is MainNavGraphDirections' own nested type
   * rather than a type of this class.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico hitoricoEvento) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(hitoricoEvento);
  }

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

  /**
   * Opens the recordings screen with a required Camera, under the key "camera" that
   * GravacoesFragmentArgs reads.
   */
  public static class AcaoInicioParaGravacoes implements NavDirections {
    /**
     * Keyed by argument name. Only "camera" is ever put, and setCamera overwrites that same key,
     * so the map holds at most one entry.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoInicioParaGravacoes(@NonNull Camera camera) {
      // @NonNull is only an annotation, so null is checked at run time as well. A null Camera
      // fails here with IllegalArgumentException instead of later in getArguments.
      if (camera == null) {
        throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("camera", camera);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoInicioParaGravacoes setCamera(@NonNull Camera camera) {
      if (camera == null) {
        throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("camera", camera);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts the key, so in practice the Bundle always carries "camera".
      if (arguments.containsKey("camera")) {
        Camera camera = (Camera) arguments.get("camera");
        // The branch depends on Camera's class, not on the instance, so every call takes the same
        // branch. If Camera were neither Parcelable nor Serializable, the
        // UnsupportedOperationException would come only when the arguments are read.
        if (Parcelable.class.isAssignableFrom(Camera.class) || camera == null) {
          __result.putParcelable("camera", Parcelable.class.cast(camera));
        } else if (Serializable.class.isAssignableFrom(Camera.class)) {
          __result.putSerializable("camera", Serializable.class.cast(camera));
        } else {
          throw new UnsupportedOperationException(Camera.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.acao_inicio_para_gravacoes;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Camera getCamera() {
      // The cast is unchecked, but the value cannot be null because both writers reject null.
      return (Camera) arguments.get("camera");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      AcaoInicioParaGravacoes that = (AcaoInicioParaGravacoes) object;
      // Two actions are equal when they agree on whether the key is present, on Camera.equals and
      // on the action id.
      if (arguments.containsKey("camera") != that.arguments.containsKey("camera")) {
        return false;
      }
      if (getCamera() != null ? !getCamera().equals(that.getCamera()) : that.getCamera() != null) {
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
      // Hashes the same fields that equals compares. With camera hash h and action id a, the
      // result is 31*(31*1+h)+a, that is 961+31h+a.
      result = 31 * result + (getCamera() != null ? getCamera().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Gives, for example, "AcaoInicioParaGravacoes(actionId=<id>){camera=<camera's toString>}".
      return "AcaoInicioParaGravacoes(actionId=" + getActionId() + "){"
          + "camera=" + getCamera()
          + "}";
    }
  }
}
