/*
 * Gives typed access to the twelve required views of the fragment_formulario_cenario layout, among
 * them two Spinners, a SwitchCompat, a RecyclerView and a progress button. Either inflate overload
 * inflates the layout without attaching it, adds it to the parent only on request, and then calls
 * bind. bind resolves the views by id one at a time and creates the instance only if all twelve
 * exist. The first absent id is reported through a NullPointerException carrying its resource
 * name. Construction therefore succeeds only when the layout has matching ids, matching view types
 * and a NestedScrollView root.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

public final class FragmentFormularioCenarioBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot. bind supplies it after casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public and final, so callers read the views directly. Each is guaranteed non-null because no
   * instance is built while any lookup has failed.
   */
  @NonNull
  public final RecyclerView furmularioCenarioAconteceListView;

  @NonNull
  public final TextView furmularioCenarioAconteceTexView;

  @NonNull
  public final TextView furmularioCenarioAdicionarAcaoTexView;

  @NonNull
  public final EditText furmularioCenarioDescricaoEditText;

  @NonNull
  public final TextView furmularioCenarioDescricaoTexView;

  @NonNull
  public final SwitchCompat furmularioCenarioHabilitarSwitch;

  @NonNull
  public final TextView furmularioCenarioHabilitarTexView;

  @NonNull
  public final Spinner furmularioCenarioPaineisSpinner;

  @NonNull
  public final TextView furmularioCenarioPainelTexView;

  @NonNull
  public final Spinner furmularioCenarioQuandoSpinner;

  @NonNull
  public final TextView furmularioCenarioQuandoTexView;

  @NonNull
  public final CircularProgressButton furmularioCenarioSalvar;

  /**
   * Called solely from bind, so the parameter order must stay in step with the argument list
   * there. Several parameters share a type, and a swap would compile silently.
   */
  private FragmentFormularioCenarioBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView furmularioCenarioAconteceListView,
      @NonNull TextView furmularioCenarioAconteceTexView,
      @NonNull TextView furmularioCenarioAdicionarAcaoTexView,
      @NonNull EditText furmularioCenarioDescricaoEditText,
      @NonNull TextView furmularioCenarioDescricaoTexView,
      @NonNull SwitchCompat furmularioCenarioHabilitarSwitch,
      @NonNull TextView furmularioCenarioHabilitarTexView,
      @NonNull Spinner furmularioCenarioPaineisSpinner,
      @NonNull TextView furmularioCenarioPainelTexView,
      @NonNull Spinner furmularioCenarioQuandoSpinner,
      @NonNull TextView furmularioCenarioQuandoTexView,
      @NonNull CircularProgressButton furmularioCenarioSalvar) {
    this.rootView = rootView;
    this.furmularioCenarioAconteceListView = furmularioCenarioAconteceListView;
    this.furmularioCenarioAconteceTexView = furmularioCenarioAconteceTexView;
    this.furmularioCenarioAdicionarAcaoTexView = furmularioCenarioAdicionarAcaoTexView;
    this.furmularioCenarioDescricaoEditText = furmularioCenarioDescricaoEditText;
    this.furmularioCenarioDescricaoTexView = furmularioCenarioDescricaoTexView;
    this.furmularioCenarioHabilitarSwitch = furmularioCenarioHabilitarSwitch;
    this.furmularioCenarioHabilitarTexView = furmularioCenarioHabilitarTexView;
    this.furmularioCenarioPaineisSpinner = furmularioCenarioPaineisSpinner;
    this.furmularioCenarioPainelTexView = furmularioCenarioPainelTexView;
    this.furmularioCenarioQuandoSpinner = furmularioCenarioQuandoSpinner;
    this.furmularioCenarioQuandoTexView = furmularioCenarioQuandoTexView;
    this.furmularioCenarioSalvar = furmularioCenarioSalvar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormularioCenarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormularioCenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed regardless of attachToParent, so the inflater returns the inflated root
    // itself, which bind needs. The parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_formulario_cenario, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormularioCenarioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for reporting: if this list view and a later spinner were both missing,
      // this id would be the one named.
      id = R.id.furmulario_cenario_acontece_listView;
      RecyclerView furmularioCenarioAconteceListView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioAconteceListView == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_acontece_texView;
      TextView furmularioCenarioAconteceTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioAconteceTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_adicionar_acao_texView;
      TextView furmularioCenarioAdicionarAcaoTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioAdicionarAcaoTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_descricao_editText;
      // Declared as a plain EditText, so any EditText subclass placed under this id in the layout
      // still satisfies the assignment.
      EditText furmularioCenarioDescricaoEditText = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioDescricaoEditText == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_descricao_texView;
      TextView furmularioCenarioDescricaoTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioDescricaoTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_habilitar_switch;
      SwitchCompat furmularioCenarioHabilitarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioHabilitarSwitch == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_habilitar_texView;
      TextView furmularioCenarioHabilitarTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioHabilitarTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_paineis_spinner;
      // Two Spinners are found here and below; their adapters and selections are left for the
      // caller to set up.
      Spinner furmularioCenarioPaineisSpinner = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioPaineisSpinner == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_painel_texView;
      TextView furmularioCenarioPainelTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioPainelTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_quando_spinner;
      Spinner furmularioCenarioQuandoSpinner = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioQuandoSpinner == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_quando_texView;
      TextView furmularioCenarioQuandoTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioQuandoTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_cenario_salvar;
      CircularProgressButton furmularioCenarioSalvar = ViewBindings.findChildViewById(rootView, id);
      if (furmularioCenarioSalvar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views, so every argument is non-null.
      return new FragmentFormularioCenarioBinding((NestedScrollView) rootView,
          furmularioCenarioAconteceListView, furmularioCenarioAconteceTexView,
          furmularioCenarioAdicionarAcaoTexView, furmularioCenarioDescricaoEditText,
          furmularioCenarioDescricaoTexView, furmularioCenarioHabilitarSwitch,
          furmularioCenarioHabilitarTexView, furmularioCenarioPaineisSpinner,
          furmularioCenarioPainelTexView, furmularioCenarioQuandoSpinner,
          furmularioCenarioQuandoTexView, furmularioCenarioSalvar);
    }
    // Resolved only on failure, turning the int held in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to handle an incomplete
    // layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
