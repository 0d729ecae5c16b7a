/*
 * Binds the fragment_confirmar_login layout to typed references. inflate loads the layout and
 * hands its root to bind, which looks up fourteen descendant views by ID. bind then passes them,
 * with the root cast to RelativeLayout, to the private constructor. Callers read the public final
 * fields and getRoot of the result. If any child view is absent, bind stops at the first miss and
 * throws rather than returning a partial binding, so every field of a returned instance is
 * non-null.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * One instance belongs to one inflated view tree; a new tree needs a new call to inflate or bind.
 */
public final class FragmentConfirmarLoginBinding implements ViewBinding {
  /**
   * Set from the view given to bind, after the cast at the end of that method; getRoot returns
   * this same object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup that
   * bind has already checked against null, so callers need no null checks.
   */
  @NonNull
  public final AppCompatTextView confirmarLoginMensagemRecebeuCodigo;

  @NonNull
  public final ImageButton fragmentConfirmarLoginBotaoVoltar;

  @NonNull
  public final EditText fragmentConfirmarLoginCodigoEditText;

  @NonNull
  public final Button fragmentConfirmarLoginEnviarButton;

  @NonNull
  public final ImageView fragmentConfirmarLoginFundoImageView;

  @NonNull
  public final ImageView fragmentConfirmarLoginIconeFullarm;

  @NonNull
  public final ConstraintLayout fragmentConfirmarLoginLayout;

  @NonNull
  public final RelativeLayout fragmentConfirmarLoginLoadingView;

  @NonNull
  public final AppCompatTextView fragmentConfirmarLoginMensagem;

  @NonNull
  public final AppCompatTextView fragmentConfirmarLoginNumeroTextView;

  @NonNull
  public final AppCompatTextView fragmentConfirmarLoginReenviarTextView;

  @NonNull
  public final SpinKitView fragmentConfirmarLoginSpinKit;

  @NonNull
  public final AppCompatTextView fragmentConfirmarLoginTentativasTextView;

  @NonNull
  public final AppCompatTextView fragmentConfirmarLoginVersaoTextView;

