/*
 * Collects the ten views of the item_painel_virtual layout as public final fields: a background, a
 * status icon and status text, a description, a commands container and five command areas. Each
 * inflate overload inflates the layout and passes its root to bind. bind resolves every id before
 * constructing the object, so a binding either holds all ten views or is never created. A missing
 * view ends in a NullPointerException that carries that view's resource name.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for item_painel_virtual, a virtual panel card of the dashboard with its expandable
 * command bar.
 */
public final class ItemPainelVirtualBinding implements ViewBinding {
  /**
   * The inflated root, returned unchanged by getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemPainelVirtualBackground;

  /**
   * Typed as AppCompatImageView rather than a plain ImageView, so a view of another class under
   * this id fails with a ClassCastException while bind assigns it.
   */
  @NonNull
  public final AppCompatImageView itemPainelVirtualStatusImageView;

  @NonNull
  public final TextView itemPainelVirtualDescricao;

  @NonNull
  public final TextView itemPainelVirtualStatusTextView;

  /**
   * Typed as LinearLayout. The five command fields that follow are ConstraintLayouts looked up
   * under the root independently of this one, so the binding does not record which of them sit
   * inside it.
   */
  @NonNull
  public final LinearLayout itemPainelVirtualComandos;

  @NonNull
  public final ConstraintLayout itemPainelVirtualArmar;

  @NonNull
  public final ConstraintLayout itemPainelVirtualArmarStay;

  @NonNull
  public final ConstraintLayout itemPainelVirtualDesarmar;

  @NonNull
  public final ConstraintLayout itemPainelVirtualDesarmarSobCoacao;

  @NonNull
  public final ConstraintLayout itemPainelVirtualDisparoAcidental;

  private ItemPainelVirtualBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemPainelVirtualBackground,
      @NonNull AppCompatImageView itemPainelVirtualStatusImageView,
      @NonNull TextView itemPainelVirtualDescricao,
      @NonNull TextView itemPainelVirtualStatusTextView,
      @NonNull LinearLayout itemPainelVirtualComandos,
      @NonNull ConstraintLayout itemPainelVirtualArmar,
      @NonNull ConstraintLayout itemPainelVirtualArmarStay,
      @NonNull ConstraintLayout itemPainelVirtualDesarmar,
      @NonNull ConstraintLayout itemPainelVirtualDesarmarSobCoacao,
      @NonNull ConstraintLayout itemPainelVirtualDisparoAcidental) {
    this.rootView = rootView;
    this.itemPainelVirtualBackground = itemPainelVirtualBackground;
    this.itemPainelVirtualStatusImageView = itemPainelVirtualStatusImageView;
    this.itemPainelVirtualDescricao = itemPainelVirtualDescricao;
    this.itemPainelVirtualStatusTextView = itemPainelVirtualStatusTextView;
    this.itemPainelVirtualComandos = itemPainelVirtualComandos;
    this.itemPainelVirtualArmar = itemPainelVirtualArmar;
    this.itemPainelVirtualArmarStay = itemPainelVirtualArmarStay;
    this.itemPainelVirtualDesarmar = itemPainelVirtualDesarmar;
    this.itemPainelVirtualDesarmarSobCoacao = itemPainelVirtualDesarmarSobCoacao;
    this.itemPainelVirtualDisparoAcidental = itemPainelVirtualDisparoAcidental;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPainelVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPainelVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the parent only supplies layout params
    // here. The root is added by hand afterwards, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_painel_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPainelVirtualBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, background first and disparo acidental last, and the first
    // null breaks out, so id then names only the earliest missing view. Example: if
    // item_painel_virtual_descricao and item_painel_virtual_comandos are both absent, the third
    // lookup fails, id stays at the descricao value and the exception reports that name alone.
    missingId: {
      id = R.id.item_painel_virtual_background;
      ConstraintLayout itemPainelVirtualBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualBackground == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_status_imageView;
      AppCompatImageView itemPainelVirtualStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualStatusImageView == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_descricao;
      TextView itemPainelVirtualDescricao = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualDescricao == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_status_textView;
      TextView itemPainelVirtualStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualStatusTextView == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_comandos;
      LinearLayout itemPainelVirtualComandos = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualComandos == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_armar;
      ConstraintLayout itemPainelVirtualArmar = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualArmar == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_armar_stay;
      ConstraintLayout itemPainelVirtualArmarStay = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualArmarStay == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_desarmar;
      ConstraintLayout itemPainelVirtualDesarmar = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualDesarmar == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_desarmar_sob_coacao;
      ConstraintLayout itemPainelVirtualDesarmarSobCoacao = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualDesarmarSobCoacao == null) {
        break missingId;
      }

      id = R.id.item_painel_virtual_disparo_acidental;
      ConstraintLayout itemPainelVirtualDisparoAcidental = ViewBindings.findChildViewById(rootView, id);
      if (itemPainelVirtualDisparoAcidental == null) {
        break missingId;
      }

      return new ItemPainelVirtualBinding((LinearLayout) rootView, itemPainelVirtualBackground,
          itemPainelVirtualStatusImageView, itemPainelVirtualDescricao,
          itemPainelVirtualStatusTextView, itemPainelVirtualComandos, itemPainelVirtualArmar,
          itemPainelVirtualArmarStay, itemPainelVirtualDesarmar, itemPainelVirtualDesarmarSobCoacao,
          itemPainelVirtualDisparoAcidental);
    }
    // getResourceName maps the numeric id back to its package:id/entry name, so the message shows
    // a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
