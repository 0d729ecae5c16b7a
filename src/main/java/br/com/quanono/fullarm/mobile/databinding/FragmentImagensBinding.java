/*
 * Gives typed access to the views of the fragment_imagens layout, so callers do not have to look
 * each one up by id. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the six required child views and returns an immutable binding that holds them all, or
 * throws with the resource name of the first view it could not find. getRoot hands back the
 * top-level ConstraintLayout so it can be returned as the fragment's view.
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

public final class FragmentImagensBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reachable only through getRoot, while the child views below are
   * public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentImagensAvisoTextView;

  @NonNull
  public final Button fragmentImagensFiltrarButton;

  @NonNull
  public final RecyclerView fragmentImagensRecyclerView;

  @NonNull
  public final TextView fragmentImagensSemImagensTextView;

  @NonNull
  public final SwipeRefreshLayout fragmentImagensSwipeRefreshLayout;

  @NonNull
  public final CoordinatorLayout imageCoordinator;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so each field is set once
   * and is never null.
   */
  private FragmentImagensBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentImagensAvisoTextView,
      @NonNull Button fragmentImagensFiltrarButton,
      @NonNull RecyclerView fragmentImagensRecyclerView,
      @NonNull TextView fragmentImagensSemImagensTextView,
      @NonNull SwipeRefreshLayout fragmentImagensSwipeRefreshLayout,
      @NonNull CoordinatorLayout imageCoordinator) {
    this.rootView = rootView;
    this.fragmentImagensAvisoTextView = fragmentImagensAvisoTextView;
    this.fragmentImagensFiltrarButton = fragmentImagensFiltrarButton;
    this.fragmentImagensRecyclerView = fragmentImagensRecyclerView;
    this.fragmentImagensSemImagensTextView = fragmentImagensSemImagensTextView;
    this.fragmentImagensSwipeRefreshLayout = fragmentImagensSwipeRefreshLayout;
    this.imageCoordinator = imageCoordinator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagensBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout root; the parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_imagens, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagensBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before the lookup, so a break leaves the first missing id, in this
    // fixed order, in id for the error below.
    missingId: {
      id = R.id.fragment_imagens_aviso_textView;
      TextView fragmentImagensAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagensAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_imagens_filtrar_button;
      Button fragmentImagensFiltrarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagensFiltrarButton == null) {
        break missingId;
      }

      id = R.id.fragment_imagens_recyclerView;
      RecyclerView fragmentImagensRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagensRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_imagens_sem_imagens_textView;
      TextView fragmentImagensSemImagensTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagensSemImagensTextView == null) {
        break missingId;
      }

      id = R.id.fragment_imagens_swipeRefreshLayout;
      SwipeRefreshLayout fragmentImagensSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImagensSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.image_coordinator;
      CoordinatorLayout imageCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (imageCoordinator == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException even after every lookup succeeded.
      return new FragmentImagensBinding((ConstraintLayout) rootView, fragmentImagensAvisoTextView,
          fragmentImagensFiltrarButton, fragmentImagensRecyclerView, fragmentImagensSemImagensTextView,
          fragmentImagensSwipeRefreshLayout, imageCoordinator);
    }
    // Reached only through a break; the numeric id is turned into its full resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
