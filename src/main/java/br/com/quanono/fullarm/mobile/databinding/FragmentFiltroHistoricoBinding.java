/*
 * Binds the fragment_filtro_historico layout: a LinearLayout root holding a date period selector,
 * a type label, a scroll container, apply and close buttons, a title and four dividers. inflate
 * creates the tree and forwards it to bind, which checks each child by id in a set order and
 * throws with the name of the first one missing. One child is an included layout. bind does not
 * keep that view; it wraps it in its own ItemFiltroHistoricoBinding and stores that, so callers
 * reach its contents through a nested binding.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias.PeriodDateSelectorView;

public final class FragmentFiltroHistoricoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PeriodDateSelectorView filtroSelecao;

  /**
   * A nested binding, not a view. It is built by ItemFiltroHistoricoBinding.bind from the child
   * found under fragment_filtro_historico_tipo_recyclerView.
   */
  @NonNull
  public final ItemFiltroHistoricoBinding fragmentFiltroHistoricoTipoRecyclerView;

  @NonNull
  public final AppCompatTextView fragmentFiltroHistoricoTipoTextView;

  /**
   * Found by id as a descendant, unlike the root, so the scroll container sits inside the
   * LinearLayout rather than being it.
   */
  @NonNull
  public final NestedScrollView fragmentFiltroHitosrico;

  @NonNull
  public final AppCompatButton fragmentFiltroHitosricoAplicarButton;

  @NonNull
  public final View fragmentFiltroHitosricoDireitoDivider;

  @NonNull
  public final View fragmentFiltroHitosricoDireitoDivider2;

  @NonNull
  public final View fragmentFiltroHitosricoEsquerdaDivider;

  @NonNull
  public final View fragmentFiltroHitosricoEsquerdaDivider2;

  @NonNull
  public final AppCompatImageButton fragmentFiltroHitosricoFecharButton;

  @NonNull
  public final AppCompatTextView fragmentFiltroHitosricoFiltrarTextView;

  /**
   * Private. Every argument has passed a null check in bind, and the nested binding has already
   * been built from its view.
   */
  private FragmentFiltroHistoricoBinding(@NonNull LinearLayout rootView,
      @NonNull PeriodDateSelectorView filtroSelecao,
      @NonNull ItemFiltroHistoricoBinding fragmentFiltroHistoricoTipoRecyclerView,
      @NonNull AppCompatTextView fragmentFiltroHistoricoTipoTextView,
      @NonNull NestedScrollView fragmentFiltroHitosrico,
      @NonNull AppCompatButton fragmentFiltroHitosricoAplicarButton,
      @NonNull View fragmentFiltroHitosricoDireitoDivider,
      @NonNull View fragmentFiltroHitosricoDireitoDivider2,
      @NonNull View fragmentFiltroHitosricoEsquerdaDivider,
      @NonNull View fragmentFiltroHitosricoEsquerdaDivider2,
      @NonNull AppCompatImageButton fragmentFiltroHitosricoFecharButton,
      @NonNull AppCompatTextView fragmentFiltroHitosricoFiltrarTextView) {
    this.rootView = rootView;
    this.filtroSelecao = filtroSelecao;
    this.fragmentFiltroHistoricoTipoRecyclerView = fragmentFiltroHistoricoTipoRecyclerView;
    this.fragmentFiltroHistoricoTipoTextView = fragmentFiltroHistoricoTipoTextView;
    this.fragmentFiltroHitosrico = fragmentFiltroHitosrico;
    this.fragmentFiltroHitosricoAplicarButton = fragmentFiltroHitosricoAplicarButton;
    this.fragmentFiltroHitosricoDireitoDivider = fragmentFiltroHitosricoDireitoDivider;
    this.fragmentFiltroHitosricoDireitoDivider2 = fragmentFiltroHitosricoDireitoDivider2;
    this.fragmentFiltroHitosricoEsquerdaDivider = fragmentFiltroHitosricoEsquerdaDivider;
    this.fragmentFiltroHitosricoEsquerdaDivider2 = fragmentFiltroHitosricoEsquerdaDivider2;
    this.fragmentFiltroHitosricoFecharButton = fragmentFiltroHitosricoFecharButton;
    this.fragmentFiltroHitosricoFiltrarTextView = fragmentFiltroHitosricoFiltrarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltroHistoricoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. Use the three-argument form to get layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltroHistoricoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here because, with true, LayoutInflater returns the parent
    // rather than the new root, and bind must receive the root. The separate addView restores the
    // requested attachment.
    View root = inflater.inflate(R.layout.fragment_filtro_historico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltroHistoricoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Same view id as in the fragment_filtro binding. Ids are resolved only within rootView's
      // subtree, so the two layouts do not clash.
      id = R.id.filtro_selecao;
      PeriodDateSelectorView filtroSelecao = ViewBindings.findChildViewById(rootView, id);
      if (filtroSelecao == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_historico_tipo_recyclerView;
      // Looked up as a plain View, since it is only passed on to the nested bind and not stored
      // itself.
      View fragmentFiltroHistoricoTipoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHistoricoTipoRecyclerView == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the remaining ids
      // here are checked.
      ItemFiltroHistoricoBinding binding_fragmentFiltroHistoricoTipoRecyclerView = ItemFiltroHistoricoBinding.bind(fragmentFiltroHistoricoTipoRecyclerView);

      id = R.id.fragment_filtro_historico_tipo_textView;
      AppCompatTextView fragmentFiltroHistoricoTipoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHistoricoTipoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_hitosrico;
      NestedScrollView fragmentFiltroHitosrico = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosrico == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_hitosrico_aplicar_button;
      AppCompatButton fragmentFiltroHitosricoAplicarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosricoAplicarButton == null) {
        break missingId;
      }

      // The four dividers are checked one by one in this order. For example, if only
      // esquerda_divider2 is absent, the three earlier divider lookups succeed and the message
      // names fragment_filtro_hitosrico_esquerda_divider2.
      id = R.id.fragment_filtro_hitosrico_direito_divider;
      View fragmentFiltroHitosricoDireitoDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosricoDireitoDivider == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_hitosrico_direito_divider2;
      View fragmentFiltroHitosricoDireitoDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosricoDireitoDivider2 == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_hitosrico_esquerda_divider;
      View fragmentFiltroHitosricoEsquerdaDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosricoEsquerdaDivider == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_hitosrico_esquerda_divider2;
      View fragmentFiltroHitosricoEsquerdaDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosricoEsquerdaDivider2 == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_hitosrico_fechar_button;
      AppCompatImageButton fragmentFiltroHitosricoFecharButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosricoFecharButton == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_hitosrico_filtrar_textView;
      AppCompatTextView fragmentFiltroHitosricoFiltrarTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroHitosricoFiltrarTextView == null) {
        break missingId;
      }

      // Ten views plus the nested binding are passed in field order. The root is cast to
      // LinearLayout, which throws ClassCastException if the inflated root is another type.
      return new FragmentFiltroHistoricoBinding((LinearLayout) rootView, filtroSelecao,
          binding_fragmentFiltroHistoricoTipoRecyclerView, fragmentFiltroHistoricoTipoTextView,
          fragmentFiltroHitosrico, fragmentFiltroHitosricoAplicarButton,
          fragmentFiltroHitosricoDireitoDivider, fragmentFiltroHitosricoDireitoDivider2,
          fragmentFiltroHitosricoEsquerdaDivider, fragmentFiltroHitosricoEsquerdaDivider2,
          fragmentFiltroHitosricoFecharButton, fragmentFiltroHitosricoFiltrarTextView);
    }
    // Reached only through a break. id is then the last value assigned, the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
