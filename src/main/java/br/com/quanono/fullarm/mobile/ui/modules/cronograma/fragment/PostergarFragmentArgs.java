/*
 * Holds the one required Cronograma argument for the postpone destination and converts it between
 * a Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle serve the
 * receiving side. Both throw IllegalArgumentException when "cronograma" is missing or null, so
 * they always leave a non-null value in the map. toBundle and toSavedStateHandle go the other way,
 * and Builder creates instances directly or as an editable copy of an existing one.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.Cronograma;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class PostergarFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "cronograma" is the same key CronogramaSistemaFragmentDirections
   * writes.
   */
  private final HashMap arguments = new HashMap();

  private PostergarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PostergarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PostergarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PostergarFragmentArgs __result = new PostergarFragmentArgs();
    // The class loader must be set before bundle.get, so that a parcelled Cronograma can be
    // recreated from this app's classes.
    bundle.setClassLoader(PostergarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cronograma")) {
      // Fails early if Cronograma cannot be stored in a Bundle at all, before any read is
      // attempted.
      if (!Parcelable.class.isAssignableFrom(Cronograma.class)
          && !Serializable.class.isAssignableFrom(Cronograma.class)) {
        throw new UnsupportedOperationException(Cronograma.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Cronograma cronograma;
      // The cast throws ClassCastException if another type was stored under the same key.
      cronograma = (Cronograma) bundle.get("cronograma");
      if (cronograma == null) {
        throw new IllegalArgumentException("Argument \"cronograma\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cronograma", cronograma);
    } else {
      // There is no default value, so a Bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"cronograma\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PostergarFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    PostergarFragmentArgs __result = new PostergarFragmentArgs();
    // Same rules as fromBundle, but SavedStateHandle needs no class loader step.
    if (savedStateHandle.contains("cronograma")) {
      Cronograma cronograma;
      cronograma = (Cronograma) savedStateHandle.get("cronograma");
      if (cronograma == null) {
        throw new IllegalArgumentException("Argument \"cronograma\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cronograma", cronograma);
    } else {
      throw new IllegalArgumentException("Required argument \"cronograma\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Cronograma getCronograma() {
    // Never null for instances made through fromBundle, fromSavedStateHandle or
    // Builder(Cronograma).
    return (Cronograma) arguments.get("cronograma");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("cronograma")) {
      Cronograma cronograma = (Cronograma) arguments.get("cronograma");
      // Same branch choice as the action's getArguments, so a value written here is read back by
      // fromBundle under the same key.
      if (Parcelable.class.isAssignableFrom(Cronograma.class) || cronograma == null) {
        __result.putParcelable("cronograma", Parcelable.class.cast(cronograma));
      } else if (Serializable.class.isAssignableFrom(Cronograma.class)) {
        __result.putSerializable("cronograma", Serializable.class.cast(cronograma));
      } else {
        throw new UnsupportedOperationException(Cronograma.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("cronograma")) {
      Cronograma cronograma = (Cronograma) arguments.get("cronograma");
      // Uses the same type test as toBundle, but stores into a new SavedStateHandle instead, so
      // fromSavedStateHandle can read it back.
      if (Parcelable.class.isAssignableFrom(Cronograma.class) || cronograma == null) {
        __result.set("cronograma", Parcelable.class.cast(cronograma));
      } else if (Serializable.class.isAssignableFrom(Cronograma.class)) {
        __result.set("cronograma", Serializable.class.cast(cronograma));
      } else {
        throw new UnsupportedOperationException(Cronograma.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PostergarFragmentArgs that = (PostergarFragmentArgs) object;
    // Presence of the key is compared first, so an instance without the key never equals one that
    // has it.
    if (arguments.containsKey("cronograma") != that.arguments.containsKey("cronograma")) {
      return false;
    }
    if (getCronograma() != null ? !getCronograma().equals(that.getCronograma()) : that.getCronograma() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the Cronograma contributes; with hash h the result is 31+h, for example h=5 gives 36.
    result = 31 * result + (getCronograma() != null ? getCronograma().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PostergarFragmentArgs{" +
        "cronograma=" + getCronograma() +
        "}";
  }

  /**
   * Lets callers set the argument before build(); the setters enforce the same non-null rule as
   * the static readers.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Cronograma cronograma) {
      if (cronograma == null) {
        throw new IllegalArgumentException("Argument \"cronograma\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cronograma", cronograma);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PostergarFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PostergarFragmentArgs build() {
      // The constructor copies the map again, so each build() call returns an independent instance
      // holding the state at that moment.
      PostergarFragmentArgs result = new PostergarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCronograma(@NonNull Cronograma cronograma) {
      if (cronograma == null) {
        throw new IllegalArgumentException("Argument \"cronograma\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cronograma", cronograma);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Cronograma getCronograma() {
      // Reads the value the Builder currently holds, which is the one the next build() will use.
      return (Cronograma) arguments.get("cronograma");
    }
  }
}
