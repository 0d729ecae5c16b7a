/*
 * Wraps the list_item_historico layout so callers get its root ConstraintLayout and ten child
 * views as typed final fields instead of repeated findViewById calls. Either inflate overload
 * builds the view tree and hands it to bind, which resolves every child id in a fixed order and
 * only then calls the private constructor, so a binding object exists only when all ten views were
 * found. A caller already holding an inflated view of this layout can call bind directly. The
 * fields never change after construction, so one binding stays tied to one view tree.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Holds references only; it creates no views itself and keeps no state besides the eleven views
 * passed to its constructor.
 */
public final class ListItemHistoricoBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root through getRoot, which is what the ViewBinding
     * interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout itemHistoricoExtra;

    @NonNull
    public final AppCompatImageView itemHistoricoGravacao;

    @NonNull
    public final ImageView itemHistoricoHistoricoDividerMarcador;

    /**
     * Typed as plain View, so only the base View API is available through this field without a
     * cast.
     */
    @NonNull
    public final View itemHistoricoHistoricoDividerStart;

    @NonNull
    public final AppCompatImageView itemHistoricoHistoricoImageView;

    @NonNull
    public final AppCompatTextView itemHistoricoHistoricoTextView;

    @NonNull
    public final AppCompatTextView itemHistoricoHoraTextView;

    @NonNull
    public final AppCompatImageView itemHistoricoImagem;

    @NonNull
    public final AppCompatImageView itemHistoricoLocalizacao;

    @NonNull
    public final AppCompatTextView itemHistoricoTipoTextView;

    private ListItemHistoricoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemHistoricoExtra,
            @NonNull AppCompatImageView itemHistoricoGravacao,
            @NonNull ImageView itemHistoricoHistoricoDividerMarcador,
            @NonNull View itemHistoricoHistoricoDividerStart,
            @NonNull AppCompatImageView itemHistoricoHistoricoImageView,
            @NonNull AppCompatTextView itemHistoricoHistoricoTextView,
            @NonNull AppCompatTextView itemHistoricoHoraTextView,
            @NonNull AppCompatImageView itemHistoricoImagem,
            @NonNull AppCompatImageView itemHistoricoLocalizacao,
            @NonNull AppCompatTextView itemHistoricoTipoTextView) {
        this.rootView = rootView;
        this.itemHistoricoExtra = itemHistoricoExtra;
        this.itemHistoricoGravacao = itemHistoricoGravacao;
        this.itemHistoricoHistoricoDividerMarcador = itemHistoricoHistoricoDividerMarcador;
        this.itemHistoricoHistoricoDividerStart = itemHistoricoHistoricoDividerStart;
        this.itemHistoricoHistoricoImageView = itemHistoricoHistoricoImageView;
        this.itemHistoricoHistoricoTextView = itemHistoricoHistoricoTextView;
        this.itemHistoricoHoraTextView = itemHistoricoHoraTextView;
        this.itemHistoricoImagem = itemHistoricoImagem;
        this.itemHistoricoLocalizacao = itemHistoricoLocalizacao;
        this.itemHistoricoTipoTextView = itemHistoricoTipoTextView;
    }

    /**
     * Returns the same ConstraintLayout that bind received, narrowed from the View return type
     * declared by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): with no parent, the root gets no layout params
     * from a container and is not attached anywhere.
     */
    @NonNull
    public static ListItemHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHistoricoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here even when attachToParent is true, so attaching happens through
        // addView below after inflation; giving the parent still lets the inflater build layout
        // params that suit it.
        View root = inflater.inflate(R.layout.list_item_historico, parent, false);
        // Requires a non-null parent when attachToParent is true; with a null parent the addView
        // call would throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHistoricoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it names exactly the view
        // that was missing.
        int id;
        // Every lookup breaks out of this labeled block on null; reaching the return at its end
        // means all ten views were found, while any break skips to the error path after the block.
        missingId: {
            id = R.id.item_historico_extra;
            // findChildViewById searches the views under rootView for this id and returns null
            // when none matches.
            ConstraintLayout itemHistoricoExtra = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoExtra == null) {
                break missingId;
            }

            id = R.id.item_historico_gravacao;
            AppCompatImageView itemHistoricoGravacao = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoGravacao == null) {
                break missingId;
            }

            id = R.id.item_historico_historico_divider_marcador;
            ImageView itemHistoricoHistoricoDividerMarcador = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoHistoricoDividerMarcador == null) {
                break missingId;
            }

            id = R.id.item_historico_historico_divider_start;
            View itemHistoricoHistoricoDividerStart = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoHistoricoDividerStart == null) {
                break missingId;
            }

            id = R.id.item_historico_historico_imageView;
            AppCompatImageView itemHistoricoHistoricoImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoHistoricoImageView == null) {
                break missingId;
            }

            id = R.id.item_historico_historico_textView;
            AppCompatTextView itemHistoricoHistoricoTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoHistoricoTextView == null) {
                break missingId;
            }

            id = R.id.item_historico_hora_textView;
            AppCompatTextView itemHistoricoHoraTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoHoraTextView == null) {
                break missingId;
            }

            id = R.id.item_historico_imagem;
            AppCompatImageView itemHistoricoImagem = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoImagem == null) {
                break missingId;
            }

            id = R.id.item_historico_localizacao;
            AppCompatImageView itemHistoricoLocalizacao = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoLocalizacao == null) {
                break missingId;
            }

            id = R.id.item_historico_tipo_textView;
            AppCompatTextView itemHistoricoTipoTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoricoTipoTextView == null) {
                break missingId;
            }

            // Casts rootView to ConstraintLayout, so a root of another type fails here with a
            // ClassCastException even if every child id exists.
            return new ListItemHistoricoBinding((ConstraintLayout) rootView,
                      itemHistoricoExtra, itemHistoricoGravacao, itemHistoricoHistoricoDividerMarcador,
                      itemHistoricoHistoricoDividerStart, itemHistoricoHistoricoImageView,
                      itemHistoricoHistoricoTextView, itemHistoricoHoraTextView, itemHistoricoImagem,
                      itemHistoricoLocalizacao, itemHistoricoTipoTextView);
        }
        // Example: if item_historico_gravacao is absent, id still holds
        // R.id.item_historico_gravacao when the break fires, so getResourceName yields a name
        // ending in id/item_historico_gravacao, and the eight later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers of bind and inflate
        // never receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
