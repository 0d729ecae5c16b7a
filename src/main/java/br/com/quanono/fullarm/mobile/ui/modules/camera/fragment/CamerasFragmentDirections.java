/*
 * Collects the navigation actions available from the cameras list: one local action that opens the
 * Gravacoes destination for a chosen Camera, plus the main-menu and global actions that
 * MainNavGraphDirections provides. AcaoCamerasParaGravacoes builds the local action. It keeps the
 * camera in a HashMap under the key "camera", rejects null when it is created and on every set,
 * and getArguments writes the camera into a Bundle under that same key. GravacoesFragmentArgs
 * reads that key back on the receiving side, so the key string must match in both classes.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.camera.Camera;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

public class CamerasFragmentDirections {
  private CamerasFragmentDirections() {
  }

  /**
   * This is the only way to create AcaoCamerasParaGravacoes, since its constructor is private. A
   * null camera fails here with IllegalArgumentException.
   */
  @NonNull
  public static AcaoCamerasParaGravacoes acaoCamerasParaGravacoes(@NonNull Camera camera) {
    return new AcaoCamerasParaGravacoes(camera);
  }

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
      @NonNull Historico historico) {
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(historico);
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int serviceidEntity) {
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(serviceidEntity);
  }

  @NonNull
  public static MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  /**
   * NavDirections for the cameras-to-Gravacoes action. It pairs a fixed action id with a one-entry
   * argument map, and setCamera can replace that entry before navigation.
   */
  public static class AcaoCamerasParaGravacoes implements NavDirections {
    /**
     * Raw map from argument name to value. Only the "camera" key is ever written, and the casts on
     * read rely on that.
     */
    private final HashMap arguments = new HashMap();

    private AcaoCamerasParaGravacoes(@NonNull Camera camera) {
      if (camera == null) {
        throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("camera", camera);
    }

    /**
     * Overwrites the stored camera and returns this so calls can be chained. The same null rule as
     * the constructor applies.
     */
    @NonNull
    public AcaoCamerasParaGravacoes setCamera(@NonNull Camera camera) {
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
      // A fresh Bundle is built on each call, so a later setCamera does not change the entries of
      // a Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("camera")) {
        Camera camera = (Camera) arguments.get("camera");
        // The branch is chosen by Camera's class, not by the instance. If Camera implements
        // Parcelable, the camera is stored with putParcelable; otherwise it is stored as
        // Serializable. A null camera would also take the Parcelable path, because casting null
        // never fails.
        if (Parcelable.class.isAssignableFrom(Camera.class) || camera == null) {
          __result.putParcelable("camera", (Parcelable) Parcelable.class.cast(camera));
        } else if (Serializable.class.isAssignableFrom(Camera.class)) {
          __result.putSerializable("camera", (Serializable) Serializable.class.cast(camera));
        } else {
          // This is reached only when Camera implements neither interface, so the failure appears
          // when the arguments are requested, not before.
          throw new UnsupportedOperationException(Camera.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph. NavController resolves the target
      // destination from it.
      return R.id.acao_cameras_para_gravacoes;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Camera getCamera() {
      // The cast is unchecked because the map is raw. It holds because only Camera values are put
      // under this key.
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
      AcaoCamerasParaGravacoes that = (AcaoCamerasParaGravacoes) object;
      // Both sides normally contain the key, because the constructor always sets it.
      if (arguments.containsKey("camera") != that.arguments.containsKey("camera")) {
        return false;
      }
      // Camera equality decides the result, using Camera.equals and treating two nulls as equal.
      if (getCamera() != null ? !getCamera().equals(that.getCamera()) : that.getCamera() != null) {
        return false;
      }
      // Every instance returns the same action id, so this comparison never fails between two
      // objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with a camera hash of 2, the result goes from 1 to 31 + 2 = 33, then 31 *
      // 33 + actionId = 1023 + actionId. The same fields as equals are used, so equal objects get
      // equal hashes.
      result = 31 * result + (getCamera() != null ? getCamera().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the camera's own toString.
      return "AcaoCamerasParaGravacoes(actionId=" + getActionId() + "){"
          + "camera=" + getCamera()
          + "}";
    }
  }
}
