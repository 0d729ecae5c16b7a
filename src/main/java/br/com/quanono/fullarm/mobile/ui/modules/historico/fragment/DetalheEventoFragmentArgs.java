/*
 * Holds the one required Historico argument of the event detail screen under the key
 * "hitoricoEvento" in a private map. fromBundle and fromSavedStateHandle rebuild an instance from
 * incoming state and throw when the key is missing or its value is null. toBundle and
 * toSavedStateHandle write the value back, trying Parcelable before Serializable. Builder seeds or
 * copies the map, and build passes it to a constructor that copies it again, so later builder
 * changes don't reach built instances.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.historico.Historico;

import java.io.Serializable;
import java.util.HashMap;

public class DetalheEventoFragmentArgs implements NavArgs {
  /**
   * Raw map with at most the single "hitoricoEvento" entry; every getter reads it by that literal
   * key, so renaming the key means changing every use together.
   */
  private final HashMap arguments = new HashMap();

  private DetalheEventoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DetalheEventoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetalheEventoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetalheEventoFragmentArgs __result = new DetalheEventoFragmentArgs();
    // A Bundle needs the app's class loader to rebuild a custom Parcelable such as Historico, so
    // this is set before the get below.
    bundle.setClassLoader(DetalheEventoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hitoricoEvento")) {
      // This tests the class rather than the value, so the result is the same on every call; if
      // Historico implements neither interface, every call reaches the throw in the else branch.
      if (Parcelable.class.isAssignableFrom(Historico.class) || Serializable.class.isAssignableFrom(Historico.class)) {
        Historico hitoricoEvento = (Historico) bundle.get("hitoricoEvento");
        if (hitoricoEvento == null) {
          throw new IllegalArgumentException("Argument \"hitoricoEvento\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("hitoricoEvento", hitoricoEvento);
      } else {
        throw new UnsupportedOperationException(Historico.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"hitoricoEvento\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DetalheEventoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DetalheEventoFragmentArgs __result = new DetalheEventoFragmentArgs();
    // Unlike fromBundle, there is no class loader or interface check here; the stored value is
    // only cast, so a value of another type fails with ClassCastException.
    if (savedStateHandle.contains("hitoricoEvento")) {
      Historico hitoricoEvento = (Historico) savedStateHandle.get("hitoricoEvento");
      if (hitoricoEvento == null) {
        throw new IllegalArgumentException("Argument \"hitoricoEvento\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("hitoricoEvento", hitoricoEvento);
    } else {
      throw new IllegalArgumentException("Required argument \"hitoricoEvento\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Historico getHitoricoEvento() {
    return (Historico) arguments.get("hitoricoEvento");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With the key absent this returns an empty Bundle, which fromBundle would then reject as
    // missing the required argument.
    if (arguments.containsKey("hitoricoEvento")) {
      Historico hitoricoEvento = (Historico) arguments.get("hitoricoEvento");
      // A null value takes the Parcelable branch because casting null succeeds, so null is written
      // and only fails when it is read back by fromBundle.
      if (Parcelable.class.isAssignableFrom(Historico.class) || hitoricoEvento == null) {
        __result.putParcelable("hitoricoEvento", (Parcelable) Parcelable.class.cast(hitoricoEvento));
      } else if (Serializable.class.isAssignableFrom(Historico.class)) {
        __result.putSerializable("hitoricoEvento", (Serializable) Serializable.class.cast(hitoricoEvento));
      } else {
        throw new UnsupportedOperationException(Historico.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hitoricoEvento")) {
      Historico hitoricoEvento = (Historico) arguments.get("hitoricoEvento");
      if (Parcelable.class.isAssignableFrom(Historico.class) || hitoricoEvento == null) {
        __result.set("hitoricoEvento", (Parcelable) Parcelable.class.cast(hitoricoEvento));
      } else if (Serializable.class.isAssignableFrom(Historico.class)) {
        __result.set("hitoricoEvento", (Serializable) Serializable.class.cast(hitoricoEvento));
      } else {
        throw new UnsupportedOperationException(Historico.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DetalheEventoFragmentArgs that = (DetalheEventoFragmentArgs) object;
    // Presence is compared first because both getters return null for a missing key and for a
    // stored null, which would otherwise look equal.
    if (arguments.containsKey("hitoricoEvento") != that.arguments.containsKey("hitoricoEvento")) {
      return false;
    }
    if (getHitoricoEvento() != null ? !getHitoricoEvento().equals(that.getHitoricoEvento()) : that.getHitoricoEvento() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: with no value this gives 31 * 1 + 0 = 31, so every empty instance hashes
    // alike.
    result = 31 * result + (getHitoricoEvento() != null ? getHitoricoEvento().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetalheEventoFragmentArgs{"
        + "hitoricoEvento=" + getHitoricoEvento()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DetalheEventoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Historico hitoricoEvento) {
      // The @NonNull annotation isn't enforced at runtime, so null is rejected explicitly here and
      // in the setter.
      if (hitoricoEvento == null) {
        throw new IllegalArgumentException("Argument \"hitoricoEvento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hitoricoEvento", hitoricoEvento);
    }

    @NonNull
    public DetalheEventoFragmentArgs build() {
      // The private constructor copies this map with putAll, so later setHitoricoEvento calls on
      // this builder leave the returned instance unchanged.
      DetalheEventoFragmentArgs result = new DetalheEventoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setHitoricoEvento(@NonNull Historico hitoricoEvento) {
      if (hitoricoEvento == null) {
        throw new IllegalArgumentException("Argument \"hitoricoEvento\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("hitoricoEvento", hitoricoEvento);
      return this;
    }

    @NonNull
    public Historico getHitoricoEvento() {
      return (Historico) arguments.get("hitoricoEvento");
    }
  }
}
