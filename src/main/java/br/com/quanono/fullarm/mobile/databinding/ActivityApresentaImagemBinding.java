/*
 * Wraps the view tree of the activity_apresenta_imagem layout in one object whose public final
 * fields give typed access to eight of its child views. Callers get an instance from inflate,
 * which builds the tree from the layout and then calls bind, or by calling bind on a tree they
 * already hold. bind looks up each child by its resource ID in a fixed order, and the private
 * constructor runs only after all eight are found, so every field of a returned instance is
 * non-null. A missing child stops binding with an exception that names the first absent ID.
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

/**
 * Holds no state beyond the views captured at bind time, and every field is final, so an instance
 * always points into the one tree it was bound to.
 */
public final class ActivityApresentaImagemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityApresentaImagemBarraInferiorConstraintLayout;

  @NonNull
  public final ConstraintLayout activityApresentaImagemBarraSuperiorConstraintLayout;

  @NonNull
  public final ImageButton activityApresentaImagemCompartilharButton;

  @NonNull
  public final TextView activityApresentaImagemDataTextView;

  @NonNull
  public final TextView activityApresentaImagemDescricaoTextView;

  @NonNull
  public final ImageButton activityApresentaImagemDownloadButton;

  /**
   * Typed as the PhotoView class from the photoview library, so the layout must declare that class
   * or a subclass at this ID, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PhotoView activityApresentaImagemFotoAbertaPhotoView;

  @NonNull
  public final ImageButton activityApresentaImagemVoltarButton;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityApresentaImagemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityApresentaImagemBarraInferiorConstraintLayout,
      @NonNull ConstraintLayout activityApresentaImagemBarraSuperiorConstraintLayout,
      @NonNull ImageButton activityApresentaImagemCompartilharButton,
      @NonNull TextView activityApresentaImagemDataTextView,
      @NonNull TextView activityApresentaImagemDescricaoTextView,
      @NonNull ImageButton activityApresentaImagemDownloadButton,
      @NonNull PhotoView activityApresentaImagemFotoAbertaPhotoView,
      @NonNull ImageButton activityApresentaImagemVoltarButton) {
    this.rootView = rootView;
    this.activityApresentaImagemBarraInferiorConstraintLayout = activityApresentaImagemBarraInferiorConstraintLayout;
    this.activityApresentaImagemBarraSuperiorConstraintLayout = activityApresentaImagemBarraSuperiorConstraintLayout;
    this.activityApresentaImagemCompartilharButton = activityApresentaImagemCompartilharButton;
    this.activityApresentaImagemDataTextView = activityApresentaImagemDataTextView;
    this.activityApresentaImagemDescricaoTextView = activityApresentaImagemDescricaoTextView;
    this.activityApresentaImagemDownloadButton = activityApresentaImagemDownloadButton;
    this.activityApresentaImagemFotoAbertaPhotoView = activityApresentaImagemFotoAbertaPhotoView;
    this.activityApresentaImagemVoltarButton = activityApresentaImagemVoltarButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApresentaImagemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when it
   * is false, parent may be null.
   */
  @NonNull
  public static ActivityApresentaImagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below, so bind receives the
    // layout's own root and not the parent; a non-null parent still supplies the layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_apresenta_imagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApresentaImagemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block is a shared failure exit: a lookup that returns null breaks out to the
    // exception code after the block, and only reaching the end of the block returns a binding.
    missingId: {
      id = R.id.activity_apresenta_imagem_barra_inferior_constraintLayout;
      ConstraintLayout activityApresentaImagemBarraInferiorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemBarraInferiorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.activity_apresenta_imagem_barra_superior_constraintLayout;
      ConstraintLayout activityApresentaImagemBarraSuperiorConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemBarraSuperiorConstraintLayout == null) {
        break missingId;
      }

      id = R.id.activity_apresenta_imagem_compartilhar_button;
      ImageButton activityApresentaImagemCompartilharButton = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemCompartilharButton == null) {
        break missingId;
      }

      id = R.id.activity_apresenta_imagem_data_textView;
      TextView activityApresentaImagemDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemDataTextView == null) {
        break missingId;
      }

      id = R.id.activity_apresenta_imagem_descricao_textView;
      TextView activityApresentaImagemDescricaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemDescricaoTextView == null) {
        break missingId;
      }

      id = R.id.activity_apresenta_imagem_download_button;
      ImageButton activityApresentaImagemDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemDownloadButton == null) {
        break missingId;
      }

      id = R.id.activity_apresenta_imagem_foto_aberta_photoView;
      PhotoView activityApresentaImagemFotoAbertaPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemFotoAbertaPhotoView == null) {
        break missingId;
      }

      id = R.id.activity_apresenta_imagem_voltar_button;
      ImageButton activityApresentaImagemVoltarButton = ViewBindings.findChildViewById(rootView, id);
      if (activityApresentaImagemVoltarButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityApresentaImagemBinding((ConstraintLayout) rootView,
          activityApresentaImagemBarraInferiorConstraintLayout,
          activityApresentaImagemBarraSuperiorConstraintLayout,
          activityApresentaImagemCompartilharButton, activityApresentaImagemDataTextView,
          activityApresentaImagemDescricaoTextView, activityApresentaImagemDownloadButton,
          activityApresentaImagemFotoAbertaPhotoView, activityApresentaImagemVoltarButton);
    }
    // id still holds the ID of the lookup that failed; for example, if the download button is
    // absent, the first five lookups succeed, id equals
    // R.id.activity_apresenta_imagem_download_button, and getResourceName returns its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
