/*
 * Binds the dialog_erro_comando layout, rooted in a NestedScrollView, to seven child views: two
 * Buttons, a ConstraintLayout, a ListView, a SwitchCompat and two TextViews. inflate loads the
 * layout and optionally attaches it, then bind resolves each child by id and builds the object.
 * Any holder of an instance can therefore use every field without null checks.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * getRoot returns the scroll view itself, while the seven public fields reach views found beneath
 * it. All fields are final, so none can be reassigned after construction.
 */
public final class DialogErroComandoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button dialogErroComandoBotaoCinza;

  @NonNull
  public final Button dialogErroComandoBotaoVermelho;

  @NonNull
  public final ConstraintLayout dialogErroComandoInibir;

  @NonNull
  public final ListView dialogErroComandoListView;

  @NonNull
  public final SwitchCompat dialogErroComandoSwitc;

  @NonNull
  public final TextView dialogErroComandoTextView;

  @NonNull
  public final TextView dialogErroComandoTitle;

  private DialogErroComandoBinding(@NonNull NestedScrollView rootView,
      @NonNull Button dialogErroComandoBotaoCinza, @NonNull Button dialogErroComandoBotaoVermelho,
      @NonNull ConstraintLayout dialogErroComandoInibir, @NonNull ListView dialogErroComandoListView,
      @NonNull SwitchCompat dialogErroComandoSwitc, @NonNull TextView dialogErroComandoTextView,
      @NonNull TextView dialogErroComandoTitle) {
    this.rootView = rootView;
    this.dialogErroComandoBotaoCinza = dialogErroComandoBotaoCinza;
    this.dialogErroComandoBotaoVermelho = dialogErroComandoBotaoVermelho;
    this.dialogErroComandoInibir = dialogErroComandoInibir;
    this.dialogErroComandoListView = dialogErroComandoListView;
    this.dialogErroComandoSwitc = dialogErroComandoSwitc;
    this.dialogErroComandoTextView = dialogErroComandoTextView;
    this.dialogErroComandoTitle = dialogErroComandoTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErroComandoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErroComandoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only. Attaching through addView afterwards keeps
    // root pointing at the inflated view, which bind needs, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_erro_comando, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErroComandoBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in the order botaoCinza, botaoVermelho, inibir, listView, switc,
    // textView, title. id is set before each, so a break leaves it on the first failing id. If
    // only dialogErroComandoSwitc is absent, the four before it are found and the two after it are
    // never searched.
    missingId: {
      id = R.id.dialog_erro_comando_botaoCinza;
      Button dialogErroComandoBotaoCinza = ViewBindings.findChildViewById(rootView, id);
      if (dialogErroComandoBotaoCinza == null) {
        break missingId;
      }

      id = R.id.dialog_erro_comando_botaoVermelho;
      Button dialogErroComandoBotaoVermelho = ViewBindings.findChildViewById(rootView, id);
      if (dialogErroComandoBotaoVermelho == null) {
        break missingId;
      }

      id = R.id.dialog_erro_comando_inibir;
      // The view under this id must be a ConstraintLayout, or the assignment throws
      // ClassCastException.
      ConstraintLayout dialogErroComandoInibir = ViewBindings.findChildViewById(rootView, id);
      if (dialogErroComandoInibir == null) {
        break missingId;
      }

      id = R.id.dialog_erro_comando_listView;
      ListView dialogErroComandoListView = ViewBindings.findChildViewById(rootView, id);
      if (dialogErroComandoListView == null) {
        break missingId;
      }

      id = R.id.dialog_erro_comando_switc;
      SwitchCompat dialogErroComandoSwitc = ViewBindings.findChildViewById(rootView, id);
      if (dialogErroComandoSwitc == null) {
        break missingId;
      }

      id = R.id.dialog_erro_comando_textView;
      TextView dialogErroComandoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogErroComandoTextView == null) {
        break missingId;
      }

      id = R.id.dialog_erro_comando_title;
      TextView dialogErroComandoTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogErroComandoTitle == null) {
        break missingId;
      }

      // Also casts the root, which must be a NestedScrollView.
      return new DialogErroComandoBinding((NestedScrollView) rootView, dialogErroComandoBotaoCinza,
          dialogErroComandoBotaoVermelho, dialogErroComandoInibir, dialogErroComandoListView,
          dialogErroComandoSwitc, dialogErroComandoTextView, dialogErroComandoTitle);
    }
    // Runs only after a break and turns id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
