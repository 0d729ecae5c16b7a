/*
 * Gives typed access to the views of the fragment_mostra_item_selecionado layout. inflate builds
 * the tree and passes its root to bind. bind looks up four child views by id and uses the root
 * itself as the fifth reference, mostraItemBackground. The private constructor is reached only
 * after every lookup has succeeded, and a missing child makes bind throw instead of returning a
 * partial binding.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentMostraItemSelecionadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final RecyclerView mostraImagemRecyclerView;

  /**
   * Refers to the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mostraItemBackground;

  private FragmentMostraItemSelecionadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull CardView cardView, @NonNull TextView likeText,
      @NonNull RecyclerView mostraImagemRecyclerView,
      @NonNull ConstraintLayout mostraItemBackground) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.cardView = cardView;
    this.likeText = likeText;
    this.mostraImagemRecyclerView = mostraImagemRecyclerView;
    this.mostraItemBackground = mostraItemBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMostraItemSelecionadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMostraItemSelecionadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so the call returns the layout's own ConstraintLayout root. Attaching is
    // done just below when it is requested.
    View root = inflater.inflate(R.layout.fragment_mostra_item_selecionado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMostraItemSelecionadoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, cancelText is reported
      // before cardView, likeText and the recycler.
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.mostra_imagem_recyclerView;
      RecyclerView mostraImagemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mostraImagemRecyclerView == null) {
        break missingId;
      }

      // Taken by casting rootView rather than by a child lookup, so it cannot be missing. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the constructor
      // runs.
      ConstraintLayout mostraItemBackground = (ConstraintLayout) rootView;

      return new FragmentMostraItemSelecionadoBinding((ConstraintLayout) rootView, cancelText,
          cardView, likeText, mostraImagemRecyclerView, mostraItemBackground);
    }
    // Reached only through a break, with id holding the first failed lookup. getResourceName turns
    // it into a readable name such as "...:id/likeText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
