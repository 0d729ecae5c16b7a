/*
 * Wraps one inflated layout and gives callers typed references to eight of its views, so they need
 * no lookups of their own. The static factories are the only way to get an instance. inflate
 * builds the tree from R.layout.fragment_apresenta_imagem and passes its root to bind, and bind
 * can also be called on a tree inflated elsewhere. bind resolves each required id in a fixed order
 * and either returns a fully populated binding or throws, so a returned binding never holds a null
 * view.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentApresentaImagemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentApresentaImagemBarraInferiorConstraintLayout;

  @NonNull
  public final ConstraintLayout fragmentApresentaImagemBarraSuperiorConstraintLayout;

  @NonNull
  public final ImageButton fragmentApresentaImagemCompartilharButton;

  @NonNull
  public final TextView fragmentApresentaImagemDataTextView;

  @NonNull
  public final ImageButton fragmentApresentaImagemDeleteButton;

  @NonNull
  public final ImageButton fragmentApresentaImagemDownloadButton;

  /**
   * Typed as PhotoView from the photoview library, and findChildViewById's generic result is cast
   * to this type when it is assigned in bind. A view with this id but of another class would
   * therefore fail there with a ClassCastException.
   */
  @NonNull
  public final PhotoView fragmentApresentaImagemFotoAbertaPhotoView;

  @NonNull
  public final ImageButton fragmentApresentaImagemVoltarButton;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * arguments without checking them again.
   */
  private FragmentApresentaImagemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentApresentaImagemBarraInferiorConstraintLayout,
      @NonNull ConstraintLayout fragmentApresentaImagemBarraSuperiorConstraintLayout,
      @NonNull ImageButton fragmentApresentaImagemCompartilharButton,
      @NonNull TextView fragmentApresentaImagemDataTextView,
      @NonNull ImageButton fragmentApresentaImagemDeleteButton,
      @NonNull ImageButton fragmentApresentaImagemDownloadButton,
      @NonNull PhotoView fragmentApresentaImagemFotoAbertaPhotoView,
      @NonNull ImageButton fragmentApresentaImagemVoltarButton) {
    this.rootView = rootView;
    this.fragmentApresentaImagemBarraInferiorConstraintLayout = fragmentApresentaImagemBarraInferiorConstraintLayout;
    this.fragmentApresentaImagemBarraSuperiorConstraintLayout = fragmentApresentaImagemBarraSuperiorConstraintLayout;
    this.fragmentApresentaImagemCompartilharButton = fragmentApresentaImagemCompartilharButton;
    this.fragmentApresentaImagemDataTextView = fragmentApresentaImagemDataTextView;
    this.fragmentApresentaImagemDeleteButton = fragmentApresentaImagemDeleteButton;
    this.fragmentApresentaImagemDownloadButton = fragmentApresentaImagemDownloadButton;
    this.fragmentApresentaImagemFotoAbertaPhotoView = fragmentApresentaImagemFotoAbertaPhotoView;
    this.fragmentApresentaImagemVoltarButton = fragmentApresentaImagemVoltarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApresentaImagemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApresentaImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call, so inflate returns the inflated root itself rather than
    // the parent; attaching is done by hand below, and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_apresenta_imagem, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApresentaImagemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its search, so after a break id still names the view that was not
    // found. For example, if both the delete button and the PhotoView are absent, the exception
    // reports the delete button's id because it is checked first.
    missingId: {
      id = R.id.fragment_apresenta_imagem_barra_inferior_constraintLayout;
      ConstraintLayout fragmentApresentaImagemBarraInferiorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemBarraInferiorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_apresenta_imagem_barra_superior_constraintLayout;
      ConstraintLayout fragmentApresentaImagemBarraSuperiorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemBarraSuperiorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fragment_apresenta_imagem_compartilhar_button;
      ImageButton fragmentApresentaImagemCompartilharButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemCompartilharButton == null) {
        break missingId;
      }

      id = R.id.fragment_apresenta_imagem_data_textView;
      TextView fragmentApresentaImagemDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemDataTextView == null) {
        break missingId;
      }

      id = R.id.fragment_apresenta_imagem_delete_button;
      ImageButton fragmentApresentaImagemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemDeleteButton == null) {
        break missingId;
      }

      id = R.id.fragment_apresenta_imagem_download_button;
      ImageButton fragmentApresentaImagemDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemDownloadButton == null) {
        break missingId;
      }

      id = R.id.fragment_apresenta_imagem_foto_aberta_photoView;
      PhotoView fragmentApresentaImagemFotoAbertaPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemFotoAbertaPhotoView == null) {
        break missingId;
      }

      id = R.id.fragment_apresenta_imagem_voltar_button;
      ImageButton fragmentApresentaImagemVoltarButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentApresentaImagemVoltarButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The cast requires the bound root to be a
      // ConstraintLayout, otherwise a ClassCastException is thrown here instead of the
      // missing-view exception.
      return new FragmentApresentaImagemBinding((ConstraintLayout) rootView,
          fragmentApresentaImagemBarraInferiorConstraintLayout,
          fragmentApresentaImagemBarraSuperiorConstraintLayout,
          fragmentApresentaImagemCompartilharButton, fragmentApresentaImagemDataTextView,
          fragmentApresentaImagemDeleteButton, fragmentApresentaImagemDownloadButton,
          fragmentApresentaImagemFotoAbertaPhotoView, fragmentApresentaImagemVoltarButton);
    }
    // Converts the numeric id into its resource name, so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
