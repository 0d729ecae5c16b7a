/*
 * Holds the single required argument of the Gravacoes screen, a non-null Camera, and converts it
 * between a Bundle, a SavedStateHandle and this typed form. The receiving screen rebuilds it with
 * fromBundle or fromSavedStateHandle, both of which throw IllegalArgumentException when "camera"
 * is absent or null, so an instance they return always holds a camera. toBundle and
 * toSavedStateHandle write the value back under the same key, choosing Parcelable or Serializable
 * by Camera's class. Builder produces a changed copy starting from an existing instance or from a
 * Camera.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.camera.Camera;

import java.io.Serializable;
import java.util.HashMap;

public class GravacoesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only "camera" is stored, and each instance fills its own map,
   * so instances never share one.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty for the static factories, which fill the map themselves before returning.
   */
  private GravacoesFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so calling setCamera on the Builder after build does not change args
   * that were already built.
   */
  private GravacoesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GravacoesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GravacoesFragmentArgs __result = new GravacoesFragmentArgs();
    // The Bundle needs the app's class loader to recreate a Camera that was unparceled from saved
    // state. Without it, the read below can fail to find the class.
    bundle.setClassLoader(GravacoesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("camera")) {
      // The type check runs before the read, so an unsupported Camera class is reported as
      // UnsupportedOperationException rather than as a cast error.
      if (!Parcelable.class.isAssignableFrom(Camera.class) && !Serializable.class.isAssignableFrom(Camera.class)) {
        throw new UnsupportedOperationException(Camera.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Camera camera;
      // A key mapped to null and a missing key (the else branch) both end in
      // IllegalArgumentException, each with its own message.
      camera = (Camera) bundle.get("camera");
      if (camera == null) {
        throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("camera", camera);
    } else {
      throw new IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GravacoesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GravacoesFragmentArgs __result = new GravacoesFragmentArgs();
    // Same rules as fromBundle, except that no class loader is set and the Camera type is not
    // checked before the get.
    if (savedStateHandle.contains("camera")) {
      Camera camera;
      camera = savedStateHandle.get("camera");
      if (camera == null) {
        throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("camera", camera);
    } else {
      throw new IllegalArgumentException("Required argument \"camera\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Camera getCamera() {
    // Not null for instances built through the factories or the Camera Builder, since each of them
    // rejects null.
    return (Camera) arguments.get("camera");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Inverse of fromBundle: the "camera" key written here is the one fromBundle requires.
    Bundle __result = new Bundle();
    if (arguments.containsKey("camera")) {
      Camera camera = (Camera) arguments.get("camera");
      if (Parcelable.class.isAssignableFrom(Camera.class) || camera == null) {
        __result.putParcelable("camera", (Parcelable) Parcelable.class.cast(camera));
      } else if (Serializable.class.isAssignableFrom(Camera.class)) {
        __result.putSerializable("camera", (Serializable) Serializable.class.cast(camera));
      } else {
        throw new UnsupportedOperationException(Camera.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Produces a new SavedStateHandle whose "camera" entry fromSavedStateHandle can read back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("camera")) {
      Camera camera = (Camera) arguments.get("camera");
      if (Parcelable.class.isAssignableFrom(Camera.class) || camera == null) {
        __result.set("camera", (Parcelable) Parcelable.class.cast(camera));
      } else if (Serializable.class.isAssignableFrom(Camera.class)) {
        __result.set("camera", (Serializable) Serializable.class.cast(camera));
      } else {
        throw new UnsupportedOperationException(Camera.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    GravacoesFragmentArgs that = (GravacoesFragmentArgs) object;
    // Equality depends only on the camera; unlike the action class, there is no action id to
    // compare.
    if (arguments.containsKey("camera") != that.arguments.containsKey("camera")) {
      return false;
    }
    if (getCamera() != null ? !getCamera().equals(that.getCamera()) : that.getCamera() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Computes 31 * 1 + the camera hash. For example, a camera hash of 5 gives 36, and a null
    // camera gives 31.
    result = 31 * result + (getCamera() != null ? getCamera().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GravacoesFragmentArgs{"
        + "camera=" + getCamera()
        + "}";
  }

  /**
   * Mutable builder: start from existing args to change the camera, or from a Camera to create new
   * args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull GravacoesFragmentArgs original) {
      // Copies the entries, so edits to the builder leave original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Camera camera) {
      if (camera == null) {
        throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("camera", camera);
    }

    @NonNull
    public GravacoesFragmentArgs build() {
      // Each build call returns a separate instance with its own copy of the map.
      GravacoesFragmentArgs result = new GravacoesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCamera(@NonNull Camera camera) {
      if (camera == null) {
        throw new IllegalArgumentException("Argument \"camera\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("camera", camera);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Camera getCamera() {
      return (Camera) arguments.get("camera");
    }
  }
}
