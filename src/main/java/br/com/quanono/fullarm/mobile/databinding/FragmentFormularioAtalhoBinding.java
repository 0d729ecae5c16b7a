/*
 * Holds typed references to the views of the fragment_formulario_atalho layout, so a caller can
 * reach each one without its own lookups. Both inflate overloads inflate that layout unattached,
 * optionally add it to the given parent, and pass the root to bind. bind looks up sixteen child
 * views by id in a fixed order and builds an instance only when every lookup succeeds. The first
 * id not found ends the search and is thrown as a NullPointerException naming that resource. The
 * layout must therefore keep each id below, with a view of the matching type, and must have a
 * NestedScrollView as its root.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentFormularioAtalhoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its type is NestedScrollView because bind casts the
   * supplied root to it before construction.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor. The NonNull annotation holds
   * because bind builds an instance only after every lookup has returned a view.
   */
  @NonNull
  public final TextView formularioAtalhoEscolheIconeText;

  @NonNull
  public final RecyclerView furmularioAtalhoAconteceListView;

  @NonNull
  public final TextView furmularioAtalhoAconteceTexView;

  @NonNull
  public final TextView furmularioAtalhoAdicionarAcaoTexView;

  @NonNull
  public final TextView furmularioAtalhoCameraAdicionarTexView;

  @NonNull
  public final RecyclerView furmularioAtalhoCameraListView;

  @NonNull
  public final TextView furmularioAtalhoCameraTexView;

  @NonNull
  public final TextView furmularioAtalhoCompartilharAdicionarTexView;

  @NonNull
  public final RecyclerView furmularioAtalhoCompartilharListView;

  @NonNull
  public final TextView furmularioAtalhoCompartilharTexView;

  @NonNull
  public final TextInputEditText furmularioAtalhoDescricaoEditText;

  @NonNull
  public final TextView furmularioAtalhoDescricaoTexView;

  @NonNull
  public final SwitchCompat furmularioAtalhoHabilitarWidgetSwitch;

  @NonNull
  public final TextView furmularioAtalhoHabilitarWidgetTexView;

  @NonNull
  public final AppCompatImageView furmularioAtalhoImageView;

  @NonNull
  public final CircularProgressButton furmularioAtalhoSalvar;

  /**
   * Only bind calls this constructor, and it passes the views by position. Reordering these
   * parameters without changing that call would swap same-typed views, such as the many TextViews,
   * without any compile error.
   */
  private FragmentFormularioAtalhoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView formularioAtalhoEscolheIconeText,
      @NonNull RecyclerView furmularioAtalhoAconteceListView,
      @NonNull TextView furmularioAtalhoAconteceTexView,
      @NonNull TextView furmularioAtalhoAdicionarAcaoTexView,
      @NonNull TextView furmularioAtalhoCameraAdicionarTexView,
      @NonNull RecyclerView furmularioAtalhoCameraListView,
      @NonNull TextView furmularioAtalhoCameraTexView,
      @NonNull TextView furmularioAtalhoCompartilharAdicionarTexView,
      @NonNull RecyclerView furmularioAtalhoCompartilharListView,
      @NonNull TextView furmularioAtalhoCompartilharTexView,
      @NonNull TextInputEditText furmularioAtalhoDescricaoEditText,
      @NonNull TextView furmularioAtalhoDescricaoTexView,
      @NonNull SwitchCompat furmularioAtalhoHabilitarWidgetSwitch,
      @NonNull TextView furmularioAtalhoHabilitarWidgetTexView,
      @NonNull AppCompatImageView furmularioAtalhoImageView,
      @NonNull CircularProgressButton furmularioAtalhoSalvar) {
    this.rootView = rootView;
    this.formularioAtalhoEscolheIconeText = formularioAtalhoEscolheIconeText;
    this.furmularioAtalhoAconteceListView = furmularioAtalhoAconteceListView;
    this.furmularioAtalhoAconteceTexView = furmularioAtalhoAconteceTexView;
    this.furmularioAtalhoAdicionarAcaoTexView = furmularioAtalhoAdicionarAcaoTexView;
    this.furmularioAtalhoCameraAdicionarTexView = furmularioAtalhoCameraAdicionarTexView;
    this.furmularioAtalhoCameraListView = furmularioAtalhoCameraListView;
    this.furmularioAtalhoCameraTexView = furmularioAtalhoCameraTexView;
    this.furmularioAtalhoCompartilharAdicionarTexView = furmularioAtalhoCompartilharAdicionarTexView;
    this.furmularioAtalhoCompartilharListView = furmularioAtalhoCompartilharListView;
    this.furmularioAtalhoCompartilharTexView = furmularioAtalhoCompartilharTexView;
    this.furmularioAtalhoDescricaoEditText = furmularioAtalhoDescricaoEditText;
    this.furmularioAtalhoDescricaoTexView = furmularioAtalhoDescricaoTexView;
    this.furmularioAtalhoHabilitarWidgetSwitch = furmularioAtalhoHabilitarWidgetSwitch;
    this.furmularioAtalhoHabilitarWidgetTexView = furmularioAtalhoHabilitarWidgetTexView;
    this.furmularioAtalhoImageView = furmularioAtalhoImageView;
    this.furmularioAtalhoSalvar = furmularioAtalhoSalvar;
  }

  /**
   * Satisfies the ViewBinding contract by returning the view that bind received, the same object
   * on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container. Delegates to the three-argument overload.
   */
  @NonNull
  public static FragmentFormularioAtalhoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormularioAtalhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. A non-null parent is still used to build suitable layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_formulario_atalho, parent, false);
    // Attachment is done here by hand. A caller passing true must also pass a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view and searches its descendants. The view passed in must itself
   * be a NestedScrollView, or the cast on construction throws ClassCastException.
   */
  @NonNull
  public static FragmentFormularioAtalhoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // reported; for instance, this text view is named ahead of any list below it.
      id = R.id.formulario_atalho_escolhe_icone_text;
      // findChildViewById returns null when no descendant has the id. The result is cast to
      // TextView on assignment, so a view of another type under this id throws ClassCastException
      // instead of reaching the error below.
      TextView formularioAtalhoEscolheIconeText = ViewBindings.findChildViewById(rootView, id);
      if (formularioAtalhoEscolheIconeText == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_acontece_listView;
      // The three RecyclerViews are only located here; their adapters and layout managers are not
      // set by this class.
      RecyclerView furmularioAtalhoAconteceListView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoAconteceListView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_acontece_texView;
      TextView furmularioAtalhoAconteceTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoAconteceTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_adicionar_acao_texView;
      TextView furmularioAtalhoAdicionarAcaoTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoAdicionarAcaoTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_camera_adicionar_texView;
      TextView furmularioAtalhoCameraAdicionarTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoCameraAdicionarTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_camera_listView;
      RecyclerView furmularioAtalhoCameraListView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoCameraListView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_camera_texView;
      TextView furmularioAtalhoCameraTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoCameraTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_compartilhar_adicionar_texView;
      TextView furmularioAtalhoCompartilharAdicionarTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoCompartilharAdicionarTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_compartilhar_listView;
      RecyclerView furmularioAtalhoCompartilharListView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoCompartilharListView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_compartilhar_texView;
      TextView furmularioAtalhoCompartilharTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoCompartilharTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_descricao_editText;
      // This field needs a TextInputEditText specifically, so a plain EditText under this id in
      // the layout fails at this assignment.
      TextInputEditText furmularioAtalhoDescricaoEditText = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoDescricaoEditText == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_descricao_texView;
      TextView furmularioAtalhoDescricaoTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoDescricaoTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_habilitar_widget_switch;
      SwitchCompat furmularioAtalhoHabilitarWidgetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoHabilitarWidgetSwitch == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_habilitar_widget_texView;
      TextView furmularioAtalhoHabilitarWidgetTexView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoHabilitarWidgetTexView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_imageView;
      AppCompatImageView furmularioAtalhoImageView = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoImageView == null) {
        break missingId;
      }

      id = R.id.furmulario_atalho_salvar;
      // This is the last lookup; reaching the constructor call below means all sixteen views were
      // found.
      CircularProgressButton furmularioAtalhoSalvar = ViewBindings.findChildViewById(rootView, id);
      if (furmularioAtalhoSalvar == null) {
        break missingId;
      }

      // Every local is non-null here, and this cast of rootView is the one place the root's type
      // is checked.
      return new FragmentFormularioAtalhoBinding((NestedScrollView) rootView,
          formularioAtalhoEscolheIconeText, furmularioAtalhoAconteceListView,
          furmularioAtalhoAconteceTexView, furmularioAtalhoAdicionarAcaoTexView,
          furmularioAtalhoCameraAdicionarTexView, furmularioAtalhoCameraListView,
          furmularioAtalhoCameraTexView, furmularioAtalhoCompartilharAdicionarTexView,
          furmularioAtalhoCompartilharListView, furmularioAtalhoCompartilharTexView,
          furmularioAtalhoDescricaoEditText, furmularioAtalhoDescricaoTexView,
          furmularioAtalhoHabilitarWidgetSwitch, furmularioAtalhoHabilitarWidgetTexView,
          furmularioAtalhoImageView, furmularioAtalhoSalvar);
    }
    // Turns the numeric id that failed into its full resource name, so the message identifies the
    // missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that
    // handle missing views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
