/*
 * Holds the one required Usuario navigation argument for a destination, in a private map under the
 * key "usuario". An instance comes from a Bundle (fromBundle), from a SavedStateHandle
 * (fromSavedStateHandle), or from the nested Builder. toBundle and toSavedStateHandle write the
 * same key back out, so each reader can consume what the matching writer produced. The readers and
 * every Builder entry point reject a missing or null usuario with IllegalArgumentException, so a
 * built instance holds a non-null user.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import br.com.quanono.fullarm.mobile.modelo.Usuario;

import java.io.Serializable;
import java.util.HashMap;

public class NotificacaoDeUsuarioFragmentArgs implements NavArgs {
    @SuppressWarnings("NotNullFieldNotInitialized")
    @NonNull
    private final HashMap arguments = new HashMap();

    /**
     * Only fromBundle and fromSavedStateHandle use this; each fills the map itself or throws
     * before returning.
     */
    private NotificacaoDeUsuarioFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private NotificacaoDeUsuarioFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copies the entries, so later setUsuario calls on the Builder do not change an instance
        // that was already built; the Usuario object itself is shared, not copied.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NotificacaoDeUsuarioFragmentArgs fromBundle(@NonNull Bundle bundle) {
        NotificacaoDeUsuarioFragmentArgs __result = new NotificacaoDeUsuarioFragmentArgs();
        // The Bundle needs the app's class loader to unmarshal a Usuario; with a loader that
        // cannot see that class, reading a parcelled value fails.
        bundle.setClassLoader(NotificacaoDeUsuarioFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("usuario")) {
            // The test is on the declared class, not on the stored value, so it gives the same
            // answer on every call; only if neither interface applies does it throw
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Usuario.class) || Serializable.class.isAssignableFrom(Usuario.class)) {
                // bundle.get returns Object; if the key holds some other type, this cast throws
                // ClassCastException.
                Usuario usuario = (Usuario) bundle.get("usuario");
                if (usuario == null) {
                    throw new IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("usuario", usuario);
                }
            } else {
                throw new UnsupportedOperationException(Usuario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The argument has no default, so a Bundle without the key cannot produce an instance.
            throw new IllegalArgumentException("Required argument \"usuario\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NotificacaoDeUsuarioFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        NotificacaoDeUsuarioFragmentArgs __result = new NotificacaoDeUsuarioFragmentArgs();
        // Unlike fromBundle, there is no class-loader setup or interface check here; the handle
        // hands back the stored object directly.
        if (savedStateHandle.contains("usuario")) {
            Usuario usuario;
            usuario = savedStateHandle.get("usuario");
            if (usuario == null) {
                throw new IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("usuario", usuario);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"usuario\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Usuario getUsuario() {
        // No null check here: every factory path stores a non-null value or throws first.
        return (Usuario) arguments.get("usuario");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("usuario")) {
            Usuario usuario = (Usuario) arguments.get("usuario");
            // Parcelable is tried first, so a class implementing both interfaces is written as
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(Usuario.class) || usuario == null) {
                __result.putParcelable("usuario", Parcelable.class.cast(usuario));
            } else if (Serializable.class.isAssignableFrom(Usuario.class)) {
                __result.putSerializable("usuario", Serializable.class.cast(usuario));
            } else {
                throw new UnsupportedOperationException(Usuario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Writes to the same key that fromSavedStateHandle reads, so the two calls pair up.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("usuario")) {
            Usuario usuario = (Usuario) arguments.get("usuario");
            if (Parcelable.class.isAssignableFrom(Usuario.class) || usuario == null) {
                __result.set("usuario", Parcelable.class.cast(usuario));
            } else if (Serializable.class.isAssignableFrom(Usuario.class)) {
                __result.set("usuario", Serializable.class.cast(usuario));
            } else {
                throw new UnsupportedOperationException(Usuario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        NotificacaoDeUsuarioFragmentArgs that = (NotificacaoDeUsuarioFragmentArgs) object;
        // Key presence is compared first; after that, usuario is compared with equals, null-safely
        // on both sides.
        if (arguments.containsKey("usuario") != that.arguments.containsKey("usuario")) {
            return false;
        }
        return getUsuario() != null ? getUsuario().equals(that.getUsuario()) : that.getUsuario() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only usuario feeds the hash, matching equals; for example, if usuario.hashCode() is 5,
        // the result is 31 * 1 + 5 = 36.
        result = 31 * result + (getUsuario() != null ? getUsuario().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificacaoDeUsuarioFragmentArgs{"
                + "usuario=" + getUsuario()
                + "}";
    }

    /**
     * Mutable staging map that starts from an existing instance or from a user; build snapshots it
     * into a new instance.
     */
    public static final class Builder {
        @SuppressWarnings("NotNullFieldNotInitialized")
        @NonNull
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(NotificacaoDeUsuarioFragmentArgs original) {
            // Copies the entries of original; passing a null original throws NullPointerException
            // when its map is read.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull Usuario usuario) {
            if (usuario == null) {
                throw new IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("usuario", usuario);
        }

        @NonNull
        public NotificacaoDeUsuarioFragmentArgs build() {
            // The private constructor copies the map, so the Builder can keep changing and build
            // again without touching earlier results.
            NotificacaoDeUsuarioFragmentArgs result = new NotificacaoDeUsuarioFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setUsuario(@NonNull Usuario usuario) {
            if (usuario == null) {
                throw new IllegalArgumentException("Argument \"usuario\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("usuario", usuario);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Usuario getUsuario() {
            // Returns whatever the staging map currently holds, which is non-null because every
            // setter rejects null.
            return (Usuario) arguments.get("usuario");
        }
    }
}
