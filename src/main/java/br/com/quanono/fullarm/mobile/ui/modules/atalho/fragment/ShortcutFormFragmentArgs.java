/*
 * Holds the arguments received by the shortcut form screen, which has a single argument,
 * "shortcut". fromBundle or fromSavedStateHandle read it, and both throw when the key is absent.
 * toBundle or toSavedStateHandle write it back using the same key. The value sits in a raw HashMap
 * and is cast to ShortcutListModel on every read. Builder creates instances and copies the map, so
 * later edits to a builder never reach an instance already built.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.ui.modules.atalho.model.ShortcutListModel;

import java.io.Serializable;
import java.util.HashMap;

public class ShortcutFormFragmentArgs implements NavArgs {
  /**
   * The argument map, keyed by argument name. It is filled only by the factories and the Builder,
   * so an instance never changes after creation.
   */
  private final HashMap arguments = new HashMap();

  /**
   * The constructor is private, so instances come only from the two factory methods, which fill
   * the map themselves.
   */
  private ShortcutFormFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ShortcutFormFragmentArgs(@NonNull HashMap argumentsMap) {
    // putAll copies the entries into this object's own map, so a later setShortcut on the Builder
    // does not change arguments that were already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShortcutFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShortcutFormFragmentArgs __result = new ShortcutFormFragmentArgs();
    // The class loader is set before the Bundle is read, so Android can rebuild a parcelled
    // ShortcutListModel with the app's classes and not the framework's.
    bundle.setClassLoader(ShortcutFormFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("shortcut")) {
      ShortcutListModel shortcut;
      if (Parcelable.class.isAssignableFrom(ShortcutListModel.class) || Serializable.class.isAssignableFrom(ShortcutListModel.class)) {
        // bundle.get returns an Object and the cast trusts the sender. A null stored under the key
        // is accepted and kept as null.
        shortcut = (ShortcutListModel) bundle.get("shortcut");
      } else {
        throw new UnsupportedOperationException(ShortcutListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("shortcut", shortcut);
    } else {
      // The argument is required and has no default, so a Bundle without the key fails fast here
      // and not later in the fragment.
      throw new IllegalArgumentException("Required argument \"shortcut\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShortcutFormFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShortcutFormFragmentArgs __result = new ShortcutFormFragmentArgs();
    if (savedStateHandle.contains("shortcut")) {
      ShortcutListModel shortcut;
      // Unlike fromBundle, there is no Parcelable or Serializable check. The handle's stored value
      // is cast through the generic get.
      shortcut = savedStateHandle.get("shortcut");
      __result.arguments.put("shortcut", shortcut);
    } else {
      throw new IllegalArgumentException("Required argument \"shortcut\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ShortcutListModel getShortcut() {
    // The value can still be null despite @NonNull when the sender stored null under the key.
    return (ShortcutListModel) arguments.get("shortcut");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shortcut")) {
      ShortcutListModel shortcut = (ShortcutListModel) arguments.get("shortcut");
      // The same branch order as the action's getArguments: a null value or a Parcelable class is
      // written with putParcelable, and only a non-null value of a Serializable-only class is
      // written with putSerializable.
      if (Parcelable.class.isAssignableFrom(ShortcutListModel.class) || shortcut == null) {
        __result.putParcelable("shortcut", Parcelable.class.cast(shortcut));
      } else if (Serializable.class.isAssignableFrom(ShortcutListModel.class)) {
        __result.putSerializable("shortcut", Serializable.class.cast(shortcut));
      } else {
        throw new UnsupportedOperationException(ShortcutListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // This mirrors toBundle but writes into a new SavedStateHandle, which fromSavedStateHandle can
    // read back under the same key.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("shortcut")) {
      ShortcutListModel shortcut = (ShortcutListModel) arguments.get("shortcut");
      if (Parcelable.class.isAssignableFrom(ShortcutListModel.class) || shortcut == null) {
        __result.set("shortcut", Parcelable.class.cast(shortcut));
      } else if (Serializable.class.isAssignableFrom(ShortcutListModel.class)) {
        __result.set("shortcut", Serializable.class.cast(shortcut));
      } else {
        throw new UnsupportedOperationException(ShortcutListModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    ShortcutFormFragmentArgs that = (ShortcutFormFragmentArgs) object;
    // Two instances differ when only one of them holds the key, even if both would report a null
    // shortcut.
    if (arguments.containsKey("shortcut")!=that.arguments.containsKey("shortcut")) {
      return false;
    }
    if (getShortcut() != null ? !getShortcut().equals(that.getShortcut()) : that.getShortcut() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a shortcut hash of 5 gives 31*1+5=36, and a null shortcut gives 31.
    result = 31 * result + (getShortcut() != null ? getShortcut().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShortcutFormFragmentArgs{"
        + "shortcut=" + getShortcut()
        + "}";
  }

  /**
   * Builds new argument sets. It can copy an existing instance or start from a required shortcut,
   * so a built instance always contains the key.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ShortcutFormFragmentArgs original) {
      // The entries are copied into the builder's own map, so changes made through the builder
      // leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ShortcutListModel shortcut) {
      this.arguments.put("shortcut", shortcut);
    }

    @NonNull
    public ShortcutFormFragmentArgs build() {
      // Each build call gives a new instance that snapshots the current map, so the builder can be
      // reused for different values afterwards.
      ShortcutFormFragmentArgs result = new ShortcutFormFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setShortcut(@NonNull ShortcutListModel shortcut) {
      this.arguments.put("shortcut", shortcut);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ShortcutListModel getShortcut() {
      return (ShortcutListModel) arguments.get("shortcut");
    }
  }
}
