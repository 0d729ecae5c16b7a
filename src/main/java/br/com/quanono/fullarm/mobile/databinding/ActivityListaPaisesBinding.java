/*
 * Binds the activity_lista_paises layout, whose ConstraintLayout root holds a single required
 * RecyclerView; inflate creates the tree and bind checks for that one view before building the
 * instance.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class ActivityListaPaisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityListaPaisesRecyclerView;

  private ActivityListaPaisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityListaPaisesRecyclerView) {
    this.rootView = rootView;
    this.activityListaPaisesRecyclerView = activityListaPaisesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListaPaisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListaPaisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so that the later addView is the only attach. The parent still
    // supplies layout parameters for the root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lista_paises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListaPaisesBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // With a single lookup, the block exits either by returning the binding or by breaking to the
    // error path, which names activity_lista_paises_recyclerView.
    missingId: {
      id = R.id.activity_lista_paises_recyclerView;
      RecyclerView activityListaPaisesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (activityListaPaisesRecyclerView == null) {
        break missingId;
      }

      // The cast of the root is unchecked at compile time, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityListaPaisesBinding((ConstraintLayout) rootView,
          activityListaPaisesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
