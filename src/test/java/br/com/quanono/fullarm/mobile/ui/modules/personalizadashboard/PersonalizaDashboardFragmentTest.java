/*
 * Checks that a colour picked in the dashboard personalisation screen becomes the dashboard
 * background, and that the reset option removes it. Navigation and waiting reuse the static
 * helpers drawer, grid, showing and waitFor from DashboardFragmentTest. The flow goes from
 * settings to personalisation, then to the colour bottom sheet, the preview fragment and its
 * confirm action. The test then switches to the dashboard to read the background, and comes back
 * to reset it.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard;

import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.drawer;
import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.grid;
import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.showing;
import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.waitFor;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.fragment.ConfiguraCorBottomSheet;
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.fragment.MostraItemSelecionadoFragment;
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.fragment.PersonalizaDashboardFragment;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A colour chosen in settings, previewed and confirmed, becomes the dashboard's background; reset drops it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalizaDashboardFragmentTest {
  private static StandIn standIn;

  @BeforeClass
  public static void startStandIn() {
    standIn = StandIn.start();
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  @Before
  public void processStart() {
    Host.processStart();
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  /**
   * Resolves the string resource first and then waits until the latest toast matches it; only the
   * most recent toast is compared, so a later unrelated toast would keep the wait from succeeding.
   */
  private static void toast(MainActivity main, int text) {
    String s = main.getString(text);
    waitFor(() -> s.equals(ShadowToast.getTextOfLatestToast()));
  }

  /**
   * Enters personalisation through the settings screen; the settings entry is polled until shown
   * because the fragment is added after the drawer navigation.
   */
  private static void openPersonalisation(MainActivity main) {
    drawer(main, R.id.configuracoes_fragment);
    waitFor(() -> main.findViewById(R.id.fragment_configuracao_imagem_dashboard) != null
        && main.findViewById(R.id.fragment_configuracao_imagem_dashboard).isShown());
    main.findViewById(R.id.fragment_configuracao_imagem_dashboard).performClick();
    showing(main, PersonalizaDashboardFragment.class);
  }

  @Test
  public void chosenColourBecomesTheDashboardBackground() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    MainActivity main = Host.openMain(0);
    openPersonalisation(main);
    main.findViewById(R.id.selecionar_imagem_cor).performClick();
    RecyclerView cores = showing(main, ConfiguraCorBottomSheet.class).requireView()
        .findViewById(R.id.fragment_seleciona_icone_recyclerView);
    // The holder at adapter position 1 exists only once the palette has been bound, so clicking
    // earlier would throw a NullPointerException.
    waitFor(() -> cores.findViewHolderForAdapterPosition(1) != null);
    // Second colour of the palette: "royal".
    cores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_seleciona_cor_imageView).performClick();
    // The preview fragment's likeText view confirms the choice; the success toast and a return to
    // personalisation follow.
    showing(main, MostraItemSelecionadoFragment.class).requireView().findViewById(R.id.likeText).performClick();
    toast(main, R.string.sucesso_ao_aplicar_fundo_dashboard);
    showing(main, PersonalizaDashboardFragment.class);
    // The selected-item preview on the personalisation screen shows that a custom background is
    // now stored.
    waitFor(() -> main.findViewById(R.id.item_selecionado_galeria).isShown());

    drawer(main, R.id.dashboard_fragment);
    // Resolves the expected colour as an int so it can be compared with ColorDrawable.getColor.
    int royal = ContextCompat.getColor(main, R.color.atalho_royal);
    waitFor(() -> {
      RecyclerView grid = grid(main);
      // The background view is looked up from the grid's grandparent; both steps are null-guarded
      // because the dashboard may not be laid out yet.
      View fundo = grid == null ? null : ((View) grid.getParent().getParent()).findViewById(R.id.dashboard_imageView);
      return fundo != null && fundo.getBackground() instanceof ColorDrawable
          && ((ColorDrawable) fundo.getBackground()).getColor() == royal;
    });

    openPersonalisation(main);
    waitFor(() -> main.findViewById(R.id.apagarSelecionadoText).isShown());
    main.findViewById(R.id.apagarSelecionadoText).performClick();
    toast(main, R.string.restaurar_fundo_dashboard_padrao);
    // After reset the selected-item preview must be hidden again.
    waitFor(() -> !main.findViewById(R.id.item_selecionado_galeria).isShown());
  }
}
