/*
 * Binds the list_item_pre_alarme layout, exposing its root ConstraintLayout, two image buttons, an
 * image view and a text view as final fields. Either inflate overload inflates the layout and
 * hands it to bind, which checks the four child ids in a fixed order and constructs the object
 * only after all are found; otherwise it throws, naming the first missing id. A caller holding a
 * view of this layout inflated elsewhere can call bind directly.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ListItemPreAlarmeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton listItemPreAlarmeBaixar;

    /**
     * Plain ImageView and TextView here, unlike the two AppCompat buttons, so only the framework
     * API of those classes is reachable without a cast.
     */
    @NonNull
    public final ImageView listItemPreAlarmeImageView;

    @NonNull
    public final AppCompatImageButton listItemPreAlarmePlay;

    @NonNull
    public final TextView listItemPreAlarmeTextView;

    /**
     * Private; only bind calls it, after every argument has passed its null check.
     */
    private ListItemPreAlarmeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton listItemPreAlarmeBaixar,
            @NonNull ImageView listItemPreAlarmeImageView,
            @NonNull AppCompatImageButton listItemPreAlarmePlay,
            @NonNull TextView listItemPreAlarmeTextView) {
        this.rootView = rootView;
        this.listItemPreAlarmeBaixar = listItemPreAlarmeBaixar;
        this.listItemPreAlarmeImageView = listItemPreAlarmeImageView;
        this.listItemPreAlarmePlay = listItemPreAlarmePlay;
        this.listItemPreAlarmeTextView = listItemPreAlarmeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPreAlarmeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is neither attached nor given a
        // container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPreAlarmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only informs layout params; attaching is done by the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_pre_alarme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPreAlarmeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run baixar, imageView, play, textView; if only the play button is missing, the
        // third step breaks with id equal to R.id.list_item_pre_alarme_play and the text view is
        // never looked up.
        missingId: {
            id = R.id.list_item_pre_alarme_baixar;
            AppCompatImageButton listItemPreAlarmeBaixar = ViewBindings.findChildViewById(rootView, id);
            if (listItemPreAlarmeBaixar == null) {
                break missingId;
            }

            id = R.id.list_item_pre_alarme_imageView;
            ImageView listItemPreAlarmeImageView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPreAlarmeImageView == null) {
                break missingId;
            }

            id = R.id.list_item_pre_alarme_play;
            AppCompatImageButton listItemPreAlarmePlay = ViewBindings.findChildViewById(rootView, id);
            if (listItemPreAlarmePlay == null) {
                break missingId;
            }

            id = R.id.list_item_pre_alarme_textView;
            TextView listItemPreAlarmeTextView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPreAlarmeTextView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new ListItemPreAlarmeBinding((ConstraintLayout) rootView,
                      listItemPreAlarmeBaixar, listItemPreAlarmeImageView, listItemPreAlarmePlay,
                      listItemPreAlarmeTextView);
        }
        // Turns the failing id into its package:id/name form so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException so no binding with a null field can escape bind or either
        // inflate overload.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
