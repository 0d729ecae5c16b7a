/*
 * Gives typed access to the fragment_expirado layout: an image, a title and a message text view,
 * and two buttons. inflate builds the tree and defers to bind, which finds each required child by
 * id in a fixed order. bind either returns a binding holding all five or throws on the first one
 * missing. Fields are final and set once, so a binding always reflects the tree it was built from.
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

public final class FragmentExpiradoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentExpiradoImagem;

  @NonNull
  public final Button fragmentExpiradoIrParaLogin;

  @NonNull
  public final AppCompatTextView fragmentExpiradoMensagem;

  @NonNull
  public final Button fragmentExpiradoTentarNovamente;

  @NonNull
  public final AppCompatTextView fragmentExpiradoTitulo;

  /**
   * Reached only from bind, after all five lookups succeeded, which is what keeps every field
   * non-null.
   */
  private FragmentExpiradoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fragmentExpiradoImagem,
      @NonNull Button fragmentExpiradoIrParaLogin,
      @NonNull AppCompatTextView fragmentExpiradoMensagem,
      @NonNull Button fragmentExpiradoTentarNovamente,
      @NonNull AppCompatTextView fragmentExpiradoTitulo) {
    this.rootView = rootView;
    this.fragmentExpiradoImagem = fragmentExpiradoImagem;
    this.fragmentExpiradoIrParaLogin = fragmentExpiradoIrParaLogin;
    this.fragmentExpiradoMensagem = fragmentExpiradoMensagem;
    this.fragmentExpiradoTentarNovamente = fragmentExpiradoTentarNovamente;
    this.fragmentExpiradoTitulo = fragmentExpiradoTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiradoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. With no parent, the layout params declared on the root in XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiradoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout params and the
    // explicit addView below does the attaching. A true attachToParent with a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.fragment_expirado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiradoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both the image and the title are
      // missing, the error names fragment_expirado_imagem only.
      id = R.id.fragment_expirado_imagem;
      AppCompatImageView fragmentExpiradoImagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpiradoImagem == null) {
        break missingId;
      }

      id = R.id.fragment_expirado_ir_para_login;
      Button fragmentExpiradoIrParaLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpiradoIrParaLogin == null) {
        break missingId;
      }

      id = R.id.fragment_expirado_mensagem;
      AppCompatTextView fragmentExpiradoMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpiradoMensagem == null) {
        break missingId;
      }

      id = R.id.fragment_expirado_tentar_novamente;
      Button fragmentExpiradoTentarNovamente = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpiradoTentarNovamente == null) {
        break missingId;
      }

      id = R.id.fragment_expirado_titulo;
      AppCompatTextView fragmentExpiradoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExpiradoTitulo == null) {
        break missingId;
      }

      return new FragmentExpiradoBinding((ConstraintLayout) rootView, fragmentExpiradoImagem,
          fragmentExpiradoIrParaLogin, fragmentExpiradoMensagem, fragmentExpiradoTentarNovamente,
          fragmentExpiradoTitulo);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
