/*
 * Holds one required CodigoConfirmacao under the key "codigo_confirmacao". Reading it from a
 * Bundle or a SavedStateHandle throws when the key is missing or its value is null, and the nested
 * Builder also rejects null. toBundle and toSavedStateHandle write the value back, using
 * Parcelable when the CodigoConfirmacao class implements it and Serializable otherwise. They throw
 * UnsupportedOperationException if the class implements neither. equals and hashCode depend only
 * on this entry.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.login.CodigoConfirmacao;

import java.io.Serializable;
import java.util.HashMap;

public class ConfirmarLoginFragmentArgs implements NavArgs {
  /**
   * Once an instance is returned by a factory or by build(), the map always holds the key with a
   * non-null CodigoConfirmacao.
   */
  private final HashMap arguments = new HashMap();

  private ConfirmarLoginFragmentArgs() {
  }

  /**
   * Copies entries from the builder's map, so further builder setter calls do not reach this
   * instance.
   */
  private ConfirmarLoginFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmarLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmarLoginFragmentArgs __result = new ConfirmarLoginFragmentArgs();
    // Without the app's class loader, the Bundle could not unparcel a CodigoConfirmacao, because
    // that class is not a framework class.
    bundle.setClassLoader(ConfirmarLoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("codigo_confirmacao")) {
      // The declared class is checked before the entry is touched, so if it implements neither
      // interface the value is never read and UnsupportedOperationException is thrown.
      if (Parcelable.class.isAssignableFrom(CodigoConfirmacao.class) || Serializable.class.isAssignableFrom(CodigoConfirmacao.class)) {
        // bundle.get returns the stored object whether it was put as Parcelable or Serializable,
        // and the cast throws ClassCastException if some other type sits under the key.
        CodigoConfirmacao codigoConfirmacao = (CodigoConfirmacao) bundle.get("codigo_confirmacao");
        if (codigoConfirmacao == null) {
          throw new IllegalArgumentException("Argument \"codigo_confirmacao\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("codigo_confirmacao", codigoConfirmacao);
      } else {
        throw new UnsupportedOperationException(CodigoConfirmacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key fails here, while a key that is present with a null value fails in the
      // branch above.
      throw new IllegalArgumentException("Required argument \"codigo_confirmacao\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmarLoginFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmarLoginFragmentArgs __result = new ConfirmarLoginFragmentArgs();
    if (savedStateHandle.contains("codigo_confirmacao")) {
      CodigoConfirmacao codigoConfirmacao;
      // The assignment casts the handle's generic result, and unlike fromBundle no Parcelable or
      // Serializable check runs on this path.
      codigoConfirmacao = savedStateHandle.get("codigo_confirmacao");
      if (codigoConfirmacao == null) {
        throw new IllegalArgumentException("Argument \"codigo_confirmacao\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("codigo_confirmacao", codigoConfirmacao);
    } else {
      throw new IllegalArgumentException("Required argument \"codigo_confirmacao\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public CodigoConfirmacao getCodigoConfirmacao() {
    return (CodigoConfirmacao) arguments.get("codigo_confirmacao");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("codigo_confirmacao")) {
      CodigoConfirmacao codigoConfirmacao = (CodigoConfirmacao) arguments.get("codigo_confirmacao");
      // Parcelable wins when both interfaces are implemented, and the null test also routes a null
      // value to putParcelable.
      if (Parcelable.class.isAssignableFrom(CodigoConfirmacao.class) || codigoConfirmacao == null) {
        __result.putParcelable("codigo_confirmacao", (Parcelable) Parcelable.class.cast(codigoConfirmacao));
      } else if (Serializable.class.isAssignableFrom(CodigoConfirmacao.class)) {
        __result.putSerializable("codigo_confirmacao", (Serializable) Serializable.class.cast(codigoConfirmacao));
      } else {
        throw new UnsupportedOperationException(CodigoConfirmacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("codigo_confirmacao")) {
      CodigoConfirmacao codigoConfirmacao = (CodigoConfirmacao) arguments.get("codigo_confirmacao");
      // Uses the same type choice as toBundle, so both outputs store the value in the same form.
      if (Parcelable.class.isAssignableFrom(CodigoConfirmacao.class) || codigoConfirmacao == null) {
        __result.set("codigo_confirmacao", (Parcelable) Parcelable.class.cast(codigoConfirmacao));
      } else if (Serializable.class.isAssignableFrom(CodigoConfirmacao.class)) {
        __result.set("codigo_confirmacao", (Serializable) Serializable.class.cast(codigoConfirmacao));
      } else {
        throw new UnsupportedOperationException(CodigoConfirmacao.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ConfirmarLoginFragmentArgs that = (ConfirmarLoginFragmentArgs) object;
    // Key presence must match before the values are compared, and the value comparison is
    // null-safe on both sides.
    if (arguments.containsKey("codigo_confirmacao") != that.arguments.containsKey("codigo_confirmacao")) {
      return false;
    }
    if (getCodigoConfirmacao() != null ? !getCodigoConfirmacao().equals(that.getCodigoConfirmacao()) : that.getCodigoConfirmacao() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For a value whose hashCode is h, the result is 31 + h.
    result = 31 * result + (getCodigoConfirmacao() != null ? getCodigoConfirmacao().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ConfirmarLoginFragmentArgs{"
        + "codigoConfirmacao=" + getCodigoConfirmacao()
        + "}";
  }

  /**
   * Starts from a code or from a copy of an existing instance, and each build() snapshots the
   * current map into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CodigoConfirmacao codigoConfirmacao) {
      // Null is rejected even though the parameter is @NonNull, because the annotation does not
      // stop a Java caller from passing null.
      if (codigoConfirmacao == null) {
        throw new IllegalArgumentException("Argument \"codigo_confirmacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codigo_confirmacao", codigoConfirmacao);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ConfirmarLoginFragmentArgs original) {
      // Copies the entries, not the map, so setCodigoConfirmacao on this builder leaves original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ConfirmarLoginFragmentArgs build() {
      ConfirmarLoginFragmentArgs result = new ConfirmarLoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCodigoConfirmacao(@NonNull CodigoConfirmacao codigoConfirmacao) {
      if (codigoConfirmacao == null) {
        throw new IllegalArgumentException("Argument \"codigo_confirmacao\" is marked as non-null but was passed a null value.");
      }
      // A second call overwrites the earlier value under the same key, so only the last code set
      // is kept.
      this.arguments.put("codigo_confirmacao", codigoConfirmacao);
      return this;
    }

    @NonNull
    public CodigoConfirmacao getCodigoConfirmacao() {
      return (CodigoConfirmacao) arguments.get("codigo_confirmacao");
    }
  }
}
