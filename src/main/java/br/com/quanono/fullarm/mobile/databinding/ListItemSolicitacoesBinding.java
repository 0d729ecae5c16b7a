/*
 * Gives typed access to the three child views of one help request item, a ConstraintLayout
 * background, a status ImageView and a description TextView, under a LinearLayout root. inflate
 * builds the item and hands it to bind, which finds each child by id in order and either returns
 * the binding or throws naming the first absent id.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for list_item_solicitacoes, a help request button (panic, fire, medical, assisted
 * entry) of the requests list and the dashboard.
 */
public final class ListItemSolicitacoesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout, so the layout must use that class under this id or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout listItemSolicitacaoBackground;

  @NonNull
  public final ImageView listItemSolicitacaoStatusImageView;

  @NonNull
  public final TextView listItemSolicitacaoDescricao;

  private ListItemSolicitacoesBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout listItemSolicitacaoBackground,
      @NonNull ImageView listItemSolicitacaoStatusImageView,
      @NonNull TextView listItemSolicitacaoDescricao) {
    this.rootView = rootView;
    this.listItemSolicitacaoBackground = listItemSolicitacaoBackground;
    this.listItemSolicitacaoStatusImageView = listItemSolicitacaoStatusImageView;
    this.listItemSolicitacaoDescricao = listItemSolicitacaoDescricao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSolicitacoesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSolicitacoesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root, not parent, is returned and cast in bind; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.list_item_solicitacoes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSolicitacoesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first; a null result breaks out here with id naming that view,
    // e.g. a missing description leaves R.id.list_item_solicitacao_descricao for the message
    // below.
    missingId: {
      id = R.id.list_item_solicitacao_background;
      ConstraintLayout listItemSolicitacaoBackground = ViewBindings.findChildViewById(rootView, id);
      if (listItemSolicitacaoBackground == null) {
        break missingId;
      }

      id = R.id.list_item_solicitacao_status_imageView;
      ImageView listItemSolicitacaoStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (listItemSolicitacaoStatusImageView == null) {
        break missingId;
      }

      id = R.id.list_item_solicitacao_descricao;
      TextView listItemSolicitacaoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (listItemSolicitacaoDescricao == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root cast fails with ClassCastException if
      // the item's top view is not a LinearLayout.
      return new ListItemSolicitacoesBinding((LinearLayout) rootView, listItemSolicitacaoBackground,
          listItemSolicitacaoStatusImageView, listItemSolicitacaoDescricao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
