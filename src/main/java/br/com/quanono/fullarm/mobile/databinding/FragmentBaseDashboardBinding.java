/*
 * Maps R.layout.fragment_base_dashboard onto seven typed fields: an androidx SearchView, a
 * ViewPager2, a RecyclerView, a RelativeLayout, a TextView and two SwipeRefreshLayouts. inflate
 * produces the view tree and hands it to bind, which finds each id below the root, one after
 * another. If every view exists, a binding is returned; otherwise the first missing id is reported
 * through a NullPointerException, and no partial binding is ever returned.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentBaseDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the androidx.appcompat SearchView, so a platform android.widget.SearchView with this
   * id would fail the type assignment in bind.
   */
  @NonNull
  public final SearchView dashboardSearchView;

  /**
   * One of two SwipeRefreshLayout fields; this one and dashboardViewPagerRefreshLayout are bound
   * from different ids, and both must exist for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout dashboardSistemaSwipeRefreshLayout;

  @NonNull
  public final RelativeLayout dashboardSistemasLayout;

  @NonNull
  public final RecyclerView dashboardSistemasRecyclerView;

  /**
   * ViewPager2 from androidx; bind requires the view with this id to be of this class or a
   * subclass.
   */
  @NonNull
  public final ViewPager2 dashboardViewPager;

  @NonNull
  public final SwipeRefreshLayout dashboardViewPagerRefreshLayout;

  @NonNull
  public final TextView withoutSystemSearchTextView;

  /**
   * Private, so the only source of instances is bind, after all seven views were found.
   */
  private FragmentBaseDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView dashboardSearchView,
      @NonNull SwipeRefreshLayout dashboardSistemaSwipeRefreshLayout,
      @NonNull RelativeLayout dashboardSistemasLayout,
      @NonNull RecyclerView dashboardSistemasRecyclerView, @NonNull ViewPager2 dashboardViewPager,
      @NonNull SwipeRefreshLayout dashboardViewPagerRefreshLayout,
      @NonNull TextView withoutSystemSearchTextView) {
    this.rootView = rootView;
    this.dashboardSearchView = dashboardSearchView;
    this.dashboardSistemaSwipeRefreshLayout = dashboardSistemaSwipeRefreshLayout;
    this.dashboardSistemasLayout = dashboardSistemasLayout;
    this.dashboardSistemasRecyclerView = dashboardSistemasRecyclerView;
    this.dashboardViewPager = dashboardViewPager;
    this.dashboardViewPagerRefreshLayout = dashboardViewPagerRefreshLayout;
    this.withoutSystemSearchTextView = withoutSystemSearchTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller must add getRoot() to a hierarchy if it should be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value even when attaching, and the
    // manual addView below does the attaching. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, search only below rootView, and stop at the first view that is
    // absent, leaving its id in id for the message below.
    missingId: {
      id = R.id.dashboard_search_view;
      SearchView dashboardSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSearchView == null) {
        break missingId;
      }

      id = R.id.dashboard_sistema_swipeRefreshLayout;
      SwipeRefreshLayout dashboardSistemaSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSistemaSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sistemas_layout;
      RelativeLayout dashboardSistemasLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSistemasLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sistemas_recyclerView;
      RecyclerView dashboardSistemasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSistemasRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_viewPager;
      ViewPager2 dashboardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dashboardViewPager == null) {
        break missingId;
      }

      id = R.id.dashboard_viewPager_refreshLayout;
      SwipeRefreshLayout dashboardViewPagerRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardViewPagerRefreshLayout == null) {
        break missingId;
      }

      id = R.id.without_system_search_textView;
      TextView withoutSystemSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (withoutSystemSearchTextView == null) {
        break missingId;
      }

      // All seven views were found. The root must be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new FragmentBaseDashboardBinding((ConstraintLayout) rootView, dashboardSearchView,
          dashboardSistemaSwipeRefreshLayout, dashboardSistemasLayout, dashboardSistemasRecyclerView,
          dashboardViewPager, dashboardViewPagerRefreshLayout, withoutSystemSearchTextView);
    }
    // The numeric id is turned into its resource name so that the thrown message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
