/*
 * Static factories create the three navigation actions that leave the login screen. One goes to
 * confirmation with a CodigoConfirmacao, one to registration with a phone-number String, and one
 * to the country list with no arguments. Each action that takes an argument stores its single
 * value in a raw HashMap, checks it for non-null in both its constructor and its setter, and
 * builds a new Bundle on every getArguments call. The keys are the same strings that
 * ConfirmarLoginFragmentArgs and CadastrarLoginFragmentArgs look up.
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

public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  @NonNull
  public static AcaoLoginParaConfirmarLogin acaoLoginParaConfirmarLogin(
      @NonNull CodigoConfirmacao codigoConfirmacao) {
    // The result can still be changed through setCodigoConfirmacao before it is used.
    return new AcaoLoginParaConfirmarLogin(codigoConfirmacao);
  }

  @NonNull
  public static AcaoLoginParaCadastrarLogin acaoLoginParaCadastrarLogin(
      @NonNull String numeroCelular) {
    // A null number throws IllegalArgumentException inside the action's constructor, before
    // anything is returned.
    return new AcaoLoginParaCadastrarLogin(numeroCelular);
  }

  @NonNull
  public static NavDirections acaoLoginParaListaPaises() {
    // This action carries nothing, so only the action id is wrapped.
    return new ActionOnlyNavDirections(R.id.acao_login_para_listaPaises);
  }

  public static class AcaoLoginParaConfirmarLogin implements NavDirections {
    /**
     * Every instance, whether just constructed or changed through the setter, holds the key with a
     * non-null value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoLoginParaConfirmarLogin(@NonNull CodigoConfirmacao codigoConfirmacao) {
      if (codigoConfirmacao == null) {
        throw new IllegalArgumentException("Argument \"codigo_confirmacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codigo_confirmacao", codigoConfirmacao);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoLoginParaConfirmarLogin setCodigoConfirmacao(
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
        // Decided by the declared class: Parcelable is preferred when both interfaces are
        // implemented, and a null value would also go through putParcelable.
        if (Parcelable.class.isAssignableFrom(CodigoConfirmacao.class) || codigoConfirmacao == null) {
          __result.putParcelable("codigo_confirmacao", (Parcelable) Parcelable.class.cast(codigoConfirmacao));
        } else if (Serializable.class.isAssignableFrom(CodigoConfirmacao.class)) {
          __result.putSerializable("codigo_confirmacao", (Serializable) Serializable.class.cast(codigoConfirmacao));
        } else {
          // Thrown only when CodigoConfirmacao implements neither interface, and only at the
          // moment the arguments are requested.
          throw new UnsupportedOperationException(CodigoConfirmacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.acao_login_para_confirmarLogin;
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
      AcaoLoginParaConfirmarLogin that = (AcaoLoginParaConfirmarLogin) object;
      // An action that lacks the key never equals one that holds it, whatever the values are.
      if (arguments.containsKey("codigo_confirmacao") != that.arguments.containsKey("codigo_confirmacao")) {
        return false;
      }
      if (getCodigoConfirmacao() != null ? !getCodigoConfirmacao().equals(that.getCodigoConfirmacao()) : that.getCodigoConfirmacao() != null) {
        return false;
      }
      // Within this class the action id is a constant, so this check only matters for symmetry
      // with hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCodigoConfirmacao() != null ? getCodigoConfirmacao().hashCode() : 0);
      // The result is 31 * (31 + h) + actionId, where h is the code's hash, or 0 for null.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AcaoLoginParaConfirmarLogin(actionId=" + getActionId() + "){"
          + "codigoConfirmacao=" + getCodigoConfirmacao()
          + "}";
    }
  }

  /**
   * Carries the phone number to the registration screen, and the number can be replaced through
   * setNumeroCelular, which returns this for chaining.
   */
  public static class AcaoLoginParaCadastrarLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private AcaoLoginParaCadastrarLogin(@NonNull String numeroCelular) {
      if (numeroCelular == null) {
        throw new IllegalArgumentException("Argument \"numero_celular\" is marked as non-null but was passed a null value.");
      }
      // Once this line has run, the key is present, so getArguments always puts it into the
      // Bundle.
      this.arguments.put("numero_celular", numeroCelular);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AcaoLoginParaCadastrarLogin setNumeroCelular(@NonNull String numeroCelular) {
      if (numeroCelular == null) {
        throw new IllegalArgumentException("Argument \"numero_celular\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier number, so the last value set is the one sent.
      this.arguments.put("numero_celular", numeroCelular);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("numero_celular")) {
        String numeroCelular = (String) arguments.get("numero_celular");
        // putString stores the number so that CadastrarLoginFragmentArgs.fromBundle, which reads
        // it with getString under the same key, gets it back.
        __result.putString("numero_celular", numeroCelular);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.acao_login_para_cadastrarLogin;
    }

    @SuppressWarnings({"unchecked","WeakerAccess"})
    @NonNull
    public String getNumeroCelular() {
      return (String) arguments.get("numero_celular");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AcaoLoginParaCadastrarLogin that = (AcaoLoginParaCadastrarLogin) object;
      // Presence is compared first, then the value with a null-safe equals, then the action id.
      if (arguments.containsKey("numero_celular") != that.arguments.containsKey("numero_celular")) {
        return false;
      }
      if (getNumeroCelular() != null ? !getNumeroCelular().equals(that.getNumeroCelular()) : that.getNumeroCelular() != null) {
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
      // For "abc", the result is 31 * (31 + "abc".hashCode()) + actionId.
      result = 31 * result + (getNumeroCelular() != null ? getNumeroCelular().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "AcaoLoginParaCadastrarLogin(actionId=" + getActionId() + "){"
          + "numeroCelular=" + getNumeroCelular()
          + "}";
    }
  }
}
