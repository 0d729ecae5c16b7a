package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * A view binding class for the {@code R.layout.item_ddi_paises} layout.
 * It implements the {@link ViewBinding} interface, gives access to the root view with the
 * {@link #getRoot()} method and provides type-safe access to the views.
 */
public final class ItemDdiPaisesBinding implements ViewBinding {
    /**
     * The root view of the {@code R.layout.item_ddi_paises} layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The {@link android.widget.ImageView} representing the
     * {@code R.id.item_paises_bandeira_imageView} view.
     */
    @NonNull
    public final ImageView itemPaisesBandeiraImageView;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_paises_ddi_textView} view.
     */
    @NonNull
    public final TextView itemPaisesDdiTextView;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_paises_pais_textView} view.
     */
    @NonNull
    public final TextView itemPaisesPaisTextView;

    /**
     * Constructor for the {@link ItemDdiPaisesBinding} class.
     *
     * @param rootView The root view of this layout.
     * @param itemPaisesBandeiraImageView The {@link android.widget.ImageView} representing the
     *     {@code R.id.item_paises_bandeira_imageView} view.
     * @param itemPaisesDdiTextView The {@link android.widget.TextView} representing the
     *     {@code R.id.item_paises_ddi_textView} view.
     * @param itemPaisesPaisTextView The {@link android.widget.TextView} representing the
     *     {@code R.id.item_paises_pais_textView} view.
     */
    private ItemDdiPaisesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView itemPaisesBandeiraImageView, @NonNull TextView itemPaisesDdiTextView,
            @NonNull TextView itemPaisesPaisTextView) {
        // Only bind calls this, after all three views were found, so each field is non-null for
        // the life of the binding.
        this.rootView = rootView;
        this.itemPaisesBandeiraImageView = itemPaisesBandeiraImageView;
        this.itemPaisesDdiTextView = itemPaisesDdiTextView;
        this.itemPaisesPaisTextView = itemPaisesPaisTextView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of the {@link ItemDdiPaisesBinding} instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The ConstraintLayout return type spares callers a cast.
        return rootView;
    }

    /**
     * Inflate a new instance of {@link ItemDdiPaisesBinding} without attaching it to a parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     *
     * @return A new instance of {@link ItemDdiPaisesBinding}.
     */
    @NonNull
    public static ItemDdiPaisesBinding inflate(@NonNull LayoutInflater inflater) {
        // The root's layout_ attributes are not applied when there is no parent; the adding
        // container sets them later.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link ItemDdiPaisesBinding} by inflating a binding layout in the
     * provided parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     * @param parent The parent to attach the binding layout to, can be {@code null}.
     * @param attachToParent Whether the layout should be attached to the parent as soon as it is
     *     inflated.
     *
     * @return A new instance of {@link ItemDdiPaisesBinding}.
     */
    @NonNull
    public static ItemDdiPaisesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate hand back the ConstraintLayout root needed by bind. The parent still
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.item_ddi_paises, parent, false);
        // When attaching, the parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the given view to an instance of {@link ItemDdiPaisesBinding}
     * by looking up its child views.
     *
     * @param rootView The root view of the binding layout.
     *
     * @return An instance of {@link ItemDdiPaisesBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ItemDdiPaisesBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The id is set before its lookup so that a break reports which view was missing. Earlier
        // views in this order win if several are absent.
        missingId: {
            id = R.id.item_paises_bandeira_imageView;
            // The result is cast at this assignment. A view with this id of the wrong class throws
            // ClassCastException, not the missing-view exception.
            ImageView itemPaisesBandeiraImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemPaisesBandeiraImageView == null) {
                break missingId;
            }

            id = R.id.item_paises_ddi_textView;
            TextView itemPaisesDdiTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemPaisesDdiTextView == null) {
                break missingId;
            }

            id = R.id.item_paises_pais_textView;
            TextView itemPaisesPaisTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemPaisesPaisTextView == null) {
                break missingId;
            }

            // The root passed to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemDdiPaisesBinding((ConstraintLayout) rootView, itemPaisesBandeiraImageView,
                    itemPaisesDdiTextView, itemPaisesPaisTextView);
        }
        // The full resource name, for example "<package>:id/item_paises_ddi_textView", is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
