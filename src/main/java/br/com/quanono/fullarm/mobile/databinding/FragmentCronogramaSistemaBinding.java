/*
 * Gives typed access to the fragment_cronograma_sistema layout. inflate loads it and passes the
 * root to bind, which finds fifteen descendant views by ID. bind hands them, together with the
 * root cast to ConstraintLayout, to the private constructor. A binding is returned only when every
 * lookup succeeded, so all its fields are non-null; otherwise the first missing ID ends bind with
 * an exception naming it.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

/**
 * Apart from getRoot and the static factories, the public final fields are the whole surface; they
 * refer to live views of the bound tree, not to copies.
 */
public final class FragmentCronogramaSistemaBinding implements ViewBinding {
  /**
   * The same object passed into bind, narrowed to ConstraintLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentCronogramaBotoes;

  /**
   * Typed as plain View, so bind accepts any widget carrying this ID, and callers get no subtype
   * methods through it.
   */
  @NonNull
  public final View fragmentCronogramaDivider;

  @NonNull
  public final ConstraintLayout fragmentCronogramaMensagemSemCronograma;

  @NonNull
  public final Button fragmentCronogramaMensagemSemCronogramaButton;

  @NonNull
  public final TextView fragmentCronogramaMensagemSemCronogramaTextView;

  @NonNull
  public final ProgressBar fragmentCronogramaProgress;

  @NonNull
  public final RecyclerView fragmentCronogramaRecyclerView;

  @NonNull
  public final SwipeRefreshLayout fragmentCronogramaRefreshLayout;

  /**
   * This field and the six AppCompatButton fields after it come from IDs starting with frament_
   * instead of fragment_, so in bind they are looked up after every fragment_ ID.
   */
  @NonNull
  public final AppCompatButton framentCronogramaDomingo;

  @NonNull
  public final AppCompatButton framentCronogramaQuarta;

  @NonNull
  public final AppCompatButton framentCronogramaQuinta;

  @NonNull
  public final AppCompatButton framentCronogramaSabado;

  @NonNull
  public final AppCompatButton framentCronogramaSegunda;

  @NonNull
  public final AppCompatButton framentCronogramaSexta;

  @NonNull
  public final AppCompatButton framentCronogramaTerca;

