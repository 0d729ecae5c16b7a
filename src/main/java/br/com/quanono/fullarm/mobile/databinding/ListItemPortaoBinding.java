/*
 * Binds the list_item_portao layout, whose root is a LinearLayout, exposing sixteen child views as
 * typed final fields: ConstraintLayout containers, AppCompat and framework image and text views, a
 * nested LinearLayout and a plain View. The inflate overloads build the view tree and pass it to
 * bind, which looks up the sixteen ids one after another and constructs the binding only once all
 * are found. The first missing id stops the walk and is reported in a NullPointerException. No
 * state is kept beyond these references, so one binding belongs to one inflated view tree.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * getRoot here returns LinearLayout rather than ConstraintLayout, matching the cast bind applies
 * to its argument.
 */
public final class ListItemPortaoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AppCompatImageView, the type bind looks it up as, so only the image-view API is
     * reachable through it without a cast.
     */
    @NonNull
    public final AppCompatImageView listItemPlayCameraImageButton;

    @NonNull
    public final TextView listItemPlayCameraTextView;

    @NonNull
    public final ConstraintLayout listItemPortaoAbrir;

    @NonNull
    public final AppCompatImageView listItemPortaoAbrirImageButton;

    @NonNull
    public final TextView listItemPortaoAbrirTextView;

    @NonNull
    public final ConstraintLayout listItemPortaoBackground;

    @NonNull
    public final AppCompatImageView listItemPortaoCameraImageView;

    /**
     * The one nested LinearLayout among the children; bind requires it like every other field.
     */
    @NonNull
    public final LinearLayout listItemPortaoComandos;

    @NonNull
    public final AppCompatTextView listItemPortaoDescricao;

    /**
     * Plain View, so only base View methods apply here.
     */
    @NonNull
    public final View listItemPortaoDivider2;

    @NonNull
    public final ConstraintLayout listItemPortaoFechar;

    @NonNull
    public final AppCompatImageView listItemPortaoFecharImageButton;

    @NonNull
    public final TextView listItemPortaoFecharTextView;

    @NonNull
    public final ConstraintLayout listItemPortaoPlayCamera;

    @NonNull
    public final AppCompatImageView listItemPortaoStatusImageView;

    @NonNull
    public final AppCompatTextView listItemPortaoStatusTextView;

    /**
     * Private; bind is the only caller and supplies all seventeen views already null-checked, in
     * the same order as the fields.
     */
    private ListItemPortaoBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView listItemPlayCameraImageButton,
            @NonNull TextView listItemPlayCameraTextView,
            @NonNull ConstraintLayout listItemPortaoAbrir,
            @NonNull AppCompatImageView listItemPortaoAbrirImageButton,
            @NonNull TextView listItemPortaoAbrirTextView,
            @NonNull ConstraintLayout listItemPortaoBackground,
            @NonNull AppCompatImageView listItemPortaoCameraImageView,
            @NonNull LinearLayout listItemPortaoComandos,
            @NonNull AppCompatTextView listItemPortaoDescricao,
            @NonNull View listItemPortaoDivider2, @NonNull ConstraintLayout listItemPortaoFechar,
            @NonNull AppCompatImageView listItemPortaoFecharImageButton,
            @NonNull TextView listItemPortaoFecharTextView,
            @NonNull ConstraintLayout listItemPortaoPlayCamera,
            @NonNull AppCompatImageView listItemPortaoStatusImageView,
            @NonNull AppCompatTextView listItemPortaoStatusTextView) {
        this.rootView = rootView;
        this.listItemPlayCameraImageButton = listItemPlayCameraImageButton;
        this.listItemPlayCameraTextView = listItemPlayCameraTextView;
        this.listItemPortaoAbrir = listItemPortaoAbrir;
        this.listItemPortaoAbrirImageButton = listItemPortaoAbrirImageButton;
        this.listItemPortaoAbrirTextView = listItemPortaoAbrirTextView;
        this.listItemPortaoBackground = listItemPortaoBackground;
        this.listItemPortaoCameraImageView = listItemPortaoCameraImageView;
        this.listItemPortaoComandos = listItemPortaoComandos;
        this.listItemPortaoDescricao = listItemPortaoDescricao;
        this.listItemPortaoDivider2 = listItemPortaoDivider2;
        this.listItemPortaoFechar = listItemPortaoFechar;
        this.listItemPortaoFecharImageButton = listItemPortaoFecharImageButton;
        this.listItemPortaoFecharTextView = listItemPortaoFecharTextView;
        this.listItemPortaoPlayCamera = listItemPortaoPlayCamera;
        this.listItemPortaoStatusImageView = listItemPortaoStatusImageView;
        this.listItemPortaoStatusTextView = listItemPortaoStatusTextView;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPortaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent, no attachment, no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPortaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false regardless of the argument; the parent, if given,
        // only shapes the root's layout params.
        View root = inflater.inflate(R.layout.list_item_portao, parent, false);
        // addView needs a non-null parent, so passing true with a null parent throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPortaoBinding bind(@NonNull View rootView) {
        // Carries the most recent id tried, which after a break is the id of the missing view.
        int id;
        // Any null lookup breaks out of this block to the error path; only when all sixteen
        // succeed does control reach the return inside it.
        missingId: {
            // Lookups run in the same order the constructor takes its arguments, starting with
            // list_item_play_camera_imageButton and ending with list_item_portao_status_textView.
            id = R.id.list_item_play_camera_imageButton;
            AppCompatImageView listItemPlayCameraImageButton = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlayCameraImageButton == null) {
                break missingId;
            }

            id = R.id.list_item_play_camera_textView;
            TextView listItemPlayCameraTextView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPlayCameraTextView == null) {
                break missingId;
            }

            id = R.id.list_item_portao_abrir;
            ConstraintLayout listItemPortaoAbrir = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoAbrir == null) {
                break missingId;
            }

            id = R.id.list_item_portao_abrir_imageButton;
            AppCompatImageView listItemPortaoAbrirImageButton = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoAbrirImageButton == null) {
                break missingId;
            }

            id = R.id.list_item_portao_abrir_textView;
            TextView listItemPortaoAbrirTextView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoAbrirTextView == null) {
                break missingId;
            }

            id = R.id.list_item_portao_background;
            ConstraintLayout listItemPortaoBackground = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoBackground == null) {
                break missingId;
            }

            id = R.id.list_item_portao_camera_imageView;
            AppCompatImageView listItemPortaoCameraImageView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoCameraImageView == null) {
                break missingId;
            }

            id = R.id.list_item_portao_comandos;
            LinearLayout listItemPortaoComandos = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoComandos == null) {
                break missingId;
            }

            id = R.id.list_item_portao_descricao;
            AppCompatTextView listItemPortaoDescricao = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoDescricao == null) {
                break missingId;
            }

            // Example: if list_item_portao_divider2 is missing, the nine lookups before it have
            // succeeded, id is set to R.id.list_item_portao_divider2, the break fires, and the six
            // later ids are never checked.
            id = R.id.list_item_portao_divider2;
            View listItemPortaoDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoDivider2 == null) {
                break missingId;
            }

            id = R.id.list_item_portao_fechar;
            ConstraintLayout listItemPortaoFechar = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoFechar == null) {
                break missingId;
            }

            id = R.id.list_item_portao_fechar_imageButton;
            AppCompatImageView listItemPortaoFecharImageButton = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoFecharImageButton == null) {
                break missingId;
            }

            id = R.id.list_item_portao_fechar_textView;
            TextView listItemPortaoFecharTextView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoFecharTextView == null) {
                break missingId;
            }

            id = R.id.list_item_portao_play_camera;
            ConstraintLayout listItemPortaoPlayCamera = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoPlayCamera == null) {
                break missingId;
            }

            id = R.id.list_item_portao_status_imageView;
            AppCompatImageView listItemPortaoStatusImageView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoStatusImageView == null) {
                break missingId;
            }

            id = R.id.list_item_portao_status_textView;
            AppCompatTextView listItemPortaoStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (listItemPortaoStatusTextView == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the root has another type, even
            // when every child exists.
            return new ListItemPortaoBinding((LinearLayout) rootView,
                      listItemPlayCameraImageButton, listItemPlayCameraTextView,
                      listItemPortaoAbrir, listItemPortaoAbrirImageButton,
                      listItemPortaoAbrirTextView, listItemPortaoBackground,
                      listItemPortaoCameraImageView, listItemPortaoComandos,
                      listItemPortaoDescricao, listItemPortaoDivider2, listItemPortaoFechar,
                      listItemPortaoFecharImageButton, listItemPortaoFecharTextView,
                      listItemPortaoPlayCamera, listItemPortaoStatusImageView,
                      listItemPortaoStatusTextView);
        }
        // getResourceName gives a package:id/name string, so the message names the missing id
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull promise on every field, since no partially filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
