/*
 * Looks up the views of the fragment_dashboard layout once and holds them as typed final fields,
 * so callers avoid repeated findViewById calls and casts. Callers get an instance from either
 * inflate overload, which inflates the layout and passes its root to bind, or by calling bind on a
 * view already inflated from that layout. bind resolves each required id in a fixed order and
 * either returns a fully populated binding or throws. The included layout is wrapped in its own
 * LayoutSistemaManutencaoBinding, and getRoot exposes the ConstraintLayout at the top of the tree.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with a ClassCastException instead of being stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The private constructor assigns every public field once, and bind calls that constructor only
   * after each lookup returned non-null, so none of them is ever null on a built instance.
   */
  @NonNull
  public final Button dashboardAvisoButton;

  @NonNull
  public final TextView dashboardAvisoTextView;

  @NonNull
  public final TextView dashboardAvisoTitle;

  @NonNull
  public final AppCompatImageButton dashboardEmergencia;

  /**
   * These three buttons and dashboardFabMenu come from the com.github.clans.fab library, not the
   * Material FloatingActionButton, so their API is that library's.
   */
  @NonNull
  public final FloatingActionButton dashboardFabCameras;

  @NonNull
  public final FloatingActionButton dashboardFabHistorico;

  @NonNull
  public final FloatingActionMenu dashboardFabMenu;

  @NonNull
  public final FloatingActionButton dashboardFabRastreados;

  @NonNull
  public final ImageView dashboardImageView;

  @NonNull
  public final ProgressBar dashboardProgress;

  @NonNull
  public final RecyclerView dashboardRecyclerView;

  @NonNull
  public final ConstraintLayout dashboardSemDisposivitosConstraintLayout;

  /**
   * Holds the binding of the included layout, not its root view. bind finds that root by id and
   * hands it to LayoutSistemaManutencaoBinding.bind, so its child views are reached through this
   * object.
   */
  @NonNull
  public final LayoutSistemaManutencaoBinding dashboardSistemaManutencao;

  @NonNull
  public final CardView logoMarcaCardView;

  @NonNull
  public final AppCompatImageView logoMarcaImageView;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dashboardAvisoButton, @NonNull TextView dashboardAvisoTextView,
      @NonNull TextView dashboardAvisoTitle, @NonNull AppCompatImageButton dashboardEmergencia,
      @NonNull FloatingActionButton dashboardFabCameras,
      @NonNull FloatingActionButton dashboardFabHistorico,
      @NonNull FloatingActionMenu dashboardFabMenu, @NonNull FloatingActionButton dashboardFabRastreados,
      @NonNull ImageView dashboardImageView, @NonNull ProgressBar dashboardProgress,
      @NonNull RecyclerView dashboardRecyclerView,
      @NonNull ConstraintLayout dashboardSemDisposivitosConstraintLayout,
      @NonNull LayoutSistemaManutencaoBinding dashboardSistemaManutencao,
      @NonNull CardView logoMarcaCardView, @NonNull AppCompatImageView logoMarcaImageView) {
    this.rootView = rootView;
    this.dashboardAvisoButton = dashboardAvisoButton;
    this.dashboardAvisoTextView = dashboardAvisoTextView;
    this.dashboardAvisoTitle = dashboardAvisoTitle;
    this.dashboardEmergencia = dashboardEmergencia;
    this.dashboardFabCameras = dashboardFabCameras;
    this.dashboardFabHistorico = dashboardFabHistorico;
    this.dashboardFabMenu = dashboardFabMenu;
    this.dashboardFabRastreados = dashboardFabRastreados;
    this.dashboardImageView = dashboardImageView;
    this.dashboardProgress = dashboardProgress;
    this.dashboardRecyclerView = dashboardRecyclerView;
    this.dashboardSemDisposivitosConstraintLayout = dashboardSemDisposivitosConstraintLayout;
    this.dashboardSistemaManutencao = dashboardSistemaManutencao;
    this.logoMarcaCardView = logoMarcaCardView;
    this.logoMarcaImageView = logoMarcaImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to resolve
    // against. Use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is still passed
    // so the inflater can build layout params, and attaching is done separately below so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as a single failure exit: any lookup that returns null breaks out to
    // the throw below, while full success returns from inside the block.
    missingId: {
      // id is overwritten before each lookup so that, after a break, it still holds the id that
      // was not found. For example, if dashboard_progress is absent, the checks stop there and the
      // exception names that id even if later views are also missing.
      id = R.id.dashboard_aviso_button;
      Button dashboardAvisoButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAvisoButton == null) {
        break missingId;
      }

      id = R.id.dashboard_aviso_textView;
      TextView dashboardAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAvisoTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_aviso_title;
      TextView dashboardAvisoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAvisoTitle == null) {
        break missingId;
      }

      id = R.id.dashboard_emergencia;
      AppCompatImageButton dashboardEmergencia = ViewBindings.findChildViewById(rootView, id);
      if (dashboardEmergencia == null) {
        break missingId;
      }

      id = R.id.dashboard_fab_cameras;
      FloatingActionButton dashboardFabCameras = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFabCameras == null) {
        break missingId;
      }

      id = R.id.dashboard_fab_historico;
      FloatingActionButton dashboardFabHistorico = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFabHistorico == null) {
        break missingId;
      }

      id = R.id.dashboard_fab_menu;
      FloatingActionMenu dashboardFabMenu = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFabMenu == null) {
        break missingId;
      }

      id = R.id.dashboard_fab_rastreados;
      FloatingActionButton dashboardFabRastreados = ViewBindings.findChildViewById(rootView, id);
      if (dashboardFabRastreados == null) {
        break missingId;
      }

      id = R.id.dashboard_imageView;
      ImageView dashboardImageView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_progress;
      ProgressBar dashboardProgress = ViewBindings.findChildViewById(rootView, id);
      if (dashboardProgress == null) {
        break missingId;
      }

      id = R.id.dashboard_recyclerView;
      RecyclerView dashboardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_sem_disposivitos_constraintLayout;
      ConstraintLayout dashboardSemDisposivitosConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSemDisposivitosConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dashboard_sistema_manutencao;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // bound by the nested binding built next.
      View dashboardSistemaManutencao = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSistemaManutencao == null) {
        break missingId;
      }
      LayoutSistemaManutencaoBinding binddashboardSistemaManutencao = LayoutSistemaManutencaoBinding.bind(dashboardSistemaManutencao);

      id = R.id.logo_marca_cardView;
      CardView logoMarcaCardView = ViewBindings.findChildViewById(rootView, id);
      if (logoMarcaCardView == null) {
        break missingId;
      }

      id = R.id.logo_marca_imageView;
      AppCompatImageView logoMarcaImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoMarcaImageView == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, dashboardAvisoButton,
          dashboardAvisoTextView, dashboardAvisoTitle, dashboardEmergencia, dashboardFabCameras,
          dashboardFabHistorico, dashboardFabMenu, dashboardFabRastreados, dashboardImageView,
          dashboardProgress, dashboardRecyclerView, dashboardSemDisposivitosConstraintLayout,
          binddashboardSistemaManutencao, logoMarcaCardView, logoMarcaImageView);
    }
    // Converts the int id into its resource name, of the form package:id/entry, so the message
    // shows which view is absent instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces immediately as a NullPointerException at bind time, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