  /**
   * Private, so bind is the only way to create an instance. Arguments are matched by position, and
   * several parameters share the AppCompatTextView type, so swapping two of them in bind would
   * still compile but point fields at the wrong widgets.
   */
  private FragmentConfirmarLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView confirmarLoginMensagemRecebeuCodigo,
      @NonNull ImageButton fragmentConfirmarLoginBotaoVoltar,
      @NonNull EditText fragmentConfirmarLoginCodigoEditText,
      @NonNull Button fragmentConfirmarLoginEnviarButton,
      @NonNull ImageView fragmentConfirmarLoginFundoImageView,
      @NonNull ImageView fragmentConfirmarLoginIconeFullarm,
      @NonNull ConstraintLayout fragmentConfirmarLoginLayout,
      @NonNull RelativeLayout fragmentConfirmarLoginLoadingView,
      @NonNull AppCompatTextView fragmentConfirmarLoginMensagem,
      @NonNull AppCompatTextView fragmentConfirmarLoginNumeroTextView,
      @NonNull AppCompatTextView fragmentConfirmarLoginReenviarTextView,
      @NonNull SpinKitView fragmentConfirmarLoginSpinKit,
      @NonNull AppCompatTextView fragmentConfirmarLoginTentativasTextView,
      @NonNull AppCompatTextView fragmentConfirmarLoginVersaoTextView) {
    this.rootView = rootView;
    this.confirmarLoginMensagemRecebeuCodigo = confirmarLoginMensagemRecebeuCodigo;
    this.fragmentConfirmarLoginBotaoVoltar = fragmentConfirmarLoginBotaoVoltar;
    this.fragmentConfirmarLoginCodigoEditText = fragmentConfirmarLoginCodigoEditText;
    this.fragmentConfirmarLoginEnviarButton = fragmentConfirmarLoginEnviarButton;
    this.fragmentConfirmarLoginFundoImageView = fragmentConfirmarLoginFundoImageView;
    this.fragmentConfirmarLoginIconeFullarm = fragmentConfirmarLoginIconeFullarm;
    this.fragmentConfirmarLoginLayout = fragmentConfirmarLoginLayout;
    this.fragmentConfirmarLoginLoadingView = fragmentConfirmarLoginLoadingView;
    this.fragmentConfirmarLoginMensagem = fragmentConfirmarLoginMensagem;
    this.fragmentConfirmarLoginNumeroTextView = fragmentConfirmarLoginNumeroTextView;
    this.fragmentConfirmarLoginReenviarTextView = fragmentConfirmarLoginReenviarTextView;
    this.fragmentConfirmarLoginSpinKit = fragmentConfirmarLoginSpinKit;
    this.fragmentConfirmarLoginTentativasTextView = fragmentConfirmarLoginTentativasTextView;
    this.fragmentConfirmarLoginVersaoTextView = fragmentConfirmarLoginVersaoTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the layout root's layout_ attributes
    // against and ignores them; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams. Attaching is
    // done by hand below, so root stays the layout's own root rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_confirmar_login, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmarLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, for use in the exception message.
    int id;
    // A null result from any lookup breaks out of this block, skips the constructor and reaches
    // the throw. Checks run in alphabetical order of ID name. For example, if both the code
    // EditText and the spin kit view are missing, the message names
    // fragment_confirmar_login_codigo_editText, checked third, not the spin kit, checked twelfth.
    missingId: {
      id = R.id.confirmar_login_mensagem_recebeu_codigo;
      // findChildViewById searches the whole tree below rootView, not only direct children, but
      // never matches rootView itself; its generic return is taken as the declared type.
      AppCompatTextView confirmarLoginMensagemRecebeuCodigo = ViewBindings.findChildViewById(rootView, id);
      if (confirmarLoginMensagemRecebeuCodigo == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_botao_voltar;
      ImageButton fragmentConfirmarLoginBotaoVoltar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginBotaoVoltar == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_codigo_editText;
      EditText fragmentConfirmarLoginCodigoEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginCodigoEditText == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_enviar_button;
      Button fragmentConfirmarLoginEnviarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginEnviarButton == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_fundo_imageView;
      ImageView fragmentConfirmarLoginFundoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginFundoImageView == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_icone_fullarm;
      ImageView fragmentConfirmarLoginIconeFullarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginIconeFullarm == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_layout;
      ConstraintLayout fragmentConfirmarLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginLayout == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_loadingView;
      RelativeLayout fragmentConfirmarLoginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_mensagem;
      AppCompatTextView fragmentConfirmarLoginMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginMensagem == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_numero_textView;
      AppCompatTextView fragmentConfirmarLoginNumeroTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginNumeroTextView == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_reenviar_textView;
      AppCompatTextView fragmentConfirmarLoginReenviarTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginReenviarTextView == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_spinKit;
      SpinKitView fragmentConfirmarLoginSpinKit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginSpinKit == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_tentativas_textView;
      AppCompatTextView fragmentConfirmarLoginTentativasTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginTentativasTextView == null) {
        break missingId;
      }

      id = R.id.fragment_confirmar_login_versao_textView;
      AppCompatTextView fragmentConfirmarLoginVersaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfirmarLoginVersaoTextView == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a root of another type fails
      // here with ClassCastException instead of the missing-ID message.
      return new FragmentConfirmarLoginBinding((RelativeLayout) rootView,
          confirmarLoginMensagemRecebeuCodigo, fragmentConfirmarLoginBotaoVoltar,
          fragmentConfirmarLoginCodigoEditText, fragmentConfirmarLoginEnviarButton,
          fragmentConfirmarLoginFundoImageView, fragmentConfirmarLoginIconeFullarm,
          fragmentConfirmarLoginLayout, fragmentConfirmarLoginLoadingView,
          fragmentConfirmarLoginMensagem, fragmentConfirmarLoginNumeroTextView,
          fragmentConfirmarLoginReenviarTextView, fragmentConfirmarLoginSpinKit,
          fragmentConfirmarLoginTentativasTextView, fragmentConfirmarLoginVersaoTextView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, for example ending in id/fragment_confirmar_login_versao_textView
    // when the last check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field. If the ID itself is
    // unknown to the resources, getResourceName throws Resources.NotFoundException before this
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
