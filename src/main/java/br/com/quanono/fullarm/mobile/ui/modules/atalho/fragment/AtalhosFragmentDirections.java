/*
 * Builds the navigation actions that can start from the shortcuts list. One action is local: it
 * opens the shortcut form and carries a ShortcutListModel in a raw HashMap. That map is turned
 * into a Bundle only when the NavController asks for the arguments. All other factories forward to
 * MainNavGraphDirections. The flow is: create the action, optionally replace the shortcut with
 * setShortcut, then hand the action to navigate, which reads getActionId and getArguments.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.model.ShortcutListModel;

import java.io.Serializable;
import java.util.HashMap;

public class AtalhosFragmentDirections {
  /**
   * The constructor is private because the class is only a holder of static factories.
   */
  private AtalhosFragmentDirections() {
  }

  @NonNull
  public static AcaoAtalhosParaFormularioAtalho acaoAtalhosParaFormularioAtalho(
      @Nullable ShortcutListModel shortcut) {
    // The only local action. Whatever shortcut is given, null included, goes straight into the
    // action's argument map, and a null value later travels through getArguments as a null
    // Parcelable.
    return new AcaoAtalhosParaFormularioAtalho(shortcut);
  }

  @NonNull
  public static NavDirections actionMainToInicioFragment() {
    // From here down, each factory delegates to the graph-level class, so these actions behave
    // exactly as they do from any other screen.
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
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(evento);
  }

  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int solicitacaoId) {
    // The int request id is forwarded unchanged. It has no null case and gets no range check.
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(solicitacaoId);
  }

  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  /**
   * Holds its single argument under the key "shortcut". That key must match the name
   * ShortcutFormFragmentArgs reads on the receiving side, or fromBundle there will throw because
   * the argument is missing.
   */
  public static class AcaoAtalhosParaFormularioAtalho implements NavDirections {
    /**
     * The map is raw and untyped, so every read casts back to ShortcutListModel. The key is always
     * present once the constructor has run.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoAtalhosParaFormularioAtalho(@NonNull ShortcutListModel shortcut) {
      this.arguments.put("shortcut", shortcut);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoAtalhosParaFormularioAtalho setShortcut(@NonNull ShortcutListModel shortcut) {
      // This overwrites the value stored by the constructor and returns this, so calls can be
      // chained before navigating.
      this.arguments.put("shortcut", shortcut);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the Bundle afterwards does not touch the
      // action's stored argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("shortcut")) {
        ShortcutListModel shortcut = (ShortcutListModel) arguments.get("shortcut");
        // The test checks the declared class, not the runtime object. Because
        // Parcelable.class.cast(null) succeeds, a null shortcut always goes through putParcelable,
        // even when the class would otherwise take the Serializable branch.
        if (Parcelable.class.isAssignableFrom(ShortcutListModel.class) || shortcut == null) {
          __result.putParcelable("shortcut", Parcelable.class.cast(shortcut));
        } else if (Serializable.class.isAssignableFrom(ShortcutListModel.class)) {
          __result.putSerializable("shortcut", Serializable.class.cast(shortcut));
        } else {
          // This branch is reached only when ShortcutListModel is neither Parcelable nor
          // Serializable and the value is not null, so it fails at navigation time, not at compile
          // time.
          throw new UnsupportedOperationException(ShortcutListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The destination is fixed by this generated resource id, and equals and hashCode also
      // compare it.
      return R.id.acao_atalhos_para_formularioAtalho;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShortcutListModel getShortcut() {
      return (ShortcutListModel) arguments.get("shortcut");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AcaoAtalhosParaFormularioAtalho that = (AcaoAtalhosParaFormularioAtalho) object;
      // Key presence is compared first, so two actions differ when only one of them has the key.
      if (arguments.containsKey("shortcut")!=that.arguments.containsKey("shortcut")) {
        return false;
      }
      // This is a null-safe comparison: two null shortcuts are equal, and a null compared with a
      // non-null value is not.
      if (getShortcut() != null ? !getShortcut().equals(that.getShortcut()) : that.getShortcut() != null) {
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
      // Worked example: with a shortcut hash of 5 and an action id of 7, the result is 31*1+5=36,
      // then 36*31+7=1123. A null shortcut counts as 0, giving 31*31+7=968.
      result = 31 * result + (getShortcut() != null ? getShortcut().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the shortcut's own toString, for example when logging.
      return "AcaoAtalhosParaFormularioAtalho(actionId=" + getActionId() + "){"
          + "shortcut=" + getShortcut()
          + "}";
    }
  }
}
