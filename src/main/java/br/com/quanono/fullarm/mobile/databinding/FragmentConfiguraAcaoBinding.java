/*
 * Holds typed references to the views of the fragment_configura_acao layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the layout and pass its root to bind. bind finds
 * seven child views by id and passes them to the private constructor, so every instance comes with
 * all fields set. The first child that cannot be found stops the process with a
 * NullPointerException naming its id.
 */
package br.com.quanono.fullarm.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.quanono.fullarm.mobile.R;

public final class FragmentConfiguraAcaoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to CoordinatorLayout, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView actionBottomSheetListView;

  @NonNull
  public final TextView bottomSheetListaDispositivosDescDispositivo;

  @NonNull
  public final TextView bottomSheetListaDispositivosTitulo;

  @NonNull
  public final TextView configuraAcaoAvisoTextView;

  @NonNull
  public final ImageButton configuraAcaoVoltarButton;

  @NonNull
  public final CardView fragmentConfiguraAcaoCardView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshActionsBottomSheet;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentConfiguraAcaoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListView actionBottomSheetListView,
      @NonNull TextView bottomSheetListaDispositivosDescDispositivo,
      @NonNull TextView bottomSheetListaDispositivosTitulo,
      @NonNull TextView configuraAcaoAvisoTextView,
      @NonNull ImageButton configuraAcaoVoltarButton,
      @NonNull CardView fragmentConfiguraAcaoCardView,
      @NonNull SwipeRefreshLayout swipeRefreshActionsBottomSheet) {
    this.rootView = rootView;
    this.actionBottomSheetListView = actionBottomSheetListView;
    this.bottomSheetListaDispositivosDescDispositivo = bottomSheetListaDispositivosDescDispositivo;
    this.bottomSheetListaDispositivosTitulo = bottomSheetListaDispositivosTitulo;
    this.configuraAcaoAvisoTextView = configuraAcaoAvisoTextView;
    this.configuraAcaoVoltarButton = configuraAcaoVoltarButton;
    this.fragmentConfiguraAcaoCardView = fragmentConfiguraAcaoCardView;
    this.swipeRefreshActionsBottomSheet = swipeRefreshActionsBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfiguraAcaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfiguraAcaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root and not the parent. The
    // parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_configura_acao, parent, false);
    if (attachToParent) {
      // Requires a parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfiguraAcaoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Checks run in this order, so when more than one child is missing the error reports the
      // earliest id in this list. Each typed local casts the generic lookup result, so a child of
      // the wrong class throws ClassCastException rather than breaking out.
      id = R.id.action_bottom_sheet_listView;
      ListView actionBottomSheetListView = ViewBindings.findChildViewById(rootView, id);
      if (actionBottomSheetListView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_lista_dispositivos_desc_dispositivo;
      TextView bottomSheetListaDispositivosDescDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListaDispositivosDescDispositivo == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_lista_dispositivos_titulo;
      TextView bottomSheetListaDispositivosTitulo = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetListaDispositivosTitulo == null) {
        break missingId;
      }

      id = R.id.configura_acao_aviso_textView;
      TextView configuraAcaoAvisoTextView = ViewBindings.findChildViewById(rootView, id);
      if (configuraAcaoAvisoTextView == null) {
        break missingId;
      }

      id = R.id.configura_acao_voltar_button;
      ImageButton configuraAcaoVoltarButton = ViewBindings.findChildViewById(rootView, id);
      if (configuraAcaoVoltarButton == null) {
        break missingId;
      }

      id = R.id.fragment_configura_acao_cardView;
      CardView fragmentConfiguraAcaoCardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfiguraAcaoCardView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh_actions_bottomSheet;
      SwipeRefreshLayout swipeRefreshActionsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshActionsBottomSheet == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentConfiguraAcaoBinding((CoordinatorLayout) rootView, actionBottomSheetListView,
          bottomSheetListaDispositivosDescDispositivo, bottomSheetListaDispositivosTitulo,
          configuraAcaoAvisoTextView, configuraAcaoVoltarButton, fragmentConfiguraAcaoCardView,
          swipeRefreshActionsBottomSheet);
    }
    // Converts the id recorded at the failed check into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
