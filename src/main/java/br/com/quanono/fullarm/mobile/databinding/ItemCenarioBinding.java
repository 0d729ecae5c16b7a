package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * A view binding class for the {@code R.layout.item_cenario} layout.
 * It implements the {@link ViewBinding} interface, gives access to the root view with the
 * {@link #getRoot()} method and provides type-safe access to the views.
 */
public final class ItemCenarioBinding implements ViewBinding {
    /**
     * The root view of the {@code R.layout.item_cenario} layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link androidx.appcompat.widget.AppCompatImageView} representing the
     * {@code R.id.item_cenario_alerta} view.
     */
    @NonNull
    public final AppCompatImageView itemCenarioAlerta;

    /**
     * The {@link androidx.appcompat.widget.AppCompatImageView} representing the
     * {@code R.id.item_cenario_imageView} view.
     */
    @NonNull
    public final AppCompatImageView itemCenarioImageView;

    /**
     * The {@link androidx.appcompat.widget.AppCompatImageView} representing the
     * {@code R.id.item_cenario_opcoes} view.
     */
    @NonNull
    public final AppCompatImageView itemCenarioOpcoes;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_cenario_status} view.
     */
    @NonNull
    public final TextView itemCenarioStatus;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_cenario_titulo} view.
     */
    @NonNull
    public final TextView itemCenarioTitulo;

    /**
     * Constructor for the {@link ItemCenarioBinding} class.
     *
     * @param rootView The root view of this layout.
     * @param itemCenarioAlerta The {@link androidx.appcompat.widget.AppCompatImageView} representing the
     *     {@code R.id.item_cenario_alerta} view.
     * @param itemCenarioImageView The {@link androidx.appcompat.widget.AppCompatImageView} representing the
     *     {@code R.id.item_cenario_imageView} view.
     * @param itemCenarioOpcoes The {@link androidx.appcompat.widget.AppCompatImageView} representing the
     *     {@code R.id.item_cenario_opcoes} view.
     * @param itemCenarioStatus The {@link android.widget.TextView} representing the
     *     {@code R.id.item_cenario_status} view.
     * @param itemCenarioTitulo The {@link android.widget.TextView} representing the
     *     {@code R.id.item_cenario_titulo} view.
     */
    private ItemCenarioBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView itemCenarioAlerta,
            @NonNull AppCompatImageView itemCenarioImageView,
            @NonNull AppCompatImageView itemCenarioOpcoes, @NonNull TextView itemCenarioStatus,
            @NonNull TextView itemCenarioTitulo) {
        // Only bind calls this private constructor, and only after every lookup has succeeded, so
        // each public field holds a non-null view and is never reassigned.
        this.rootView = rootView;
        this.itemCenarioAlerta = itemCenarioAlerta;
        this.itemCenarioImageView = itemCenarioImageView;
        this.itemCenarioOpcoes = itemCenarioOpcoes;
        this.itemCenarioStatus = itemCenarioStatus;
        this.itemCenarioTitulo = itemCenarioTitulo;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of the {@link ItemCenarioBinding} instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type is narrowed to LinearLayout, so callers can use layout-specific methods
        // without a cast.
        return rootView;
    }

    /**
     * Inflate a new instance of {@link ItemCenarioBinding} without attaching it to a parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     *
     * @return A new instance of {@link ItemCenarioBinding}.
     */
    @NonNull
    public static ItemCenarioBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes in the XML are not turned into layout
        // params. The container that later adds the view decides its size.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link ItemCenarioBinding} by inflating a binding layout in the
     * provided parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     * @param parent The parent to attach the binding layout to, can be {@code null}.
     * @param attachToParent Whether the layout should be attached to the parent as soon as it is
     *     inflated.
     *
     * @return A new instance of {@link ItemCenarioBinding}.
     */
    @NonNull
    public static ItemCenarioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // the parent, which is what bind needs. The parent is still passed so the root's layout_
        // attributes become layout params of the parent's type.
        View root = inflater.inflate(R.layout.item_cenario, parent, false);
        // Adding the view here gives the same result as attaching during inflation. Passing true
        // with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the given view to an instance of {@link ItemCenarioBinding}
     * by looking up its child views.
     *
     * @param rootView The root view of the binding layout.
     *
     * @return An instance of {@link ItemCenarioBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ItemCenarioBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each id is assigned before its lookup, so a break leaves in id the view that was not
        // found. If several are missing, the earliest one in this order is reported.
        missingId: {
            id = R.id.item_cenario_alerta;
            AppCompatImageView itemCenarioAlerta = ViewBindings.findChildViewById(rootView, id);
            if (itemCenarioAlerta == null) {
                break missingId;
            }

            id = R.id.item_cenario_imageView;
            AppCompatImageView itemCenarioImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemCenarioImageView == null) {
                break missingId;
            }

            id = R.id.item_cenario_opcoes;
            AppCompatImageView itemCenarioOpcoes = ViewBindings.findChildViewById(rootView, id);
            if (itemCenarioOpcoes == null) {
                break missingId;
            }

            id = R.id.item_cenario_status;
            TextView itemCenarioStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemCenarioStatus == null) {
                break missingId;
            }

            id = R.id.item_cenario_titulo;
            TextView itemCenarioTitulo = ViewBindings.findChildViewById(rootView, id);
            if (itemCenarioTitulo == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
            // It runs only after all five children were found.
            return new ItemCenarioBinding((LinearLayout) rootView, itemCenarioAlerta,
                    itemCenarioImageView, itemCenarioOpcoes, itemCenarioStatus, itemCenarioTitulo);
        }
        // Reached only through a break. The message carries the full resource name, for example
        // "Missing required view with ID: <package>:id/item_cenario_titulo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
