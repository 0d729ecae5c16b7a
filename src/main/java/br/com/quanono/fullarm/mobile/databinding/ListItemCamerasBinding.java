/*
 * Binds the list_item_cameras layout, rooted at a CardView, to six typed child fields. Both
 * inflate methods create the view and pass it to bind, which finds every child under the root
 * before calling the private constructor, so a returned binding has no null field. The first child
 * id that cannot be found ends the lookup and is reported by resource name in a
 * NullPointerException.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ListItemCamerasBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView; it is the same object given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView listItemCamerasDescricao;

  @NonNull
  public final AppCompatTextView listItemCamerasGravacao;

  @NonNull
  public final AppCompatImageView listItemCamerasImageView;

  @NonNull
  public final AppCompatImageButton listItemCamerasPlay;

  @NonNull
  public final AppCompatTextView listItemCamerasStatusTextView;

  @NonNull
  public final View listItemCamerasStatusView;

  /**
   * Private so that only bind, after all six lookups succeed, can create an instance.
   */
  private ListItemCamerasBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView listItemCamerasDescricao,
      @NonNull AppCompatTextView listItemCamerasGravacao,
      @NonNull AppCompatImageView listItemCamerasImageView,
      @NonNull AppCompatImageButton listItemCamerasPlay,
      @NonNull AppCompatTextView listItemCamerasStatusTextView,
      @NonNull View listItemCamerasStatusView) {
    this.rootView = rootView;
    this.listItemCamerasDescricao = listItemCamerasDescricao;
    this.listItemCamerasGravacao = listItemCamerasGravacao;
    this.listItemCamerasImageView = listItemCamerasImageView;
    this.listItemCamerasPlay = listItemCamerasPlay;
    this.listItemCamerasStatusTextView = listItemCamerasStatusTextView;
    this.listItemCamerasStatusView = listItemCamerasStatusView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCamerasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the inflater returns the CardView itself, then adds it to parent
   * only when asked; a true flag requires a non-null parent.
   */
  @NonNull
  public static ListItemCamerasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_cameras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCamerasBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the missing view's id.
    int id;
    // The lookups run in field order and the first null breaks out with id still naming that view,
    // for instance R.id.list_item_cameras_play when the two text views and the image view were
    // found but the play button was not.
    missingId: {
      id = R.id.list_item_cameras_descricao;
      AppCompatTextView listItemCamerasDescricao = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasDescricao == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_gravacao;
      AppCompatTextView listItemCamerasGravacao = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasGravacao == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_imageView;
      AppCompatImageView listItemCamerasImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasImageView == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_play;
      AppCompatImageButton listItemCamerasPlay = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasPlay == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_status_textView;
      AppCompatTextView listItemCamerasStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasStatusTextView == null) {
        break missingId;
      }

      id = R.id.list_item_cameras_status_view;
      View listItemCamerasStatusView = ViewBindings.findChildViewById(rootView, id);
      if (listItemCamerasStatusView == null) {
        break missingId;
      }

      // The CardView cast means bind also rejects, with ClassCastException, a root of any other
      // class.
      return new ListItemCamerasBinding((CardView) rootView, listItemCamerasDescricao,
          listItemCamerasGravacao, listItemCamerasImageView, listItemCamerasPlay,
          listItemCamerasStatusTextView, listItemCamerasStatusView);
    }
    // Only reached after a break; the resource name of id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
