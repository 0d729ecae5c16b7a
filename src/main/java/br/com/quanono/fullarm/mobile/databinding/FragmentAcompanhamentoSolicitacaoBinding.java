/*
 * Binds the fragment_acompanhamento_solicitacao layout, rooted in a ConstraintLayout, to five
 * children: a bottom ConstraintLayout, a FloatingActionButton, a Google Maps MapView and two
 * TextViews. Either inflate overload loads the layout and passes the root to bind. bind resolves
 * all five children by id in a fixed order and throws on the first absent one, so a constructed
 * binding never holds a null view.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAcompanhamentoSolicitacaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container inside the root, distinct from the view returned by getRoot even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout fragmentAcompanhamentoSolicitacaoBottom;

  @NonNull
  public final FloatingActionButton fragmentAcompanhamentoSolicitacaoChatFab;

  /**
   * The binding only holds this reference and calls nothing on it. Any MapView lifecycle calls
   * must come from the code that uses this binding.
   */
  @NonNull
  public final MapView fragmentAcompanhamentoSolicitacaoMapView;

  @NonNull
  public final TextView fragmentAcompanhamentoSolicitacaoStatus;

  @NonNull
  public final TextView fragmentAcompanhamentoSolicitacaoTextView;

  private FragmentAcompanhamentoSolicitacaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentAcompanhamentoSolicitacaoBottom,
      @NonNull FloatingActionButton fragmentAcompanhamentoSolicitacaoChatFab,
      @NonNull MapView fragmentAcompanhamentoSolicitacaoMapView,
      @NonNull TextView fragmentAcompanhamentoSolicitacaoStatus,
      @NonNull TextView fragmentAcompanhamentoSolicitacaoTextView) {
    this.rootView = rootView;
    this.fragmentAcompanhamentoSolicitacaoBottom = fragmentAcompanhamentoSolicitacaoBottom;
    this.fragmentAcompanhamentoSolicitacaoChatFab = fragmentAcompanhamentoSolicitacaoChatFab;
    this.fragmentAcompanhamentoSolicitacaoMapView = fragmentAcompanhamentoSolicitacaoMapView;
    this.fragmentAcompanhamentoSolicitacaoStatus = fragmentAcompanhamentoSolicitacaoStatus;
    this.fragmentAcompanhamentoSolicitacaoTextView = fragmentAcompanhamentoSolicitacaoTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcompanhamentoSolicitacaoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so this call never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcompanhamentoSolicitacaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout's root, not the parent. Attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_acompanhamento_solicitacao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcompanhamentoSolicitacaoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order bottom, chat fab, mapView, status, textView, with id set before each
    // one. If the map view is missing, id stays at fragment_acompanhamento_solicitacao_mapView and
    // status and textView are never checked.
    missingId: {
      id = R.id.fragment_acompanhamento_solicitacao_bottom;
      ConstraintLayout fragmentAcompanhamentoSolicitacaoBottom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcompanhamentoSolicitacaoBottom == null) {
        break missingId;
      }

      id = R.id.fragment_acompanhamento_solicitacao_chat_fab;
      FloatingActionButton fragmentAcompanhamentoSolicitacaoChatFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcompanhamentoSolicitacaoChatFab == null) {
        break missingId;
      }

      id = R.id.fragment_acompanhamento_solicitacao_mapView;
      MapView fragmentAcompanhamentoSolicitacaoMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcompanhamentoSolicitacaoMapView == null) {
        break missingId;
      }

      id = R.id.fragment_acompanhamento_solicitacao_status;
      TextView fragmentAcompanhamentoSolicitacaoStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcompanhamentoSolicitacaoStatus == null) {
        break missingId;
      }

      id = R.id.fragment_acompanhamento_solicitacao_textView;
      TextView fragmentAcompanhamentoSolicitacaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAcompanhamentoSolicitacaoTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentAcompanhamentoSolicitacaoBinding((ConstraintLayout) rootView,
          fragmentAcompanhamentoSolicitacaoBottom, fragmentAcompanhamentoSolicitacaoChatFab,
          fragmentAcompanhamentoSolicitacaoMapView, fragmentAcompanhamentoSolicitacaoStatus,
          fragmentAcompanhamentoSolicitacaoTextView);
    }
    // Runs only after a break. The name in the message is the full package:type/entry form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
