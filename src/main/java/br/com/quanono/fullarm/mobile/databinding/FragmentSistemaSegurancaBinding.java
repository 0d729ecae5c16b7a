/*
 * Binds the fragment_sistema_seguranca layout to typed fields, and one of those fields is itself a
 * binding object for an included layout. Both inflate overloads end in bind. bind resolves nine
 * child IDs in a fixed order and wraps the sistema_seguranca_sistema_manutencao view with
 * LayoutSistemaManutencaoBinding.bind. It then passes everything to the private constructor. A
 * missing view stops construction with a NullPointerException that names the first absent ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentSistemaSegurancaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button semPaineisButton;

  @NonNull
  public final TextView semPaineisTextView;

  @NonNull
  public final TextView sistemaSegurancaAvisoTextView;

  @NonNull
  public final TextView sistemaSegurancaContador;

  @NonNull
  public final ConstraintLayout sistemaSegurancaHeader;

  @NonNull
  public final ConstraintLayout sistemaSegurancaSemPaineisConstraintLayout;

  /**
   * Holds a nested binding rather than a View; the included layout's children are reached through
   * this object's own fields, and its root through its getRoot.
   */
  @NonNull
  public final LayoutSistemaManutencaoBinding sistemaSegurancaSistemaManutencao;

  @NonNull
  public final SwipeRefreshLayout sistemaSegurancaSwipeRefreshLayout;

  @NonNull
  public final ViewPager sistemaSegurancaViewPager;

  /**
   * Private, so every instance comes from bind with views and a nested binding it has already
   * resolved.
   */
  private FragmentSistemaSegurancaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button semPaineisButton, @NonNull TextView semPaineisTextView,
      @NonNull TextView sistemaSegurancaAvisoTextView, @NonNull TextView sistemaSegurancaContador,
      @NonNull ConstraintLayout sistemaSegurancaHeader,
      @NonNull ConstraintLayout sistemaSegurancaSemPaineisConstraintLayout,
      @NonNull LayoutSistemaManutencaoBinding sistemaSegurancaSistemaManutencao,
      @NonNull SwipeRefreshLayout sistemaSegurancaSwipeRefreshLayout,
      @NonNull ViewPager sistemaSegurancaViewPager) {
    this.rootView = rootView;
    this.semPaineisButton = semPaineisButton;
    this.semPaineisTextView = semPaineisTextView;
    this.sistemaSegurancaAvisoTextView = sistemaSegurancaAvisoTextView;
    this.sistemaSegurancaContador = sistemaSegurancaContador;
    this.sistemaSegurancaHeader = sistemaSegurancaHeader;
    this.sistemaSegurancaSemPaineisConstraintLayout = sistemaSegurancaSemPaineisConstraintLayout;
    this.sistemaSegurancaSistemaManutencao = sistemaSegurancaSistemaManutencao;
    this.sistemaSegurancaSwipeRefreshLayout = sistemaSegurancaSwipeRefreshLayout;
    this.sistemaSegurancaViewPager = sistemaSegurancaViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no parent layout
   * params.
   */
  @NonNull
  public static FragmentSistemaSegurancaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSistemaSegurancaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below, so bind always gets the layout's own
    // ConstraintLayout root; calling addView on a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.fragment_sistema_seguranca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so after a break it names the view that was not found.
   * Example: if the first six IDs resolve but sistema_seguranca_sistema_manutencao does not, the
   * error names that ID and the nested bind is never called.
   */
  @NonNull
  public static FragmentSistemaSegurancaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sem_paineis_button;
      Button semPaineisButton = ViewBindings.findChildViewById(rootView, id);
      if (semPaineisButton == null) {
        break missingId;
      }

      id = R.id.sem_paineis_textView;
      TextView semPaineisTextView = ViewBindings.findChildViewById(rootView, id);
      if (semPaineisTextView == null) {
        break missingId;
      }

      id = R.id.sistema_seguranca_aviso_textView;
      TextView sistemaSegurancaAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (sistemaSegurancaAvisoTextView == null) {
        break missingId;
      }

      id = R.id.sistema_seguranca_contador;
      TextView sistemaSegurancaContador = ViewBindings.findChildViewById(rootView, id);
      if (sistemaSegurancaContador == null) {
        break missingId;
      }

      id = R.id.sistema_seguranca_header;
      ConstraintLayout sistemaSegurancaHeader = ViewBindings.findChildViewById(rootView, id);
      if (sistemaSegurancaHeader == null) {
        break missingId;
      }

      id = R.id.sistema_seguranca_sem_paineis_constraintLayout;
      ConstraintLayout sistemaSegurancaSemPaineisConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sistemaSegurancaSemPaineisConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sistema_seguranca_sistema_manutencao;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children come from the nested bind on the next step.
      View sistemaSegurancaSistemaManutencao = ViewBindings.findChildViewById(rootView, id);
      if (sistemaSegurancaSistemaManutencao == null) {
        break missingId;
      }
      // Runs between lookups, so the nested binding is built even if swipe refresh or view pager
      // turns out missing afterwards; in that case it is simply discarded when the method throws.
      LayoutSistemaManutencaoBinding binding_sistemaSegurancaSistemaManutencao = LayoutSistemaManutencaoBinding.bind(sistemaSegurancaSistemaManutencao);

      id = R.id.sistema_seguranca_swipeRefreshLayout;
      SwipeRefreshLayout sistemaSegurancaSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sistemaSegurancaSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sistema_seguranca_viewPager;
      ViewPager sistemaSegurancaViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sistemaSegurancaViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; another type raises a
      // ClassCastException rather than the missing-view error.
      return new FragmentSistemaSegurancaBinding((ConstraintLayout) rootView, semPaineisButton,
          semPaineisTextView, sistemaSegurancaAvisoTextView, sistemaSegurancaContador,
          sistemaSegurancaHeader, sistemaSegurancaSemPaineisConstraintLayout,
          binding_sistemaSegurancaSistemaManutencao, sistemaSegurancaSwipeRefreshLayout,
          sistemaSegurancaViewPager);
    }
    // Reached only through a break; converts the ID kept in id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
