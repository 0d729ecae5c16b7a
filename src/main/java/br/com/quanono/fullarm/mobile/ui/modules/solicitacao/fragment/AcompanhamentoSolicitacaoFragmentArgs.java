/*
 * Holds the single required int argument tipo_solicitacao and converts it between a Bundle, a
 * SavedStateHandle and a typed getter. Instances come from fromBundle or fromSavedStateHandle,
 * which reject input lacking the key, or from the Builder. Every path stores the value under the
 * same string key in a private map. toBundle and toSavedStateHandle write it back under that key,
 * so a round trip yields an equal object.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AcompanhamentoSolicitacaoFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument name; every construction path leaves tipo_solicitacao in it, and
   * the unboxing getters rely on that.
   */
  private final HashMap arguments = new HashMap();

  private AcompanhamentoSolicitacaoFragmentArgs() {
  }

  /**
   * Copies the map rather than keeping it, so a Builder changed after build() does not alter this
   * object.
   */
  private AcompanhamentoSolicitacaoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AcompanhamentoSolicitacaoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AcompanhamentoSolicitacaoFragmentArgs __result = new AcompanhamentoSolicitacaoFragmentArgs();
    // The class loader is set before any read, because Bundle needs it to unmarshal custom
    // classes; it is set whatever the argument types are.
    bundle.setClassLoader(AcompanhamentoSolicitacaoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tipo_solicitacao")) {
      int tipoSolicitacao;
      // getInt falls back to 0 when the key holds a non-int value, so a wrongly typed entry yields
      // 0 rather than an error.
      tipoSolicitacao = bundle.getInt("tipo_solicitacao");
      __result.arguments.put("tipo_solicitacao", tipoSolicitacao);
    } else {
      // There is no default, so a missing key fails here instead of turning into a silent 0.
      throw new IllegalArgumentException("Required argument \"tipo_solicitacao\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AcompanhamentoSolicitacaoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AcompanhamentoSolicitacaoFragmentArgs __result = new AcompanhamentoSolicitacaoFragmentArgs();
    if (savedStateHandle.contains("tipo_solicitacao")) {
      int tipoSolicitacao;
      // The stored object is unboxed to int, so it must be a non-null Integer; null raises
      // NullPointerException and another type raises ClassCastException.
      tipoSolicitacao = savedStateHandle.get("tipo_solicitacao");
      __result.arguments.put("tipo_solicitacao", tipoSolicitacao);
    } else {
      throw new IllegalArgumentException("Required argument \"tipo_solicitacao\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTipoSolicitacao() {
    return (int) arguments.get("tipo_solicitacao");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // True for every instance made by the factories or the Builder, since each of them stores the
    // key.
    if (arguments.containsKey("tipo_solicitacao")) {
      int tipoSolicitacao = (int) arguments.get("tipo_solicitacao");
      __result.putInt("tipo_solicitacao", tipoSolicitacao);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tipo_solicitacao")) {
      int tipoSolicitacao = (int) arguments.get("tipo_solicitacao");
      __result.set("tipo_solicitacao", tipoSolicitacao);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AcompanhamentoSolicitacaoFragmentArgs that = (AcompanhamentoSolicitacaoFragmentArgs) object;
    if (arguments.containsKey("tipo_solicitacao") != that.arguments.containsKey("tipo_solicitacao")) {
      return false;
    }
    if (getTipoSolicitacao() != that.getTipoSolicitacao()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes only the int: tipoSolicitacao 2 gives 31*1+2 = 33, and equal objects share the hash
    // because equals compares the same value.
    result = 31 * result + getTipoSolicitacao();
    return result;
  }

  @Override
  public String toString() {
    return "AcompanhamentoSolicitacaoFragmentArgs{"
        + "tipoSolicitacao=" + getTipoSolicitacao()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AcompanhamentoSolicitacaoFragmentArgs original) {
      // Copies the original's entries, so edits through this builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int tipoSolicitacao) {
      this.arguments.put("tipo_solicitacao", tipoSolicitacao);
    }

    @NonNull
    public AcompanhamentoSolicitacaoFragmentArgs build() {
      AcompanhamentoSolicitacaoFragmentArgs result = new AcompanhamentoSolicitacaoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public AcompanhamentoSolicitacaoFragmentArgs.Builder setTipoSolicitacao(
        int tipoSolicitacao) {
      this.arguments.put("tipo_solicitacao", tipoSolicitacao);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTipoSolicitacao() {
      return (int) arguments.get("tipo_solicitacao");
    }
  }
}
