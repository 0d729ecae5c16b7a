/*
 * Binds the views of the fragment_detalhes_ocorrencia layout, whose root is a FrameLayout, to
 * typed final fields that are resolved once. The inflate overloads inflate that layout and pass
 * its root to bind, which can also be used directly on an existing view. bind looks up eight
 * required ids in order and either returns a complete binding or throws with the name of the first
 * one it could not find.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDetalhesOcorrenciaBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout. bind casts its argument to that type, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the Material components FloatingActionButton, not the clans library button used by the
   * dashboard binding.
   */
  @NonNull
  public final FloatingActionButton fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton;

  /**
   * Every public field is final and written only by the private constructor. None is null, because
   * bind builds an instance only when all lookups succeed.
   */
  @NonNull
  public final AppCompatTextView fragmentDetalhesOcorrenciaCampoTextView;

  @NonNull
  public final CardView fragmentDetalhesOcorrenciaDescricaoCardView;

  @NonNull
  public final AppCompatTextView fragmentDetalhesOcorrenciaEventoTextView;

  @NonNull
  public final AppCompatTextView fragmentDetalhesOcorrenciaStatusTextView;

  /**
   * Bound like any other child; the refresh listener and spinner state are left to the code that
   * uses this binding.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentDetalhesOcorrenciaSwipeRefreshLayout;

  @NonNull
  public final AppCompatTextView fragmentDetalhesOcorrenciaTextoStatusTextView;

  @NonNull
  public final RecyclerView fragmentDetalhesOcorrenciasGeradasRecyclerView;

  private FragmentDetalhesOcorrenciaBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton,
      @NonNull AppCompatTextView fragmentDetalhesOcorrenciaCampoTextView,
      @NonNull CardView fragmentDetalhesOcorrenciaDescricaoCardView,
      @NonNull AppCompatTextView fragmentDetalhesOcorrenciaEventoTextView,
      @NonNull AppCompatTextView fragmentDetalhesOcorrenciaStatusTextView,
      @NonNull SwipeRefreshLayout fragmentDetalhesOcorrenciaSwipeRefreshLayout,
      @NonNull AppCompatTextView fragmentDetalhesOcorrenciaTextoStatusTextView,
      @NonNull RecyclerView fragmentDetalhesOcorrenciasGeradasRecyclerView) {
    this.rootView = rootView;
    this.fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton = fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton;
    this.fragmentDetalhesOcorrenciaCampoTextView = fragmentDetalhesOcorrenciaCampoTextView;
    this.fragmentDetalhesOcorrenciaDescricaoCardView = fragmentDetalhesOcorrenciaDescricaoCardView;
    this.fragmentDetalhesOcorrenciaEventoTextView = fragmentDetalhesOcorrenciaEventoTextView;
    this.fragmentDetalhesOcorrenciaStatusTextView = fragmentDetalhesOcorrenciaStatusTextView;
    this.fragmentDetalhesOcorrenciaSwipeRefreshLayout = fragmentDetalhesOcorrenciaSwipeRefreshLayout;
    this.fragmentDetalhesOcorrenciaTextoStatusTextView = fragmentDetalhesOcorrenciaTextoStatusTextView;
    this.fragmentDetalhesOcorrenciasGeradasRecyclerView = fragmentDetalhesOcorrenciasGeradasRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalhesOcorrenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout_ attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalhesOcorrenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, which bind needs.
    // The parent is still given so the inflater can build layout params.
    View root = inflater.inflate(R.layout.fragment_detalhes_ocorrencia, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is invoked on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalhesOcorrenciaBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as one shared failure exit: a null from any lookup breaks to the throw
    // after the block.
    missingId: {
      // Each id is stored before its lookup, so the value left in id after a break identifies the
      // missing view. If the swipeRefreshLayout is absent, the first five checks pass and the
      // exception names that id.
      id = R.id.fragment_detalhes_ocorrencia_botao_mensagem_floatingActionButton;
      FloatingActionButton fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_campo_textView;
      AppCompatTextView fragmentDetalhesOcorrenciaCampoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaCampoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_descricao_cardView;
      CardView fragmentDetalhesOcorrenciaDescricaoCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaDescricaoCardView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_evento_textView;
      AppCompatTextView fragmentDetalhesOcorrenciaEventoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaEventoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_status_textView;
      AppCompatTextView fragmentDetalhesOcorrenciaStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaStatusTextView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_swipeRefreshLayout;
      SwipeRefreshLayout fragmentDetalhesOcorrenciaSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencia_texto_status_textView;
      AppCompatTextView fragmentDetalhesOcorrenciaTextoStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciaTextoStatusTextView == null) {
        break missingId;
      }

      id = R.id.fragment_detalhes_ocorrencias_geradas_recyclerView;
      RecyclerView fragmentDetalhesOcorrenciasGeradasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetalhesOcorrenciasGeradasRecyclerView == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the argument order must match the
      // constructor.
      return new FragmentDetalhesOcorrenciaBinding((FrameLayout) rootView,
          fragmentDetalhesOcorrenciaBotaoMensagemFloatingActionButton,
          fragmentDetalhesOcorrenciaCampoTextView, fragmentDetalhesOcorrenciaDescricaoCardView,
          fragmentDetalhesOcorrenciaEventoTextView, fragmentDetalhesOcorrenciaStatusTextView,
          fragmentDetalhesOcorrenciaSwipeRefreshLayout, fragmentDetalhesOcorrenciaTextoStatusTextView,
          fragmentDetalhesOcorrenciasGeradasRecyclerView);
    }
    // Turns the numeric id into its package:id/entry resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown while binding, so a layout missing any required view fails immediately instead of at
    // a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
