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
 * A view binding class for the {@code R.layout.item_chat_direita} layout.
 * It implements the {@link ViewBinding} interface, gives access to the root view with the
 * {@link #getRoot()} method and provides type-safe access to the views.
 */
public final class ItemChatDireitaBinding implements ViewBinding {
    /**
     * The root view of the {@code R.layout.item_chat_direita} layout.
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
     * Constructor for the {@link ItemChatDireitaBinding} class.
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
    private ItemChatDireitaBinding(@NonNull LinearLayout rootView,
            @NonNull StyledPlayerView itemChatAudio, @NonNull TextView itemChatData,
            @NonNull ImageView itemChatImageView, @NonNull TextView itemChatTextView) {
        // Only bind creates instances, after all four views were found, so no field is ever null.
        this.rootView = rootView;
        this.itemChatAudio = itemChatAudio;
        this.itemChatData = itemChatData;
        this.itemChatImageView = itemChatImageView;
        this.itemChatTextView = itemChatTextView;
    }

    /**
     * Returns the root view of this binding.
     *
     * @return The root view of the {@link ItemChatDireitaBinding} instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The narrowed LinearLayout type spares callers a cast.
        return rootView;
    }

    /**
     * Inflate a new instance of {@link ItemChatDireitaBinding} without attaching it to a parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     *
     * @return A new instance of {@link ItemChatDireitaBinding}.
     */
    @NonNull
    public static ItemChatDireitaBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped until some container adds the
        // view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new instance of {@link ItemChatDireitaBinding} by inflating a binding layout in the
     * provided parent.
     *
     * @param inflater The inflater used to inflate the binding layout.
     * @param parent The parent to attach the binding layout to, can be {@code null}.
     * @param attachToParent Whether the layout should be attached to the parent as soon as it is
     *     inflated.
     *
     * @return A new instance of {@link ItemChatDireitaBinding}.
     */
    @NonNull
    public static ItemChatDireitaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root itself and not the parent. The parent
        // still lets the root's layout_ attributes become matching layout params.
        View root = inflater.inflate(R.layout.item_chat_direita, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the given view to an instance of {@link ItemChatDireitaBinding}
     * by looking up its child views.
     *
     * @param rootView The root view of the binding layout.
     *
     * @return An instance of {@link ItemChatDireitaBinding}.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static ItemChatDireitaBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The id is set before each lookup so that breaking out reports the first missing view in
        // this order.
        missingId: {
            id = R.id.item_chat_audio;
            // These ids are the same ones used by the ItemChatEsquerdaBinding layout, and both
            // roots are LinearLayout. This bind therefore also accepts a view inflated from that
            // layout.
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

            // Casting fails with ClassCastException if the root is not a LinearLayout. All four
            // children must already have been found.
            return new ItemChatDireitaBinding((LinearLayout) rootView, itemChatAudio, itemChatData,
                    itemChatImageView, itemChatTextView);
        }
        // The resource name gives the full "<package>:id/<name>" form, so the message names the
        // exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
