/*
 * Holds typed references into the fragment_filtro layout: a PeriodDateSelectorView, apply and
 * close buttons, a title text view and two divider views. inflate creates the tree and passes it
 * to bind, which checks each child by id in sequence. bind reuses the root itself as the
 * fragmentFiltro field and throws with the resource name of the first child not found.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.ui.custom.intervaloselecaodias.PeriodDateSelectorView;

public final class FragmentFiltroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PeriodDateSelectorView filtroSelecao;

  /**
   * Same object as rootView. bind fills it from the cast root, not from a child lookup, so it
   * exists in any tree that bind accepts.
   */
  @NonNull
  public final ConstraintLayout fragmentFiltro;

  @NonNull
  public final AppCompatButton fragmentFiltroAplicarButton;

  /**
   * Declared as plain View, so bind accepts any view class under this id, and callers get only
   * View members unless they cast.
   */
  @NonNull
  public final View fragmentFiltroDireitoDivider;

  @NonNull
  public final View fragmentFiltroEsquerdaDivider;

  @NonNull
  public final AppCompatImageButton fragmentFiltroFecharButton;

  @NonNull
  public final AppCompatTextView fragmentFiltroFiltrarTextView;

  private FragmentFiltroBinding(@NonNull ConstraintLayout rootView,
      @NonNull PeriodDateSelectorView filtroSelecao, @NonNull ConstraintLayout fragmentFiltro,
      @NonNull AppCompatButton fragmentFiltroAplicarButton,
      @NonNull View fragmentFiltroDireitoDivider, @NonNull View fragmentFiltroEsquerdaDivider,
      @NonNull AppCompatImageButton fragmentFiltroFecharButton,
      @NonNull AppCompatTextView fragmentFiltroFiltrarTextView) {
    this.rootView = rootView;
    this.filtroSelecao = filtroSelecao;
    this.fragmentFiltro = fragmentFiltro;
    this.fragmentFiltroAplicarButton = fragmentFiltroAplicarButton;
    this.fragmentFiltroDireitoDivider = fragmentFiltroDireitoDivider;
    this.fragmentFiltroEsquerdaDivider = fragmentFiltroEsquerdaDivider;
    this.fragmentFiltroFecharButton = fragmentFiltroFecharButton;
    this.fragmentFiltroFiltrarTextView = fragmentFiltroFiltrarTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only provides layout params here. Attaching is done separately so
    // bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_filtro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltroBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filtro_selecao;
      // findChildViewById searches the descendants of rootView. A null result for this or any
      // later id leaves the labelled block and reaches the throw below.
      PeriodDateSelectorView filtroSelecao = ViewBindings.findChildViewById(rootView, id);
      if (filtroSelecao == null) {
        break missingId;
      }

      // No lookup is needed for the root, so no id is recorded here and a failure can never name
      // it. The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout fragmentFiltro = (ConstraintLayout) rootView;

      id = R.id.fragment_filtro_aplicar_button;
      AppCompatButton fragmentFiltroAplicarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroAplicarButton == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_direito_divider;
      View fragmentFiltroDireitoDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroDireitoDivider == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_esquerda_divider;
      View fragmentFiltroEsquerdaDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroEsquerdaDivider == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_fechar_button;
      AppCompatImageButton fragmentFiltroFecharButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroFecharButton == null) {
        break missingId;
      }

      id = R.id.fragment_filtro_filtrar_textView;
      AppCompatTextView fragmentFiltroFiltrarTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFiltroFiltrarTextView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views, which keeps the non-null annotations on
      // the fields true.
      return new FragmentFiltroBinding((ConstraintLayout) rootView, filtroSelecao, fragmentFiltro,
          fragmentFiltroAplicarButton, fragmentFiltroDireitoDivider, fragmentFiltroEsquerdaDivider,
          fragmentFiltroFecharButton, fragmentFiltroFiltrarTextView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
