package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * A view binding class for the {@code R.layout.item_cronograma} layout.
 * It implements the {@link ViewBinding} interface, gives access to the root view with the
 * {@link #getRoot()} method and provides type-safe access to the views.
 */
public final class ItemCronogramaBinding implements ViewBinding {
    /**
     * The root view of the {@code R.layout.item_cronograma} layout.
     */
    @NonNull
    private final CardView rootView;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_cronograma_arme} view.
     */
    @NonNull
    public final TextView itemCronogramaArme;

    /**
     * The {@link android.view.View} representing the
     * {@code R.id.item_cronograma_divider1} view.
     */
    @NonNull
    public final View itemCronogramaDivider1;

    /**
     * The {@link android.view.View} representing the
     * {@code R.id.item_cronograma_divider2} view.
     */
    @NonNull
    public final View itemCronogramaDivider2;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_cronograma_periodo_arme} view.
     */
    @NonNull
    public final TextView itemCronogramaPeriodoArme;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_cronograma_postergado_para} view.
     */
    @NonNull
    public final TextView itemCronogramaPostergadoPara;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_cronograma_postergar_textView} view.
     */
    @NonNull
    public final TextView itemCronogramaPostergarTextView;

    /**
     * Constructor for the {@link ItemCronogramaBinding} class.
     *
     * @param rootView The root view of this layout.
     * @param itemCronogramaArme The {@link android.widget.TextView} representing the
     *     {@code R.id.item_cronograma_arme} view.
     * @param itemCronogramaDivider1 The {@link android.view.View} representing the
     *     {@code R.id.item_cronograma_divider1} view.
     * @param itemCronogramaDivider2 The {@link android.view.View} representing the
     *     {@code R.id.item_cronograma_divider2} view.
     * @param itemCronogramaPeriodoArme The {@link android.widget.TextView} representing the
     *     {@code R.id.item_cronograma_periodo_arme} view.
     * @param itemCronogramaPostergadoPara The {@link android.widget.TextView} representing the
     *     {@code R.id.item_cronograma_postergado_para} view.
     * @param itemCronogramaPostergarTextView The {@link android.widget.TextView} representing the
     *     {@code R.id.item_cronograma_postergar_textView} view.
     */
    private ItemCronogramaBinding(@NonNull CardView rootView, @NonNull TextView itemCronogramaArme,
            @NonNull View itemCronogramaDivider1, @NonNull View itemCronogramaDivider2,
            @NonNull TextView itemCronogramaPeriodoArme,
            @NonNull TextView itemCronogramaPostergadoPara,
            @NonNull TextView itemCronogramaPostergarTextView) {
        // The constructor is private and called only from bind once all six views exist, so none
        // of these fields can be null.
        this.rootView = rootView;
        this.itemCronogramaArme = itemCronogramaArme;
        this.itemCronogramaDivider1 = itemCronogramaDivider1;
        this.itemCronogramaDivider2 = itemCronogramaDivider2;
        this.itemCronogramaPeriodoArme = itemCronogramaPeriodoArme;
        this.itemCronogramaPostergadoPara = itemCronogramaPostergadoPara;
        this.itemCronogramaPostergarTextView = itemCronogramaPostergarTextView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of the {@link ItemCronogramaBinding} instance.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        // The root is a CardView here, and the narrowed return type lets callers use it as one
        // without a cast.
        return rootView;
    }

    /**
     * Inflate a new instance of {@link ItemCronogramaBinding} without attaching it to a parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     *
     * @return A new instance of {@link ItemCronogramaBinding}.
     */
    @NonNull
    public static ItemCronogramaBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the CardView's layout_ attributes are not applied until a container
        // adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link ItemCronogramaBinding} by inflating a binding layout in the
     * provided parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     * @param parent The parent to attach the binding layout to, can be {@code null}.
     * @param attachToParent Whether the layout should be attached to the parent as soon as it is
     *     inflated.
     *
     * @return A new instance of {@link ItemCronogramaBinding}.
     */
    @NonNull
    public static ItemCronogramaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the CardView root that bind casts. The parent only supplies
        // the type of layout params built from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.item_cronograma, parent, false);
        // attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the given view to an instance of {@link ItemCronogramaBinding}
     * by looking up its child views.
     *
     * @param rootView The root view of the binding layout.
     *
     * @return An instance of {@link ItemCronogramaBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ItemCronogramaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is updated before every lookup, so a break always names the first absent view in this
        // order.
        missingId: {
            id = R.id.item_cronograma_arme;
            // findChildViewById is generic, so the cast happens at this assignment. A view with
            // this id that is not a TextView throws ClassCastException instead of breaking out.
            TextView itemCronogramaArme = ViewBindings.findChildViewById(rootView, id);
            if (itemCronogramaArme == null) {
                break missingId;
            }

            id = R.id.item_cronograma_divider1;
            // The dividers are typed as plain View, so any widget carrying these ids satisfies the
            // lookup. Only their absence triggers the exception.
            View itemCronogramaDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (itemCronogramaDivider1 == null) {
                break missingId;
            }

            id = R.id.item_cronograma_divider2;
            View itemCronogramaDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (itemCronogramaDivider2 == null) {
                break missingId;
            }

            id = R.id.item_cronograma_periodo_arme;
            TextView itemCronogramaPeriodoArme = ViewBindings.findChildViewById(rootView, id);
            if (itemCronogramaPeriodoArme == null) {
                break missingId;
            }

            id = R.id.item_cronograma_postergado_para;
            TextView itemCronogramaPostergadoPara = ViewBindings.findChildViewById(rootView, id);
            if (itemCronogramaPostergadoPara == null) {
                break missingId;
            }

            id = R.id.item_cronograma_postergar_textView;
            TextView itemCronogramaPostergarTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemCronogramaPostergarTextView == null) {
                break missingId;
            }

            // The given root must be a CardView, or this cast throws ClassCastException after all
            // six lookups have passed.
            return new ItemCronogramaBinding((CardView) rootView, itemCronogramaArme,
                    itemCronogramaDivider1, itemCronogramaDivider2, itemCronogramaPeriodoArme,
                    itemCronogramaPostergadoPara, itemCronogramaPostergarTextView);
        }
        // Reached only through a break. The message reads, for example, "Missing required view
        // with ID: <package>:id/item_cronograma_divider2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
