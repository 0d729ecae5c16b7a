/*
 * Binds the fragment_seleciona_icone layout, whose root is a LinearLayout, to two typed fields: a
 * bottom navigation view and a recycler view. Inflation always passes through bind, which finds
 * both by id and only then calls the private constructor. If either one is missing, bind throws an
 * exception instead of returning a partly filled binding.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentSelecionaIconeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView fragmentSelecionaIconeBottomNavigationView;

  @NonNull
  public final RecyclerView fragmentSelecionaIconeRecyclerView;

  private FragmentSelecionaIconeBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView fragmentSelecionaIconeBottomNavigationView,
      @NonNull RecyclerView fragmentSelecionaIconeRecyclerView) {
    this.rootView = rootView;
    this.fragmentSelecionaIconeBottomNavigationView = fragmentSelecionaIconeBottomNavigationView;
    this.fragmentSelecionaIconeRecyclerView = fragmentSelecionaIconeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelecionaIconeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelecionaIconeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView returns the layout root rather than parent,
    // which is the view bind expects to search and cast.
    View root = inflater.inflate(R.layout.fragment_seleciona_icone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelecionaIconeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // There are only two lookups: if the navigation view is missing, id still holds its id when
    // the block exits, and the recycler view is never searched for.
    missingId: {
      id = R.id.fragment_seleciona_icone_bottomNavigationView;
      BottomNavigationView fragmentSelecionaIconeBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelecionaIconeBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fragment_seleciona_icone_recyclerView;
      RecyclerView fragmentSelecionaIconeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSelecionaIconeRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; passing bind a view of any other type that has both
      // children fails here with ClassCastException.
      return new FragmentSelecionaIconeBinding((LinearLayout) rootView,
          fragmentSelecionaIconeBottomNavigationView, fragmentSelecionaIconeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
