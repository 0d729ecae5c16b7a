/*
 * Ties the fragment_painel_virtual layout to typed, final view fields. inflate creates the view
 * tree and hands it to bind, which looks up each required child by id in a fixed order. bind
 * builds the binding only when every child is found. The first missing id stops the lookup and is
 * reported by its resource name in a NullPointerException, so a layout edit that drops or renames
 * a view fails as soon as the screen is bound, not when the view is first used.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Binding for fragment_painel_virtual, one virtual panel page of the security system: status,
 * command buttons and the sector list. Only the views the code reaches have fields.
 */
public final class FragmentPainelVirtualBinding implements ViewBinding {
  /**
   * The inflated root, reachable only through getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentPainelVirtualDescricao;

  /**
   * The container and its icon and label are bound separately, and all three must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout fragmentPainelVirtualStatus;

  @NonNull
  public final AppCompatImageView fragmentPainelVirtualStatusImageView;

  @NonNull
  public final TextView fragmentPainelVirtualStatusTextView;

  @NonNull
  public final TextView fragmentPainelVirtualViaDeConexao;

  @NonNull
  public final AppCompatImageView fragmentPainelVirtualSirene;

  /**
   * The command areas are typed as ConstraintLayout, so each of these ids must point at that type
   * in the layout, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout fragmentPainelVirtualArmar;

  @NonNull
  public final ConstraintLayout fragmentPainelVirtualArmarStay;

  @NonNull
  public final ConstraintLayout fragmentPainelVirtualDesarmar;

  @NonNull
  public final ConstraintLayout fragmentPainelVirtualDesarmarSobCoacao;

  @NonNull
  public final ConstraintLayout fragmentPainelVirtualDisparoAcidental;

  /**
   * The binding holds only the ListView and sets no adapter on it.
   */
  @NonNull
  public final ListView fragmentPainelVirtualSetoresListView;

  /**
   * Private: instances come only from bind, which passes a view for every argument after checking
   * each lookup against null.
   */
  private FragmentPainelVirtualBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentPainelVirtualDescricao,
      @NonNull ConstraintLayout fragmentPainelVirtualStatus,
      @NonNull AppCompatImageView fragmentPainelVirtualStatusImageView,
      @NonNull TextView fragmentPainelVirtualStatusTextView,
      @NonNull TextView fragmentPainelVirtualViaDeConexao,
      @NonNull AppCompatImageView fragmentPainelVirtualSirene,
      @NonNull ConstraintLayout fragmentPainelVirtualArmar,
      @NonNull ConstraintLayout fragmentPainelVirtualArmarStay,
      @NonNull ConstraintLayout fragmentPainelVirtualDesarmar,
      @NonNull ConstraintLayout fragmentPainelVirtualDesarmarSobCoacao,
      @NonNull ConstraintLayout fragmentPainelVirtualDisparoAcidental,
      @NonNull ListView fragmentPainelVirtualSetoresListView) {
    this.rootView = rootView;
    this.fragmentPainelVirtualDescricao = fragmentPainelVirtualDescricao;
    this.fragmentPainelVirtualStatus = fragmentPainelVirtualStatus;
    this.fragmentPainelVirtualStatusImageView = fragmentPainelVirtualStatusImageView;
    this.fragmentPainelVirtualStatusTextView = fragmentPainelVirtualStatusTextView;
    this.fragmentPainelVirtualViaDeConexao = fragmentPainelVirtualViaDeConexao;
    this.fragmentPainelVirtualSirene = fragmentPainelVirtualSirene;
    this.fragmentPainelVirtualArmar = fragmentPainelVirtualArmar;
    this.fragmentPainelVirtualArmarStay = fragmentPainelVirtualArmarStay;
    this.fragmentPainelVirtualDesarmar = fragmentPainelVirtualDesarmar;
    this.fragmentPainelVirtualDesarmarSobCoacao = fragmentPainelVirtualDesarmarSobCoacao;
    this.fragmentPainelVirtualDisparoAcidental = fragmentPainelVirtualDisparoAcidental;
    this.fragmentPainelVirtualSetoresListView = fragmentPainelVirtualSetoresListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPainelVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPainelVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so LayoutParams are built
    // for that parent. Attaching is then done by hand, so the returned root is the layout's own
    // root and not the parent.
    View root = inflater.inflate(R.layout.fragment_painel_virtual, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPainelVirtualBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error below,
    // with id still holding the failed lookup.
    missingId: {
      id = R.id.fragment_painel_virtual_descricao;
      // Searches rootView's descendants for the id and returns null when it is absent, which the
      // check below turns into a break.
      TextView fragmentPainelVirtualDescricao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualDescricao == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_status;
      ConstraintLayout fragmentPainelVirtualStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualStatus == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_status_imageView;
      AppCompatImageView fragmentPainelVirtualStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualStatusImageView == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_status_textView;
      TextView fragmentPainelVirtualStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualStatusTextView == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_via_de_conexao;
      TextView fragmentPainelVirtualViaDeConexao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualViaDeConexao == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_sirene;
      AppCompatImageView fragmentPainelVirtualSirene = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualSirene == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_armar;
      ConstraintLayout fragmentPainelVirtualArmar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualArmar == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_armar_stay;
      ConstraintLayout fragmentPainelVirtualArmarStay = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualArmarStay == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_desarmar;
      ConstraintLayout fragmentPainelVirtualDesarmar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualDesarmar == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_desarmar_sob_coacao;
      ConstraintLayout fragmentPainelVirtualDesarmarSobCoacao = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualDesarmarSobCoacao == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_disparo_acidental;
      ConstraintLayout fragmentPainelVirtualDisparoAcidental = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualDisparoAcidental == null) {
        break missingId;
      }

      id = R.id.fragment_painel_virtual_setores_listView;
      ListView fragmentPainelVirtualSetoresListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPainelVirtualSetoresListView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned a view.
      return new FragmentPainelVirtualBinding((ConstraintLayout) rootView,
          fragmentPainelVirtualDescricao, fragmentPainelVirtualStatus,
          fragmentPainelVirtualStatusImageView, fragmentPainelVirtualStatusTextView,
          fragmentPainelVirtualViaDeConexao, fragmentPainelVirtualSirene,
          fragmentPainelVirtualArmar, fragmentPainelVirtualArmarStay, fragmentPainelVirtualDesarmar,
          fragmentPainelVirtualDesarmarSobCoacao, fragmentPainelVirtualDisparoAcidental,
          fragmentPainelVirtualSetoresListView);
    }
    // getResourceName gives the full package:type/entry form, for example
    // br.com.quanono.fullarm.mobile:id/fragment_painel_virtual_sirene when the siren view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
