/*
 * Reads and writes the two required string arguments of the sound list screen, som_notificacao and
 * channel_id, the keys that AcaoEditarSomParaListaSom.getArguments writes. fromBundle and
 * fromSavedStateHandle reject a missing key or a null value with IllegalArgumentException, so
 * every instance holds two non-null strings. toBundle and toSavedStateHandle write them back under
 * the same keys. The Builder starts either from both strings or from a copy of an existing
 * instance, and build hands its map to the private constructor, which copies the entries.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ListaSomFragmentArgs implements NavArgs {
  /**
   * Map keyed by the bundle key names, so the conversion methods can look entries up directly; the
   * getters cast entries back to String.
   */
  private final HashMap arguments = new HashMap();

  private ListaSomFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ListaSomFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setter calls on that Builder do not alter this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListaSomFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ListaSomFragmentArgs __result = new ListaSomFragmentArgs();
    // Sets the bundle's class loader to this class's loader before any value is read.
    bundle.setClassLoader(ListaSomFragmentArgs.class.getClassLoader());
    String somNotificacao;
    if (bundle.containsKey("som_notificacao")) {
      // getString gives null for a stored null, and the check below then throws the non-null
      // message rather than the missing-argument one.
      somNotificacao = bundle.getString("som_notificacao");
      if (somNotificacao == null) {
        throw new IllegalArgumentException("Argument \"som_notificacao\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("som_notificacao", somNotificacao);
    } else {
      // No default exists, so absence fails at once; som_notificacao is read first, so a bundle
      // lacking both keys reports only som_notificacao.
      throw new IllegalArgumentException("Required argument \"som_notificacao\" is missing and does not have an android:defaultValue");
    }
    String channelId;
    if (bundle.containsKey("channel_id")) {
      channelId = bundle.getString("channel_id");
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channel_id", channelId);
    } else {
      throw new IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ListaSomFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ListaSomFragmentArgs __result = new ListaSomFragmentArgs();
    String somNotificacao;
    if (savedStateHandle.contains("som_notificacao")) {
      // Same two-stage rule as fromBundle: a missing key and a null value each raise
      // IllegalArgumentException, with different messages.
      somNotificacao = savedStateHandle.get("som_notificacao");
      if (somNotificacao == null) {
        throw new IllegalArgumentException("Argument \"som_notificacao\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("som_notificacao", somNotificacao);
    } else {
      throw new IllegalArgumentException("Required argument \"som_notificacao\" is missing and does not have an android:defaultValue");
    }
    String channelId;
    if (savedStateHandle.contains("channel_id")) {
      channelId = savedStateHandle.get("channel_id");
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("channel_id", channelId);
    } else {
      throw new IllegalArgumentException("Required argument \"channel_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSomNotificacao() {
    return (String) arguments.get("som_notificacao");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChannelId() {
    return (String) arguments.get("channel_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both keys are present in every instance, so the bundle always receives both strings and
    // fromBundle can read it back without error.
    if (arguments.containsKey("som_notificacao")) {
      String somNotificacao = (String) arguments.get("som_notificacao");
      __result.putString("som_notificacao", somNotificacao);
    }
    if (arguments.containsKey("channel_id")) {
      String channelId = (String) arguments.get("channel_id");
      __result.putString("channel_id", channelId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so fromSavedStateHandle applied to the result yields an equal instance.
    if (arguments.containsKey("som_notificacao")) {
      String somNotificacao = (String) arguments.get("som_notificacao");
      __result.set("som_notificacao", somNotificacao);
    }
    if (arguments.containsKey("channel_id")) {
      String channelId = (String) arguments.get("channel_id");
      __result.set("channel_id", channelId);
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
    ListaSomFragmentArgs that = (ListaSomFragmentArgs) object;
    // Compares key presence and then null-aware string equality for each argument in turn; unlike
    // AcaoEditarSomParaListaSom, no action id is involved.
    if (arguments.containsKey("som_notificacao") != that.arguments.containsKey("som_notificacao")) {
      return false;
    }
    if (getSomNotificacao() != null ? !getSomNotificacao().equals(that.getSomNotificacao()) : that.getSomNotificacao() != null) {
      return false;
    }
    if (arguments.containsKey("channel_id") != that.arguments.containsKey("channel_id")) {
      return false;
    }
    if (getChannelId() != null ? !getChannelId().equals(that.getChannelId()) : that.getChannelId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Hash = 961 + 31*h(som) + h(channel) with int wraparound; for "a" (97) and "b" (98) that is
    // 961 + 3007 + 98 = 4066.
    result = 31 * result + (getSomNotificacao() != null ? getSomNotificacao().hashCode() : 0);
    result = 31 * result + (getChannelId() != null ? getChannelId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ListaSomFragmentArgs{"
        + "somNotificacao=" + getSomNotificacao()
        + ", channelId=" + getChannelId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ListaSomFragmentArgs original) {
      // Copies the original's entries, so the builder can change values without touching the
      // instance it started from.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String somNotificacao, @NonNull String channelId) {
      // Same order and messages as the other null checks: som_notificacao is validated first.
      if (somNotificacao == null) {
        throw new IllegalArgumentException("Argument \"som_notificacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("som_notificacao", somNotificacao);
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel_id", channelId);
    }

    @NonNull
    public ListaSomFragmentArgs build() {
      // The constructor copies this map, so one Builder can build several instances that differ
      // when setters are called between builds.
      ListaSomFragmentArgs result = new ListaSomFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSomNotificacao(@NonNull String somNotificacao) {
      // Keeps the non-null rule that the @NonNull getters rely on.
      if (somNotificacao == null) {
        throw new IllegalArgumentException("Argument \"som_notificacao\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("som_notificacao", somNotificacao);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setChannelId(@NonNull String channelId) {
      if (channelId == null) {
        throw new IllegalArgumentException("Argument \"channel_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("channel_id", channelId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSomNotificacao() {
      return (String) arguments.get("som_notificacao");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getChannelId() {
      return (String) arguments.get("channel_id");
    }
  }
}
