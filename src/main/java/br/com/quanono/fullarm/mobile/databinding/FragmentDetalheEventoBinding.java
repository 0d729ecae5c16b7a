/*
 * Holds the views of the fragment_detalhe_evento layout as typed final fields under a
 * CoordinatorLayout root, found once instead of on each access. Either inflate overload inflates
 * the layout and hands the root to bind, and bind can also be called alone on an already inflated
 * view. bind checks eleven ids in a fixed order and either returns a binding with every field set
 * or throws, naming the first id that was absent.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.gms.maps.MapView;

public final class FragmentDetalheEventoBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout. getRoot returns it with that type so
   * callers can use it without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All public fields are final and are set only by the private constructor, after bind has
   * confirmed that each lookup was non-null.
   */
  @NonNull
  public final CardView fragmentDetalheEventoCardView;

  @NonNull
  public final TextView fragmentDetalheEventoDadosEventoTextView;

  @NonNull
  public final TextView fragmentDetalheEventoDataTextView;

  @NonNull
  public final TextView fragmentDetalheEventoDescriacaoEventoTextView;

  @NonNull
  public final TextView fragmentDetalheEventoDescricao;

  /**
   * Only the view is held here. A Google Maps MapView needs its lifecycle callbacks forwarded by
   * the host, and nothing in this binding does that.
   */
  @NonNull
  public final MapView fragmentDetalheEventoMapView;

  @NonNull
  public final RecyclerView fragmentDetalheEventoRecyclerView;

  @NonNull
  public final TextView fragmentDetalheEventoSolicitadoPor;

  @NonNull
  public final TextView fragmentDetalheEventoTipo;

  @NonNull
  public final TextView fragmentDetalheEventoTipoEventoTextView;

  @NonNull
  public final TextView fragmentDetalheEventoUsuarioTextView;

  private FragmentDetalheEventoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView fragmentDetalheEventoCardView,
      @NonNull TextView fragmentDetalheEventoDadosEventoTextView,
      @NonNull TextView fragmentDetalheEventoDataTextView,
      @NonNull TextView fragmentDetalheEventoDescriacaoEventoTextView,
      @NonNull TextView fragmentDetalheEventoDescricao, @NonNull MapView fragmentDetalheEventoMapView,
      @NonNull RecyclerView fragmentDetalheEventoRecyclerView,
      @NonNull TextView fragmentDetalheEventoSolicitadoPor,
      @NonNull TextView fragmentDetalheEventoTipo,
      @NonNull TextView fragmentDetalheEventoTipoEventoTextView,
      @NonNull TextView fragmentDetalheEventoUsuarioTextView) {
    this.rootView = rootView;
    this.fragmentDetalheEventoCardView = fragmentDetalheEventoCardView;
    this.fragmentDetalheEventoDadosEventoTextView = fragmentDetalheEventoDadosEventoTextView;
    this.fragmentDetalheEventoDataTextView = fragmentDetalheEventoDataTextView;
    this.fragmentDetalheEventoDescriacaoEventoTextView = fragmentDetalheEventoDescriacaoEventoTextView;
    this.fragmentDetalheEventoDescricao = fragmentDetalheEventoDescricao;
    this.fragmentDetalheEventoMapView = fragmentDetalheEventoMapView;
    this.fragmentDetalheEventoRecyclerView = fragmentDetalheEventoRecyclerView;
    this.fragmentDetalheEventoSolicitadoPor = fragmentDetalheEventoSolicitadoPor;
    this.fragmentDetalheEventoTipo = fragmentDetalheEventoTipo;
    this.fragmentDetalheEventoTipoEventoTextView = fragmentDetalheEventoTipoEventoTextView;
    this.fragmentDetalheEventoUsuarioTextView = fragmentDetalheEventoUsuarioTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalheEventoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout_ attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalheEventoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing the parent lets it create matching layout
    // params, and returning the inflated view itself means bind works on the layout root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_detalhe_evento, parent, false);
    // attachToParent true with a null parent throws on this call, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalheEventoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the exception path; only a complete
    // set of views reaches the return inside it.
    missingId: {
      // Assigning id before each search keeps the failing id available after the break. If
      // fragment_detalhe_evento_tipo were missing, the earlier eight lookups would succeed and the
      // message would report that id.
      id = R.id.fragment_detalhe_evento_cardView;
      CardView fragmentDetalheEventoCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoCardView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_dados_evento_textView;
      TextView fragmentDetalheEventoDadosEventoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoDadosEventoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_data_textView;
      TextView fragmentDetalheEventoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoDataTextView == null) {
        break missingId;
      }

      // This id and the next are distinct resources, and both are required; renaming either in the
      // layout makes bind throw.
      id = R.id.fragment_detalhe_evento_descriacao_evento_textView;
      TextView fragmentDetalheEventoDescriacaoEventoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoDescriacaoEventoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_descricao;
      TextView fragmentDetalheEventoDescricao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoDescricao == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_mapView;
      MapView fragmentDetalheEventoMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoMapView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_recyclerView;
      RecyclerView fragmentDetalheEventoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_solicitado_por;
      TextView fragmentDetalheEventoSolicitadoPor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoSolicitadoPor == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_tipo;
      TextView fragmentDetalheEventoTipo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoTipo == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_tipo_evento_textView;
      TextView fragmentDetalheEventoTipoEventoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoTipoEventoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhe_evento_usuario_textView;
      TextView fragmentDetalheEventoUsuarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalheEventoUsuarioTextView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a CoordinatorLayout. The arguments follow the
      // constructor's parameter order.
      return new FragmentDetalheEventoBinding((CoordinatorLayout) rootView,
          fragmentDetalheEventoCardView, fragmentDetalheEventoDadosEventoTextView,
          fragmentDetalheEventoDataTextView, fragmentDetalheEventoDescriacaoEventoTextView,
          fragmentDetalheEventoDescricao, fragmentDetalheEventoMapView, fragmentDetalheEventoRecyclerView,
          fragmentDetalheEventoSolicitadoPor, fragmentDetalheEventoTipo,
          fragmentDetalheEventoTipoEventoTextView, fragmentDetalheEventoUsuarioTextView);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks any required view fails at once instead of
    // leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
