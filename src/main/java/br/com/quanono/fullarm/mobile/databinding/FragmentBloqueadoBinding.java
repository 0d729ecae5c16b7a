/*
 * Gives typed access to the views of the fragment_bloqueado layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up an image view, a text view and a
 * button by id and stores them with the root in one object whose fields never change. bind can
 * also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout and all
 * three ids exist below it.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentBloqueadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentBloqueadoImagem;

  @NonNull
  public final AppCompatTextView fragmentBloqueadoMensagem;

  @NonNull
  public final Button fragmentBloqueadoTrocarDeSistema;

  private FragmentBloqueadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fragmentBloqueadoImagem,
      @NonNull AppCompatTextView fragmentBloqueadoMensagem,
      @NonNull Button fragmentBloqueadoTrocarDeSistema) {
    this.rootView = rootView;
    this.fragmentBloqueadoImagem = fragmentBloqueadoImagem;
    this.fragmentBloqueadoMensagem = fragmentBloqueadoMensagem;
    this.fragmentBloqueadoTrocarDeSistema = fragmentBloqueadoTrocarDeSistema;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBloqueadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBloqueadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false stops the inflater
    // from attaching the root; attaching is done below instead. If attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bloqueado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBloqueadoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first id in this
    // order that was not found. Reaching the return means all three views were found.
    missingId: {
      id = R.id.fragment_bloqueado_imagem;
      AppCompatImageView fragmentBloqueadoImagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBloqueadoImagem == null) {
        break missingId;
      }

      id = R.id.fragment_bloqueado_mensagem;
      AppCompatTextView fragmentBloqueadoMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBloqueadoMensagem == null) {
        break missingId;
      }

      id = R.id.fragment_bloqueado_trocar_de_sistema;
      Button fragmentBloqueadoTrocarDeSistema = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBloqueadoTrocarDeSistema == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child id was found.
      return new FragmentBloqueadoBinding((ConstraintLayout) rootView, fragmentBloqueadoImagem,
          fragmentBloqueadoMensagem, fragmentBloqueadoTrocarDeSistema);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
