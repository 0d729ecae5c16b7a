/*
 * Binds the list_item_media layout, giving typed access to its root ConstraintLayout, an image
 * view and an image button. Both inflate overloads inflate the layout and pass the result to bind,
 * which looks up the two ids in order and builds the object only when both are present; otherwise
 * it throws, naming the first missing id.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ListItemMediaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView listItemMediaImageView;

    /**
     * Held as AppCompatImageButton, the type bind looks it up as, so button and image methods are
     * reachable without a cast.
     */
    @NonNull
    public final AppCompatImageButton listItemMediaPlay;

    private ListItemMediaBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView listItemMediaImageView,
            @NonNull AppCompatImageButton listItemMediaPlay) {
        this.rootView = rootView;
        this.listItemMediaImageView = listItemMediaImageView;
        this.listItemMediaPlay = listItemMediaPlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving layout params for whichever container
        // later receives the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMediaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by the addView below rather than by the inflater, so passing
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMediaBinding bind(@NonNull View rootView) {
        int id;
        // The image view is looked up first, so when both ids are missing the error reports
        // list_item_media_imageView and the play button is never checked.
        missingId: {
            id = R.id.list_item_media_imageView;
            AppCompatImageView listItemMediaImageView = ViewBindings.findChildViewById(rootView, id);
            if (listItemMediaImageView == null) {
                break missingId;
            }

            id = R.id.list_item_media_play;
            AppCompatImageButton listItemMediaPlay = ViewBindings.findChildViewById(rootView, id);
            if (listItemMediaPlay == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // when both children exist.
            return new ListItemMediaBinding((ConstraintLayout) rootView, listItemMediaImageView,
                      listItemMediaPlay);
        }
        // id holds whichever lookup failed, and getResourceName turns it into a readable
        // package:id/name string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
