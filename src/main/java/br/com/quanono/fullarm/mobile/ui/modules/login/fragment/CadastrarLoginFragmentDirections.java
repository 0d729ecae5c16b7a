/*
 * Static factories create the two navigation actions that leave the registration screen: one
 * carries a CodigoConfirmacao and the other carries no arguments. The action that takes an
 * argument keeps its value in a raw HashMap and turns it into a new Bundle on each getArguments
 * call. It chooses Parcelable or Serializable storage by inspecting the CodigoConfirmacao class,
 * not the instance. The private constructor leaves the static methods as the only entry points.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao;

import java.io.Serializable;
import java.util.HashMap;

public class CadastrarLoginFragmentDirections {
  private CadastrarLoginFragmentDirections() {
  }

  @NonNull
  public static AcaoCadastrarLoginParaConfirmarLogin acaoCadastrarLoginParaConfirmarLogin(
      @NonNull CodigoConfirmacao codigoConfirmacao) {
    return new AcaoCadastrarLoginParaConfirmarLogin(codigoConfirmacao);
  }

  @NonNull
  public static NavDirections acaoCadastrarLoginParaListaPaises() {
    // This action has no arguments, so an ActionOnlyNavDirections holding just the action id is
    // enough.
    return new ActionOnlyNavDirections(R.id.acao_cadastrarLogin_para_listaPaises);
  }

  /**
   * The action is mutable: setCodigoConfirmacao replaces the stored value and returns this, so
   * calls can be chained.
   */
  public static class AcaoCadastrarLoginParaConfirmarLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoCadastrarLoginParaConfirmarLogin(@NonNull CodigoConfirmacao codigoConfirmacao) {
      // Rejecting null here means the map always holds a non-null value under the key from
      // construction on.
      if (codigoConfirmacao == null) {
        throw new IllegalArgumentException("Argument \"codigo_confirmacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codigo_confirmacao", codigoConfirmacao);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoCadastrarLoginParaConfirmarLogin setCodigoConfirmacao(
        @NonNull CodigoConfirmacao codigoConfirmacao) {
      if (codigoConfirmacao == null) {
        throw new IllegalArgumentException("Argument \"codigo_confirmacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codigo_confirmacao", codigoConfirmacao);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("codigo_confirmacao")) {
        CodigoConfirmacao codigoConfirmacao = (CodigoConfirmacao) arguments.get("codigo_confirmacao");
        // The test is on the declared class, so every call takes the same branch, and Parcelable
        // is chosen when CodigoConfirmacao implements both interfaces; a null value would also go
        // through putParcelable.
        if (Parcelable.class.isAssignableFrom(CodigoConfirmacao.class) || codigoConfirmacao == null) {
          __result.putParcelable("codigo_confirmacao", (Parcelable) Parcelable.class.cast(codigoConfirmacao));
        } else if (Serializable.class.isAssignableFrom(CodigoConfirmacao.class)) {
          __result.putSerializable("codigo_confirmacao", (Serializable) Serializable.class.cast(codigoConfirmacao));
        } else {
          // Reached only when CodigoConfirmacao implements neither interface, and it fails when
          // the arguments are requested, not when the action is created.
          throw new UnsupportedOperationException(CodigoConfirmacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.acao_cadastrarLogin_para_confirmarLogin;
    }

    @SuppressWarnings({"unchecked","WeakerAccess"})
    @NonNull
    public CodigoConfirmacao getCodigoConfirmacao() {
      return (CodigoConfirmacao) arguments.get("codigo_confirmacao");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AcaoCadastrarLoginParaConfirmarLogin that = (AcaoCadastrarLoginParaConfirmarLogin) object;
      if (arguments.containsKey("codigo_confirmacao") != that.arguments.containsKey("codigo_confirmacao")) {
        return false;
      }
      if (getCodigoConfirmacao() != null ? !getCodigoConfirmacao().equals(that.getCodigoConfirmacao()) : that.getCodigoConfirmacao() != null) {
        return false;
      }
      // The action id is compared as well, although within this class it is always the same
      // constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCodigoConfirmacao() != null ? getCodigoConfirmacao().hashCode() : 0);
      // The result is 31 * (31 + h) + actionId, where h is the CodigoConfirmacao hash.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AcaoCadastrarLoginParaConfirmarLogin(actionId=" + getActionId() + "){"
          + "codigoConfirmacao=" + getCodigoConfirmacao()
          + "}";
    }
  }
}
