/*
 * Gives typed access to the views of the fragment_cadastrar_login layout, whose root is a
 * RelativeLayout. inflate builds the tree from that layout and passes the root to bind. bind finds
 * seventeen child views by id in a fixed order and stops at the first one that is missing. When
 * all are present, it builds one object that holds them as final public fields. The fields include
 * input layouts paired with their edit texts, a loading overlay, a spinner, buttons, images and
 * text views. Callers read those fields instead of searching the tree again.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class FragmentCadastrarLoginBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind. It is typed as RelativeLayout because bind
   * casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentCadastrarLoginAvancarButton;

  /**
   * The celular, ddi, senha and usuario inputs each have a TextInputLayout and a TextInputEditText
   * under separate ids. bind finds each view on its own, so a layout that has one of a pair but
   * not the other still fails.
   */
  @NonNull
  public final TextInputLayout fragmentCadastrarLoginCelularInputLayout;

  @NonNull
  public final TextInputEditText fragmentCadastrarLoginCelularInputText;

  @NonNull
  public final TextInputLayout fragmentCadastrarLoginDdiInputLayout;

  @NonNull
  public final TextInputEditText fragmentCadastrarLoginDdiInputText;

  @NonNull
  public final ImageView fragmentCadastrarLoginFundoImageView;

  @NonNull
  public final ImageView fragmentCadastrarLoginIconeFullarm;

  /**
   * This is a ConstraintLayout nested under the RelativeLayout root. It is a different view from
   * the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout fragmentCadastrarLoginLayout;

  /**
   * This is a second RelativeLayout with its own id. It is found by id, so it is never the root
   * itself, even though the types match.
   */
  @NonNull
  public final RelativeLayout fragmentCadastrarLoginLoadingView;

  @NonNull
  public final AppCompatTextView fragmentCadastrarLoginMensagem;

  @NonNull
  public final TextInputLayout fragmentCadastrarLoginSenhaInputLayout;

  @NonNull
  public final TextInputEditText fragmentCadastrarLoginSenhaInputText;

  @NonNull
  public final TextInputLayout fragmentCadastrarLoginUsuarioInputLayout;

  @NonNull
  public final TextInputEditText fragmentCadastrarLoginUsuarioInputText;

  @NonNull
  public final TextView fragmentCadastrarLoginVersaoTextView;

  @NonNull
  public final ImageButton fragmentCadastrarLoginVoltarButton;

  /**
   * The name and the id keep the doubled "fragment_fragment" prefix. bind looks up
   * fragment_fragment_login_spinKit, so renaming the id in the layout without changing it here
   * breaks the lookup.
   */
  @NonNull
  public final SpinKitView fragmentFragmentLoginSpinKit;

  private FragmentCadastrarLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentCadastrarLoginAvancarButton,
      @NonNull TextInputLayout fragmentCadastrarLoginCelularInputLayout,
      @NonNull TextInputEditText fragmentCadastrarLoginCelularInputText,
      @NonNull TextInputLayout fragmentCadastrarLoginDdiInputLayout,
      @NonNull TextInputEditText fragmentCadastrarLoginDdiInputText,
      @NonNull ImageView fragmentCadastrarLoginFundoImageView,
      @NonNull ImageView fragmentCadastrarLoginIconeFullarm,
      @NonNull ConstraintLayout fragmentCadastrarLoginLayout,
      @NonNull RelativeLayout fragmentCadastrarLoginLoadingView,
      @NonNull AppCompatTextView fragmentCadastrarLoginMensagem,
      @NonNull TextInputLayout fragmentCadastrarLoginSenhaInputLayout,
      @NonNull TextInputEditText fragmentCadastrarLoginSenhaInputText,
      @NonNull TextInputLayout fragmentCadastrarLoginUsuarioInputLayout,
      @NonNull TextInputEditText fragmentCadastrarLoginUsuarioInputText,
      @NonNull TextView fragmentCadastrarLoginVersaoTextView,
      @NonNull ImageButton fragmentCadastrarLoginVoltarButton,
      @NonNull SpinKitView fragmentFragmentLoginSpinKit) {
    this.rootView = rootView;
    this.fragmentCadastrarLoginAvancarButton = fragmentCadastrarLoginAvancarButton;
    this.fragmentCadastrarLoginCelularInputLayout = fragmentCadastrarLoginCelularInputLayout;
    this.fragmentCadastrarLoginCelularInputText = fragmentCadastrarLoginCelularInputText;
    this.fragmentCadastrarLoginDdiInputLayout = fragmentCadastrarLoginDdiInputLayout;
    this.fragmentCadastrarLoginDdiInputText = fragmentCadastrarLoginDdiInputText;
    this.fragmentCadastrarLoginFundoImageView = fragmentCadastrarLoginFundoImageView;
    this.fragmentCadastrarLoginIconeFullarm = fragmentCadastrarLoginIconeFullarm;
    this.fragmentCadastrarLoginLayout = fragmentCadastrarLoginLayout;
    this.fragmentCadastrarLoginLoadingView = fragmentCadastrarLoginLoadingView;
    this.fragmentCadastrarLoginMensagem = fragmentCadastrarLoginMensagem;
    this.fragmentCadastrarLoginSenhaInputLayout = fragmentCadastrarLoginSenhaInputLayout;
    this.fragmentCadastrarLoginSenhaInputText = fragmentCadastrarLoginSenhaInputText;
    this.fragmentCadastrarLoginUsuarioInputLayout = fragmentCadastrarLoginUsuarioInputLayout;
    this.fragmentCadastrarLoginUsuarioInputText = fragmentCadastrarLoginUsuarioInputText;
    this.fragmentCadastrarLoginVersaoTextView = fragmentCadastrarLoginVersaoTextView;
    this.fragmentCadastrarLoginVoltarButton = fragmentCadastrarLoginVoltarButton;
    this.fragmentFragmentLoginSpinKit = fragmentFragmentLoginSpinKit;
  }

  /**
   * This returns the root stored by bind, narrowed from View to RelativeLayout. A caller such as a
   * fragment can return it as its content view without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCadastrarLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent, and nothing is attached.
    // The caller must add getRoot to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCadastrarLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false always keeps the inflater from attaching, whatever attachToParent says. The
    // optional addView below does the attaching, so bind runs on the same root either way. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cadastrar_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCadastrarLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the throw below.
    // The id variable carries which lookup failed. The lookups run in the order of the fields.
    missingId: {
      id = R.id.fragment_cadastrar_login_avancar_button;
      Button fragmentCadastrarLoginAvancarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginAvancarButton == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_celular_inputLayout;
      TextInputLayout fragmentCadastrarLoginCelularInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginCelularInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_celular_inputText;
      TextInputEditText fragmentCadastrarLoginCelularInputText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginCelularInputText == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_ddi_inputLayout;
      TextInputLayout fragmentCadastrarLoginDdiInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginDdiInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_ddi_inputText;
      TextInputEditText fragmentCadastrarLoginDdiInputText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginDdiInputText == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_fundo_imageView;
      ImageView fragmentCadastrarLoginFundoImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginFundoImageView == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_icone_fullarm;
      ImageView fragmentCadastrarLoginIconeFullarm = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginIconeFullarm == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_layout;
      ConstraintLayout fragmentCadastrarLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginLayout == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_loadingView;
      RelativeLayout fragmentCadastrarLoginLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_mensagem;
      AppCompatTextView fragmentCadastrarLoginMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginMensagem == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_senha_inputLayout;
      TextInputLayout fragmentCadastrarLoginSenhaInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginSenhaInputLayout == null) {
        break missingId;
      }

      // Example: if the senha inputText view is absent, the block breaks here with id set to
      // R.id.fragment_cadastrar_login_senha_inputText. The ten views already found are dropped,
      // and the message names that entry.
      id = R.id.fragment_cadastrar_login_senha_inputText;
      TextInputEditText fragmentCadastrarLoginSenhaInputText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginSenhaInputText == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_usuario_inputLayout;
      TextInputLayout fragmentCadastrarLoginUsuarioInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginUsuarioInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_usuario_inputText;
      TextInputEditText fragmentCadastrarLoginUsuarioInputText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginUsuarioInputText == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_versao_textView;
      TextView fragmentCadastrarLoginVersaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginVersaoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_cadastrar_login_voltar_button;
      ImageButton fragmentCadastrarLoginVoltarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCadastrarLoginVoltarButton == null) {
        break missingId;
      }

      // This is the last lookup. A view missing here is reported only after the sixteen before it
      // succeed.
      id = R.id.fragment_fragment_login_spinKit;
      SpinKitView fragmentFragmentLoginSpinKit = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFragmentLoginSpinKit == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a RelativeLayout; any other type throws
      // ClassCastException. The arguments must follow the constructor's parameter order, because
      // several neighbouring parameters share a type.
      return new FragmentCadastrarLoginBinding((RelativeLayout) rootView,
          fragmentCadastrarLoginAvancarButton, fragmentCadastrarLoginCelularInputLayout,
          fragmentCadastrarLoginCelularInputText, fragmentCadastrarLoginDdiInputLayout,
          fragmentCadastrarLoginDdiInputText, fragmentCadastrarLoginFundoImageView,
          fragmentCadastrarLoginIconeFullarm, fragmentCadastrarLoginLayout,
          fragmentCadastrarLoginLoadingView, fragmentCadastrarLoginMensagem,
          fragmentCadastrarLoginSenhaInputLayout, fragmentCadastrarLoginSenhaInputText,
          fragmentCadastrarLoginUsuarioInputLayout, fragmentCadastrarLoginUsuarioInputText,
          fragmentCadastrarLoginVersaoTextView, fragmentCadastrarLoginVoltarButton,
          fragmentFragmentLoginSpinKit);
    }
    // getResourceName turns the failing id into its full resource name, so the message shows a
    // readable name rather than a number. It is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
