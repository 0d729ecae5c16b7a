/*
 * Maps the fragment_editar_som layout onto typed fields, so callers reach its views without their
 * own lookups. Callers use one of the two inflate overloads, or call bind on a view that is
 * already inflated; both inflate paths end in bind. bind looks up 33 views in a fixed order: eight
 * groups of four, each made of a ConstraintLayout, an ImageButton ending in Play and two
 * AppCompatTextViews ending in SomAlarme and TextView, followed by the SwipeRefreshLayout. Only
 * when every lookup succeeds does bind call the private constructor. The first failed lookup stops
 * the search and raises a NullPointerException naming that view's resource.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentEditarSomBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to CoordinatorLayout in bind and handed back unchanged by
   * getRoot; it is not one of the 33 looked-up views.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Container of the first group; this group's four fields are the first four lookups in bind, so
   * if any of them is missing none of the later views are searched.
   */
  @NonNull
  public final ConstraintLayout fragmentEditarSomAberturaFechamentoPortao;

  /**
   * Play button of the same group; every group keeps this container, play, som_alarme, textView
   * order in the fields, the constructor and bind.
   */
  @NonNull
  public final ImageButton fragmentEditarSomAberturaFechamentoPortaoPlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomAberturaFechamentoPortaoSomAlarme;

  /**
   * The two text views of a group share the type AppCompatTextView, so the compiler cannot catch
   * them being swapped in the constructor call; only parameter position keeps SomAlarme and
   * TextView apart.
   */
  @NonNull
  public final AppCompatTextView fragmentEditarSomAberturaFechamentoPortaoTextView;

  /**
   * Second group with the same four-view shape; the binding holds no link between a group's views
   * beyond their shared name prefix.
   */
  @NonNull
  public final ConstraintLayout fragmentEditarSomAlarme;

  @NonNull
  public final ImageButton fragmentEditarSomAlarmePlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomAlarmeSomAlarme;

  @NonNull
  public final AppCompatTextView fragmentEditarSomAlarmeTextView;

  @NonNull
  public final ConstraintLayout fragmentEditarSomArme;

  @NonNull
  public final ImageButton fragmentEditarSomArmePlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomArmeSomAlarme;

  @NonNull
  public final AppCompatTextView fragmentEditarSomArmeTextView;

  @NonNull
  public final ConstraintLayout fragmentEditarSomDesarme;

  @NonNull
  public final ImageButton fragmentEditarSomDesarmePlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomDesarmeSomAlarme;

  @NonNull
  public final AppCompatTextView fragmentEditarSomDesarmeTextView;

  @NonNull
  public final ConstraintLayout fragmentEditarSomEventoRonda;

  @NonNull
  public final ImageButton fragmentEditarSomEventoRondaPlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomEventoRondaSomAlarme;

  @NonNull
  public final AppCompatTextView fragmentEditarSomEventoRondaTextView;

  @NonNull
  public final ConstraintLayout fragmentEditarSomOutros;

  @NonNull
  public final ImageButton fragmentEditarSomOutrosPlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomOutrosSomAlarme;

  @NonNull
  public final AppCompatTextView fragmentEditarSomOutrosTextView;

  @NonNull
  public final ConstraintLayout fragmentEditarSomPanicoEmergencia;

  @NonNull
  public final ImageButton fragmentEditarSomPanicoEmergenciaPlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomPanicoEmergenciaSomAlarme;

  @NonNull
  public final AppCompatTextView fragmentEditarSomPanicoEmergenciaTextView;

  @NonNull
  public final ConstraintLayout fragmentEditarSomProblemasFalhas;

  @NonNull
  public final ImageButton fragmentEditarSomProblemasFalhasPlay;

  @NonNull
  public final AppCompatTextView fragmentEditarSomProblemasFalhasSomAlarme;

  @NonNull
  public final AppCompatTextView fragmentEditarSomProblemasFalhasTextView;

  /**
   * Found by ID under the root, so it sits below the CoordinatorLayout rather than being the root
   * itself.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentEditarSomRefresh;

  private FragmentEditarSomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout fragmentEditarSomAberturaFechamentoPortao,
      @NonNull ImageButton fragmentEditarSomAberturaFechamentoPortaoPlay,
      @NonNull AppCompatTextView fragmentEditarSomAberturaFechamentoPortaoSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomAberturaFechamentoPortaoTextView,
      @NonNull ConstraintLayout fragmentEditarSomAlarme,
      @NonNull ImageButton fragmentEditarSomAlarmePlay,
      @NonNull AppCompatTextView fragmentEditarSomAlarmeSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomAlarmeTextView,
      @NonNull ConstraintLayout fragmentEditarSomArme,
      @NonNull ImageButton fragmentEditarSomArmePlay,
      @NonNull AppCompatTextView fragmentEditarSomArmeSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomArmeTextView,
      @NonNull ConstraintLayout fragmentEditarSomDesarme,
      @NonNull ImageButton fragmentEditarSomDesarmePlay,
      @NonNull AppCompatTextView fragmentEditarSomDesarmeSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomDesarmeTextView,
      @NonNull ConstraintLayout fragmentEditarSomEventoRonda,
      @NonNull ImageButton fragmentEditarSomEventoRondaPlay,
      @NonNull AppCompatTextView fragmentEditarSomEventoRondaSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomEventoRondaTextView,
      @NonNull ConstraintLayout fragmentEditarSomOutros,
      @NonNull ImageButton fragmentEditarSomOutrosPlay,
      @NonNull AppCompatTextView fragmentEditarSomOutrosSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomOutrosTextView,
      @NonNull ConstraintLayout fragmentEditarSomPanicoEmergencia,
      @NonNull ImageButton fragmentEditarSomPanicoEmergenciaPlay,
      @NonNull AppCompatTextView fragmentEditarSomPanicoEmergenciaSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomPanicoEmergenciaTextView,
      @NonNull ConstraintLayout fragmentEditarSomProblemasFalhas,
      @NonNull ImageButton fragmentEditarSomProblemasFalhasPlay,
      @NonNull AppCompatTextView fragmentEditarSomProblemasFalhasSomAlarme,
      @NonNull AppCompatTextView fragmentEditarSomProblemasFalhasTextView,
      @NonNull SwipeRefreshLayout fragmentEditarSomRefresh) {
    // Each assignment stores the reference passed in; the binding creates no views and holds no
    // other state, and because every field is final, a newly inflated layout needs a new binding.
    this.rootView = rootView;
    this.fragmentEditarSomAberturaFechamentoPortao = fragmentEditarSomAberturaFechamentoPortao;
    this.fragmentEditarSomAberturaFechamentoPortaoPlay = fragmentEditarSomAberturaFechamentoPortaoPlay;
    this.fragmentEditarSomAberturaFechamentoPortaoSomAlarme = fragmentEditarSomAberturaFechamentoPortaoSomAlarme;
    this.fragmentEditarSomAberturaFechamentoPortaoTextView = fragmentEditarSomAberturaFechamentoPortaoTextView;
    this.fragmentEditarSomAlarme = fragmentEditarSomAlarme;
    this.fragmentEditarSomAlarmePlay = fragmentEditarSomAlarmePlay;
    this.fragmentEditarSomAlarmeSomAlarme = fragmentEditarSomAlarmeSomAlarme;
    this.fragmentEditarSomAlarmeTextView = fragmentEditarSomAlarmeTextView;
    this.fragmentEditarSomArme = fragmentEditarSomArme;
    this.fragmentEditarSomArmePlay = fragmentEditarSomArmePlay;
    this.fragmentEditarSomArmeSomAlarme = fragmentEditarSomArmeSomAlarme;
    this.fragmentEditarSomArmeTextView = fragmentEditarSomArmeTextView;
    this.fragmentEditarSomDesarme = fragmentEditarSomDesarme;
    this.fragmentEditarSomDesarmePlay = fragmentEditarSomDesarmePlay;
    this.fragmentEditarSomDesarmeSomAlarme = fragmentEditarSomDesarmeSomAlarme;
    this.fragmentEditarSomDesarmeTextView = fragmentEditarSomDesarmeTextView;
    this.fragmentEditarSomEventoRonda = fragmentEditarSomEventoRonda;
    this.fragmentEditarSomEventoRondaPlay = fragmentEditarSomEventoRondaPlay;
    this.fragmentEditarSomEventoRondaSomAlarme = fragmentEditarSomEventoRondaSomAlarme;
    this.fragmentEditarSomEventoRondaTextView = fragmentEditarSomEventoRondaTextView;
    this.fragmentEditarSomOutros = fragmentEditarSomOutros;
    this.fragmentEditarSomOutrosPlay = fragmentEditarSomOutrosPlay;
    this.fragmentEditarSomOutrosSomAlarme = fragmentEditarSomOutrosSomAlarme;
    this.fragmentEditarSomOutrosTextView = fragmentEditarSomOutrosTextView;
    this.fragmentEditarSomPanicoEmergencia = fragmentEditarSomPanicoEmergencia;
    this.fragmentEditarSomPanicoEmergenciaPlay = fragmentEditarSomPanicoEmergenciaPlay;
    this.fragmentEditarSomPanicoEmergenciaSomAlarme = fragmentEditarSomPanicoEmergenciaSomAlarme;
    this.fragmentEditarSomPanicoEmergenciaTextView = fragmentEditarSomPanicoEmergenciaTextView;
    this.fragmentEditarSomProblemasFalhas = fragmentEditarSomProblemasFalhas;
    this.fragmentEditarSomProblemasFalhasPlay = fragmentEditarSomProblemasFalhasPlay;
    this.fragmentEditarSomProblemasFalhasSomAlarme = fragmentEditarSomProblemasFalhasSomAlarme;
    this.fragmentEditarSomProblemasFalhasTextView = fragmentEditarSomProblemasFalhasTextView;
    this.fragmentEditarSomRefresh = fragmentEditarSomRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditarSomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the layout is inflated detached
    // and the root's parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditarSomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, so the returned view
    // is the layout root; with true, inflate would return parent, which bind would then try to
    // cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_editar_som, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a null parent combined with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required ID fails at inflation time
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentEditarSomBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the error path turns into a message.
    int id;
    // Labeled block used as a single failure exit: any break skips the return and lands on the
    // error code after the block. Example: if the layout lacks fragment_editar_som_arme_play, the
    // first nine lookups succeed, the tenth breaks with id set to that ID, and the remaining
    // twenty-three views are never searched.
    missingId: {
      id = R.id.fragment_editar_som_abertura_fechamento_portao;
      // findChildViewById returns null when no view under rootView has the ID, which the null
      // check relies on; its generic result is cast to the declared type on assignment, so a view
      // with the right ID but the wrong class throws ClassCastException instead of breaking.
      ConstraintLayout fragmentEditarSomAberturaFechamentoPortao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAberturaFechamentoPortao == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_abertura_fechamento_portao_play;
      ImageButton fragmentEditarSomAberturaFechamentoPortaoPlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAberturaFechamentoPortaoPlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_abertura_fechamento_portao_som_alarme;
      AppCompatTextView fragmentEditarSomAberturaFechamentoPortaoSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAberturaFechamentoPortaoSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_abertura_fechamento_portao_textView;
      AppCompatTextView fragmentEditarSomAberturaFechamentoPortaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAberturaFechamentoPortaoTextView == null) {
        break missingId;
      }

      // Second group, lookups five to eight; even if several IDs are absent, a failure reports
      // only the first one missing.
      id = R.id.fragment_editar_som_alarme;
      ConstraintLayout fragmentEditarSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_alarme_play;
      ImageButton fragmentEditarSomAlarmePlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAlarmePlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_alarme_som_alarme;
      AppCompatTextView fragmentEditarSomAlarmeSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAlarmeSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_alarme_textView;
      AppCompatTextView fragmentEditarSomAlarmeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomAlarmeTextView == null) {
        break missingId;
      }

      // Third group, lookups nine to twelve; each lookup reassigns id before searching, which
      // keeps the reported name in step with the view that failed.
      id = R.id.fragment_editar_som_arme;
      ConstraintLayout fragmentEditarSomArme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomArme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_arme_play;
      ImageButton fragmentEditarSomArmePlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomArmePlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_arme_som_alarme;
      AppCompatTextView fragmentEditarSomArmeSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomArmeSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_arme_textView;
      AppCompatTextView fragmentEditarSomArmeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomArmeTextView == null) {
        break missingId;
      }

      // Fourth group, lookups thirteen to sixteen; every lookup searches from rootView
      // independently, so the order only decides which missing ID gets reported, not which views
      // can be found.
      id = R.id.fragment_editar_som_desarme;
      ConstraintLayout fragmentEditarSomDesarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomDesarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_desarme_play;
      ImageButton fragmentEditarSomDesarmePlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomDesarmePlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_desarme_som_alarme;
      AppCompatTextView fragmentEditarSomDesarmeSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomDesarmeSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_desarme_textView;
      AppCompatTextView fragmentEditarSomDesarmeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomDesarmeTextView == null) {
        break missingId;
      }

      // Fifth group, lookups seventeen to twenty, in the same container, play, som_alarme,
      // textView order.
      id = R.id.fragment_editar_som_evento_ronda;
      ConstraintLayout fragmentEditarSomEventoRonda = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomEventoRonda == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_evento_ronda_play;
      ImageButton fragmentEditarSomEventoRondaPlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomEventoRondaPlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_evento_ronda_som_alarme;
      AppCompatTextView fragmentEditarSomEventoRondaSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomEventoRondaSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_evento_ronda_textView;
      AppCompatTextView fragmentEditarSomEventoRondaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomEventoRondaTextView == null) {
        break missingId;
      }

      // Sixth group, lookups twenty-one to twenty-four; the local names match the fields they fill
      // in the constructor call below.
      id = R.id.fragment_editar_som_outros;
      ConstraintLayout fragmentEditarSomOutros = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomOutros == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_outros_play;
      ImageButton fragmentEditarSomOutrosPlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomOutrosPlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_outros_som_alarme;
      AppCompatTextView fragmentEditarSomOutrosSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomOutrosSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_outros_textView;
      AppCompatTextView fragmentEditarSomOutrosTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomOutrosTextView == null) {
        break missingId;
      }

      // Seventh group, lookups twenty-five to twenty-eight.
      id = R.id.fragment_editar_som_panico_emergencia;
      ConstraintLayout fragmentEditarSomPanicoEmergencia = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomPanicoEmergencia == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_panico_emergencia_play;
      ImageButton fragmentEditarSomPanicoEmergenciaPlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomPanicoEmergenciaPlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_panico_emergencia_som_alarme;
      AppCompatTextView fragmentEditarSomPanicoEmergenciaSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomPanicoEmergenciaSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_panico_emergencia_textView;
      AppCompatTextView fragmentEditarSomPanicoEmergenciaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomPanicoEmergenciaTextView == null) {
        break missingId;
      }

      // Eighth and last group, lookups twenty-nine to thirty-two.
      id = R.id.fragment_editar_som_problemas_falhas;
      ConstraintLayout fragmentEditarSomProblemasFalhas = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomProblemasFalhas == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_problemas_falhas_play;
      ImageButton fragmentEditarSomProblemasFalhasPlay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomProblemasFalhasPlay == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_problemas_falhas_som_alarme;
      AppCompatTextView fragmentEditarSomProblemasFalhasSomAlarme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomProblemasFalhasSomAlarme == null) {
        break missingId;
      }

      id = R.id.fragment_editar_som_problemas_falhas_textView;
      AppCompatTextView fragmentEditarSomProblemasFalhasTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomProblemasFalhasTextView == null) {
        break missingId;
      }

      // Thirty-third and final lookup; reaching the return below means all 33 views were found.
      id = R.id.fragment_editar_som_refresh;
      SwipeRefreshLayout fragmentEditarSomRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditarSomRefresh == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so a layout whose top-level view is another type
      // throws ClassCastException here even when all 33 views exist; the argument list must keep
      // the constructor's order.
      return new FragmentEditarSomBinding((CoordinatorLayout) rootView,
          fragmentEditarSomAberturaFechamentoPortao, fragmentEditarSomAberturaFechamentoPortaoPlay,
          fragmentEditarSomAberturaFechamentoPortaoSomAlarme,
          fragmentEditarSomAberturaFechamentoPortaoTextView, fragmentEditarSomAlarme,
          fragmentEditarSomAlarmePlay, fragmentEditarSomAlarmeSomAlarme,
          fragmentEditarSomAlarmeTextView, fragmentEditarSomArme, fragmentEditarSomArmePlay,
          fragmentEditarSomArmeSomAlarme, fragmentEditarSomArmeTextView, fragmentEditarSomDesarme,
          fragmentEditarSomDesarmePlay, fragmentEditarSomDesarmeSomAlarme,
          fragmentEditarSomDesarmeTextView, fragmentEditarSomEventoRonda,
          fragmentEditarSomEventoRondaPlay, fragmentEditarSomEventoRondaSomAlarme,
          fragmentEditarSomEventoRondaTextView, fragmentEditarSomOutros,
          fragmentEditarSomOutrosPlay, fragmentEditarSomOutrosSomAlarme,
          fragmentEditarSomOutrosTextView, fragmentEditarSomPanicoEmergencia,
          fragmentEditarSomPanicoEmergenciaPlay, fragmentEditarSomPanicoEmergenciaSomAlarme,
          fragmentEditarSomPanicoEmergenciaTextView, fragmentEditarSomProblemasFalhas,
          fragmentEditarSomProblemasFalhasPlay, fragmentEditarSomProblemasFalhasSomAlarme,
          fragmentEditarSomProblemasFalhasTextView, fragmentEditarSomRefresh);
    }
    // Reached only through a break; getResourceName turns the int ID into its full
    // package:id/entry name, for example one ending in id/fragment_editar_som_refresh when the
    // refresh view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it; concat appends the resource name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
