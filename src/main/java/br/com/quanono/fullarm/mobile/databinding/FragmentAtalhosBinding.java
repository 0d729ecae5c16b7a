/*
 * Gives code that works with R.layout.fragment_atalhos typed fields for nine views of that layout,
 * among them a BottomNavigationView, a FloatingActionButton, a RecyclerView and a
 * SwipeRefreshLayout. Every path ends in bind: the inflate overloads create the tree and pass its
 * root there, and bind looks up each required id in turn. Either all nine are found and a binding
 * with final fields is returned, or the first absent id stops the process with an exception that
 * names it.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAtalhosBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentAtalhosAvisoTextView;

  @NonNull
  public final FloatingActionButton fragmentAtalhosFab;

  @NonNull
  public final BottomNavigationView fragmentAtalhosNavigationView;

  @NonNull
  public final RecyclerView fragmentAtalhosRecyclerView;

  @NonNull
  public final ConstraintLayout fragmentAtalhosSemAtalhos;

  @NonNull
  public final SwipeRefreshLayout fragmentAtalhosSwipeRefreshLayout;

  @NonNull
  public final Button recarregarButtonAtalho;

  /**
   * Declared with the narrower AppCompatTextView type, so the view carrying this id must be that
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView semCenariosTextView;

  /**
   * Bound from the generic id R.id.view and typed only as View, so only View methods are available
   * through this field.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind, once every argument has been found non-null.
   */
  private FragmentAtalhosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentAtalhosAvisoTextView,
      @NonNull FloatingActionButton fragmentAtalhosFab,
      @NonNull BottomNavigationView fragmentAtalhosNavigationView,
      @NonNull RecyclerView fragmentAtalhosRecyclerView,
      @NonNull ConstraintLayout fragmentAtalhosSemAtalhos,
      @NonNull SwipeRefreshLayout fragmentAtalhosSwipeRefreshLayout,
      @NonNull Button recarregarButtonAtalho, @NonNull AppCompatTextView semCenariosTextView,
      @NonNull View view) {
    this.rootView = rootView;
    this.fragmentAtalhosAvisoTextView = fragmentAtalhosAvisoTextView;
    this.fragmentAtalhosFab = fragmentAtalhosFab;
    this.fragmentAtalhosNavigationView = fragmentAtalhosNavigationView;
    this.fragmentAtalhosRecyclerView = fragmentAtalhosRecyclerView;
    this.fragmentAtalhosSemAtalhos = fragmentAtalhosSemAtalhos;
    this.fragmentAtalhosSwipeRefreshLayout = fragmentAtalhosSwipeRefreshLayout;
    this.recarregarButtonAtalho = recarregarButtonAtalho;
    this.semCenariosTextView = semCenariosTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtalhosBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; anything that shows it must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtalhosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the return value stays the inflated root. If true
    // were passed, the parent would come back and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_atalhos, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent. The root is added
      // before bind runs, so it remains attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtalhosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The nine lookups run in declaration order and stop at the first null, so once one id is
    // missing the later ids are never searched.
    missingId: {
      id = R.id.fragment_atalhos_aviso_textView;
      TextView fragmentAtalhosAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtalhosAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_atalhos_fab;
      FloatingActionButton fragmentAtalhosFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtalhosFab == null) {
        break missingId;
      }

      id = R.id.fragment_atalhos_navigationView;
      BottomNavigationView fragmentAtalhosNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtalhosNavigationView == null) {
        break missingId;
      }

      id = R.id.fragment_atalhos_recyclerView;
      RecyclerView fragmentAtalhosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtalhosRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_atalhos_sem_atalhos;
      ConstraintLayout fragmentAtalhosSemAtalhos = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtalhosSemAtalhos == null) {
        break missingId;
      }

      id = R.id.fragment_atalhos_swipeRefreshLayout;
      SwipeRefreshLayout fragmentAtalhosSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAtalhosSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recarregar_button_atalho;
      Button recarregarButtonAtalho = ViewBindings.findChildViewById(rootView, id);
      if (recarregarButtonAtalho == null) {
        break missingId;
      }

      id = R.id.sem_cenarios_textView;
      AppCompatTextView semCenariosTextView = ViewBindings.findChildViewById(rootView, id);
      if (semCenariosTextView == null) {
        break missingId;
      }

      // The same R.id.view constant is used by the automacao layout too; here the search is
      // limited to this rootView, so a match in another inflated tree cannot be picked up.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Built only after all nine views were found. The cast assumes the layout's root element is
      // a ConstraintLayout, which getRoot's return type relies on.
      return new FragmentAtalhosBinding((ConstraintLayout) rootView, fragmentAtalhosAvisoTextView,
          fragmentAtalhosFab, fragmentAtalhosNavigationView, fragmentAtalhosRecyclerView,
          fragmentAtalhosSemAtalhos, fragmentAtalhosSwipeRefreshLayout, recarregarButtonAtalho,
          semCenariosTextView, view);
    }
    // getResourceName gives the id's full resource name, so the NullPointerException message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
