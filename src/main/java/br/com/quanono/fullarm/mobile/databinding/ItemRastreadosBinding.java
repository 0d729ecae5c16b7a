/*
 * Binds the six views of a tracked-item row into final fields: one image and five text views for
 * description, status, location, speed and last update. Each inflate overload inflates
 * item_rastreados and hands the root to bind. bind finds the views in that order and builds the
 * object only when all six are present; otherwise a NullPointerException reports the first absent
 * id by name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for item_rastreados, a tracked vehicle row. The ids are spelled "reastreados" and the
 * fields follow them.
 */
public final class ItemRastreadosBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so binding a view of
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView of the row; the other five fields are TextViews. A view of a different
   * class under any of these ids fails with a ClassCastException during bind.
   */
  @NonNull
  public final ImageView itemReastreadosImagem;

  @NonNull
  public final TextView itemReastreadosDescricao;

  @NonNull
  public final TextView itemReastreadosStatus;

  @NonNull
  public final TextView itemReastreadosLocalizacao;

  @NonNull
  public final TextView itemReastreadosVelocidade;

  @NonNull
  public final TextView itemReastreadosUltimaAtualizacao;

  private ItemRastreadosBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemReastreadosImagem, @NonNull TextView itemReastreadosDescricao,
      @NonNull TextView itemReastreadosStatus, @NonNull TextView itemReastreadosLocalizacao,
      @NonNull TextView itemReastreadosVelocidade,
      @NonNull TextView itemReastreadosUltimaAtualizacao) {
    this.rootView = rootView;
    this.itemReastreadosImagem = itemReastreadosImagem;
    this.itemReastreadosDescricao = itemReastreadosDescricao;
    this.itemReastreadosStatus = itemReastreadosStatus;
    this.itemReastreadosLocalizacao = itemReastreadosLocalizacao;
    this.itemReastreadosVelocidade = itemReastreadosVelocidade;
    this.itemReastreadosUltimaAtualizacao = itemReastreadosUltimaAtualizacao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRastreadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRastreadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is forced to false. Attaching happens
    // in the next step, which throws when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_rastreados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRastreadosBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out on the first null leaves id at that view's value. Example: a row missing only
    // item_reastreados_velocidade passes the first four lookups, fails the fifth, and the message
    // names velocidade.
    missingId: {
      id = R.id.item_reastreados_imagem;
      ImageView itemReastreadosImagem = ViewBindings.findChildViewById(rootView, id);
      if (itemReastreadosImagem == null) {
        break missingId;
      }

      id = R.id.item_reastreados_descricao;
      TextView itemReastreadosDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemReastreadosDescricao == null) {
        break missingId;
      }

      id = R.id.item_reastreados_status;
      TextView itemReastreadosStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemReastreadosStatus == null) {
        break missingId;
      }

      id = R.id.item_reastreados_localizacao;
      TextView itemReastreadosLocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (itemReastreadosLocalizacao == null) {
        break missingId;
      }

      id = R.id.item_reastreados_velocidade;
      TextView itemReastreadosVelocidade = ViewBindings.findChildViewById(rootView, id);
      if (itemReastreadosVelocidade == null) {
        break missingId;
      }

      id = R.id.item_reastreados_ultima_atualizacao;
      TextView itemReastreadosUltimaAtualizacao = ViewBindings.findChildViewById(rootView, id);
      if (itemReastreadosUltimaAtualizacao == null) {
        break missingId;
      }

      return new ItemRastreadosBinding((LinearLayout) rootView, itemReastreadosImagem,
          itemReastreadosDescricao, itemReastreadosStatus, itemReastreadosLocalizacao,
          itemReastreadosVelocidade, itemReastreadosUltimaAtualizacao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
