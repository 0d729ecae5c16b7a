/*
 * Binds the fragment_lista_som layout, whose root is a ConstraintLayout holding a ListView and a
 * ProgressBar. The inflate overloads build the tree and pass its root to bind. bind looks up both
 * views by id and returns an immutable binding, or throws naming the first id it could not find.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentListaSomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView fragmentListaSomListView;

  @NonNull
  public final ProgressBar fragmentListaSomProgressBar;

  private FragmentListaSomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView fragmentListaSomListView,
      @NonNull ProgressBar fragmentListaSomProgressBar) {
    this.rootView = rootView;
    this.fragmentListaSomListView = fragmentListaSomListView;
    this.fragmentListaSomProgressBar = fragmentListaSomProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaSomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaSomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater must not attach, so that the layout root, not the parent, reaches bind; the
    // caller's attachToParent is applied afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lista_som, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaSomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The list view is checked first, so if both views are absent the error names the list view's
    // id.
    missingId: {
      id = R.id.fragment_lista_som_listView;
      ListView fragmentListaSomListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaSomListView == null) {
        break missingId;
      }

      id = R.id.fragment_lista_som_progress_bar;
      ProgressBar fragmentListaSomProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListaSomProgressBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentListaSomBinding((ConstraintLayout) rootView, fragmentListaSomListView,
          fragmentListaSomProgressBar);
    }
    // Only a break reaches this line, with id holding the id that failed, which is resolved to a
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
