/*
 * Holds typed references to the views of the notificacoes_personalizadas layout, so callers can
 * use them without doing their own lookups. A caller gets an instance in one of two ways: inflate
 * builds the layout from R.layout.notificacoes_personalizadas, can add it to a parent, and then
 * passes it to bind; bind also accepts a view tree that already exists. bind looks up all 32 child
 * views by ID in a fixed order and throws as soon as one is missing, so an instance exists only
 * when every view was found. The views are eight dividers plus eight groups, each made of a
 * subtitle, a switch and a label.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * The class is final and its constructor is private, so the static bind method is where every
 * instance is created, including those that inflate produces. getRoot meets the ViewBinding
 * contract by returning the ConstraintLayout that all the fields live under.
 */
public final class NotificacoesPersonalizadasBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the view it received, so a
   * layout whose top element is not a ConstraintLayout makes bind throw ClassCastException, and
   * only after every ID lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight divider fields are typed as plain View, so only View methods are available on them.
   * Each one pairs with the resource ID of the same number in bind.
   */
  @NonNull
  public final View notificacoesPersonalizadasDivider1;

  @NonNull
  public final View notificacoesPersonalizadasDivider2;

  @NonNull
  public final View notificacoesPersonalizadasDivider3;

  @NonNull
  public final View notificacoesPersonalizadasDivider4;

  @NonNull
  public final View notificacoesPersonalizadasDivider5;

  @NonNull
  public final View notificacoesPersonalizadasDivider6;

  @NonNull
  public final View notificacoesPersonalizadasDivider7;

  @NonNull
  public final View notificacoesPersonalizadasDivider8;

  /**
   * Each of the eight option groups, from AberturaFechamentoPortao through Ronda, adds three
   * fields in the same pattern: a SubTitle text view, a Switch and a TextView. They are found
   * under IDs ending in _sub_title, _switch and _textView, with a lower-case t in sub_title and a
   * camel-case V in textView.
   */
  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberAberturaFechamentoPortaoSubTitle;

  /**
   * The switch fields are SwitchCompat instances, so callers read and set their checked state and
   * listeners through the SwitchCompat API. This class only hands out the reference and never
   * reads or changes that state.
   */
  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberAberturaFechamentoPortaoTextView;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberAlarmeSubTitle;

  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberAlarmeSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberAlarmeTextView;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberArmeSubTitle;

  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberArmeSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberArmeTextView;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberDesarmeSubTitle;

  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberDesarmeSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberDesarmeTextView;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberOutrosSubTitle;

  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberOutrosSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberOutrosTextView;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberPanicoSubTitle;

  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberPanicoSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberPanicoTextView;

  /**
   * ProblemasFalhas has the same three fields as the other groups. Its resource IDs spell the two
   * words as problemas_falhas, matching the camel-case field names word for word.
   */
  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberProblemasFalhasSubTitle;

  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberProblemasFalhasSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberProblemasFalhasTextView;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberRondaSubTitle;

  @NonNull
  public final SwitchCompat notificacoesPersonalizadasReceberRondaSwitch;

  @NonNull
  public final AppCompatTextView notificacoesPersonalizadasReceberRondaTextView;

  /**
   * Receives every view already found and non-null. The parameter order must match the argument
   * list in bind exactly: many neighbouring parameters share a type, so a swapped pair would still
   * compile but would wire a field to the wrong view.
   */
  private NotificacoesPersonalizadasBinding(@NonNull ConstraintLayout rootView,
      @NonNull View notificacoesPersonalizadasDivider1,
      @NonNull View notificacoesPersonalizadasDivider2,
      @NonNull View notificacoesPersonalizadasDivider3,
      @NonNull View notificacoesPersonalizadasDivider4,
      @NonNull View notificacoesPersonalizadasDivider5,
      @NonNull View notificacoesPersonalizadasDivider6,
      @NonNull View notificacoesPersonalizadasDivider7,
      @NonNull View notificacoesPersonalizadasDivider8,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberAberturaFechamentoPortaoSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberAberturaFechamentoPortaoTextView,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberAlarmeSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberAlarmeSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberAlarmeTextView,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberArmeSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberArmeSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberArmeTextView,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberDesarmeSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberDesarmeSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberDesarmeTextView,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberOutrosSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberOutrosSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberOutrosTextView,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberPanicoSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberPanicoSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberPanicoTextView,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberProblemasFalhasSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberProblemasFalhasSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberProblemasFalhasTextView,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberRondaSubTitle,
      @NonNull SwitchCompat notificacoesPersonalizadasReceberRondaSwitch,
      @NonNull AppCompatTextView notificacoesPersonalizadasReceberRondaTextView) {
    // Plain assignments with no checks. The non-null guarantee comes from bind, which rejects any
    // missing view before it calls this constructor.
    this.rootView = rootView;
    this.notificacoesPersonalizadasDivider1 = notificacoesPersonalizadasDivider1;
    this.notificacoesPersonalizadasDivider2 = notificacoesPersonalizadasDivider2;
    this.notificacoesPersonalizadasDivider3 = notificacoesPersonalizadasDivider3;
    this.notificacoesPersonalizadasDivider4 = notificacoesPersonalizadasDivider4;
    this.notificacoesPersonalizadasDivider5 = notificacoesPersonalizadasDivider5;
    this.notificacoesPersonalizadasDivider6 = notificacoesPersonalizadasDivider6;
    this.notificacoesPersonalizadasDivider7 = notificacoesPersonalizadasDivider7;
    this.notificacoesPersonalizadasDivider8 = notificacoesPersonalizadasDivider8;
    this.notificacoesPersonalizadasReceberAberturaFechamentoPortaoSubTitle = notificacoesPersonalizadasReceberAberturaFechamentoPortaoSubTitle;
    this.notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch = notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch;
    this.notificacoesPersonalizadasReceberAberturaFechamentoPortaoTextView = notificacoesPersonalizadasReceberAberturaFechamentoPortaoTextView;
    this.notificacoesPersonalizadasReceberAlarmeSubTitle = notificacoesPersonalizadasReceberAlarmeSubTitle;
    this.notificacoesPersonalizadasReceberAlarmeSwitch = notificacoesPersonalizadasReceberAlarmeSwitch;
    this.notificacoesPersonalizadasReceberAlarmeTextView = notificacoesPersonalizadasReceberAlarmeTextView;
    this.notificacoesPersonalizadasReceberArmeSubTitle = notificacoesPersonalizadasReceberArmeSubTitle;
    this.notificacoesPersonalizadasReceberArmeSwitch = notificacoesPersonalizadasReceberArmeSwitch;
    this.notificacoesPersonalizadasReceberArmeTextView = notificacoesPersonalizadasReceberArmeTextView;
    this.notificacoesPersonalizadasReceberDesarmeSubTitle = notificacoesPersonalizadasReceberDesarmeSubTitle;
    this.notificacoesPersonalizadasReceberDesarmeSwitch = notificacoesPersonalizadasReceberDesarmeSwitch;
    this.notificacoesPersonalizadasReceberDesarmeTextView = notificacoesPersonalizadasReceberDesarmeTextView;
    this.notificacoesPersonalizadasReceberOutrosSubTitle = notificacoesPersonalizadasReceberOutrosSubTitle;
    this.notificacoesPersonalizadasReceberOutrosSwitch = notificacoesPersonalizadasReceberOutrosSwitch;
    this.notificacoesPersonalizadasReceberOutrosTextView = notificacoesPersonalizadasReceberOutrosTextView;
    this.notificacoesPersonalizadasReceberPanicoSubTitle = notificacoesPersonalizadasReceberPanicoSubTitle;
    this.notificacoesPersonalizadasReceberPanicoSwitch = notificacoesPersonalizadasReceberPanicoSwitch;
    this.notificacoesPersonalizadasReceberPanicoTextView = notificacoesPersonalizadasReceberPanicoTextView;
    this.notificacoesPersonalizadasReceberProblemasFalhasSubTitle = notificacoesPersonalizadasReceberProblemasFalhasSubTitle;
    this.notificacoesPersonalizadasReceberProblemasFalhasSwitch = notificacoesPersonalizadasReceberProblemasFalhasSwitch;
    this.notificacoesPersonalizadasReceberProblemasFalhasTextView = notificacoesPersonalizadasReceberProblemasFalhasTextView;
    this.notificacoesPersonalizadasReceberRondaSubTitle = notificacoesPersonalizadasReceberRondaSubTitle;
    this.notificacoesPersonalizadasReceberRondaSwitch = notificacoesPersonalizadasReceberRondaSwitch;
    this.notificacoesPersonalizadasReceberRondaTextView = notificacoesPersonalizadasReceberRondaTextView;
  }

  /**
   * Returns the same root object on every call, namely the view that was passed to bind; it does
   * not inflate the layout again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * parent. The caller must place getRoot into a view hierarchy itself.
   */
  @NonNull
  public static NotificacoesPersonalizadasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the code calls parent.addView
   * without checking it. A null parent combined with true throws NullPointerException after the
   * layout has already been inflated.
   */
  @NonNull
  public static NotificacoesPersonalizadasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment to LayoutInflater.inflate, so the returned view is the
    // layout root and not the parent. The parent is still passed in so the root gets layout
    // parameters that suit that parent.
    View root = inflater.inflate(R.layout.notificacoes_personalizadas, parent, false);
    // The view is added to the parent by hand after inflation, so bind below receives the layout
    // root whether or not attachment was requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required view, the exception from bind reaches the caller
    // of inflate.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate, but the view passed in must be the root
   * of this layout. Otherwise the ID lookups fail with the exception below, or the final cast
   * fails with ClassCastException.
   */
  @NonNull
  public static NotificacoesPersonalizadasBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message after the block needs.
    int id;
    // The labeled block serves as an early exit. The first lookup that returns null breaks out,
    // which skips the constructor call, and control falls through to the exception code after the
    // block. Reaching the return statement means all 32 views were found.
    missingId: {
      id = R.id.notificacoes_personalizadas_divider1;
      // ViewBindings.findChildViewById searches the children of rootView for the ID. Its generic
      // return type lets each result be assigned straight to the local's declared type, with no
      // explicit cast.
      View notificacoesPersonalizadasDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasDivider1 == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_divider2;
      View notificacoesPersonalizadasDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasDivider2 == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_divider3;
      View notificacoesPersonalizadasDivider3 = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the layout lacks divider3, the lookups for divider1 and divider2 succeed
      // and this check breaks out with id still set to R.id.notificacoes_personalizadas_divider3.
      // None of the later lookups run, and the thrown message names that resource.
      if (notificacoesPersonalizadasDivider3 == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_divider4;
      View notificacoesPersonalizadasDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasDivider4 == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_divider5;
      View notificacoesPersonalizadasDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasDivider5 == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_divider6;
      View notificacoesPersonalizadasDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasDivider6 == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_divider7;
      View notificacoesPersonalizadasDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasDivider7 == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_divider8;
      View notificacoesPersonalizadasDivider8 = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasDivider8 == null) {
        break missingId;
      }

      // The group lookups follow the order of the constructor parameters: groups in alphabetical
      // order, and within each group SubTitle, then Switch, then TextView. When several views are
      // missing, this order decides which one gets reported, since only the first is named.
      id = R.id.notificacoes_personalizadas_receber_abertura_fechamento_portao_sub_title;
      // Because the generic result is assigned to AppCompatTextView, a view of an unrelated class
      // under this ID fails with ClassCastException at this point, instead of yielding null and
      // reaching the missing-ID message.
      AppCompatTextView notificacoesPersonalizadasReceberAberturaFechamentoPortaoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberAberturaFechamentoPortaoSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_abertura_fechamento_portao_switch;
      // Same rule for the switch: the found view must be a SwitchCompat or a subclass of it, or
      // the assignment throws before the null check runs.
      SwitchCompat notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_abertura_fechamento_portao_textView;
      AppCompatTextView notificacoesPersonalizadasReceberAberturaFechamentoPortaoTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberAberturaFechamentoPortaoTextView == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_alarme_sub_title;
      AppCompatTextView notificacoesPersonalizadasReceberAlarmeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberAlarmeSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_alarme_switch;
      SwitchCompat notificacoesPersonalizadasReceberAlarmeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberAlarmeSwitch == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_alarme_textView;
      AppCompatTextView notificacoesPersonalizadasReceberAlarmeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberAlarmeTextView == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_arme_sub_title;
      AppCompatTextView notificacoesPersonalizadasReceberArmeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberArmeSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_arme_switch;
      SwitchCompat notificacoesPersonalizadasReceberArmeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberArmeSwitch == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_arme_textView;
      AppCompatTextView notificacoesPersonalizadasReceberArmeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberArmeTextView == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_desarme_sub_title;
      AppCompatTextView notificacoesPersonalizadasReceberDesarmeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberDesarmeSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_desarme_switch;
      SwitchCompat notificacoesPersonalizadasReceberDesarmeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberDesarmeSwitch == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_desarme_textView;
      AppCompatTextView notificacoesPersonalizadasReceberDesarmeTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberDesarmeTextView == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_outros_sub_title;
      AppCompatTextView notificacoesPersonalizadasReceberOutrosSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberOutrosSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_outros_switch;
      SwitchCompat notificacoesPersonalizadasReceberOutrosSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberOutrosSwitch == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_outros_textView;
      AppCompatTextView notificacoesPersonalizadasReceberOutrosTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberOutrosTextView == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_panico_sub_title;
      AppCompatTextView notificacoesPersonalizadasReceberPanicoSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberPanicoSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_panico_switch;
      SwitchCompat notificacoesPersonalizadasReceberPanicoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberPanicoSwitch == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_panico_textView;
      AppCompatTextView notificacoesPersonalizadasReceberPanicoTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberPanicoTextView == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_problemas_falhas_sub_title;
      AppCompatTextView notificacoesPersonalizadasReceberProblemasFalhasSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberProblemasFalhasSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_problemas_falhas_switch;
      SwitchCompat notificacoesPersonalizadasReceberProblemasFalhasSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberProblemasFalhasSwitch == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_problemas_falhas_textView;
      AppCompatTextView notificacoesPersonalizadasReceberProblemasFalhasTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberProblemasFalhasTextView == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_ronda_sub_title;
      AppCompatTextView notificacoesPersonalizadasReceberRondaSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberRondaSubTitle == null) {
        break missingId;
      }

      id = R.id.notificacoes_personalizadas_receber_ronda_switch;
      SwitchCompat notificacoesPersonalizadasReceberRondaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberRondaSwitch == null) {
        break missingId;
      }

      // The last lookup. Getting past its check means every required view exists and the
      // constructor can be called.
      id = R.id.notificacoes_personalizadas_receber_ronda_textView;
      AppCompatTextView notificacoesPersonalizadasReceberRondaTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificacoesPersonalizadasReceberRondaTextView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is checked only at runtime. It is the only check
      // on the root's own type, since bind never looks up the root by ID.
      return new NotificacoesPersonalizadasBinding((ConstraintLayout) rootView,
          notificacoesPersonalizadasDivider1, notificacoesPersonalizadasDivider2,
          notificacoesPersonalizadasDivider3, notificacoesPersonalizadasDivider4,
          notificacoesPersonalizadasDivider5, notificacoesPersonalizadasDivider6,
          notificacoesPersonalizadasDivider7, notificacoesPersonalizadasDivider8,
          notificacoesPersonalizadasReceberAberturaFechamentoPortaoSubTitle,
          notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch,
          notificacoesPersonalizadasReceberAberturaFechamentoPortaoTextView,
          notificacoesPersonalizadasReceberAlarmeSubTitle,
          notificacoesPersonalizadasReceberAlarmeSwitch,
          notificacoesPersonalizadasReceberAlarmeTextView,
          notificacoesPersonalizadasReceberArmeSubTitle,
          notificacoesPersonalizadasReceberArmeSwitch, notificacoesPersonalizadasReceberArmeTextView,
          notificacoesPersonalizadasReceberDesarmeSubTitle,
          notificacoesPersonalizadasReceberDesarmeSwitch,
          notificacoesPersonalizadasReceberDesarmeTextView,
          notificacoesPersonalizadasReceberOutrosSubTitle,
          notificacoesPersonalizadasReceberOutrosSwitch,
          notificacoesPersonalizadasReceberOutrosTextView,
          notificacoesPersonalizadasReceberPanicoSubTitle,
          notificacoesPersonalizadasReceberPanicoSwitch,
          notificacoesPersonalizadasReceberPanicoTextView,
          notificacoesPersonalizadasReceberProblemasFalhasSubTitle,
          notificacoesPersonalizadasReceberProblemasFalhasSwitch,
          notificacoesPersonalizadasReceberProblemasFalhasTextView,
          notificacoesPersonalizadasReceberRondaSubTitle,
          notificacoesPersonalizadasReceberRondaSwitch, notificacoesPersonalizadasReceberRondaTextView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view in the form it has in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers of bind and inflate get
    // either a fully populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
