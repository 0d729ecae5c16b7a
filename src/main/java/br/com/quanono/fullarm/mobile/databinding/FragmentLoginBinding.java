/*
 * Holds typed references to the views of the fragment_login layout, so callers can reach them
 * without their own findViewById lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up fourteen child views by id and hands them, together with the
 * root, to the private constructor. Every field is final and is set only in that constructor, so a
 * binding either holds all its views or is never created. bind throws as soon as any lookup fails.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, and it is typed
   * RelativeLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView fragmentFragmentLoginSpinKit;

  @NonNull
  public final Button fragmentLoginAvancarButton;

  @NonNull
  public final TextInputLayout fragmentLoginDdiInputLayout;

  @NonNull
  public final TextInputEditText fragmentLoginDdiInputText;

  @NonNull
  public final AppCompatTextView fragmentLoginDescobrirDdiTextView;

  @NonNull
  public final ImageView fragmentLoginFundoImageView;

  @NonNull
  public final ImageView fragmentLoginIconeFullarm;

  @NonNull
  public final ConstraintLayout fragmentLoginLayout;

  @NonNull
  public final RelativeLayout fragmentLoginLoadingView;

  @NonNull
  public final AppCompatTextView fragmentLoginMensagemDeAtencaoSms;

  @NonNull
  public final AppCompatTextView fragmentLoginMensagemDoNumero;

  @NonNull
  public final TextInputLayout fragmentLoginNumeroInputLayout;

  @NonNull
  public final AppCompatTextView fragmentLoginVersaoTextView;

  /**
   * This is the only field whose id lacks the fragment_login_ prefix: its lookup in bind uses
   * R.id.login_numero_inputText.
   */
  @NonNull
  public final TextInputEditText loginNumeroInputText;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has already
   * returned a non-null view.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView fragmentFragmentLoginSpinKit, @NonNull Button fragmentLoginAvancarButton,
      @NonNull TextInputLayout fragmentLoginDdiInputLayout,
      @NonNull TextInputEditText fragmentLoginDdiInputText,
      @NonNull AppCompatTextView fragmentLoginDescobrirDdiTextView,
      @NonNull ImageView fragmentLoginFundoImageView, @NonNull ImageView fragmentLoginIconeFullarm,
      @NonNull ConstraintLayout fragmentLoginLayout,
      @NonNull RelativeLayout fragmentLoginLoadingView,
      @NonNull AppCompatTextView fragmentLoginMensagemDeAtencaoSms,
      @NonNull AppCompatTextView fragmentLoginMensagemDoNumero,
      @NonNull TextInputLayout fragmentLoginNumeroInputLayout,
      @NonNull AppCompatTextView fragmentLoginVersaoTextView,
      @NonNull TextInputEditText loginNumeroInputText) {
    this.rootView = rootView;
    this.fragmentFragmentLoginSpinKit = fragmentFragmentLoginSpinKit;
    this.fragmentLoginAvancarButton = fragmentLoginAvancarButton;
    this.fragmentLoginDdiInputLayout = fragmentLoginDdiInputLayout;
    this.fragmentLoginDdiInputText = fragmentLoginDdiInputText;
    this.fragmentLoginDescobrirDdiTextView = fragmentLoginDescobrirDdiTextView;
    this.fragmentLoginFundoImageView = fragmentLoginFundoImageView;
    this.fragmentLoginIconeFullarm = fragmentLoginIconeFullarm;
    this.fragmentLoginLayout = fragmentLoginLayout;
    this.fragmentLoginLoadingView = fragmentLoginLoadingView;
    this.fragmentLoginMensagemDeAtencaoSms = fragmentLoginMensagemDeAtencaoSms;
    this.fragmentLoginMensagemDoNumero = fragmentLoginMensagemDoNumero;
    this.fragmentLoginNumeroInputLayout = fragmentLoginNumeroInputLayout;
    this.fragmentLoginVersaoTextView = fragmentLoginVersaoTextView;
    this.loginNumeroInputText = loginNumeroInputText;
  }

  /**
   * Returns the same root object on every call, and that root is the view a caller places on
   * screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no container, the inflated root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false. With true, LayoutInflater would return the parent instead of the
    // layout root, and bind could then neither search nor cast the right view. A non-null parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Attachment happens after inflation, so by the time bind runs the root is already a child
      // of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, such as one from inflate or a view a fragment
   * received.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds that lookup's id. The
    // return at the end runs only when all fourteen lookups succeed.
    missingId: {
      // The order of the lookups decides which id is reported. If both
      // fragment_login_avancar_button and fragment_login_versao_textView are missing, only the
      // button's id appears in the message, because it is checked first.
      id = R.id.fragment_fragment_login_spinKit;
      SpinKitView fragmentFragmentLoginSpinKit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFragmentLoginSpinKit == null) {
        break missingId;
      }

      id = R.id.fragment_login_avancar_button;
      Button fragmentLoginAvancarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginAvancarButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_ddi_inputLayout;
      TextInputLayout fragmentLoginDdiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginDdiInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_login_ddi_inputText;
      TextInputEditText fragmentLoginDdiInputText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginDdiInputText == null) {
        break missingId;
      }

      id = R.id.fragment_login_descobrir_ddi_textView;
      AppCompatTextView fragmentLoginDescobrirDdiTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginDescobrirDdiTextView == null) {
        break missingId;
      }

      id = R.id.fragment_login_fundo_imageView;
      ImageView fragmentLoginFundoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginFundoImageView == null) {
        break missingId;
      }

      id = R.id.fragment_login_icone_fullarm;
      ImageView fragmentLoginIconeFullarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginIconeFullarm == null) {
        break missingId;
      }

      id = R.id.fragment_login_layout;
      ConstraintLayout fragmentLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginLayout == null) {
        break missingId;
      }

      id = R.id.fragment_login_loadingView;
      RelativeLayout fragmentLoginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_login_mensagem_de_atencao_sms;
      AppCompatTextView fragmentLoginMensagemDeAtencaoSms = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginMensagemDeAtencaoSms == null) {
        break missingId;
      }

      id = R.id.fragment_login_mensagem_do_numero;
      AppCompatTextView fragmentLoginMensagemDoNumero = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginMensagemDoNumero == null) {
        break missingId;
      }

      id = R.id.fragment_login_numero_inputLayout;
      TextInputLayout fragmentLoginNumeroInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginNumeroInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_login_versao_textView;
      AppCompatTextView fragmentLoginVersaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginVersaoTextView == null) {
        break missingId;
      }

      id = R.id.login_numero_inputText;
      TextInputEditText loginNumeroInputText = ViewBindings.findChildViewById(rootView, id);
      if (loginNumeroInputText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind is handed the root of a different layout.
      return new FragmentLoginBinding((RelativeLayout) rootView, fragmentFragmentLoginSpinKit,
          fragmentLoginAvancarButton, fragmentLoginDdiInputLayout, fragmentLoginDdiInputText,
          fragmentLoginDescobrirDdiTextView, fragmentLoginFundoImageView, fragmentLoginIconeFullarm,
          fragmentLoginLayout, fragmentLoginLoadingView, fragmentLoginMensagemDeAtencaoSms,
          fragmentLoginMensagemDoNumero, fragmentLoginNumeroInputLayout, fragmentLoginVersaoTextView,
          loginNumeroInputText);
    }
    // Turns the int id into its "package:id/entry" resource name for the message. A missing versao
    // view, for example, yields "...:id/fragment_login_versao_textView".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers of inflate and bind need no try block, but a layout missing any
    // required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
