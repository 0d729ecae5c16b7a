package br.com.quanono.fullarm.mobile.ui.modules.login.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import br.com.quanono.fullarm.mobile.R;

/**
 * Navigation action leaving the confirm-login screen: once the code is confirmed, the login graph
 * hands over to MainActivity, with no arguments.
 */
public class ConfirmarLoginFragmentDirections {
  private ConfirmarLoginFragmentDirections() {
  }

  @NonNull
  public static NavDirections acaoConfirmarLoginParaMainActivity() {
    return new ActionOnlyNavDirections(R.id.acao_confirmarLogin_para_mainActivity);
  }
}
