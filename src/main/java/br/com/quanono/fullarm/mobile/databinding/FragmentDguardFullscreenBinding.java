/*
 * Builds a typed handle for the fragment_dguard_fullscreen layout. Both inflate overloads inflate
 * the layout detached, attach it to the parent only on request, and pass the root to bind. bind
 * looks up the single image view by ID and wraps it together with the root ConstraintLayout. If
 * that view is absent, bind throws a NullPointerException that names the resource.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentDguardFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentDguardImageView;

  private FragmentDguardFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fragmentDguardImageView) {
    this.rootView = rootView;
    this.fragmentDguardImageView = fragmentDguardImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDguardFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDguardFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root itself; passing true
    // would return parent instead.
    View root = inflater.inflate(R.layout.fragment_dguard_fullscreen, parent, false);
    if (attachToParent) {
      // parent is only used when attachToParent is true, so the one-argument overload can pass
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDguardFullscreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_dguard_imageView;
      AppCompatImageView fragmentDguardImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDguardImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new FragmentDguardFullscreenBinding((ConstraintLayout) rootView,
          fragmentDguardImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
