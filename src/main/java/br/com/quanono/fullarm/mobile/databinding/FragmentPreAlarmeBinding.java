/*
 * Binds the seven views of the fragment_pre_alarme layout, among them a RecyclerView, a
 * SwipeRefreshLayout, a Button and a plain View, to final fields. inflate produces the view tree
 * from the layout and passes its root to bind. bind resolves each id in order and constructs the
 * binding only when all seven are present. The first absent view makes bind throw a
 * NullPointerException carrying that view's resource name, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentPreAlarmeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentPreAlarmeAvisoTextView;

  @NonNull
  public final RecyclerView fragmentPreAlarmeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentPreAlarmeSwipeRefreshLayout;

  @NonNull
  public final Button semPreAlarmesButton;

  @NonNull
  public final ConstraintLayout semPreAlarmesConstraintLayout;

  @NonNull
  public final AppCompatTextView semPreAlarmesTextView;

  /**
   * Bound from the id named view and typed as plain View, so any view class in the layout
   * satisfies it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances exist only through bind, which has already checked every argument for
   * null.
   */
  private FragmentPreAlarmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentPreAlarmeAvisoTextView,
      @NonNull RecyclerView fragmentPreAlarmeRecyclerView,
      @NonNull SwipeRefreshLayout fragmentPreAlarmeSwipeRefreshLayout,
      @NonNull Button semPreAlarmesButton,
      @NonNull ConstraintLayout semPreAlarmesConstraintLayout,
      @NonNull AppCompatTextView semPreAlarmesTextView, @NonNull View view) {
    this.rootView = rootView;
    this.fragmentPreAlarmeAvisoTextView = fragmentPreAlarmeAvisoTextView;
    this.fragmentPreAlarmeRecyclerView = fragmentPreAlarmeRecyclerView;
    this.fragmentPreAlarmeSwipeRefreshLayout = fragmentPreAlarmeSwipeRefreshLayout;
    this.semPreAlarmesButton = semPreAlarmesButton;
    this.semPreAlarmesConstraintLayout = semPreAlarmesConstraintLayout;
    this.semPreAlarmesTextView = semPreAlarmesTextView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreAlarmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent; the caller must attach it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreAlarmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which is the tree bind needs to
    // search.
    View root = inflater.inflate(R.layout.fragment_pre_alarme, parent, false);
    // When this flag is true, parent must be non-null, since it is dereferenced here despite its
    // @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreAlarmeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    // A break out of this block means a lookup failed; id keeps that lookup's resource id for the
    // message below.
    missingId: {
      id = R.id.fragment_pre_alarme_aviso_textView;
      TextView fragmentPreAlarmeAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreAlarmeAvisoTextView == null) {
        break missingId;
      }

      id = R.id.fragment_pre_alarme_recyclerView;
      RecyclerView fragmentPreAlarmeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreAlarmeRecyclerView == null) {
        break missingId;
      }

      // If this view is missing, id is R.id.fragment_pre_alarme_swipeRefreshLayout at the break.
      // The last four lookups never run, and the error names this id even if later views are also
      // absent.
      id = R.id.fragment_pre_alarme_swipeRefreshLayout;
      SwipeRefreshLayout fragmentPreAlarmeSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPreAlarmeSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sem_pre_alarmes_button;
      Button semPreAlarmesButton = ViewBindings.findChildViewById(rootView, id);
      if (semPreAlarmesButton == null) {
        break missingId;
      }

      id = R.id.sem_pre_alarmes_constraintLayout;
      ConstraintLayout semPreAlarmesConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (semPreAlarmesConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sem_pre_alarmes_textView;
      AppCompatTextView semPreAlarmesTextView = ViewBindings.findChildViewById(rootView, id);
      if (semPreAlarmesTextView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast makes a root that is not a
      // ConstraintLayout fail with ClassCastException.
      return new FragmentPreAlarmeBinding((ConstraintLayout) rootView, fragmentPreAlarmeAvisoTextView,
          fragmentPreAlarmeRecyclerView, fragmentPreAlarmeSwipeRefreshLayout, semPreAlarmesButton,
          semPreAlarmesConstraintLayout, semPreAlarmesTextView, view);
    }
    // Turns the recorded id into its full resource name for the message. An id the resources do
    // not know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
