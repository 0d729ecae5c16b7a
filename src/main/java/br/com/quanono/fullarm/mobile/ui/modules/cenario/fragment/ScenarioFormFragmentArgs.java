/*
 * Holds the scenario argument received by the scenario form screen and converts it between a
 * Bundle, a SavedStateHandle and typed access. fromBundle and fromSavedStateHandle read the
 * "Scenario" key and throw when it is absent, while toBundle and toSavedStateHandle write it back
 * under the same key. The Builder collects the value in its own map, and build copies that map
 * into a new instance, so later builder changes do not reach arguments already built. The outer
 * class exposes no setter, so an instance keeps its scenario once created.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.Scenario;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Value holder whose equality and hash depend only on the stored scenario.
 */
public class ScenarioFormFragmentArgs implements NavArgs {
  /**
   * Untyped map from argument name to value; "Scenario" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private ScenarioFormFragmentArgs() {
  }

  /**
   * Copies the entries so the new instance does not share the builder's map.
   */
  private ScenarioFormFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the required scenario from a bundle; a key that is present with a null value yields null
   * rather than an error.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ScenarioFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ScenarioFormFragmentArgs __result = new ScenarioFormFragmentArgs();
    // The class loader is set before reading so the bundle can unmarshal a Scenario stored as
    // Parcelable or Serializable.
    bundle.setClassLoader(ScenarioFormFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("Scenario")) {
      // This check depends only on the Scenario type, never on bundle contents, so if the type is
      // neither Parcelable nor Serializable every bundle holding the key throws.
      if (Parcelable.class.isAssignableFrom(Scenario.class) || Serializable.class.isAssignableFrom(Scenario.class)) {
        Scenario Scenario = (Scenario) bundle.get("Scenario");
        __result.arguments.put("Scenario", Scenario);
      } else {
        throw new UnsupportedOperationException(Scenario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is an error because the argument has no default value.
      throw new IllegalArgumentException("Required argument \"Scenario\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same contract as fromBundle, but reads from a SavedStateHandle and needs no class loader or
   * type check.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static ScenarioFormFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ScenarioFormFragmentArgs __result = new ScenarioFormFragmentArgs();
    if (savedStateHandle.contains("Scenario")) {
      Scenario Scenario;
      Scenario = savedStateHandle.<Scenario>get("Scenario");
      __result.arguments.put("Scenario", Scenario);
    } else {
      throw new IllegalArgumentException("Required argument \"Scenario\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Casts the stored value back, since the map is untyped.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Scenario getScenario() {
    return (Scenario) arguments.get("Scenario");
  }

  /**
   * Writes the scenario under "Scenario", using putParcelable for Parcelable types or null values
   * and putSerializable otherwise, so fromBundle can read the result back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("Scenario")) {
      Scenario Scenario = (Scenario) arguments.get("Scenario");
      if (Parcelable.class.isAssignableFrom(Scenario.class) || Scenario == null) {
        __result.putParcelable("Scenario", (Parcelable) Scenario);
      } else if (Serializable.class.isAssignableFrom(Scenario.class)) {
        __result.putSerializable("Scenario", (Serializable) Serializable.class.cast(Scenario));
      } else {
        throw new UnsupportedOperationException(Scenario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle but stores into a new SavedStateHandle, which fromSavedStateHandle reads
   * back.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("Scenario")) {
      Scenario Scenario = (Scenario) arguments.get("Scenario");
      if (Parcelable.class.isAssignableFrom(Scenario.class) || Scenario == null) {
        __result.set("Scenario", (Parcelable) Scenario);
      } else if (Serializable.class.isAssignableFrom(Scenario.class)) {
        __result.set("Scenario", (Serializable) Serializable.class.cast(Scenario));
      } else {
        throw new UnsupportedOperationException(Scenario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Equal when both hold the key or both lack it, and their scenarios are equal or both null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ScenarioFormFragmentArgs that = (ScenarioFormFragmentArgs) object;
    if (arguments.containsKey("Scenario") != that.arguments.containsKey("Scenario")) {
      return false;
    }
    if (getScenario() != null ? !getScenario().equals(that.getScenario()) : that.getScenario() != null) {
      return false;
    }
    return true;
  }

  /**
   * Yields 31 + h for a scenario hash h, or 31 when the scenario is null.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getScenario() != null ? getScenario().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScenarioFormFragmentArgs{"
        + "Scenario=" + getScenario()
        + "}";
  }

  /**
   * Creates args without a bundle, starting either from a scenario or from an existing instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull Scenario Scenario) {
      this.arguments.put("Scenario", Scenario);
    }

    /**
     * Copies the original's entries, so calling setScenario on this builder leaves the original
     * unchanged.
     */
    public Builder(@NonNull ScenarioFormFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ScenarioFormFragmentArgs build() {
      ScenarioFormFragmentArgs result = new ScenarioFormFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScenario(@NonNull Scenario Scenario) {
      this.arguments.put("Scenario", Scenario);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Scenario getScenario() {
      return (Scenario) arguments.get("Scenario");
    }
  }
}
