package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * A view binding class for the {@code R.layout.item_detalhe_ocorrencia} layout.
 * It implements the {@link ViewBinding} interface, gives access to the root view with the
 * {@link #getRoot()} method and provides type-safe access to the views.
 */
public final class ItemDetalheOcorrenciaBinding implements ViewBinding {
    /**
     * The root view of the {@code R.layout.item_detalhe_ocorrencia} layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The {@link androidx.appcompat.widget.AppCompatTextView} representing the
     * {@code R.id.item_detalhe_ocorrencia_autor_e_data_textView} view.
     */
    @NonNull
    public final AppCompatTextView itemDetalheOcorrenciaAutorEDataTextView;

    /**
     * The {@link android.widget.ImageView} representing the
     * {@code R.id.item_detalhe_ocorrencia_imagem_recebida_imageView} view.
     */
    @NonNull
    public final ImageView itemDetalheOcorrenciaImagemRecebidaImageView;

    /**
     * The {@link android.widget.ImageView} representing the
     * {@code R.id.item_detalhe_ocorrencia_indicativo_imagemView} view.
     */
    @NonNull
    public final ImageView itemDetalheOcorrenciaIndicativoImagemView;

    /**
     * The {@link androidx.cardview.widget.CardView} representing the
     * {@code R.id.item_detalhe_ocorrencia_informacoes_cardView} view.
     */
    @NonNull
    public final CardView itemDetalheOcorrenciaInformacoesCardView;

    /**
     * The {@link androidx.appcompat.widget.AppCompatTextView} representing the
     * {@code R.id.item_detalhe_ocorrencia_mensagem_recebida_textView} view.
     */
    @NonNull
    public final AppCompatTextView itemDetalheOcorrenciaMensagemRecebidaTextView;

    /**
     * The {@link androidx.appcompat.widget.AppCompatImageButton} representing the
     * {@code R.id.item_detalhe_ocorrencia_video_button} view.
     */
    @NonNull
    public final AppCompatImageButton itemDetalheOcorrenciaVideoButton;

    /**
     * The {@link android.widget.ImageView} representing the
     * {@code R.id.item_detalhes_ocorrencia_video_imageView} view.
     */
    @NonNull
    public final ImageView itemDetalhesOcorrenciaVideoImageView;

    /**
     * The {@link com.google.android.exoplayer2.ui.StyledPlayerView} representing the
     * {@code R.id.item_detalhes_ocorrencia_video_playerView} view.
     */
    @NonNull
    public final StyledPlayerView itemDetalhesOcorrenciaVideoPlayerView;

    /**
     * Constructor for the {@link ItemDetalheOcorrenciaBinding} class.
     *
     * @param rootView The root view of this layout.
     * @param itemDetalheOcorrenciaAutorEDataTextView The {@link androidx.appcompat.widget.AppCompatTextView} representing the
     *     {@code R.id.item_detalhe_ocorrencia_autor_e_data_textView} view.
     * @param itemDetalheOcorrenciaImagemRecebidaImageView The {@link android.widget.ImageView} representing the
     *     {@code R.id.item_detalhe_ocorrencia_imagem_recebida_imageView} view.
     * @param itemDetalheOcorrenciaIndicativoImagemView The {@link android.widget.ImageView} representing the
     *     {@code R.id.item_detalhe_ocorrencia_indicativo_imagemView} view.
     * @param itemDetalheOcorrenciaInformacoesCardView The {@link androidx.cardview.widget.CardView} representing the
     *     {@code R.id.item_detalhe_ocorrencia_informacoes_cardView} view.
     * @param itemDetalheOcorrenciaMensagemRecebidaTextView The {@link androidx.appcompat.widget.AppCompatTextView} representing the
     *     {@code R.id.item_detalhe_ocorrencia_mensagem_recebida_textView} view.
     * @param itemDetalheOcorrenciaVideoButton The {@link androidx.appcompat.widget.AppCompatImageButton} representing the
     *     {@code R.id.item_detalhe_ocorrencia_video_button} view.
     * @param itemDetalhesOcorrenciaVideoImageView The {@link android.widget.ImageView} representing the
     *     {@code R.id.item_detalhes_ocorrencia_video_imageView} view.
     * @param itemDetalhesOcorrenciaVideoPlayerView The {@link com.google.android.exoplayer2.ui.StyledPlayerView} representing the
     *     {@code R.id.item_detalhes_ocorrencia_video_playerView} view.
     */
    private ItemDetalheOcorrenciaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView itemDetalheOcorrenciaAutorEDataTextView,
            @NonNull ImageView itemDetalheOcorrenciaImagemRecebidaImageView,
            @NonNull ImageView itemDetalheOcorrenciaIndicativoImagemView,
            @NonNull CardView itemDetalheOcorrenciaInformacoesCardView,
            @NonNull AppCompatTextView itemDetalheOcorrenciaMensagemRecebidaTextView,
            @NonNull AppCompatImageButton itemDetalheOcorrenciaVideoButton,
            @NonNull ImageView itemDetalhesOcorrenciaVideoImageView,
            @NonNull StyledPlayerView itemDetalhesOcorrenciaVideoPlayerView) {
        // This private constructor runs only from bind after all eight lookups succeed. Every
        // field is therefore non-null and is never reassigned.
        this.rootView = rootView;
        this.itemDetalheOcorrenciaAutorEDataTextView = itemDetalheOcorrenciaAutorEDataTextView;
        this.itemDetalheOcorrenciaImagemRecebidaImageView = itemDetalheOcorrenciaImagemRecebidaImageView;
        this.itemDetalheOcorrenciaIndicativoImagemView = itemDetalheOcorrenciaIndicativoImagemView;
        this.itemDetalheOcorrenciaInformacoesCardView = itemDetalheOcorrenciaInformacoesCardView;
        this.itemDetalheOcorrenciaMensagemRecebidaTextView = itemDetalheOcorrenciaMensagemRecebidaTextView;
        this.itemDetalheOcorrenciaVideoButton = itemDetalheOcorrenciaVideoButton;
        this.itemDetalhesOcorrenciaVideoImageView = itemDetalhesOcorrenciaVideoImageView;
        this.itemDetalhesOcorrenciaVideoPlayerView = itemDetalhesOcorrenciaVideoPlayerView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of the {@link ItemDetalheOcorrenciaBinding} instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returned as ConstraintLayout so callers can apply constraint-specific calls without
        // casting.
        return rootView;
    }

    /**
     * Inflate a new instance of {@link ItemDetalheOcorrenciaBinding} without attaching it to a parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     *
     * @return A new instance of {@link ItemDetalheOcorrenciaBinding}.
     */
    @NonNull
    public static ItemDetalheOcorrenciaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's layout_ attributes unapplied until a
        // container adds the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link ItemDetalheOcorrenciaBinding} by inflating a binding layout in the
     * provided parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     * @param parent The parent to attach the binding layout to, can be {@code null}.
     * @param attachToParent Whether the layout should be attached to the parent as soon as it is
     *     inflated.
     *
     * @return A new instance of {@link ItemDetalheOcorrenciaBinding}.
     */
    @NonNull
    public static ItemDetalheOcorrenciaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the ConstraintLayout root that bind casts, instead of the
        // parent. Passing the parent still turns the root's layout_ attributes into layout params
        // of its type.
        View root = inflater.inflate(R.layout.item_detalhe_ocorrencia, parent, false);
        // A true flag needs a non-null parent; with null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the given view to an instance of {@link ItemDetalheOcorrenciaBinding}
     * by looking up its child views.
     *
     * @param rootView The root view of the binding layout.
     *
     * @return An instance of {@link ItemDetalheOcorrenciaBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ItemDetalheOcorrenciaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // id is written before each of the eight lookups, so a break reports the first absent view
        // in this order, not all of them.
        missingId: {
            id = R.id.item_detalhe_ocorrencia_autor_e_data_textView;
            // The generic lookup casts at this assignment. A view with this id that is not an
            // AppCompatTextView throws ClassCastException rather than reaching the missing-view
            // exception.
            AppCompatTextView itemDetalheOcorrenciaAutorEDataTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalheOcorrenciaAutorEDataTextView == null) {
                break missingId;
            }

            id = R.id.item_detalhe_ocorrencia_imagem_recebida_imageView;
            ImageView itemDetalheOcorrenciaImagemRecebidaImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalheOcorrenciaImagemRecebidaImageView == null) {
                break missingId;
            }

            id = R.id.item_detalhe_ocorrencia_indicativo_imagemView;
            ImageView itemDetalheOcorrenciaIndicativoImagemView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalheOcorrenciaIndicativoImagemView == null) {
                break missingId;
            }

            // The card is looked up by its own id like any other child. Views inside it are found
            // as well, because the search covers the whole subtree.
            id = R.id.item_detalhe_ocorrencia_informacoes_cardView;
            CardView itemDetalheOcorrenciaInformacoesCardView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalheOcorrenciaInformacoesCardView == null) {
                break missingId;
            }

            id = R.id.item_detalhe_ocorrencia_mensagem_recebida_textView;
            AppCompatTextView itemDetalheOcorrenciaMensagemRecebidaTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalheOcorrenciaMensagemRecebidaTextView == null) {
                break missingId;
            }

            id = R.id.item_detalhe_ocorrencia_video_button;
            AppCompatImageButton itemDetalheOcorrenciaVideoButton = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalheOcorrenciaVideoButton == null) {
                break missingId;
            }

            // These last two ids start with item_detalhes_ while the others start with
            // item_detalhe_. Each spelling must match the layout exactly or this lookup breaks
            // out.
            id = R.id.item_detalhes_ocorrencia_video_imageView;
            ImageView itemDetalhesOcorrenciaVideoImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalhesOcorrenciaVideoImageView == null) {
                break missingId;
            }

            // The player view is required like the others. A layout without it fails binding
            // entirely, even when the item has no video.
            id = R.id.item_detalhes_ocorrencia_video_playerView;
            StyledPlayerView itemDetalhesOcorrenciaVideoPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (itemDetalhesOcorrenciaVideoPlayerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout. It is
            // reached only when all eight children exist.
            return new ItemDetalheOcorrenciaBinding((ConstraintLayout) rootView,
                    itemDetalheOcorrenciaAutorEDataTextView,
                    itemDetalheOcorrenciaImagemRecebidaImageView,
                    itemDetalheOcorrenciaIndicativoImagemView,
                    itemDetalheOcorrenciaInformacoesCardView,
                    itemDetalheOcorrenciaMensagemRecebidaTextView, itemDetalheOcorrenciaVideoButton,
                    itemDetalhesOcorrenciaVideoImageView, itemDetalhesOcorrenciaVideoPlayerView);
        }
        // Reached only by a break. The message carries the full name, for example "Missing
        // required view with ID: <package>:id/item_detalhes_ocorrencia_video_playerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
