/*
 * Binds the dialog_fragment_custom layout, a ConstraintLayout, to a TextView and two buttons,
 * dialogCustomBotaoAdicional and dialogCustomOkButton. The inflate overloads load the layout and
 * optionally attach it. bind then checks the three children by id, throws on the first missing
 * one, and returns an object holding all of them.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class DialogFragmentCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dialogCustomBotaoAdicional;

  @NonNull
  public final TextView dialogCustomMensagemTextView;

  @NonNull
  public final Button dialogCustomOkButton;

  private DialogFragmentCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dialogCustomBotaoAdicional, @NonNull TextView dialogCustomMensagemTextView,
      @NonNull Button dialogCustomOkButton) {
    this.rootView = rootView;
    this.dialogCustomBotaoAdicional = dialogCustomBotaoAdicional;
    this.dialogCustomMensagemTextView = dialogCustomMensagemTextView;
    this.dialogCustomOkButton = dialogCustomOkButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the new root. The addView below attaches it
    // instead and needs a non-null parent when asked to.
    View root = inflater.inflate(R.layout.dialog_fragment_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCustomBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order botao_adicional, mensagem_textView, ok_button. If the OK button
    // alone is missing, the first two resolve and the break leaves id on dialog_custom_ok_button.
    missingId: {
      id = R.id.dialog_custom_botao_adicional;
      Button dialogCustomBotaoAdicional = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomBotaoAdicional == null) {
        break missingId;
      }

      id = R.id.dialog_custom_mensagem_textView;
      TextView dialogCustomMensagemTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomMensagemTextView == null) {
        break missingId;
      }

      id = R.id.dialog_custom_ok_button;
      Button dialogCustomOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCustomOkButton == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogFragmentCustomBinding((ConstraintLayout) rootView,
          dialogCustomBotaoAdicional, dialogCustomMensagemTextView, dialogCustomOkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
