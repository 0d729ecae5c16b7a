/*
 * Holds typed references to the views of the layout_adiar_lembrete layout: a LinearLayout root
 * with a Material TextInputLayout and its TextInputEditText. Either inflate overload inflates the
 * layout and passes the root to bind. bind returns an instance only when both views exist, so
 * every field of a returned binding is non-null.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutAdiarLembreteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout adiarLembreteInputLayout;

  @NonNull
  public final TextInputEditText adiarLembreteInputText;

  private LayoutAdiarLembreteBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout adiarLembreteInputLayout,
      @NonNull TextInputEditText adiarLembreteInputText) {
    this.rootView = rootView;
    this.adiarLembreteInputLayout = adiarLembreteInputLayout;
    this.adiarLembreteInputText = adiarLembreteInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdiarLembreteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdiarLembreteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the returned view the layout root that bind expects. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_adiar_lembrete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdiarLembreteBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups start from rootView, so the edit text is found by its own id even when nested
    // inside the input layout. id keeps the last id tried, which is the one the exception reports.
    missingId: {
      id = R.id.adiar_lembrete_inputLayout;
      TextInputLayout adiarLembreteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (adiarLembreteInputLayout == null) {
        break missingId;
      }

      id = R.id.adiar_lembrete_inputText;
      TextInputEditText adiarLembreteInputText = ViewBindings.findChildViewById(rootView, id);
      if (adiarLembreteInputText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws otherwise.
      return new LayoutAdiarLembreteBinding((LinearLayout) rootView, adiarLembreteInputLayout,
          adiarLembreteInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
