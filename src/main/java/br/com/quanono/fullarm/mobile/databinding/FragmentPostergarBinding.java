/*
 * Gives typed access to the sixteen views of the fragment_postergar layout. These include five
 * plain dividers, a text input field and its layout, a spinner, and a CircularProgressButton from
 * a loading-button library. inflate builds the view tree from that layout and hands its root to
 * bind; bind can also be called directly on a tree inflated elsewhere. bind resolves each view by
 * id in declaration order and stops at the first missing one, throwing a NullPointerException that
 * names it. Otherwise it passes all sixteen views, with the ConstraintLayout root, to the private
 * constructor. Every field is final, so the binding never changes after construction.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding exposes only getRoot generically; the named fields are reached through
 * this concrete type.
 */
public final class FragmentPostergarBinding implements ViewBinding {
  /**
   * Holds the very view given to bind, so getRoot returns the caller's own root rather than a
   * search result.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentPostergarArme;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses under this id. The
   * same holds for the other four dividers.
   */
  @NonNull
  public final View fragmentPostergarDivider1;

  @NonNull
  public final View fragmentPostergarDivider2;

  @NonNull
  public final View fragmentPostergarDivider3;

  @NonNull
  public final View fragmentPostergarDivider4;

  @NonNull
  public final View fragmentPostergarDivider5;

  /**
   * TextInputEditText and TextInputLayout come from Material Components. This field is the
   * editable child, and fragmentPostergarInputLayout is looked up separately rather than derived
   * from it.
   */
  @NonNull
  public final TextInputEditText fragmentPostergarEditText;

  @NonNull
  public final AppCompatTextView fragmentPostergarHorarioParaTextView;

  /**
   * Nothing in this class sets an adapter or a selection on the spinner; it is only the reference
   * found under its id.
   */
  @NonNull
  public final Spinner fragmentPostergarHorarioSpinner;

  @NonNull
  public final AppCompatTextView fragmentPostergarHorarioTextView;

  @NonNull
  public final TextInputLayout fragmentPostergarInputLayout;

  @NonNull
  public final ConstraintLayout fragmentPostergarIntervalo;

  @NonNull
  public final TextView fragmentPostergarMensagem;

  @NonNull
  public final TextView fragmentPostergarPeriodoDeArme;

  @NonNull
  public final TextView fragmentPostergarPostergadoPara;

