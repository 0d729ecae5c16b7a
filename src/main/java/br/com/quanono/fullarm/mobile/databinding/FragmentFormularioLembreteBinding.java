/*
 * Holds typed references to the views of the fragment_formulario_lembrete layout: a ScrollView
 * root plus chips, check boxes, buttons, a spinner, an edit text and text views. Both inflate
 * methods inflate the layout and pass its root to bind. bind looks up each child by ID, throws at
 * the first ID it cannot find, and otherwise builds the object through the private constructor.
 * Callers keep the instance and read its public final fields. No field is reassigned after
 * construction, so every reference stays tied to the one inflated tree.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances exist only through bind, because the constructor is private. bind returns only after
 * all lookups succeed, so every field below is non-null once an instance exists.
 */
public final class FragmentFormularioLembreteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the very view passed to bind, cast to ScrollView, so the
   * top element of the layout must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three Chip fields below are found by searching from the root, not through this group.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip formularioLembreteArme;

  @NonNull
  public final Chip formularioLembreteArmeStay;

  @NonNull
  public final CheckBox formularioLembreteContinuarLembrando;

  @NonNull
  public final Chip formularioLembreteDesarme;

  @NonNull
  public final AppCompatButton formularioLembreteDomingo;

  @NonNull
  public final CheckBox formularioLembreteExecutarComando;

  @NonNull
  public final EditText formularioLembreteHorarioEditText;

  @NonNull
  public final TextView formularioLembreteHorarioTextView;

  @NonNull
  public final Spinner formularioLembretePaineis;

  @NonNull
  public final AppCompatButton formularioLembreteQuarta;

  @NonNull
  public final AppCompatButton formularioLembreteQuinta;

  @NonNull
  public final CheckBox formularioLembreteRepetir;

  @NonNull
  public final AppCompatButton formularioLembreteSabado;

  /**
   * Typed as CircularProgressButton, so the layout element with this ID must be that class. Any
   * other class makes the typed assignment in bind fail.
   */
  @NonNull
  public final CircularProgressButton formularioLembreteSalvar;

  @NonNull
  public final AppCompatButton formularioLembreteSegunda;

  @NonNull
  public final AppCompatButton formularioLembreteSexta;

  @NonNull
  public final AppCompatButton formularioLembreteTerca;

  /**
   * Its ID uses the fragment_cronograma prefix, unlike the other IDs here. It is still looked up
   * in this layout and is required like the rest.
   */
  @NonNull
  public final LinearLayout fragmentCronogramaBotoes;

  @NonNull
  public final TextView selecionarPainelTextView;

  /**
   * Only stores references, in the same order bind finds them. Adding a view means changing the
   * fields, the parameters, the assignments and the call in bind together.
   */
  private FragmentFormularioLembreteBinding(@NonNull ScrollView rootView,
      @NonNull ChipGroup chipGroup, @NonNull Chip formularioLembreteArme,
      @NonNull Chip formularioLembreteArmeStay, @NonNull CheckBox formularioLembreteContinuarLembrando,
      @NonNull Chip formularioLembreteDesarme, @NonNull AppCompatButton formularioLembreteDomingo,
      @NonNull CheckBox formularioLembreteExecutarComando, @NonNull EditText formularioLembreteHorarioEditText,
      @NonNull TextView formularioLembreteHorarioTextView, @NonNull Spinner formularioLembretePaineis,
      @NonNull AppCompatButton formularioLembreteQuarta,
      @NonNull AppCompatButton formularioLembreteQuinta, @NonNull CheckBox formularioLembreteRepetir,
      @NonNull AppCompatButton formularioLembreteSabado,
      @NonNull CircularProgressButton formularioLembreteSalvar,
      @NonNull AppCompatButton formularioLembreteSegunda,
      @NonNull AppCompatButton formularioLembreteSexta, @NonNull AppCompatButton formularioLembreteTerca,
      @NonNull LinearLayout fragmentCronogramaBotoes, @NonNull TextView selecionarPainelTextView) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.formularioLembreteArme = formularioLembreteArme;
    this.formularioLembreteArmeStay = formularioLembreteArmeStay;
    this.formularioLembreteContinuarLembrando = formularioLembreteContinuarLembrando;
    this.formularioLembreteDesarme = formularioLembreteDesarme;
    this.formularioLembreteDomingo = formularioLembreteDomingo;
    this.formularioLembreteExecutarComando = formularioLembreteExecutarComando;
    this.formularioLembreteHorarioEditText = formularioLembreteHorarioEditText;
    this.formularioLembreteHorarioTextView = formularioLembreteHorarioTextView;
    this.formularioLembretePaineis = formularioLembretePaineis;
    this.formularioLembreteQuarta = formularioLembreteQuarta;
    this.formularioLembreteQuinta = formularioLembreteQuinta;
    this.formularioLembreteRepetir = formularioLembreteRepetir;
    this.formularioLembreteSabado = formularioLembreteSabado;
    this.formularioLembreteSalvar = formularioLembreteSalvar;
    this.formularioLembreteSegunda = formularioLembreteSegunda;
    this.formularioLembreteSexta = formularioLembreteSexta;
    this.formularioLembreteTerca = formularioLembreteTerca;
    this.fragmentCronogramaBotoes = fragmentCronogramaBotoes;
    this.selecionarPainelTextView = selecionarPainelTextView;
  }

  /**
   * Returns the ScrollView type, so callers need no cast to use it as a scroll container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching. With no container, the root's layout_ attributes
   * from the XML have nothing to resolve against.
   */
  @NonNull
  public static FragmentFormularioLembreteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls LayoutInflater.inflate with attachToRoot false every time, then adds the root itself
   * when asked. That keeps the returned view the layout root rather than the parent, which is what
   * bind needs. A given parent still supplies layout params.
   */
  @NonNull
  public static FragmentFormularioLembreteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_formulario_lembrete, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout. It searches under rootView for 20 IDs in a
   * fixed order and returns only if all of them are present.
   */
  @NonNull
  public static FragmentFormularioLembreteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump with break straight to the error code after
    // it, while id still holds the ID that failed.
    missingId: {
      id = R.id.chipGroup;
      // findChildViewById returns null when no view under rootView has the ID. A view of the wrong
      // class is not caught as missing; the typed assignment throws ClassCastException instead.
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_arme;
      Chip formularioLembreteArme = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteArme == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_armeStay;
      Chip formularioLembreteArmeStay = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteArmeStay == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_continuar_lembrando;
      CheckBox formularioLembreteContinuarLembrando = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteContinuarLembrando == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_desarme;
      Chip formularioLembreteDesarme = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteDesarme == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_domingo;
      AppCompatButton formularioLembreteDomingo = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteDomingo == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_executar_comando;
      CheckBox formularioLembreteExecutarComando = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteExecutarComando == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_horario_editText;
      EditText formularioLembreteHorarioEditText = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteHorarioEditText == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_horario_textView;
      TextView formularioLembreteHorarioTextView = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteHorarioTextView == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_paineis;
      Spinner formularioLembretePaineis = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembretePaineis == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_quarta;
      AppCompatButton formularioLembreteQuarta = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteQuarta == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_quinta;
      AppCompatButton formularioLembreteQuinta = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteQuinta == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_repetir;
      CheckBox formularioLembreteRepetir = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteRepetir == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_sabado;
      AppCompatButton formularioLembreteSabado = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteSabado == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_salvar;
      CircularProgressButton formularioLembreteSalvar = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteSalvar == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_segunda;
      AppCompatButton formularioLembreteSegunda = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteSegunda == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_sexta;
      AppCompatButton formularioLembreteSexta = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteSexta == null) {
        break missingId;
      }

      id = R.id.formulario_lembrete_terca;
      AppCompatButton formularioLembreteTerca = ViewBindings.findChildViewById(rootView, id);
      if (formularioLembreteTerca == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_botoes;
      LinearLayout fragmentCronogramaBotoes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaBotoes == null) {
        break missingId;
      }

      id = R.id.selecionar_painel_textView;
      TextView selecionarPainelTextView = ViewBindings.findChildViewById(rootView, id);
      if (selecionarPainelTextView == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeed. The cast to ScrollView comes last, so a root of
      // another type fails with ClassCastException only after every child was found.
      return new FragmentFormularioLembreteBinding((ScrollView) rootView, chipGroup,
          formularioLembreteArme, formularioLembreteArmeStay, formularioLembreteContinuarLembrando,
          formularioLembreteDesarme, formularioLembreteDomingo, formularioLembreteExecutarComando,
          formularioLembreteHorarioEditText, formularioLembreteHorarioTextView,
          formularioLembretePaineis, formularioLembreteQuarta, formularioLembreteQuinta,
          formularioLembreteRepetir, formularioLembreteSabado, formularioLembreteSalvar,
          formularioLembreteSegunda, formularioLembreteSexta, formularioLembreteTerca,
          fragmentCronogramaBotoes, selecionarPainelTextView);
    }
    // Turns the failing numeric ID into its full resource name so the message names the view. For
    // example, if only the save button were absent, this yields the package name followed by
    // :id/formulario_lembrete_salvar.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Binding a view from an unrelated layout
    // reports the first absent ID in lookup order, here chipGroup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
