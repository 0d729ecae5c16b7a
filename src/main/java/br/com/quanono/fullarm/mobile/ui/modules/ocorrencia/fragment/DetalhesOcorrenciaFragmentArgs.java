/*
 * Carries the occurrence detail screen's single argument between the navigation layer and the
 * screen. fromBundle and fromSavedStateHandle each fill a fresh instance's map from the incoming
 * container, and toBundle and toSavedStateHandle write that entry back out, choosing Parcelable or
 * Serializable by the interfaces Ocorrencia implements. Builder either copies an existing
 * instance's map or starts from a given occurrence, and build hands its map to the private
 * constructor. equals, hashCode and toString all read the value through getOcorrencia, so they see
 * only the one "ocorrencia" entry.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed access to the one required argument of the occurrence detail screen. It is stored in a map
 * under the key "ocorrencia", and every way of building this object rejects a missing or null
 * value.
 */
public class DetalhesOcorrenciaFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; every public way of creating an instance leaves the
   * "ocorrencia" entry in it with a non-null value.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the from* factories, which fill the map after the object is created.
   */
  private DetalhesOcorrenciaFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DetalhesOcorrenciaFragmentArgs(HashMap argumentsMap) {
    // putAll copies the builder's entries into this object's own map, so later setOcorrencia calls
    // on the Builder do not change an object already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetalhesOcorrenciaFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetalhesOcorrenciaFragmentArgs __result = new DetalhesOcorrenciaFragmentArgs();
    // Set before reading so that the bundle can unparcel Ocorrencia, an app class that the default
    // class loader may not resolve.
    bundle.setClassLoader(DetalhesOcorrenciaFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ocorrencia")) {
      // The type check comes before the read. If Ocorrencia is neither Parcelable nor Serializable,
      // an UnsupportedOperationException is thrown instead of reading.
      if (Parcelable.class.isAssignableFrom(Ocorrencia.class) || Serializable.class.isAssignableFrom(Ocorrencia.class)) {
        // A stored value of another type fails this cast with ClassCastException rather than the
        // IllegalArgumentException below.
        Ocorrencia ocorrencia = (Ocorrencia) bundle.get("ocorrencia");
        // A key that is present but maps to null is still rejected, so getOcorrencia never returns
        // null after fromBundle.
        if (ocorrencia == null) {
          throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("ocorrencia", ocorrencia);
      } else {
        throw new UnsupportedOperationException(Ocorrencia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ocorrencia\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetalhesOcorrenciaFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DetalhesOcorrenciaFragmentArgs __result = new DetalhesOcorrenciaFragmentArgs();
    // Unlike fromBundle, no class loader is set and no Parcelable or Serializable check is made;
    // the handle's stored object is cast as it is.
    if (savedStateHandle.contains("ocorrencia")) {
      Ocorrencia ocorrencia = (Ocorrencia) savedStateHandle.get("ocorrencia");
      if (ocorrencia == null) {
        throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ocorrencia", ocorrencia);
    } else {
      throw new IllegalArgumentException("Required argument \"ocorrencia\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Ocorrencia getOcorrencia() {
    // Not null for objects made by the factories or the Builder, since each of them rejects a null
    // value.
    return (Ocorrencia) arguments.get("ocorrencia");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ocorrencia")) {
      Ocorrencia ocorrencia = (Ocorrencia) arguments.get("ocorrencia");
      // Parcelable is preferred over Serializable when Ocorrencia is both.
      if (Parcelable.class.isAssignableFrom(Ocorrencia.class) || ocorrencia == null) {
        // With Ocorrencia Parcelable this cast always succeeds; it only adapts the value to the
        // putParcelable signature.
        __result.putParcelable("ocorrencia", (Parcelable) Parcelable.class.cast(ocorrencia));
      } else if (Serializable.class.isAssignableFrom(Ocorrencia.class)) {
        __result.putSerializable("ocorrencia", (Serializable) Serializable.class.cast(ocorrencia));
      } else {
        throw new UnsupportedOperationException(Ocorrencia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ocorrencia")) {
      Ocorrencia ocorrencia = (Ocorrencia) arguments.get("ocorrencia");
      // Same branch order as toBundle, so both containers store the value in the same form.
      if (Parcelable.class.isAssignableFrom(Ocorrencia.class) || ocorrencia == null) {
        __result.set("ocorrencia", (Parcelable) Parcelable.class.cast(ocorrencia));
      } else if (Serializable.class.isAssignableFrom(Ocorrencia.class)) {
        __result.set("ocorrencia", (Serializable) Serializable.class.cast(ocorrencia));
      } else {
        throw new UnsupportedOperationException(Ocorrencia.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DetalhesOcorrenciaFragmentArgs that = (DetalhesOcorrenciaFragmentArgs) object;
    // Comparing key presence first keeps an absent entry distinct from one holding null.
    if (arguments.containsKey("ocorrencia") != that.arguments.containsKey("ocorrencia")) {
      return false;
    }
    // Values are compared with Ocorrencia.equals, so two args holding equal but distinct
    // occurrences are equal.
    if (getOcorrencia() != null ? !getOcorrencia().equals(that.getOcorrencia()) : that.getOcorrencia() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: the result is 31 + ocorrencia.hashCode(), or just 31 when the argument is absent.
    result = 31 * result + (getOcorrencia() != null ? getOcorrencia().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetalhesOcorrenciaFragmentArgs{"
        + "ocorrencia=" + getOcorrencia()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DetalhesOcorrenciaFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Ocorrencia ocorrencia) {
      // @NonNull is not enforced at run time, so a Java caller could still pass null; the explicit
      // check catches it.
      if (ocorrencia == null) {
        throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ocorrencia", ocorrencia);
    }

    @NonNull
    public DetalhesOcorrenciaFragmentArgs build() {
      // Each build copies the current map, so one Builder can produce several independent objects.
      DetalhesOcorrenciaFragmentArgs result = new DetalhesOcorrenciaFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOcorrencia(@NonNull Ocorrencia ocorrencia) {
      if (ocorrencia == null) {
        throw new IllegalArgumentException("Argument \"ocorrencia\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ocorrencia", ocorrencia);
      // Returning this lets setters be chained before build.
      return this;
    }

    @NonNull
    public Ocorrencia getOcorrencia() {
      // Reads the value currently in the builder's map without building an object.
      return (Ocorrencia) arguments.get("ocorrencia");
    }
  }
}
