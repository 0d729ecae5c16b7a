/*
 * Holds typed references to the views of the fragment_cenarios layout, so callers reach each one
 * without repeating lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up eight child views by id and hands them, with the root cast to LinearLayout, to the
 * private constructor. Since bind is the only caller of that constructor, every instance has all
 * fields set. A missing child ends in a NullPointerException that names its id, never in a partly
 * filled binding.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentCenariosBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts it to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fragmentCenariosAvisoTextView;

  @NonNull
  public final FloatingActionButton fragmentCenariosFab;

  @NonNull
  public final RecyclerView fragmentCenariosRecyclerView;

  @NonNull
  public final ConstraintLayout fragmentCenariosSemCenarios;

  @NonNull
  public final SwipeRefreshLayout fragmentCenariosSwipeRefreshLayout;

  @NonNull
  public final Button recarregarButtonCenario;

  @NonNull
  public final AppCompatTextView semCenariosTextView;

  /**
   * Bound to the child whose id is view and typed as plain View, so code that needs a subclass
   * method must cast it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given,
   * relying on bind to have rejected nulls first.
   */
  private FragmentCenariosBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fragmentCenariosAvisoTextView, @NonNull FloatingActionButton fragmentCenariosFab,
      @NonNull RecyclerView fragmentCenariosRecyclerView,
      @NonNull ConstraintLayout fragmentCenariosSemCenarios,
      @NonNull SwipeRefreshLayout fragmentCenariosSwipeRefreshLayout,
      @NonNull Button recarregarButtonCenario, @NonNull AppCompatTextView semCenariosTextView,
      @NonNull View view) {
    this.rootView = rootView;
    this.fragmentCenariosAvisoTextView = fragmentCenariosAvisoTextView;
    this.fragmentCenariosFab = fragmentCenariosFab;
    this.fragmentCenariosRecyclerView = fragmentCenariosRecyclerView;
    this.fragmentCenariosSemCenarios = fragmentCenariosSemCenarios;
    this.fragmentCenariosSwipeRefreshLayout = fragmentCenariosSwipeRefreshLayout;
    this.recarregarButtonCenario = recarregarButtonCenario;
    this.semCenariosTextView = semCenariosTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenariosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent until the caller adds
    // getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenariosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attach is
    // always false here and done by hand below, so root is the inflated layout itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_cenarios, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenariosBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several children are missing the error names the
      // one that comes first here. findChildViewById is generic, and assigning its result to a
      // typed local casts it; a child of the wrong type therefore throws ClassCastException
      // instead of breaking out.
      id = R.id.fragment_cenarios_aviso_textView;
      TextView fragmentCenariosAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCenariosAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_cenarios_fab;
      FloatingActionButton fragmentCenariosFab = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCenariosFab == null) {
        break missingId;
      }

      id = R.id.fragment_cenarios_recyclerView;
      RecyclerView fragmentCenariosRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCenariosRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_cenarios_sem_cenarios;
      ConstraintLayout fragmentCenariosSemCenarios = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCenariosSemCenarios == null) {
        break missingId;
      }

      id = R.id.fragment_cenarios_swipeRefreshLayout;
      SwipeRefreshLayout fragmentCenariosSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCenariosSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recarregar_button_cenario;
      Button recarregarButtonCenario = ViewBindings.findChildViewById(rootView, id);
      if (recarregarButtonCenario == null) {
        break missingId;
      }

      id = R.id.sem_cenarios_textView;
      AppCompatTextView semCenariosTextView = ViewBindings.findChildViewById(rootView, id);
      if (semCenariosTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentCenariosBinding((LinearLayout) rootView, fragmentCenariosAvisoTextView,
          fragmentCenariosFab, fragmentCenariosRecyclerView, fragmentCenariosSemCenarios,
          fragmentCenariosSwipeRefreshLayout, recarregarButtonCenario, semCenariosTextView, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
