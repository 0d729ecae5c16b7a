/*
 * Binds the views of the fragment_ocorrencia layout to typed final fields. inflate builds the tree
 * and passes its root to bind. bind looks up the five required children in field order and passes
 * them to the private constructor. If any lookup returns null, bind throws with that view's
 * resource name, so a FragmentOcorrenciaBinding never exists with a missing view.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentOcorrenciaBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed FrameLayout because bind casts the passed view to that
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fragmentOcorrenciaAvisoTextView;

  @NonNull
  public final Button fragmentOcorrenciaFiltrarButton;

  @NonNull
  public final RecyclerView fragmentOcorrenciaListaOcorrenciaRecyclerView;

  @NonNull
  public final TextView fragmentOcorrenciaSemOcorrenciaTextView;

  @NonNull
  public final SwipeRefreshLayout fragmentOcorrenciaSwipeRefreshLayout;

  private FragmentOcorrenciaBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fragmentOcorrenciaAvisoTextView,
      @NonNull Button fragmentOcorrenciaFiltrarButton,
      @NonNull RecyclerView fragmentOcorrenciaListaOcorrenciaRecyclerView,
      @NonNull TextView fragmentOcorrenciaSemOcorrenciaTextView,
      @NonNull SwipeRefreshLayout fragmentOcorrenciaSwipeRefreshLayout) {
    this.rootView = rootView;
    this.fragmentOcorrenciaAvisoTextView = fragmentOcorrenciaAvisoTextView;
    this.fragmentOcorrenciaFiltrarButton = fragmentOcorrenciaFiltrarButton;
    this.fragmentOcorrenciaListaOcorrenciaRecyclerView = fragmentOcorrenciaListaOcorrenciaRecyclerView;
    this.fragmentOcorrenciaSemOcorrenciaTextView = fragmentOcorrenciaSemOcorrenciaTextView;
    this.fragmentOcorrenciaSwipeRefreshLayout = fragmentOcorrenciaSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcorrenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcorrenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so the returned view is the layout root that bind expects. parent, when
    // given, only supplies layout params at this step.
    View root = inflater.inflate(R.layout.fragment_ocorrencia, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or the addView call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcorrenciaBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Labeled block: each null result breaks out with id naming that view, and the throw after the
    // block reports it.
    missingId: {
      // Checked first, so a layout missing both this view and the recycler reports only
      // fragment_ocorrencia_aviso_textView.
      id = R.id.fragment_ocorrencia_aviso_textView;
      TextView fragmentOcorrenciaAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOcorrenciaAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_ocorrencia_filtrar_button;
      Button fragmentOcorrenciaFiltrarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOcorrenciaFiltrarButton == null) {
        break missingId;
      }

      id = R.id.fragment_ocorrencia_lista_ocorrencia_recyclerView;
      RecyclerView fragmentOcorrenciaListaOcorrenciaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOcorrenciaListaOcorrenciaRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_ocorrencia_sem_ocorrencia_textView;
      TextView fragmentOcorrenciaSemOcorrenciaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOcorrenciaSemOcorrenciaTextView == null) {
        break missingId;
      }

      id = R.id.fragment_ocorrencia_swipeRefreshLayout;
      SwipeRefreshLayout fragmentOcorrenciaSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOcorrenciaSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, even though all five
      // children were found.
      return new FragmentOcorrenciaBinding((FrameLayout) rootView,
          fragmentOcorrenciaAvisoTextView, fragmentOcorrenciaFiltrarButton,
          fragmentOcorrenciaListaOcorrenciaRecyclerView,
          fragmentOcorrenciaSemOcorrenciaTextView, fragmentOcorrenciaSwipeRefreshLayout);
    }
    // getResourceName resolves the numeric id to its "package:id/entry" form. It can throw
    // Resources.NotFoundException if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
