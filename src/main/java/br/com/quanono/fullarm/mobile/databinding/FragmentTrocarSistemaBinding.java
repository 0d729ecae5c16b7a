/*
 * Binds the fragment_trocar_sistema layout to typed references for its list, swipe-refresh
 * container, search field and a text view. Callers build it with either inflate overload, both of
 * which end in bind, or call bind directly on an inflated root. bind checks the four child IDs in
 * a fixed order and gives them, with the root, to the private constructor. A missing child aborts
 * with a NullPointerException naming it.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentTrocarSistemaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fragmentTrocarSistemaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentTrocarSistemaSwipeRefreshLayout;

  /**
   * This is the appcompat SearchView, not android.widget.SearchView; the view under
   * troca_sistema_search_view must be that class, or the assignment from the lookup fails with a
   * ClassCastException.
   */
  @NonNull
  public final SearchView trocaSistemaSearchView;

  @NonNull
  public final TextView withoutSystemSearchTextView;

  private FragmentTrocarSistemaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fragmentTrocarSistemaRecyclerView,
      @NonNull SwipeRefreshLayout fragmentTrocarSistemaSwipeRefreshLayout,
      @NonNull SearchView trocaSistemaSearchView,
      @NonNull TextView withoutSystemSearchTextView) {
    this.rootView = rootView;
    this.fragmentTrocarSistemaRecyclerView = fragmentTrocarSistemaRecyclerView;
    this.fragmentTrocarSistemaSwipeRefreshLayout = fragmentTrocarSistemaSwipeRefreshLayout;
    this.trocaSistemaSearchView = trocaSistemaSearchView;
    this.withoutSystemSearchTextView = withoutSystemSearchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrocarSistemaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is always the layout root, then adds it
   * to parent only on request; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentTrocarSistemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trocar_sistema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup and survives the break, so the exception names the first view not
   * found. Example: if the RecyclerView resolves but fragment_trocar_sistema_swipeRefreshLayout
   * does not, id holds that ID and the search view and text view are never looked up.
   */
  @NonNull
  public static FragmentTrocarSistemaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_trocar_sistema_recyclerView;
      RecyclerView fragmentTrocarSistemaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrocarSistemaRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_trocar_sistema_swipeRefreshLayout;
      SwipeRefreshLayout fragmentTrocarSistemaSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTrocarSistemaSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.troca_sistema_search_view;
      SearchView trocaSistemaSearchView = ViewBindings.findChildViewById(rootView, id);
      if (trocaSistemaSearchView == null) {
        break missingId;
      }

      id = R.id.without_system_search_textView;
      TextView withoutSystemSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (withoutSystemSearchTextView == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root type makes this cast throw.
      return new FragmentTrocarSistemaBinding((ConstraintLayout) rootView,
          fragmentTrocarSistemaRecyclerView, fragmentTrocarSistemaSwipeRefreshLayout,
          trocaSistemaSearchView, withoutSystemSearchTextView);
    }
    // Executed only after a break; resolves the stored ID to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