  /**
   * Only bind calls this. Seven parameters share the AppCompatButton type, so a misordered
   * argument in bind would compile and silently attach fields to the wrong buttons.
   */
  private FragmentCronogramaSistemaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentCronogramaBotoes, @NonNull View fragmentCronogramaDivider,
      @NonNull ConstraintLayout fragmentCronogramaMensagemSemCronograma,
      @NonNull Button fragmentCronogramaMensagemSemCronogramaButton,
      @NonNull TextView fragmentCronogramaMensagemSemCronogramaTextView,
      @NonNull ProgressBar fragmentCronogramaProgress,
      @NonNull RecyclerView fragmentCronogramaRecyclerView,
      @NonNull SwipeRefreshLayout fragmentCronogramaRefreshLayout,
      @NonNull AppCompatButton framentCronogramaDomingo,
      @NonNull AppCompatButton framentCronogramaQuarta,
      @NonNull AppCompatButton framentCronogramaQuinta,
      @NonNull AppCompatButton framentCronogramaSabado,
      @NonNull AppCompatButton framentCronogramaSegunda,
      @NonNull AppCompatButton framentCronogramaSexta,
      @NonNull AppCompatButton framentCronogramaTerca) {
    this.rootView = rootView;
    this.fragmentCronogramaBotoes = fragmentCronogramaBotoes;
    this.fragmentCronogramaDivider = fragmentCronogramaDivider;
    this.fragmentCronogramaMensagemSemCronograma = fragmentCronogramaMensagemSemCronograma;
    this.fragmentCronogramaMensagemSemCronogramaButton = fragmentCronogramaMensagemSemCronogramaButton;
    this.fragmentCronogramaMensagemSemCronogramaTextView = fragmentCronogramaMensagemSemCronogramaTextView;
    this.fragmentCronogramaProgress = fragmentCronogramaProgress;
    this.fragmentCronogramaRecyclerView = fragmentCronogramaRecyclerView;
    this.fragmentCronogramaRefreshLayout = fragmentCronogramaRefreshLayout;
    this.framentCronogramaDomingo = framentCronogramaDomingo;
    this.framentCronogramaQuarta = framentCronogramaQuarta;
    this.framentCronogramaQuinta = framentCronogramaQuinta;
    this.framentCronogramaSabado = framentCronogramaSabado;
    this.framentCronogramaSegunda = framentCronogramaSegunda;
    this.framentCronogramaSexta = framentCronogramaSexta;
    this.framentCronogramaTerca = framentCronogramaTerca;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; the root was fixed when bind built the instance.
    return rootView;
  }

  @NonNull
  public static FragmentCronogramaSistemaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the layout root's layout_ attributes are dropped by
    // LayoutInflater; prefer the three-argument overload when a parent exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCronogramaSistemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater would return the
    // parent instead of the layout root, and bind must receive the layout root.
    View root = inflater.inflate(R.layout.fragment_cronograma_sistema, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCronogramaSistemaBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing ID survives the break and can be reported
    // below.
    int id;
    // Any null lookup jumps past the constructor to the throw. Lookups follow alphabetical ID
    // order, so only the first missing view is reported. For example, if
    // fragment_cronograma_progress and frament_cronograma_terca are both absent, the message names
    // the progress view, checked sixth, while the other is checked fifteenth and last.
    missingId: {
      id = R.id.fragment_cronograma_botoes;
      // findChildViewById looks through all descendants of rootView, not only direct children, but
      // never returns rootView itself.
      LinearLayout fragmentCronogramaBotoes = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaBotoes == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_divider;
      View fragmentCronogramaDivider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaDivider == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_mensagem_sem_cronograma;
      ConstraintLayout fragmentCronogramaMensagemSemCronograma = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaMensagemSemCronograma == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_mensagem_sem_cronograma_button;
      Button fragmentCronogramaMensagemSemCronogramaButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaMensagemSemCronogramaButton == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_mensagem_sem_cronograma_textView;
      TextView fragmentCronogramaMensagemSemCronogramaTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaMensagemSemCronogramaTextView == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_progress;
      ProgressBar fragmentCronogramaProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaProgress == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_recyclerView;
      RecyclerView fragmentCronogramaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_cronograma_refreshLayout;
      SwipeRefreshLayout fragmentCronogramaRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCronogramaRefreshLayout == null) {
        break missingId;
      }

      id = R.id.frament_cronograma_domingo;
      AppCompatButton framentCronogramaDomingo = ViewBindings.findChildViewById(rootView, id);
      if (framentCronogramaDomingo == null) {
        break missingId;
      }

      id = R.id.frament_cronograma_quarta;
      AppCompatButton framentCronogramaQuarta = ViewBindings.findChildViewById(rootView, id);
      if (framentCronogramaQuarta == null) {
        break missingId;
      }

      id = R.id.frament_cronograma_quinta;
      AppCompatButton framentCronogramaQuinta = ViewBindings.findChildViewById(rootView, id);
      if (framentCronogramaQuinta == null) {
        break missingId;
      }

      id = R.id.frament_cronograma_sabado;
      AppCompatButton framentCronogramaSabado = ViewBindings.findChildViewById(rootView, id);
      if (framentCronogramaSabado == null) {
        break missingId;
      }

      id = R.id.frament_cronograma_segunda;
      AppCompatButton framentCronogramaSegunda = ViewBindings.findChildViewById(rootView, id);
      if (framentCronogramaSegunda == null) {
        break missingId;
      }

      id = R.id.frament_cronograma_sexta;
      AppCompatButton framentCronogramaSexta = ViewBindings.findChildViewById(rootView, id);
      if (framentCronogramaSexta == null) {
        break missingId;
      }

      id = R.id.frament_cronograma_terca;
      AppCompatButton framentCronogramaTerca = ViewBindings.findChildViewById(rootView, id);
      if (framentCronogramaTerca == null) {
        break missingId;
      }

      // The cast comes only after all fifteen lookups pass, so a root of another type raises
      // ClassCastException rather than the missing-ID error.
      return new FragmentCronogramaSistemaBinding((ConstraintLayout) rootView,
          fragmentCronogramaBotoes, fragmentCronogramaDivider,
          fragmentCronogramaMensagemSemCronograma, fragmentCronogramaMensagemSemCronogramaButton,
          fragmentCronogramaMensagemSemCronogramaTextView, fragmentCronogramaProgress,
          fragmentCronogramaRecyclerView, fragmentCronogramaRefreshLayout,
          framentCronogramaDomingo, framentCronogramaQuarta, framentCronogramaQuinta,
          framentCronogramaSabado, framentCronogramaSegunda, framentCronogramaSexta,
          framentCronogramaTerca);
    }
    // Only reachable via a break. getResourceName yields the package:type/entry name, such as one
    // ending in id/fragment_cronograma_recyclerView if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising here guarantees callers never see a binding with a null field; an ID unknown to the
    // resources would already have thrown Resources.NotFoundException on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
