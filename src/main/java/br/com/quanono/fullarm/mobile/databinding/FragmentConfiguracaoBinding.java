/*
 * Holds typed references to the views of the fragment_configuracao layout, rooted in a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * thirteen children by id, one after another, and passes them to the private constructor, so an
 * instance exists only when all of them are present. The first absent child ends the process with
 * a NullPointerException naming its id. Some fields are typed as generic containers or as View,
 * and the lookups cast to those exact types.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentConfiguracaoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to LinearLayout,
   * so any other root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragmentConfiguracaoBloquearButton;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or its subclass, or
   * bind throws ClassCastException. The same holds for the two other card-named fields below.
   */
  @NonNull
  public final LinearLayout fragmentConfiguracaoBrasilCardView;

  @NonNull
  public final SwitchCompat fragmentConfiguracaoDashboardSwitch;

  @NonNull
  public final Button fragmentConfiguracaoDesvincularButton;

  @NonNull
  public final TextView fragmentConfiguracaoDesvincularTextView;

  /**
   * Typed as plain View, so the child with this id may be of any view class.
   */
  @NonNull
  public final View fragmentConfiguracaoDivider;

  @NonNull
  public final LinearLayout fragmentConfiguracaoEspanhaCardView;

  @NonNull
  public final LinearLayout fragmentConfiguracaoEuaCardView;

  @NonNull
  public final Button fragmentConfiguracaoImagemDashboard;

  @NonNull
  public final Button fragmentConfiguracaoNotificacoes;

  /**
   * Typed as ProgressBar; bind needs the child with this id to be a ProgressBar or a subclass.
   */
  @NonNull
  public final ProgressBar fragmentConfiguracaoProgress;

  @NonNull
  public final TextView fragmentConfiguracaoTextViwe;

  /**
   * Bound from id fragment_ordenacao_widget_atalho and typed as Button, so it must be a Button or
   * a subclass.
   */
  @NonNull
  public final Button fragmentOrdenacaoWidgetAtalho;

  /**
   * Private, so bind is the only caller and every argument arrives already checked for null.
   */
  private FragmentConfiguracaoBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentConfiguracaoBloquearButton,
      @NonNull LinearLayout fragmentConfiguracaoBrasilCardView,
      @NonNull SwitchCompat fragmentConfiguracaoDashboardSwitch,
      @NonNull Button fragmentConfiguracaoDesvincularButton,
      @NonNull TextView fragmentConfiguracaoDesvincularTextView,
      @NonNull View fragmentConfiguracaoDivider,
      @NonNull LinearLayout fragmentConfiguracaoEspanhaCardView,
      @NonNull LinearLayout fragmentConfiguracaoEuaCardView,
      @NonNull Button fragmentConfiguracaoImagemDashboard,
      @NonNull Button fragmentConfiguracaoNotificacoes,
      @NonNull ProgressBar fragmentConfiguracaoProgress,
      @NonNull TextView fragmentConfiguracaoTextViwe,
      @NonNull Button fragmentOrdenacaoWidgetAtalho) {
    this.rootView = rootView;
    this.fragmentConfiguracaoBloquearButton = fragmentConfiguracaoBloquearButton;
    this.fragmentConfiguracaoBrasilCardView = fragmentConfiguracaoBrasilCardView;
    this.fragmentConfiguracaoDashboardSwitch = fragmentConfiguracaoDashboardSwitch;
    this.fragmentConfiguracaoDesvincularButton = fragmentConfiguracaoDesvincularButton;
    this.fragmentConfiguracaoDesvincularTextView = fragmentConfiguracaoDesvincularTextView;
    this.fragmentConfiguracaoDivider = fragmentConfiguracaoDivider;
    this.fragmentConfiguracaoEspanhaCardView = fragmentConfiguracaoEspanhaCardView;
    this.fragmentConfiguracaoEuaCardView = fragmentConfiguracaoEuaCardView;
    this.fragmentConfiguracaoImagemDashboard = fragmentConfiguracaoImagemDashboard;
    this.fragmentConfiguracaoNotificacoes = fragmentConfiguracaoNotificacoes;
    this.fragmentConfiguracaoProgress = fragmentConfiguracaoProgress;
    this.fragmentConfiguracaoTextViwe = fragmentConfiguracaoTextViwe;
    this.fragmentOrdenacaoWidgetAtalho = fragmentOrdenacaoWidgetAtalho;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfiguracaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfiguracaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflated layout root is what gets returned. The parent, when
    // given, only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_configuracao, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfiguracaoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and each overwrites id before searching, so on failure id
      // holds the first missing child in this list. Assigning the generic result to a typed local
      // casts it, so a child of the wrong class throws ClassCastException instead of reaching the
      // missing-id path.
      id = R.id.fragment_configuracao_bloquear_button;
      Button fragmentConfiguracaoBloquearButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoBloquearButton == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_brasil_cardView;
      LinearLayout fragmentConfiguracaoBrasilCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoBrasilCardView == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_dashboard_switch;
      SwitchCompat fragmentConfiguracaoDashboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoDashboardSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_desvincular_button;
      Button fragmentConfiguracaoDesvincularButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoDesvincularButton == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_desvincular_textView;
      TextView fragmentConfiguracaoDesvincularTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoDesvincularTextView == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_divider;
      View fragmentConfiguracaoDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoDivider == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_espanha_cardView;
      LinearLayout fragmentConfiguracaoEspanhaCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoEspanhaCardView == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_eua_cardView;
      LinearLayout fragmentConfiguracaoEuaCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoEuaCardView == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_imagem_dashboard;
      Button fragmentConfiguracaoImagemDashboard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoImagemDashboard == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_notificacoes;
      Button fragmentConfiguracaoNotificacoes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoNotificacoes == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_progress;
      ProgressBar fragmentConfiguracaoProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoProgress == null) {
        break missingId;
      }

      id = R.id.fragment_configuracao_textViwe;
      TextView fragmentConfiguracaoTextViwe = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguracaoTextViwe == null) {
        break missingId;
      }

      id = R.id.fragment_ordenacao_widget_atalho;
      Button fragmentOrdenacaoWidgetAtalho = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOrdenacaoWidgetAtalho == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The argument order must match the
      // constructor's parameter order, because several parameters share a type, such as the five
      // Button parameters, and a swap would still compile.
      return new FragmentConfiguracaoBinding((LinearLayout) rootView,
          fragmentConfiguracaoBloquearButton, fragmentConfiguracaoBrasilCardView,
          fragmentConfiguracaoDashboardSwitch, fragmentConfiguracaoDesvincularButton,
          fragmentConfiguracaoDesvincularTextView, fragmentConfiguracaoDivider,
          fragmentConfiguracaoEspanhaCardView, fragmentConfiguracaoEuaCardView,
          fragmentConfiguracaoImagemDashboard, fragmentConfiguracaoNotificacoes,
          fragmentConfiguracaoProgress, fragmentConfiguracaoTextViwe,
          fragmentOrdenacaoWidgetAtalho);
    }
    // Converts the id recorded at the failed check into its package:type/entry resource name, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
