/*
 * Binds the fragment_inicio layout to typed fields for its nine required child views, among them a
 * bottom navigation bar, a search box, a list and a refresh wrapper. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing root to bind. Both paths end in
 * bind, which checks the children in a fixed order. If all are present, bind builds the binding
 * through the private constructor; if any is absent, it throws instead of returning a partly
 * filled object. After construction nothing changes, and getRoot returns the same ConstraintLayout
 * every time.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentInicioBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed as the ViewBinding root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView fragmentInicioBottomNavigationView;

  @NonNull
  public final FrameLayout fragmentInicioFrameLayout;

  @NonNull
  public final RecyclerView fragmentInicioSistemasRecyclerView;

  @NonNull
  public final AppCompatImageButton fragmentInicioSolicitacaoButton;

  @NonNull
  public final SwipeRefreshLayout fragmentInicioSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout framentInicioLayout;

  @NonNull
  public final SearchView telaInicialSearchView;

  @NonNull
  public final RelativeLayout telaInicialSistemasLayout;

  @NonNull
  public final TextView withoutSystemSearchTextView;

  /**
   * Private, so every instance comes from bind with all nine views already checked as non-null.
   */
  private FragmentInicioBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView fragmentInicioBottomNavigationView,
      @NonNull FrameLayout fragmentInicioFrameLayout,
      @NonNull RecyclerView fragmentInicioSistemasRecyclerView,
      @NonNull AppCompatImageButton fragmentInicioSolicitacaoButton,
      @NonNull SwipeRefreshLayout fragmentInicioSwipeRefreshLayout,
      @NonNull ConstraintLayout framentInicioLayout, @NonNull SearchView telaInicialSearchView,
      @NonNull RelativeLayout telaInicialSistemasLayout,
      @NonNull TextView withoutSystemSearchTextView) {
    this.rootView = rootView;
    this.fragmentInicioBottomNavigationView = fragmentInicioBottomNavigationView;
    this.fragmentInicioFrameLayout = fragmentInicioFrameLayout;
    this.fragmentInicioSistemasRecyclerView = fragmentInicioSistemasRecyclerView;
    this.fragmentInicioSolicitacaoButton = fragmentInicioSolicitacaoButton;
    this.fragmentInicioSwipeRefreshLayout = fragmentInicioSwipeRefreshLayout;
    this.framentInicioLayout = framentInicioLayout;
    this.telaInicialSearchView = telaInicialSearchView;
    this.telaInicialSistemasLayout = telaInicialSistemasLayout;
    this.withoutSystemSearchTextView = withoutSystemSearchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInicioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: there are no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; doing so would make it return the parent and
    // break the bind call below.
    View root = inflater.inflate(R.layout.fragment_inicio, parent, false);
    // Attaching happens here by hand, so callers must supply a non-null parent whenever this flag
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInicioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as an early exit: the first failed lookup breaks out with id still
    // holding that view's id, and the views after it are never searched.
    missingId: {
      id = R.id.fragment_inicio_bottomNavigationView;
      BottomNavigationView fragmentInicioBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInicioBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragment_inicio_frameLayout;
      FrameLayout fragmentInicioFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInicioFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_inicio_sistemas_recyclerView;
      RecyclerView fragmentInicioSistemasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInicioSistemasRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_inicio_solicitacao_button;
      AppCompatImageButton fragmentInicioSolicitacaoButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInicioSolicitacaoButton == null) {
        break missingId;
      }

      id = R.id.fragment_inicio_swipeRefreshLayout;
      SwipeRefreshLayout fragmentInicioSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInicioSwipeRefreshLayout == null) {
        break missingId;
      }

      // This ConstraintLayout is looked up like the others and held in its own field, separate
      // from the root that getRoot returns.
      id = R.id.frament_inicio_layout;
      ConstraintLayout framentInicioLayout = ViewBindings.findChildViewById(rootView, id);
      if (framentInicioLayout == null) {
        break missingId;
      }

      id = R.id.tela_inicial_search_view;
      SearchView telaInicialSearchView = ViewBindings.findChildViewById(rootView, id);
      if (telaInicialSearchView == null) {
        break missingId;
      }

      id = R.id.tela_inicial_sistemas_layout;
      RelativeLayout telaInicialSistemasLayout = ViewBindings.findChildViewById(rootView, id);
      if (telaInicialSistemasLayout == null) {
        break missingId;
      }

      id = R.id.without_system_search_textView;
      TextView withoutSystemSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (withoutSystemSearchTextView == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout's top element has another type.
      return new FragmentInicioBinding((ConstraintLayout) rootView,
          fragmentInicioBottomNavigationView, fragmentInicioFrameLayout, fragmentInicioSistemasRecyclerView,
          fragmentInicioSolicitacaoButton, fragmentInicioSwipeRefreshLayout, framentInicioLayout,
          telaInicialSearchView, telaInicialSistemasLayout, withoutSystemSearchTextView);
    }
    // Only the break path gets here; getResourceName turns the stored integer id into a readable
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
