/*
 * Builds the NavDirections objects a caller hands to a NavController to follow the main graph's
 * global actions. The static factories return one of two things: a bare ActionOnlyNavDirections
 * that holds only an action id, or one of three nested classes. Each nested class keeps its
 * argument in a private map, keyed by the bundle key the destination reads. Nothing goes into a
 * Bundle until getArguments runs, so a caller may create an object, replace its argument through
 * the chaining setter, and only then navigate. Null is rejected at construction and in the
 * setters, but an argument class that is neither Parcelable nor Serializable fails only when
 * getArguments runs.
 */
package br.com.quanono.fullarm.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The global actions of the main navigation graph (main_nav_graph). Every screen's *Directions
 * class delegates to these: the drawer entries (action_main_to_*, no arguments) and the three
 * global actions that carry an argument to the event detail, the request tracking and the
 * occurrence detail screens.
 */
public class MainNavGraphDirections {
  /**
   * Private so the class is reached only through its static factories; it holds no state of its
   * own.
   */
  private MainNavGraphDirections() {
  }

  /**
   * ActionOnlyNavDirections carries the action id and no arguments; each drawer factory below
   * differs only in the id it passes.
   */
  @NonNull
  public static NavDirections actionMainToInicioFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_inicioFragment);
  }

  @NonNull
  public static NavDirections actionMainToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_dashboardFragment);
  }

  @NonNull
  public static NavDirections actionMainToSitemaSegurancaFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_sitemaSegurancaFragment);
  }

  @NonNull
  public static NavDirections actionMainToAutomacaoFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_automacaoFragment);
  }

  @NonNull
  public static NavDirections actionMainToAtalhosFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_atalhosFragment);
  }

  @NonNull
  public static NavDirections actionMainToCenariosFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_cenariosFragment);
  }

  @NonNull
  public static NavDirections actionMainToImagensFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_imagensFragment);
  }

  @NonNull
  public static NavDirections actionMainToCamerasFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_camerasFragment);
  }

  @NonNull
  public static NavDirections actionMainToPreAlarmeFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_preAlarmeFragment);
  }

  @NonNull
  public static NavDirections actionMainToLembreteArmeFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_lembreteArmeFragment);
  }

  @NonNull
  public static NavDirections actionMainToCronogramaSistemaFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_cronogramaSistemaFragment);
  }

  @NonNull
  public static NavDirections actionMainToEnergiaFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_energiaFragment);
  }

  @NonNull
  public static NavDirections actionMainToRastreadosFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_rastreadosFragment);
  }

  @NonNull
  public static NavDirections actionMainToOrdemServicoFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_ordemServicoFragment);
  }

  @NonNull
  public static NavDirections actionMainToOcorrenciasFragment() {
    return new ActionOnlyNavDirections(R.id.action_main_to_ocorrenciasFragment);
  }

  @NonNull
  public static ActionGlobalParaDetalheEvento actionGlobalParaDetalheEvento(
      @NonNull Historico hitoricoEvento) {
    return new ActionGlobalParaDetalheEvento(hitoricoEvento);
  }

  @NonNull
  public static ActionGlobalParaAcompanhamentoSolicitacoesFragment actionGlobalParaAcompanhamentoSolicitacoesFragment(
      int tipoSolicitacao) {
    return new ActionGlobalParaAcompanhamentoSolicitacoesFragment(tipoSolicitacao);
  }

  @NonNull
  public static AcaoGlobalParaDetalhesOcorrencia acaoGlobalParaDetalhesOcorrencia(
      @NonNull Ocorrencia ocorrencia) {
    return new AcaoGlobalParaDetalhesOcorrencia(ocorrencia);
  }

  /**
   * Opens the event detail screen with a required Historico, under the key "hitoricoEvento" that
   * DetalheEventoFragmentArgs reads.
   */
  public static class ActionGlobalParaDetalheEvento implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalParaDetalheEvento(@NonNull Historico hitoricoEvento) {
      // Explicit check because @NonNull is only an annotation; failing here points at the caller
      // instead of at a later failure inside navigation.
      if (hitoricoEvento == null) {
        throw new IllegalArgumentException("Argument \"hitoricoEvento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hitoricoEvento", hitoricoEvento);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalParaDetalheEvento setHitoricoEvento(@NonNull Historico hitoricoEvento) {
      if (hitoricoEvento == null) {
        throw new IllegalArgumentException("Argument \"hitoricoEvento\" is marked as non-null but was passed a null value.");
      }
      // put overwrites the value given to the constructor, and returning this lets calls chain:
      // actionGlobalParaDetalheEvento(a).setHitoricoEvento(b) navigates with b.
      this.arguments.put("hitoricoEvento", hitoricoEvento);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so any setter call made before this one is reflected
      // in the arguments read now.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hitoricoEvento")) {
        Historico hitoricoEvento = (Historico) arguments.get("hitoricoEvento");
        // The branch depends on the declared class Historico, not on the instance, so every call
        // takes the same path: Parcelable first, then Serializable, otherwise an exception when
        // navigation asks for the arguments.
        if (Parcelable.class.isAssignableFrom(Historico.class) || hitoricoEvento == null) {
          __result.putParcelable("hitoricoEvento", Parcelable.class.cast(hitoricoEvento));
        } else if (Serializable.class.isAssignableFrom(Historico.class)) {
          __result.putSerializable("hitoricoEvento", Serializable.class.cast(hitoricoEvento));
        } else {
          throw new UnsupportedOperationException(Historico.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The NavController resolves this id in the graph to find the destination, so it must match
      // the action declared there.
      return R.id.action_global_para_detalheEvento;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Historico getHitoricoEvento() {
      // Cast from the raw map; the constructor and setter both reject null, so a stored value is
      // always returned.
      return (Historico) arguments.get("hitoricoEvento");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalParaDetalheEvento that = (ActionGlobalParaDetalheEvento) object;
      // Equal only with the same key presence, a Historico equal by its own equals, and the same
      // action id; hashCode mixes the same two values, which keeps the two methods consistent.
      if (arguments.containsKey("hitoricoEvento") != that.arguments.containsKey("hitoricoEvento")) {
        return false;
      }
      if (getHitoricoEvento() != null ? !getHitoricoEvento().equals(that.getHitoricoEvento()) : that.getHitoricoEvento() != null) {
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
      // With a Historico hash h and action id a, the result is 31 * (31 + h) + a; for example, h =
      // 0 and a = 5 gives 966.
      result = 31 * result + (getHitoricoEvento() != null ? getHitoricoEvento().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Readable form for logs, built from the getters, so it shows the current argument after any
      // setter call.
      return "ActionGlobalParaDetalheEvento(actionId=" + getActionId() + "){"
          + "hitoricoEvento=" + getHitoricoEvento()
          + "}";
    }
  }

  /**
   * Opens the request tracking screen for one kind of request, under the key "tipo_solicitacao"
   * that AcompanhamentoSolicitacaoFragmentArgs reads.
   */
  public static class ActionGlobalParaAcompanhamentoSolicitacoesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalParaAcompanhamentoSolicitacoesFragment(int tipoSolicitacao) {
      // The int is boxed to an Integer in the map. No range is checked, so any value, including 0
      // or a negative, passes through unchanged.
      this.arguments.put("tipo_solicitacao", tipoSolicitacao);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionGlobalParaAcompanhamentoSolicitacoesFragment setTipoSolicitacao(int tipoSolicitacao) {
      this.arguments.put("tipo_solicitacao", tipoSolicitacao);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tipo_solicitacao")) {
        // Unboxes the stored Integer; the constructor always puts this key, so the value is never
        // null here.
        int tipoSolicitacao = (int) arguments.get("tipo_solicitacao");
        // Stored as a plain int, so the receiving side must read it with getInt under the same
        // key.
        __result.putInt("tipo_solicitacao", tipoSolicitacao);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_para_acompanhamento_solicitacoes_fragment;
    }

    @SuppressWarnings("unchecked")
    public int getTipoSolicitacao() {
      // Unboxes the stored value; it cannot be missing, because no method removes the key.
      return (int) arguments.get("tipo_solicitacao");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalParaAcompanhamentoSolicitacoesFragment that = (ActionGlobalParaAcompanhamentoSolicitacoesFragment) object;
      if (arguments.containsKey("tipo_solicitacao") != that.arguments.containsKey("tipo_solicitacao")) {
        return false;
      }
      // Plain int comparison, since the value is a primitive after unboxing.
      if (getTipoSolicitacao() != that.getTipoSolicitacao()) {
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
      // For tipoSolicitacao 2 and action id a, the result is 31 * (31 + 2) + a = 1023 + a.
      result = 31 * result + getTipoSolicitacao();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalParaAcompanhamentoSolicitacoesFragment(actionId=" + getActionId() + "){"
          + "tipoSolicitacao=" + getTipoSolicitacao()
          + "}";
    }
  }

  /**
   * Opens the occurrence detail screen with a required Ocorrencia, under the key "ocorrencia".
   */
  public static class AcaoGlobalParaDetalhesOcorrencia implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoGlobalParaDetalhesOcorrencia(@NonNull Ocorrencia ocorrencia) {
      // Same contract as the event action: null is rejected here and in setOcorrencia, so
      // getOcorrencia returns the stored value without a check.
      if (ocorrencia == null) {
        throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ocorrencia", ocorrencia);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoGlobalParaDetalhesOcorrencia setOcorrencia(@NonNull Ocorrencia ocorrencia) {
      if (ocorrencia == null) {
        throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ocorrencia", ocorrencia);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ocorrencia")) {
        Ocorrencia ocorrencia = (Ocorrencia) arguments.get("ocorrencia");
        // The transport is picked from the Ocorrencia class, as for Historico above; a class with
        // neither interface throws only when getArguments runs.
        if (Parcelable.class.isAssignableFrom(Ocorrencia.class) || ocorrencia == null) {
          __result.putParcelable("ocorrencia", Parcelable.class.cast(ocorrencia));
        } else if (Serializable.class.isAssignableFrom(Ocorrencia.class)) {
          __result.putSerializable("ocorrencia", Serializable.class.cast(ocorrencia));
        } else {
          throw new UnsupportedOperationException(Ocorrencia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Id of the occurrence-detail global action, looked up in the graph by the NavController.
      return R.id.acao_global_para_detalhesOcorrencia;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Ocorrencia getOcorrencia() {
      return (Ocorrencia) arguments.get("ocorrencia");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      AcaoGlobalParaDetalhesOcorrencia that = (AcaoGlobalParaDetalhesOcorrencia) object;
      if (arguments.containsKey("ocorrencia") != that.arguments.containsKey("ocorrencia")) {
        return false;
      }
      // Compared through Ocorrencia.equals, so two directions built from distinct but equal
      // occurrences are equal.
      if (getOcorrencia() != null ? !getOcorrencia().equals(that.getOcorrencia()) : that.getOcorrencia() != null) {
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
      // Mixed the same way as the event action's hash, so equal objects give equal hashes.
      result = 31 * result + (getOcorrencia() != null ? getOcorrencia().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AcaoGlobalParaDetalhesOcorrencia(actionId=" + getActionId() + "){"
          + "ocorrencia=" + getOcorrencia()
          + "}";
    }
  }
}
