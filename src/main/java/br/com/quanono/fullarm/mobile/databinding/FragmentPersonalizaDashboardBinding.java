/*
 * Holds typed references to the views of the fragment_personaliza_dashboard layout. It builds them
 * either by inflating that layout or by binding a view tree that was inflated elsewhere. Both
 * inflate overloads lead into bind, which looks up twelve child views by resource id in a fixed
 * order and passes them, with the root cast to ConstraintLayout, to the private constructor. If
 * any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource. A returned binding therefore has every field set.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Implements ViewBinding so callers can reach the layout root through getRoot without knowing the
 * concrete view types below it.
 */
public final class FragmentPersonalizaDashboardBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. It is the searched root itself, not
   * one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apagarSelecionadoText;

  @NonNull
  public final CardView cardMostraSelecionada;

  /**
   * Bound from R.id.item_selecionado_galeria. The snake_case id maps to this camelCase field, so
   * renaming one does not rename the other.
   */
  @NonNull
  public final ImageView itemSelecionadoGaleria;

  @NonNull
  public final ProgressBar personalizaDashboardProgress;

  @NonNull
  public final SwipeRefreshLayout personalizaDashboardRefreshLayout;

  @NonNull
  public final TextView selecionadoText;

  @NonNull
  public final ConstraintLayout selecionarImagemCor;

  /**
   * The view with this id must be an AppCompatImageView. findChildViewById returns it through a
   * generic cast, so any other type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AppCompatImageView selecionarImagemCorImageView;

  @NonNull
  public final ConstraintLayout selecionarImagemGaleria;

  @NonNull
  public final AppCompatImageView selecionarImagemGaleriaImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private FragmentPersonalizaDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apagarSelecionadoText, @NonNull CardView cardMostraSelecionada,
      @NonNull ImageView itemSelecionadoGaleria, @NonNull ProgressBar personalizaDashboardProgress,
      @NonNull SwipeRefreshLayout personalizaDashboardRefreshLayout,
      @NonNull TextView selecionadoText, @NonNull ConstraintLayout selecionarImagemCor,
      @NonNull AppCompatImageView selecionarImagemCorImageView,
      @NonNull ConstraintLayout selecionarImagemGaleria,
      @NonNull AppCompatImageView selecionarImagemGaleriaImageView, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.apagarSelecionadoText = apagarSelecionadoText;
    this.cardMostraSelecionada = cardMostraSelecionada;
    this.itemSelecionadoGaleria = itemSelecionadoGaleria;
    this.personalizaDashboardProgress = personalizaDashboardProgress;
    this.personalizaDashboardRefreshLayout = personalizaDashboardRefreshLayout;
    this.selecionadoText = selecionadoText;
    this.selecionarImagemCor = selecionarImagemCor;
    this.selecionarImagemCorImageView = selecionarImagemCorImageView;
    this.selecionarImagemGaleria = selecionarImagemGaleria;
    this.selecionarImagemGaleriaImageView = selecionarImagemGaleriaImageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; nothing is copied or looked up again.
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizaDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizaDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout root itself rather than the
    // parent. A parent, when given, still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.fragment_personaliza_dashboard, parent, false);
    // Attaching is done by hand after inflating. A true flag with a null parent throws
    // NullPointerException at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths bind the same root, so the lookups see identical views
    // either way.
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizaDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    // Finishing this labeled block normally means returning a binding. Any break falls through to
    // the error path below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.apagarSelecionadoText;
      TextView apagarSelecionadoText = ViewBindings.findChildViewById(rootView, id);
      if (apagarSelecionadoText == null) {
        break missingId;
      }

      // Example: if no view with this id exists, id equals R.id.cardMostraSelecionada at the
      // break. The remaining ten lookups are skipped, and the exception names this view rather
      // than apagarSelecionadoText.
      id = R.id.cardMostraSelecionada;
      CardView cardMostraSelecionada = ViewBindings.findChildViewById(rootView, id);
      if (cardMostraSelecionada == null) {
        break missingId;
      }

      id = R.id.item_selecionado_galeria;
      ImageView itemSelecionadoGaleria = ViewBindings.findChildViewById(rootView, id);
      if (itemSelecionadoGaleria == null) {
        break missingId;
      }

      id = R.id.personalizaDashboard_progress;
      ProgressBar personalizaDashboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (personalizaDashboardProgress == null) {
        break missingId;
      }

      id = R.id.personalizaDashboard_refreshLayout;
      SwipeRefreshLayout personalizaDashboardRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizaDashboardRefreshLayout == null) {
        break missingId;
      }

      id = R.id.selecionadoText;
      TextView selecionadoText = ViewBindings.findChildViewById(rootView, id);
      if (selecionadoText == null) {
        break missingId;
      }

      id = R.id.selecionar_imagem_cor;
      ConstraintLayout selecionarImagemCor = ViewBindings.findChildViewById(rootView, id);
      if (selecionarImagemCor == null) {
        break missingId;
      }

      id = R.id.selecionar_imagem_cor_imageView;
      AppCompatImageView selecionarImagemCorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selecionarImagemCorImageView == null) {
        break missingId;
      }

      id = R.id.selecionar_imagem_galeria;
      ConstraintLayout selecionarImagemGaleria = ViewBindings.findChildViewById(rootView, id);
      if (selecionarImagemGaleria == null) {
        break missingId;
      }

      id = R.id.selecionar_imagem_galeria_imageView;
      AppCompatImageView selecionarImagemGaleriaImageView = ViewBindings.findChildViewById(rootView, id);
      if (selecionarImagemGaleriaImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires bind's argument to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new FragmentPersonalizaDashboardBinding((ConstraintLayout) rootView, apagarSelecionadoText,
          cardMostraSelecionada, itemSelecionadoGaleria, personalizaDashboardProgress,
          personalizaDashboardRefreshLayout, selecionadoText, selecionarImagemCor,
          selecionarImagemCorImageView, selecionarImagemGaleria, selecionarImagemGaleriaImageView,
          textView, textView2);
    }
    // Reached only through a break. getResourceName turns the recorded id into its full name, for
    // example one ending in id/textView2. It throws Resources.NotFoundException instead if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view surface at bind time, so no binding with a null field is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
