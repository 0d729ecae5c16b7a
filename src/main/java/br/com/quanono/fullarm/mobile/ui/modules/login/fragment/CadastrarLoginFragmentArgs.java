/*
 * Holds the single required String argument "numero_celular" in a raw HashMap keyed by that same
 * string. An instance comes from reading a Bundle or a SavedStateHandle, and both of those throw
 * when the key is absent or its value is null, or from the nested Builder, which rejects null.
 * toBundle and toSavedStateHandle write the value back under the same key, so reading their output
 * gives an equal instance. equals and hashCode look only at that one entry.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CadastrarLoginFragmentArgs implements NavArgs {
  /**
   * Only the factories and the copying constructor fill this map, so every instance they return
   * holds the key with a non-null String.
   */
  private final HashMap arguments = new HashMap();

  private CadastrarLoginFragmentArgs() {
  }

  /**
   * Copies the entries rather than sharing the map, so later Builder setter calls leave an
   * instance that is already built unchanged.
   */
  private CadastrarLoginFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CadastrarLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CadastrarLoginFragmentArgs __result = new CadastrarLoginFragmentArgs();
    // Sets this class's loader on the bundle before any value is read, so unparcelling resolves
    // app classes.
    bundle.setClassLoader(CadastrarLoginFragmentArgs.class.getClassLoader());
    // A missing key and a present-but-null value both fail with IllegalArgumentException, each
    // with its own message.
    if (bundle.containsKey("numero_celular")) {
      String numeroCelular;
      numeroCelular = bundle.getString("numero_celular");
      if (numeroCelular == null) {
        throw new IllegalArgumentException("Argument \"numero_celular\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("numero_celular", numeroCelular);
    } else {
      throw new IllegalArgumentException("Required argument \"numero_celular\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CadastrarLoginFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CadastrarLoginFragmentArgs __result = new CadastrarLoginFragmentArgs();
    // Same contract as fromBundle, but it reads from a SavedStateHandle and sets no class loader.
    if (savedStateHandle.contains("numero_celular")) {
      String numeroCelular;
      numeroCelular = savedStateHandle.get("numero_celular");
      if (numeroCelular == null) {
        throw new IllegalArgumentException("Argument \"numero_celular\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("numero_celular", numeroCelular);
    } else {
      throw new IllegalArgumentException("Required argument \"numero_celular\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getNumeroCelular() {
    // The cast is from a raw map, and null comes back only if the key is absent, which no factory
    // or Builder path allows.
    return (String) arguments.get("numero_celular");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key were absent, the result would be an empty Bundle rather than one holding a null
    // entry.
    if (arguments.containsKey("numero_celular")) {
      String numeroCelular = (String) arguments.get("numero_celular");
      __result.putString("numero_celular", numeroCelular);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("numero_celular")) {
      String numeroCelular = (String) arguments.get("numero_celular");
      __result.set("numero_celular", numeroCelular);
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
    CadastrarLoginFragmentArgs that = (CadastrarLoginFragmentArgs) object;
    // Key presence is compared first, then the values with a null-safe equals.
    if (arguments.containsKey("numero_celular") != that.arguments.containsKey("numero_celular")) {
      return false;
    }
    if (getNumeroCelular() != null ? !getNumeroCelular().equals(that.getNumeroCelular()) : that.getNumeroCelular() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, the value "abc" gives 31 * 1 + "abc".hashCode().
    result = 31 * result + (getNumeroCelular() != null ? getNumeroCelular().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CadastrarLoginFragmentArgs{"
        + "numeroCelular=" + getNumeroCelular()
        + "}";
  }

  /**
   * Starts either from a phone String or from a copy of an existing instance, and each build()
   * snapshots the current map, so one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CadastrarLoginFragmentArgs original) {
      // Copies entries, so setter calls on this builder never change original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String numeroCelular) {
      if (numeroCelular == null) {
        throw new IllegalArgumentException("Argument \"numero_celular\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("numero_celular", numeroCelular);
    }

    @NonNull
    public CadastrarLoginFragmentArgs build() {
      CadastrarLoginFragmentArgs result = new CadastrarLoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNumeroCelular(@NonNull String numeroCelular) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly and the
      // map keeps its non-null invariant.
      if (numeroCelular == null) {
        throw new IllegalArgumentException("Argument \"numero_celular\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("numero_celular", numeroCelular);
      return this;
    }

    @NonNull
    public String getNumeroCelular() {
      return (String) arguments.get("numero_celular");
    }
  }
}
