/*
 * Holds the single required argument of the reminder form screen, a LembreteArme stored under the
 * key "lembrete_arme", and converts it between a Bundle, a SavedStateHandle and this typed object.
 * Values enter through fromBundle or fromSavedStateHandle when the screen reads its arguments, or
 * through the Builder when a caller assembles them; toBundle and toSavedStateHandle turn them back
 * into platform containers. Every path goes through one HashMap keyed by the argument name with
 * the same key string, and LembreteArmeFragmentDirections writes that key too, so it must stay
 * identical in both places.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme;

import java.io.Serializable;
import java.util.HashMap;

public class FormularioLembreteFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; an absent key and a key mapped to null are different states, and
   * equals checks them separately.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  private FormularioLembreteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  private FormularioLembreteFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing its own map after build() does not
    // alter this instance; the LembreteArme object itself is shared by reference.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  public static FormularioLembreteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FormularioLembreteFragmentArgs __result = new FormularioLembreteFragmentArgs();
    // Without the app's class loader the bundle could not rebuild a LembreteArme stored as
    // Parcelable or Serializable when it is read.
    bundle.setClassLoader(FormularioLembreteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lembrete_arme")) {
      // The check depends only on the class, so it gives the same answer on every call; it decides
      // whether a LembreteArme lacking both interfaces fails here with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(LembreteArme.class) || Serializable.class.isAssignableFrom(LembreteArme.class)) {
        // A present key mapped to null yields a null argument rather than an exception, which is
        // why getLembreteArme is marked nullable.
        LembreteArme lembreteArme = (LembreteArme) bundle.get("lembrete_arme");
        __result.arguments.put("lembrete_arme", lembreteArme);
      } else {
        throw new UnsupportedOperationException(LembreteArme.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default value to fall back on, so a bundle without the key is
      // rejected.
      throw new IllegalArgumentException("Required argument \"lembrete_arme\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  public static FormularioLembreteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FormularioLembreteFragmentArgs __result = new FormularioLembreteFragmentArgs();
    // Unlike fromBundle there is no class loader or type check: the stored object is cast
    // directly, so a value of another type fails with ClassCastException.
    if (savedStateHandle.contains("lembrete_arme")) {
      LembreteArme lembreteArme = (LembreteArme) savedStateHandle.get("lembrete_arme");
      __result.arguments.put("lembrete_arme", lembreteArme);
    } else {
      throw new IllegalArgumentException("Required argument \"lembrete_arme\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GrazieInspection"})
  @Nullable
  @SuppressLint("LongLogTag")
  public LembreteArme getLembreteArme() {
    return (LembreteArme) arguments.get("lembrete_arme");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key was never set the bundle comes back empty rather than holding a null entry.
    if (arguments.containsKey("lembrete_arme")) {
      LembreteArme lembreteArme = (LembreteArme) arguments.get("lembrete_arme");
      // A null value takes the Parcelable branch too, so it is written as a null Parcelable
      // instead of reaching the final exception.
      if (Parcelable.class.isAssignableFrom(LembreteArme.class) || lembreteArme == null) {
        __result.putParcelable("lembrete_arme", (Parcelable) Parcelable.class.cast(lembreteArme));
      } else if (Serializable.class.isAssignableFrom(LembreteArme.class)) {
        __result.putSerializable("lembrete_arme", (Serializable) Serializable.class.cast(lembreteArme));
      } else {
        throw new UnsupportedOperationException(LembreteArme.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("LongLogTag")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, writing into a fresh SavedStateHandle with the same key and the same null
    // handling.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lembrete_arme")) {
      LembreteArme lembreteArme = (LembreteArme) arguments.get("lembrete_arme");
      if (Parcelable.class.isAssignableFrom(LembreteArme.class) || lembreteArme == null) {
        __result.set("lembrete_arme", (Parcelable) Parcelable.class.cast(lembreteArme));
      } else if (Serializable.class.isAssignableFrom(LembreteArme.class)) {
        __result.set("lembrete_arme", (Serializable) Serializable.class.cast(lembreteArme));
      } else {
        throw new UnsupportedOperationException(LembreteArme.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FormularioLembreteFragmentArgs that = (FormularioLembreteFragmentArgs) object;
    // Presence is compared first, so an instance with the key mapped to null differs from one
    // without the key, even though both getters return null.
    if (arguments.containsKey("lembrete_arme") != that.arguments.containsKey("lembrete_arme")) {
      return false;
    }
    // Null-safe value comparison that delegates to LembreteArme.equals.
    if (getLembreteArme() != null ? !getLembreteArme().equals(that.getLembreteArme()) : that.getLembreteArme() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with the argument absent or null the result is 31*1+0 = 31; with a value whose hash
    // is 7 it is 38. Presence is not mixed in, so those two unequal states share a hash, which the
    // equals/hashCode contract allows.
    result = 31 * result + (getLembreteArme() != null ? getLembreteArme().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FormularioLembreteFragmentArgs{"
        + "lembreteArme=" + getLembreteArme()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    public Builder(@NonNull LembreteArme lembreteArme) {
      // The required value is given up front, so a Builder made this way always starts with the
      // key present.
      this.arguments.put("lembrete_arme", lembreteArme);
    }

    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    public Builder(@NonNull FormularioLembreteFragmentArgs original) {
      // Copy constructor: later setters on this Builder change only its own map, never the
      // original's.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    public FormularioLembreteFragmentArgs build() {
      FormularioLembreteFragmentArgs result = new FormularioLembreteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @SuppressLint("LongLogTag")
    public Builder setLembreteArme(@NonNull LembreteArme lembreteArme) {
      // Overwrites the previous value and returns this so calls can be chained before build().
      this.arguments.put("lembrete_arme", lembreteArme);
      return this;
    }

    @SuppressWarnings({"unchecked", "GrazieInspection"})
    @NonNull
    @SuppressLint("LongLogTag")
    public LembreteArme getLembreteArme() {
      return (LembreteArme) arguments.get("lembrete_arme");
    }
  }
}
