/*
 * Holds one optional boolean argument, mostraImagemDashboard, for a navigation destination and
 * converts it between a Bundle, a SavedStateHandle and this object. The static readers fromBundle
 * and fromSavedStateHandle always store a value, falling back to false when the key is absent. The
 * writers toBundle and toSavedStateHandle put it back under the same key, so a round trip keeps
 * the value. The Builder fills its own map, either empty or copied from an existing instance, and
 * build passes that map to the private constructor, which copies it.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfiguracaoFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the getters cast the entry back, so anything stored
   * under the key must be a Boolean.
   */
  private final HashMap arguments = new HashMap();

  private ConfiguracaoFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConfiguracaoFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the builder's map, so later setter calls on the same
    // Builder do not change an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfiguracaoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ConfiguracaoFragmentArgs __result = new ConfiguracaoFragmentArgs();
    // Sets the bundle's class loader to the one that loaded this class before any value is read
    // from it.
    bundle.setClassLoader(ConfiguracaoFragmentArgs.class.getClassLoader());
    boolean mostraImagemDashboard;
    if (bundle.containsKey("mostraImagemDashboard")) {
      mostraImagemDashboard = bundle.getBoolean("mostraImagemDashboard");
      __result.arguments.put("mostraImagemDashboard", mostraImagemDashboard);
    } else {
      // A missing key is not an error: the argument defaults to false, so fromBundle(new Bundle())
      // yields mostraImagemDashboard=false.
      __result.arguments.put("mostraImagemDashboard", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfiguracaoFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfiguracaoFragmentArgs __result = new ConfiguracaoFragmentArgs();
    if (savedStateHandle.contains("mostraImagemDashboard")) {
      // The value fetched from the handle is unboxed into a primitive boolean before it is stored
      // back as a Boolean.
      boolean mostraImagemDashboard = savedStateHandle.get("mostraImagemDashboard");
      __result.arguments.put("mostraImagemDashboard", mostraImagemDashboard);
    } else {
      __result.arguments.put("mostraImagemDashboard", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getMostraImagemDashboard() {
    return (boolean) arguments.get("mostraImagemDashboard");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mostraImagemDashboard")) {
      boolean mostraImagemDashboard = (boolean) arguments.get("mostraImagemDashboard");
      __result.putBoolean("mostraImagemDashboard", mostraImagemDashboard);
    } else {
      // An instance built from an empty Builder has no entry, yet this branch still writes false,
      // so the resulting bundle always carries the key.
      __result.putBoolean("mostraImagemDashboard", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mostraImagemDashboard")) {
      boolean mostraImagemDashboard = (boolean) arguments.get("mostraImagemDashboard");
      __result.set("mostraImagemDashboard", mostraImagemDashboard);
    } else {
      __result.set("mostraImagemDashboard", false);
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
    ConfiguracaoFragmentArgs that = (ConfiguracaoFragmentArgs) object;
    // Key presence is compared before the value, so an instance with no entry never equals one
    // holding an explicit value.
    if (arguments.containsKey("mostraImagemDashboard") != that.arguments.containsKey("mostraImagemDashboard")) {
      return false;
    }
    if (getMostraImagemDashboard() != that.getMostraImagemDashboard()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Only the flag feeds the hash: 31*1+1=32 when true and 31*1+0=31 when false.
    result = 31 * result + (getMostraImagemDashboard() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ConfiguracaoFragmentArgs{"
        + "mostraImagemDashboard=" + getMostraImagemDashboard()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ConfiguracaoFragmentArgs original) {
      // Copies the original's entries, so editing this builder leaves the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public ConfiguracaoFragmentArgs build() {
      ConfiguracaoFragmentArgs result = new ConfiguracaoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMostraImagemDashboard(boolean mostraImagemDashboard) {
      this.arguments.put("mostraImagemDashboard", mostraImagemDashboard);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getMostraImagemDashboard() {
      return (boolean) arguments.get("mostraImagemDashboard");
    }
  }
}
