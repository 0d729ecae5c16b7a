/*
 * Binds the fragment_usuarios layout, whose root is a CoordinatorLayout holding a RecyclerView and
 * a SwipeRefreshLayout that bind requires. Both inflate overloads delegate to bind after
 * inflation. bind checks the two IDs in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentUsuariosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView fragmentUsuariosRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentUsuariosSwipeRefresh;

  private FragmentUsuariosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView fragmentUsuariosRecyclerView,
      @NonNull SwipeRefreshLayout fragmentUsuariosSwipeRefresh) {
    this.rootView = rootView;
    this.fragmentUsuariosRecyclerView = fragmentUsuariosRecyclerView;
    this.fragmentUsuariosSwipeRefresh = fragmentUsuariosSwipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsuariosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Keeps attachToRoot false during inflation so bind receives the layout root, then calls addView
   * itself when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentUsuariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usuarios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ID is recorded before each lookup so the failure message can name it. Example: if
   * fragment_usuarios_recyclerView is missing, id still holds that ID when the break happens, and
   * the swipe-refresh lookup is skipped.
   */
  @NonNull
  public static FragmentUsuariosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_usuarios_recyclerView;
      RecyclerView fragmentUsuariosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUsuariosRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_usuarios_swipeRefresh;
      SwipeRefreshLayout fragmentUsuariosSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUsuariosSwipeRefresh == null) {
        break missingId;
      }

      // The root has to be a CoordinatorLayout here, matching the rootView field type; otherwise
      // the cast throws.
      return new FragmentUsuariosBinding((CoordinatorLayout) rootView,
          fragmentUsuariosRecyclerView, fragmentUsuariosSwipeRefresh);
    }
    // Only reached through a break; names the missing resource in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
