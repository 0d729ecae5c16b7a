package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * A view binding class for the {@code R.layout.item_chat_esquerda} layout.
 * It implements the {@link ViewBinding} interface, gives access to the root view with the
 * {@link #getRoot()} method and provides type-safe access to the views.
 */
public final class ItemChatEsquerdaBinding implements ViewBinding {
    /**
     * The root view of the {@code R.layout.item_chat_esquerda} layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The {@link com.google.android.exoplayer2.ui.StyledPlayerView} representing the
     * {@code R.id.item_chat_audio} view.
     */
    @NonNull
    public final StyledPlayerView itemChatAudio;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_chat_data} view.
     */
    @NonNull
    public final TextView itemChatData;

    /**
     * The {@link android.widget.ImageView} representing the
     * {@code R.id.item_chat_imageView} view.
     */
    @NonNull
    public final ImageView itemChatImageView;

    /**
     * The {@link android.widget.TextView} representing the
     * {@code R.id.item_chat_textView} view.
     */
    @NonNull
    public final TextView itemChatTextView;

    /**
     * Constructor for the {@link ItemChatEsquerdaBinding} class.
     *
     * @param rootView The root view of this layout.
     * @param itemChatAudio The {@link com.google.android.exoplayer2.ui.StyledPlayerView} representing the
     *     {@code R.id.item_chat_audio} view.
     * @param itemChatData The {@link android.widget.TextView} representing the
     *     {@code R.id.item_chat_data} view.
     * @param itemChatImageView The {@link android.widget.ImageView} representing the
     *     {@code R.id.item_chat_imageView} view.
     * @param itemChatTextView The {@link android.widget.TextView} representing the
     *     {@code R.id.item_chat_textView} view.
     */
    private ItemChatEsquerdaBinding(@NonNull LinearLayout rootView,
            @NonNull StyledPlayerView itemChatAudio, @NonNull TextView itemChatData,
            @NonNull ImageView itemChatImageView, @NonNull TextView itemChatTextView) {
        // Only bind creates instances, after all four views were found, so every field is
        // non-null.
        this.rootView = rootView;
        this.itemChatAudio = itemChatAudio;
        this.itemChatData = itemChatData;
        this.itemChatImageView = itemChatImageView;
        this.itemChatTextView = itemChatTextView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of the {@link ItemChatEsquerdaBinding} instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returned as LinearLayout so callers need no cast.
        return rootView;
    }

    /**
     * Inflate a new instance of {@link ItemChatEsquerdaBinding} without attaching it to a parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     *
     * @return A new instance of {@link ItemChatEsquerdaBinding}.
     */
    @NonNull
    public static ItemChatEsquerdaBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied until a container adds
        // the view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link ItemChatEsquerdaBinding} by inflating a binding layout in the
     * provided parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     * @param parent The parent to attach the binding layout to, can be {@code null}.
     * @param attachToParent Whether the layout should be attached to the parent as soon as it is
     *     inflated.
     *
     * @return A new instance of {@link ItemChatEsquerdaBinding}.
     */
    @NonNull
    public static ItemChatEsquerdaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's own root for bind. The parent is still used
        // to build layout params from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.item_chat_esquerda, parent, false);
        // A true flag needs a non-null parent; otherwise addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the given view to an instance of {@link ItemChatEsquerdaBinding}
     * by looking up its child views.
     *
     * @param rootView The root view of the binding layout.
     *
     * @return An instance of {@link ItemChatEsquerdaBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ItemChatEsquerdaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each id is stored before its lookup, so a break reports the first view, in this order,
        // that is absent.
        missingId: {
            id = R.id.item_chat_audio;
            // The item_chat_ ids match those in the ItemChatDireitaBinding layout, and both roots
            // are LinearLayout. A view from either layout passes this bind.
            StyledPlayerView itemChatAudio = ViewBindings.findChildViewById(rootView, id);
            if (itemChatAudio == null) {
                break missingId;
            }

            id = R.id.item_chat_data;
            TextView itemChatData = ViewBindings.findChildViewById(rootView, id);
            if (itemChatData == null) {
                break missingId;
            }

            id = R.id.item_chat_imageView;
            ImageView itemChatImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemChatImageView == null) {
                break missingId;
            }

            id = R.id.item_chat_textView;
            TextView itemChatTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemChatTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a LinearLayout. It is
            // reached only when all four children exist.
            return new ItemChatEsquerdaBinding((LinearLayout) rootView, itemChatAudio, itemChatData,
                    itemChatImageView, itemChatTextView);
        }
        // Only a break reaches this point. The full resource name identifies the missing view in
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
