/*
 * Binds the fragment_sem_internet layout, rooted in a ScrollView, to an image, two
 * AppCompatTextView fields and one button. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up the four children by id in turn and builds the binding only when all
 * of them are present. Otherwise it throws, naming the resource of the first child not found.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentSemInternetBinding implements ViewBinding {
  /**
   * The ScrollView root is what getRoot hands out; the four child fields below were all found
   * beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView fragmentSemInternetImagem;

  @NonNull
  public final AppCompatTextView fragmentSemInternetMensagemErro;

  /**
   * Only a reference is held; no listener is set in this class, so any click handling on this
   * button is attached by code that holds the binding.
   */
  @NonNull
  public final Button fragmentSemInternetTentarNovamenteButton;

  @NonNull
  public final AppCompatTextView fragmentSemInternetVerifiqueConexao;

  private FragmentSemInternetBinding(@NonNull ScrollView rootView,
      @NonNull ImageView fragmentSemInternetImagem,
      @NonNull AppCompatTextView fragmentSemInternetMensagemErro,
      @NonNull Button fragmentSemInternetTentarNovamenteButton,
      @NonNull AppCompatTextView fragmentSemInternetVerifiqueConexao) {
    this.rootView = rootView;
    this.fragmentSemInternetImagem = fragmentSemInternetImagem;
    this.fragmentSemInternetMensagemErro = fragmentSemInternetMensagemErro;
    this.fragmentSemInternetTentarNovamenteButton = fragmentSemInternetTentarNovamenteButton;
    this.fragmentSemInternetVerifiqueConexao = fragmentSemInternetVerifiqueConexao;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSemInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSemInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sem_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSemInternetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // For example, if the image and the error message are found but the button is not, id equals
    // R.id.fragment_sem_internet_tentar_novamente_button at the break. The last text view is then
    // never looked up, and the exception message carries that button's resource name.
    missingId: {
      id = R.id.fragment_sem_internet_imagem;
      ImageView fragmentSemInternetImagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSemInternetImagem == null) {
        break missingId;
      }

      id = R.id.fragment_sem_internet_mensagem_erro;
      AppCompatTextView fragmentSemInternetMensagemErro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSemInternetMensagemErro == null) {
        break missingId;
      }

      id = R.id.fragment_sem_internet_tentar_novamente_button;
      Button fragmentSemInternetTentarNovamenteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSemInternetTentarNovamenteButton == null) {
        break missingId;
      }

      id = R.id.fragment_sem_internet_verifique_conexao;
      AppCompatTextView fragmentSemInternetVerifiqueConexao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSemInternetVerifiqueConexao == null) {
        break missingId;
      }

      // Casting to ScrollView matches the type getRoot returns; a root of any other class fails
      // here with ClassCastException.
      return new FragmentSemInternetBinding((ScrollView) rootView, fragmentSemInternetImagem,
          fragmentSemInternetMensagemErro, fragmentSemInternetTentarNovamenteButton,
          fragmentSemInternetVerifiqueConexao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
