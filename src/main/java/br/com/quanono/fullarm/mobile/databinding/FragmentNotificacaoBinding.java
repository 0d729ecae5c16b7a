/*
 * Binds the views of the fragment_notificacao layout to typed final fields. inflate creates the
 * tree and hands its root to bind, which fills each field in turn. Most fields come from child
 * lookups. fragmentNotificacao is the root itself, and fragmentNotificacaoPushCustomizadoRoot is a
 * nested NotificacoesPersonalizadasBinding built from the view found under its id. bind stops and
 * throws at the first lookup that returns null, so a binding is only ever built with all its
 * parts.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentNotificacaoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CoordinatorLayout fragmentNotificacao;

  @NonNull
  public final Button fragmentNotificacaoEditarOutrosUsuariosButton;

  @NonNull
  public final Button fragmentNotificacaoEditarSomButton;

  /**
   * Unlike the other fields, this holds a binding object rather than a view, so callers reach the
   * nested layout's views through it.
   */
  @NonNull
  public final NotificacoesPersonalizadasBinding fragmentNotificacaoPushCustomizadoRoot;

  @NonNull
  public final AppCompatTextView fragmentNotificacaoReceberTodosPushSubTitle;

  @NonNull
  public final SwitchCompat fragmentNotificacaoReceberTodosPushSwitch;

  @NonNull
  public final SwipeRefreshLayout fragmentNotificacaoSwipeRefreshLayout;

  private FragmentNotificacaoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divider, @NonNull CoordinatorLayout fragmentNotificacao,
      @NonNull Button fragmentNotificacaoEditarOutrosUsuariosButton,
      @NonNull Button fragmentNotificacaoEditarSomButton,
      @NonNull NotificacoesPersonalizadasBinding fragmentNotificacaoPushCustomizadoRoot,
      @NonNull AppCompatTextView fragmentNotificacaoReceberTodosPushSubTitle,
      @NonNull SwitchCompat fragmentNotificacaoReceberTodosPushSwitch,
      @NonNull SwipeRefreshLayout fragmentNotificacaoSwipeRefreshLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.fragmentNotificacao = fragmentNotificacao;
    this.fragmentNotificacaoEditarOutrosUsuariosButton = fragmentNotificacaoEditarOutrosUsuariosButton;
    this.fragmentNotificacaoEditarSomButton = fragmentNotificacaoEditarSomButton;
    this.fragmentNotificacaoPushCustomizadoRoot = fragmentNotificacaoPushCustomizadoRoot;
    this.fragmentNotificacaoReceberTodosPushSubTitle = fragmentNotificacaoReceberTodosPushSubTitle;
    this.fragmentNotificacaoReceberTodosPushSwitch = fragmentNotificacaoReceberTodosPushSwitch;
    this.fragmentNotificacaoSwipeRefreshLayout = fragmentNotificacaoSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificacaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so root is the layout's CoordinatorLayout and not the parent.
    // Attachment, when requested, follows through addView.
    View root = inflater.inflate(R.layout.fragment_notificacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificacaoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: a break leaves it with id still set to the lookup that failed. Only the
    // return inside it can produce a binding.
    missingId: {
      // The divider is typed as plain View, so any view class under this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root itself, reached by a cast and not by a child search, so no null check is needed.
      // The cast throws ClassCastException if bind receives a root of another type.
      CoordinatorLayout fragmentNotificacao = (CoordinatorLayout) rootView;

      id = R.id.fragment_notificacao_editar_outros_usuarios_button;
      Button fragmentNotificacaoEditarOutrosUsuariosButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificacaoEditarOutrosUsuariosButton == null) {
        break missingId;
      }

      id = R.id.fragment_notificacao_editar_som_button;
      Button fragmentNotificacaoEditarSomButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificacaoEditarSomButton == null) {
        break missingId;
      }

      id = R.id.fragment_notificacao_push_customizado_root;
      // Looked up as a plain View first, because the null check must happen before it is handed on
      // to the nested bind.
      View fragmentNotificacaoPushCustomizadoRoot = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificacaoPushCustomizadoRoot == null) {
        break missingId;
      }
      // The nested binding is created only after the null check above, and only the binding, not
      // the raw view, is passed to the constructor.
      NotificacoesPersonalizadasBinding binding_fragmentNotificacaoPushCustomizadoRoot = NotificacoesPersonalizadasBinding.bind(fragmentNotificacaoPushCustomizadoRoot);

      id = R.id.fragment_notificacao_receber_todos_push_sub_title;
      AppCompatTextView fragmentNotificacaoReceberTodosPushSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificacaoReceberTodosPushSubTitle == null) {
        break missingId;
      }

      id = R.id.fragment_notificacao_receber_todos_push_switch;
      SwitchCompat fragmentNotificacaoReceberTodosPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificacaoReceberTodosPushSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_notificacao_swipeRefreshLayout;
      SwipeRefreshLayout fragmentNotificacaoSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNotificacaoSwipeRefreshLayout == null) {
        break missingId;
      }

      // The same root is passed twice: once as rootView for getRoot and once as
      // fragmentNotificacao.
      return new FragmentNotificacaoBinding((CoordinatorLayout) rootView, divider,
          fragmentNotificacao, fragmentNotificacaoEditarOutrosUsuariosButton,
          fragmentNotificacaoEditarSomButton,
          binding_fragmentNotificacaoPushCustomizadoRoot,
          fragmentNotificacaoReceberTodosPushSubTitle, fragmentNotificacaoReceberTodosPushSwitch,
          fragmentNotificacaoSwipeRefreshLayout);
    }
    // If, for example, the switch is missing but everything checked before it is present, id holds
    // R.id.fragment_notificacao_receber_todos_push_switch and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
