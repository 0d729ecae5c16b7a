/*
 * Holds direct references to the views of the fragment_rastreados layout so that callers reach
 * them without repeated id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up 21 child views by id in a fixed order and, only if every one is found, hands
 * them to the private constructor. All fields are final and set once, so a binding stays tied to
 * the single view tree it was created from, and inflating again yields a new binding over new
 * views.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.gms.maps.MapView;

/**
 * Implements ViewBinding so that code which only knows that interface can still reach the root
 * through getRoot, whose return type is narrowed here to ConstraintLayout.
 */
public final class FragmentRastreadosBinding implements ViewBinding {
  /**
   * This is the same object bind received, kept private and reachable only through getRoot; every
   * other field was looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from a lookup that bind has already checked against null, so a
   * constructed binding never holds a null view.
   */
  @NonNull
  public final TextView fragmentRastreadosAvisoTextView;

  @NonNull
  public final TextView fragmentRastreadosAvisoTitulo;

  @NonNull
  public final CardView fragmentRastreadosCardView;

  @NonNull
  public final View fragmentRastreadosDivisor;

  @NonNull
  public final View fragmentRastreadosDivisor2;

  /**
   * Held like any other view; nothing in this class forwards lifecycle events to the map, so
   * whatever the map needs in that respect happens outside the binding.
   */
  @NonNull
  public final MapView fragmentRastreadosMapView;

  @NonNull
  public final RecyclerView fragmentRastreadosRecyclerView;

  /**
   * A second ConstraintLayout, distinct from rootView; bind finds it under its own id rather than
   * reusing the root.
   */
  @NonNull
  public final ConstraintLayout fragmentRastreadosSemRastreados;

  @NonNull
  public final SwipeRefreshLayout fragmentRastreadosSwipeRefreshLayout;

  @NonNull
  public final CardView fragmentReastreadosCardDetalhe;

  @NonNull
  public final TextView fragmentReastreadosDetalheDescricao;

  @NonNull
  public final AppCompatImageView fragmentReastreadosDetalheImagem;

  @NonNull
  public final TextView fragmentReastreadosDetalheLocalizacao;

  @NonNull
  public final TextView fragmentReastreadosDetalheStatus;

  @NonNull
  public final TextView fragmentReastreadosDetalheVelocidade;

  @NonNull
  public final ProgressBar fragmentReastreadosProgress;

