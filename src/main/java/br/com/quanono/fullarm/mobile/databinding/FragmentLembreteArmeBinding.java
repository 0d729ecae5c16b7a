/*
 * Binds the fragment_lembrete_arme layout, whose root is a CoordinatorLayout, to eight required
 * child views. These include a floating action button, a list with its refresh wrapper, and a
 * group of views held in a ConstraintLayout. The inflate overloads create the tree and delegate to
 * bind. bind searches for each id in turn and either returns a fully populated, immutable binding
 * or throws naming the first id it could not find. getRoot returns the CoordinatorLayout so the
 * fragment can use it as its content view.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentLembreteArmeBinding implements ViewBinding {
  /**
   * Unlike the other binding classes here, the root type is CoordinatorLayout, so getRoot and the
   * cast in bind use that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fragmentLembreteFab;

  @NonNull
  public final ConstraintLayout fragmentLembreteMensagemSemLembrete;

  @NonNull
  public final RecyclerView fragmentLembreteRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentLembreteSwipeRefreshLayout;

  @NonNull
  public final TextView nenhumLembreteConfigurado;

  @NonNull
  public final Button recarregarButtonLembrete;

  @NonNull
  public final TextView tituloNenhumLembreteConfigurado;

  @NonNull
  public final View view;

  /**
   * Reached only from bind once all eight views have been found, so no field can be null.
   */
  private FragmentLembreteArmeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fragmentLembreteFab,
      @NonNull ConstraintLayout fragmentLembreteMensagemSemLembrete,
      @NonNull RecyclerView fragmentLembreteRecyclerView,
      @NonNull SwipeRefreshLayout fragmentLembreteSwipeRefreshLayout,
      @NonNull TextView nenhumLembreteConfigurado, @NonNull Button recarregarButtonLembrete,
      @NonNull TextView tituloNenhumLembreteConfigurado, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentLembreteFab = fragmentLembreteFab;
    this.fragmentLembreteMensagemSemLembrete = fragmentLembreteMensagemSemLembrete;
    this.fragmentLembreteRecyclerView = fragmentLembreteRecyclerView;
    this.fragmentLembreteSwipeRefreshLayout = fragmentLembreteSwipeRefreshLayout;
    this.nenhumLembreteConfigurado = nenhumLembreteConfigurado;
    this.recarregarButtonLembrete = recarregarButtonLembrete;
    this.tituloNenhumLembreteConfigurado = tituloNenhumLembreteConfigurado;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLembreteArmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving the root no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLembreteArmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed: the inflater must return the layout root itself for bind, and the
    // caller's flag is honoured separately below.
    View root = inflater.inflate(R.layout.fragment_lembrete_arme, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLembreteArmeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a search returns null the break carries that id to the
    // error path; any later views in the sequence are skipped.
    missingId: {
      id = R.id.fragment_lembrete_fab;
      FloatingActionButton fragmentLembreteFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLembreteFab == null) {
        break missingId;
      }

      id = R.id.fragment_lembrete_mensagem_sem_lembrete;
      ConstraintLayout fragmentLembreteMensagemSemLembrete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLembreteMensagemSemLembrete == null) {
        break missingId;
      }

      id = R.id.fragment_lembrete_recyclerView;
      RecyclerView fragmentLembreteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLembreteRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_lembrete_swipeRefreshLayout;
      SwipeRefreshLayout fragmentLembreteSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLembreteSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.nenhum_lembrete_configurado;
      TextView nenhumLembreteConfigurado = ViewBindings.findChildViewById(rootView, id);
      if (nenhumLembreteConfigurado == null) {
        break missingId;
      }

      id = R.id.recarregar_button_lembrete;
      Button recarregarButtonLembrete = ViewBindings.findChildViewById(rootView, id);
      if (recarregarButtonLembrete == null) {
        break missingId;
      }

      id = R.id.titulo_nenhum_lembrete_configurado;
      TextView tituloNenhumLembreteConfigurado = ViewBindings.findChildViewById(rootView, id);
      if (tituloNenhumLembreteConfigurado == null) {
        break missingId;
      }

      // This field is typed as plain View, so any widget class carrying this id satisfies the
      // lookup without a narrower type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All lookups succeeded; the root cast expects a CoordinatorLayout and raises
      // ClassCastException for any other root type.
      return new FragmentLembreteArmeBinding((CoordinatorLayout) rootView, fragmentLembreteFab,
          fragmentLembreteMensagemSemLembrete, fragmentLembreteRecyclerView,
          fragmentLembreteSwipeRefreshLayout, nenhumLembreteConfigurado, recarregarButtonLembrete,
          tituloNenhumLembreteConfigurado, view);
    }
    // Only a break reaches this line; the stored id is resolved to its resource name so the
    // NullPointerException says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
