/*
 * Binds the list_item_imagens layout, exposing its root ConstraintLayout and its one image view;
 * both inflate overloads end in bind, which checks that the view exists before building the
 * object.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ListItemImagensBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once by the constructor and never null once bind has succeeded.
     */
    @NonNull
    public final AppCompatImageView listItemImagensImageView;

    private ListItemImagensBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView listItemImagensImageView) {
        this.rootView = rootView;
        this.listItemImagensImageView = listItemImagensImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemImagensBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving layout params to whichever container
        // later receives the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemImagensBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root to parent afterwards only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_imagens, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemImagensBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here can only mean list_item_imagens_imageView is missing,
        // and the error path names that id.
        missingId: {
            id = R.id.list_item_imagens_imageView;
            AppCompatImageView listItemImagensImageView = ViewBindings.findChildViewById(rootView, id);
            if (listItemImagensImageView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ListItemImagensBinding((ConstraintLayout) rootView,
                      listItemImagensImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