  /**
   * This button and the three after it are bound by separate ids and bind requires all four, so
   * removing any one of them from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatButton fragmentReastreadosUltimaHora;

  @NonNull
  public final AppCompatButton fragmentReastreadosUltimaLocalizaco;

  @NonNull
  public final AppCompatButton fragmentReastreadosUltimasDuasHoras;

  @NonNull
  public final AppCompatButton fragmentReastreadosUltimasTresHoras;

  @NonNull
  public final Button semRastreadosButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor does nothing but store the references in the order bind passes them.
   */
  private FragmentRastreadosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentRastreadosAvisoTextView,
      @NonNull TextView fragmentRastreadosAvisoTitulo, @NonNull CardView fragmentRastreadosCardView,
      @NonNull View fragmentRastreadosDivisor, @NonNull View fragmentRastreadosDivisor2,
      @NonNull MapView fragmentRastreadosMapView,
      @NonNull RecyclerView fragmentRastreadosRecyclerView,
      @NonNull ConstraintLayout fragmentRastreadosSemRastreados,
      @NonNull SwipeRefreshLayout fragmentRastreadosSwipeRefreshLayout,
      @NonNull CardView fragmentReastreadosCardDetalhe,
      @NonNull TextView fragmentReastreadosDetalheDescricao,
      @NonNull AppCompatImageView fragmentReastreadosDetalheImagem,
      @NonNull TextView fragmentReastreadosDetalheLocalizacao,
      @NonNull TextView fragmentReastreadosDetalheStatus,
      @NonNull TextView fragmentReastreadosDetalheVelocidade,
      @NonNull ProgressBar fragmentReastreadosProgress,
      @NonNull AppCompatButton fragmentReastreadosUltimaHora,
      @NonNull AppCompatButton fragmentReastreadosUltimaLocalizaco,
      @NonNull AppCompatButton fragmentReastreadosUltimasDuasHoras,
      @NonNull AppCompatButton fragmentReastreadosUltimasTresHoras,
      @NonNull Button semRastreadosButton) {
    this.rootView = rootView;
    this.fragmentRastreadosAvisoTextView = fragmentRastreadosAvisoTextView;
    this.fragmentRastreadosAvisoTitulo = fragmentRastreadosAvisoTitulo;
    this.fragmentRastreadosCardView = fragmentRastreadosCardView;
    this.fragmentRastreadosDivisor = fragmentRastreadosDivisor;
    this.fragmentRastreadosDivisor2 = fragmentRastreadosDivisor2;
    this.fragmentRastreadosMapView = fragmentRastreadosMapView;
    this.fragmentRastreadosRecyclerView = fragmentRastreadosRecyclerView;
    this.fragmentRastreadosSemRastreados = fragmentRastreadosSemRastreados;
    this.fragmentRastreadosSwipeRefreshLayout = fragmentRastreadosSwipeRefreshLayout;
    this.fragmentReastreadosCardDetalhe = fragmentReastreadosCardDetalhe;
    this.fragmentReastreadosDetalheDescricao = fragmentReastreadosDetalheDescricao;
    this.fragmentReastreadosDetalheImagem = fragmentReastreadosDetalheImagem;
    this.fragmentReastreadosDetalheLocalizacao = fragmentReastreadosDetalheLocalizacao;
    this.fragmentReastreadosDetalheStatus = fragmentReastreadosDetalheStatus;
    this.fragmentReastreadosDetalheVelocidade = fragmentReastreadosDetalheVelocidade;
    this.fragmentReastreadosProgress = fragmentReastreadosProgress;
    this.fragmentReastreadosUltimaHora = fragmentReastreadosUltimaHora;
    this.fragmentReastreadosUltimaLocalizaco = fragmentReastreadosUltimaLocalizaco;
    this.fragmentReastreadosUltimasDuasHoras = fragmentReastreadosUltimasDuasHoras;
    this.fragmentReastreadosUltimasTresHoras = fragmentReastreadosUltimasTresHoras;
    this.semRastreadosButton = semRastreadosButton;
  }

  /**
   * Returns the view bind was given, typed as ConstraintLayout; this is the view to place on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to build layout params for, so the root's own
   * layout_ attributes are dropped and the root comes back detached; the caller must attach it.
   */
  @NonNull
  public static FragmentRastreadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRastreadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching, and keeps the return value the layout's root; with true it would return parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_rastreados, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path ends in bind, so a layout that has lost a required id fails at inflation time
    // rather than later when a field is used.
    return bind(root);
  }

  /**
   * Checks the ids one at a time in the order listed and stops at the first that is absent, so
   * only one missing id is reported even if several are gone. For example, if the two text views,
   * the card and both dividers are found but the map view is not, the block is left with id equal
   * to R.id.fragment_rastreados_mapView and none of the later lookups run.
   */
  @NonNull
  public static FragmentRastreadosBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block gives every failed check one shared exit to the error path below;
    // reaching its end means all views were found, and the method returns from inside it.
    missingId: {
      id = R.id.fragment_rastreados_aviso_textView;
      // The lookup's result type comes from the variable it is assigned to, so a view of another
      // class under this id fails here with ClassCastException, not with the missing-view error.
      TextView fragmentRastreadosAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_aviso_titulo;
      TextView fragmentRastreadosAvisoTitulo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosAvisoTitulo == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_cardView;
      CardView fragmentRastreadosCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosCardView == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_divisor;
      View fragmentRastreadosDivisor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosDivisor == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_divisor2;
      View fragmentRastreadosDivisor2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosDivisor2 == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_mapView;
      MapView fragmentRastreadosMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosMapView == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_recyclerView;
      RecyclerView fragmentRastreadosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_sem_rastreados;
      ConstraintLayout fragmentRastreadosSemRastreados = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosSemRastreados == null) {
        break missingId;
      }

      id = R.id.fragment_rastreados_swipeRefreshLayout;
      SwipeRefreshLayout fragmentRastreadosSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRastreadosSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_card_detalhe;
      CardView fragmentReastreadosCardDetalhe = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosCardDetalhe == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_detalhe_descricao;
      TextView fragmentReastreadosDetalheDescricao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosDetalheDescricao == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_detalhe_imagem;
      AppCompatImageView fragmentReastreadosDetalheImagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosDetalheImagem == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_detalhe_localizacao;
      TextView fragmentReastreadosDetalheLocalizacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosDetalheLocalizacao == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_detalhe_status;
      TextView fragmentReastreadosDetalheStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosDetalheStatus == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_detalhe_velocidade;
      TextView fragmentReastreadosDetalheVelocidade = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosDetalheVelocidade == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_progress;
      ProgressBar fragmentReastreadosProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosProgress == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_ultima_hora;
      AppCompatButton fragmentReastreadosUltimaHora = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosUltimaHora == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_ultima_localizaco;
      AppCompatButton fragmentReastreadosUltimaLocalizaco = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosUltimaLocalizaco == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_ultimas_duas_horas;
      AppCompatButton fragmentReastreadosUltimasDuasHoras = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosUltimasDuasHoras == null) {
        break missingId;
      }

      id = R.id.fragment_reastreados_ultimas_tres_horas;
      AppCompatButton fragmentReastreadosUltimasTresHoras = ViewBindings.findChildViewById(rootView, id);
      if (fragmentReastreadosUltimasTresHoras == null) {
        break missingId;
      }

      id = R.id.sem_rastreados_button;
      Button semRastreadosButton = ViewBindings.findChildViewById(rootView, id);
      if (semRastreadosButton == null) {
        break missingId;
      }

      // The cast assumes the bound view is a ConstraintLayout; any other view whose descendants
      // carry all these ids reaches this point and fails with ClassCastException.
      return new FragmentRastreadosBinding((ConstraintLayout) rootView,
          fragmentRastreadosAvisoTextView, fragmentRastreadosAvisoTitulo,
          fragmentRastreadosCardView, fragmentRastreadosDivisor, fragmentRastreadosDivisor2,
          fragmentRastreadosMapView, fragmentRastreadosRecyclerView,
          fragmentRastreadosSemRastreados, fragmentRastreadosSwipeRefreshLayout,
          fragmentReastreadosCardDetalhe, fragmentReastreadosDetalheDescricao,
          fragmentReastreadosDetalheImagem, fragmentReastreadosDetalheLocalizacao,
          fragmentReastreadosDetalheStatus, fragmentReastreadosDetalheVelocidade,
          fragmentReastreadosProgress, fragmentReastreadosUltimaHora,
          fragmentReastreadosUltimaLocalizaco, fragmentReastreadosUltimasDuasHoras,
          fragmentReastreadosUltimasTresHoras, semRastreadosButton);
    }
    // getResourceName turns the last id tried into its full name, such as
    // package:id/fragment_rastreados_mapView in the example above, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract of bind and of both inflate
    // overloads, which return its result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