  /**
   * Declared with the library's CircularProgressButton type, so the layout must use that class for
   * this id. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressButton fragmentPostergarSalvar;

  /**
   * Only bind calls this private constructor, which stores each reference as given without checks
   * of its own. The non-null guarantee comes entirely from bind.
   */
  private FragmentPostergarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentPostergarArme, @NonNull View fragmentPostergarDivider1,
      @NonNull View fragmentPostergarDivider2, @NonNull View fragmentPostergarDivider3,
      @NonNull View fragmentPostergarDivider4, @NonNull View fragmentPostergarDivider5,
      @NonNull TextInputEditText fragmentPostergarEditText,
      @NonNull AppCompatTextView fragmentPostergarHorarioParaTextView,
      @NonNull Spinner fragmentPostergarHorarioSpinner,
      @NonNull AppCompatTextView fragmentPostergarHorarioTextView,
      @NonNull TextInputLayout fragmentPostergarInputLayout,
      @NonNull ConstraintLayout fragmentPostergarIntervalo,
      @NonNull TextView fragmentPostergarMensagem, @NonNull TextView fragmentPostergarPeriodoDeArme,
      @NonNull TextView fragmentPostergarPostergadoPara,
      @NonNull CircularProgressButton fragmentPostergarSalvar) {
    this.rootView = rootView;
    this.fragmentPostergarArme = fragmentPostergarArme;
    this.fragmentPostergarDivider1 = fragmentPostergarDivider1;
    this.fragmentPostergarDivider2 = fragmentPostergarDivider2;
    this.fragmentPostergarDivider3 = fragmentPostergarDivider3;
    this.fragmentPostergarDivider4 = fragmentPostergarDivider4;
    this.fragmentPostergarDivider5 = fragmentPostergarDivider5;
    this.fragmentPostergarEditText = fragmentPostergarEditText;
    this.fragmentPostergarHorarioParaTextView = fragmentPostergarHorarioParaTextView;
    this.fragmentPostergarHorarioSpinner = fragmentPostergarHorarioSpinner;
    this.fragmentPostergarHorarioTextView = fragmentPostergarHorarioTextView;
    this.fragmentPostergarInputLayout = fragmentPostergarInputLayout;
    this.fragmentPostergarIntervalo = fragmentPostergarIntervalo;
    this.fragmentPostergarMensagem = fragmentPostergarMensagem;
    this.fragmentPostergarPeriodoDeArme = fragmentPostergarPeriodoDeArme;
    this.fragmentPostergarPostergadoPara = fragmentPostergarPostergadoPara;
    this.fragmentPostergarSalvar = fragmentPostergarSalvar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is fixed at construction, so repeated calls return one object.
    return rootView;
  }

  @NonNull
  public static FragmentPostergarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, giving a detached root that the caller
    // adds to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostergarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root. With true, inflate would return
    // parent, and bind would then search that tree with parent as its root.
    View root = inflater.inflate(R.layout.fragment_postergar, parent, false);
    // parent is marked @Nullable, yet attaching dereferences it, so attachToParent true is valid
    // only together with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any addView, so attaching does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentPostergarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    // Code after this block runs only when a lookup broke out of it. id then holds the resource id
    // of the first view that was not found.
    missingId: {
      id = R.id.fragment_postergar_arme;
      TextView fragmentPostergarArme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarArme == null) {
        break missingId;
      }

      // Trace: with the text view found but this divider absent, id is
      // R.id.fragment_postergar_divider1 when the break runs. The other fourteen lookups are
      // skipped, and the message names divider1.
      id = R.id.fragment_postergar_divider1;
      View fragmentPostergarDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarDivider1 == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_divider2;
      View fragmentPostergarDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarDivider2 == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_divider3;
      View fragmentPostergarDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarDivider3 == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_divider4;
      View fragmentPostergarDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarDivider4 == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_divider5;
      View fragmentPostergarDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarDivider5 == null) {
        break missingId;
      }

      // The edit text is required here even though its TextInputLayout is looked up later. The
      // order of checks decides only which missing view is reported first.
      id = R.id.fragment_postergar_editText;
      TextInputEditText fragmentPostergarEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarEditText == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_horario_para_textView;
      AppCompatTextView fragmentPostergarHorarioParaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarHorarioParaTextView == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_horario_spinner;
      Spinner fragmentPostergarHorarioSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarHorarioSpinner == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_horario_textView;
      AppCompatTextView fragmentPostergarHorarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarHorarioTextView == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_inputLayout;
      TextInputLayout fragmentPostergarInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarInputLayout == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_intervalo;
      ConstraintLayout fragmentPostergarIntervalo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarIntervalo == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_mensagem;
      TextView fragmentPostergarMensagem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarMensagem == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_periodo_de_arme;
      TextView fragmentPostergarPeriodoDeArme = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarPeriodoDeArme == null) {
        break missingId;
      }

      id = R.id.fragment_postergar_postergado_para;
      TextView fragmentPostergarPostergadoPara = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarPostergadoPara == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor call below means all sixteen views were
      // found.
      id = R.id.fragment_postergar_salvar;
      CircularProgressButton fragmentPostergarSalvar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPostergarSalvar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. If bind is given another view
      // type, this throws ClassCastException even though every child lookup succeeded.
      return new FragmentPostergarBinding((ConstraintLayout) rootView, fragmentPostergarArme,
          fragmentPostergarDivider1, fragmentPostergarDivider2, fragmentPostergarDivider3,
          fragmentPostergarDivider4, fragmentPostergarDivider5, fragmentPostergarEditText,
          fragmentPostergarHorarioParaTextView, fragmentPostergarHorarioSpinner,
          fragmentPostergarHorarioTextView, fragmentPostergarInputLayout, fragmentPostergarIntervalo,
          fragmentPostergarMensagem, fragmentPostergarPeriodoDeArme, fragmentPostergarPostergadoPara,
          fragmentPostergarSalvar);
    }
    // getResourceName gives the package-qualified name, so the message ends with something like
    // id/fragment_postergar_salvar. An id the resources do not know throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes this exception at bind time, so no binding with a null field is ever
    // handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
