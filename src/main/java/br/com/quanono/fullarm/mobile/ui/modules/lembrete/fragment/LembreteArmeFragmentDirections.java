/*
 * Provides the navigation actions available from the reminder list screen: one local action that
 * opens the reminder form carrying a LembreteArme, plus pass-through methods returning the
 * app-wide actions built by MainNavGraphDirections. The local action stores its argument in a
 * HashMap under "lembrete_arme" and packs it into a new Bundle in getArguments;
 * FormularioLembreteFragmentArgs.fromBundle reads that same key on the receiving side, so both
 * must use the same string. Callers obtain the action from the static factory, may replace the
 * argument with setLembreteArme, and use the result as NavDirections.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.MainNavGraphDirections;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.AcaoGlobalParaDetalhesOcorrencia;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaAcompanhamentoSolicitacoesFragment;
import br.com.quanono.fullarm.mobile.MainNavGraphDirections.ActionGlobalParaDetalheEvento;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

public class LembreteArmeFragmentDirections {
  /**
   * Private so the class is never instantiated; only its static methods and nested action type are
   * used.
   */
  private LembreteArmeFragmentDirections() {
  }

  @NonNull
  @SuppressLint("LongLogTag")
  public static AcaoLembretesArmeParaFormulario acaoLembretesArmeParaFormulario(
      @Nullable LembreteArme lembreteArme) {
    // Builds a new action object on each call, so setters on one result never affect another.
    return new AcaoLembretesArmeParaFormulario(lembreteArme);
  }

  @NonNull
  public static NavDirections actionMainToInicioFragment() {
    // Global actions are forwarded unchanged, keeping them identical to those returned by the
    // image and form screens' Directions classes.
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
      @NonNull Historico historico) {
    // The Historico is passed through untouched; MainNavGraphDirections decides its key and action
    // id.
    return MainNavGraphDirections.actionGlobalParaDetalheEvento(historico);
  }

  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int idSolicitacao) {
    // Any int, including zero or a negative value, is forwarded as is.
    return MainNavGraphDirections.actionGlobalParaAcompanhamentoSolicitacoesFragment(idSolicitacao);
  }

  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    // Returns the concrete action type so the caller keeps it rather than plain NavDirections.
    return MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  /**
   * Action with a fixed action id and a single argument; two instances are equal only when their
   * argument presence, argument value and id all match.
   */
  public static class AcaoLembretesArmeParaFormulario implements NavDirections {
    /**
     * Same key-to-value layout as FormularioLembreteFragmentArgs, so the Bundle produced here is
     * what its fromBundle expects.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private: instances come only from the static factory above, which always puts the key, so
     * the argument is present from the start.
     */
    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    private AcaoLembretesArmeParaFormulario(@NonNull LembreteArme lembreteArme) {
      this.arguments.put("lembrete_arme", lembreteArme);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    @NonNull
    public AcaoLembretesArmeParaFormulario setLembreteArme(@NonNull LembreteArme lembreteArme) {
      // Replaces the argument in place and returns the same object, so chained calls modify the
      // instance the caller already holds.
      this.arguments.put("lembrete_arme", lembreteArme);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    @NonNull
    public Bundle getArguments() {
      // Built anew on each call, so a later setLembreteArme shows up in the next call but not in a
      // Bundle already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lembrete_arme")) {
        LembreteArme lembreteArme = (LembreteArme) arguments.get("lembrete_arme");
        // Null goes through the Parcelable branch and is stored as a null entry; the receiving
        // fromBundle then finds the key present and yields a null argument instead of throwing.
        if (Parcelable.class.isAssignableFrom(LembreteArme.class) || lembreteArme == null) {
          __result.putParcelable("lembrete_arme", (Parcelable) Parcelable.class.cast(lembreteArme));
        } else if (Serializable.class.isAssignableFrom(LembreteArme.class)) {
          __result.putSerializable("lembrete_arme", (Serializable) Serializable.class.cast(lembreteArme));
        } else {
          throw new UnsupportedOperationException(LembreteArme.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @SuppressLint("LongLogTag")
    public int getActionId() {
      // Resource id of this action in the navigation graph; both equality and hashing include it.
      return R.id.acao_lembretes_arme_para_formulario;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    @SuppressLint("LongLogTag")
    public LembreteArme getLembreteArme() {
      return (LembreteArme) arguments.get("lembrete_arme");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      AcaoLembretesArmeParaFormulario that = (AcaoLembretesArmeParaFormulario) object;
      // Presence is compared before the value, so a key mapped to null is not equal to a missing
      // key.
      if (arguments.containsKey("lembrete_arme") != that.arguments.containsKey("lembrete_arme")) {
        return false;
      }
      if (getLembreteArme() != null ? !getLembreteArme().equals(that.getLembreteArme()) : that.getLembreteArme() != null) {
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
      result = 31 * result + (getLembreteArme() != null ? getLembreteArme().hashCode() : 0);
      // Example: an argument hash of 7 gives 31*(31*1+7)+id = 1178+id; with no argument or a null
      // one it is 961+id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AcaoLembretesArmeParaFormulario(actionId=" + getActionId() + "){"
          + "lembreteArme=" + getLembreteArme()
          + "}";
    }
  }
}
