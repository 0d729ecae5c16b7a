/*
 * Robolectric tests of the dashboard after login. They locate device cells by their visible text,
 * scrolling the current page's grid, then tap controls. Results are polled in two places: the
 * cells' texts and the StandIn's stored devices, panels, commands and events. waitFor and showing
 * are public statics that other test classes reuse, so changes to them reach those tests too. The
 * last test checks how Jackson picks Device subclasses by tipo_periferico, with no UI.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device;
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard;
import br.com.quanono.fullarm.mobile.modelo.automacao.AutomacaoDefault;
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink;
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm;
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao;
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele;
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff;
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina;
import br.com.quanono.fullarm.mobile.modelo.dashboard.PainelDashboard;
import br.com.quanono.fullarm.mobile.modelo.event.EventRequestDevice;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment.AcompanhamentoSolicitacaoFragment;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.navigation.NavigationView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dashboard (the start screen) shows each system's devices and commands them, live over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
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

  /** Lets the device's clock run (the dashboard subscribes to MQTT a second after loading) until cond holds. */
  public static void waitFor(BooleanSupplier cond) {
    // Idles up to 10000; each poll first advances the main looper 50 ms, so time-driven work such
    // as the delayed subscription and countdowns can progress.
    Host.idleUntil(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      return cond.getAsBoolean();
    }, 10000);
  }

  /** The fragment of this class once it shows. */
  public static <T extends Fragment> T showing(MainActivity main, Class<T> cls) {
    waitFor(() -> Host.visibleFragments(main).stream().anyMatch(cls::isInstance));
    // Returns the first visible fragment of the class once one shows; when several match, the
    // earliest in the list wins.
    return cls.cast(Host.visibleFragments(main).stream().filter(cls::isInstance).findFirst().get());
  }

  /** Taps a drawer item. */
  public static void drawer(MainActivity main, int item) {
    ((NavigationView) main.findViewById(R.id.main_navigationView)).getMenu().performIdentifierAction(item, 0);
  }

  /** The device grid of the page showing. */
  public static RecyclerView grid(MainActivity main) {
    ViewPager2 pager = main.findViewById(R.id.dashboard_viewPager);
    // null until the dashboard's pager exists.
    if (pager == null) return null;
    // getChildAt(0) is taken as ViewPager2's internal RecyclerView that holds the pages.
    RecyclerView pages = (RecyclerView) pager.getChildAt(0);
    // null when the current page's holder is not bound, which makes grid return null.
    RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
    return page == null ? null : page.itemView.findViewById(R.id.dashboard_recyclerView);
  }

  /** The cell showing this text, scrolling the grid to it as a user would; null when none does. */
  static View cell(MainActivity main, String text) {
    RecyclerView grid = grid(main);
    if (grid == null || grid.getAdapter() == null) return null;
    for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
      // Scrolls only when position i has no bound holder, which keeps already laid-out cells in
      // place.
      if (grid.findViewHolderForAdapterPosition(i) == null) grid.scrollToPosition(i);
      // Up to 10 steps of 20 ms, 200 ms in all, for the scrolled-to holder to bind.
      for (int f = 0; f < 10 && grid.findViewHolderForAdapterPosition(i) == null; f++) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      }
      RecyclerView.ViewHolder vh = grid.findViewHolderForAdapterPosition(i);
      // A position still unbound after the wait is skipped, not retried.
      if (vh != null && Host.visibleTexts(vh.itemView).contains(text)) return vh.itemView;
    }
    return null;
  }

  static MainActivity openDashboard() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    // Callbacks on main and login happen first; setup then runs the activity's create, start and
    // resume.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The "Central Casa" cell showing is the sign that the grid has loaded.
    waitFor(() -> cell(main, "Central Casa") != null);
    return main;
  }

  @Test
  public void showsTheSeededDevicesAndOpensTheGateLive() throws Exception {
    MainActivity main = openDashboard();
    for (String d : new String[] {"Central Edícula", "Portão da garagem", "Luz da varanda", "Ar-condicionado da sala",
        "Irrigação do jardim", "Umidificador do quarto", "Cortina da sala", "Chegando em casa", "Pânico"}) {
      assertNotNull(d + "\n" + Host.describe(main), cell(main, d));
    }
    // The gate starts closed.
    assertTrue(Host.visibleTexts(cell(main, "Portão da garagem")).contains("Fechado"));

    cell(main, "Portão da garagem").findViewById(R.id.list_item_portao_abrir).performClick();
    waitFor(() -> Host.visibleTexts(cell(main, "Portão da garagem")).contains("Aberto"));
    // The opened gate is stored on the StandIn as well as shown in the cell.
    assertTrue(standIn.dispositivo(2, 30).path("aberto").asBoolean());
  }

  private static List<String> comandos() {
    List<String> r = new ArrayList<>();
    // Formats each command as "panel:type", for example "10:4".
    for (ObjectNode c : standIn.comandos()) r.add(c.path("id_painel").asInt() + ":" + c.path("tipo").asInt());
    return r;
  }

  @Test
  public void cellsSendTheirOwnCommands() throws Exception {
    MainActivity main = openDashboard();
    // Commands recorded before this test are skipped by subList(antes, ...), so earlier tests
    // cannot satisfy the check.
    int antes = standIn.comandos().size();
    // Panel: "Armar stay" is command 4 to that panel.
    cell(main, "Central Casa").findViewById(R.id.item_painel_virtual_armar_stay).performClick();
    // An eWeLink switch that acts on a tap (tipo_acionar 2) and is on: the tap turns it off (48).
    cell(main, "Umidificador do quarto").performClick();
    // Curtain: open is 61.
    cell(main, "Cortina da sala").findViewById(R.id.list_item_cortina_abrir).performClick();
    waitFor(() -> {
      List<String> feitos = comandos();
      // containsAll ignores order, so the three commands may be recorded in any order.
      return feitos.subList(antes, feitos.size()).containsAll(List.of("10:4", "34:48", "35:61"));
    });
    // The panel refuses to arm stay with the kitchen window open (status 12): this device's command
    // opens the retry dialog.
    waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    assertTrue(Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains(main.getString(R.string.setores_externo_abertos_ou_offline)));
    // The refused arm leaves the panel's tipo_arme at 0.
    assertEquals(0, standIn.painel(10).path("tipo_arme").asInt());
    waitFor(() -> !standIn.dispositivo(7, 34).path("ligado").asBoolean());
    ShadowDialog.getLatestDialog().dismiss();

    // A shortcut cell runs the shortcut (POST v1/trigger/{id}); its actions open the gate, which
    // the gate's cell then closes (10).
    cell(main, "Chegando em casa").findViewById(R.id.item_atalho_cardView).performClick();
    // The expected toast text, formatted with the shortcut's name.
    String ok = main.getString(R.string.sucesso_executar_atalho, "Chegando em casa");
    waitFor(() -> ok.equals(ShadowToast.getTextOfLatestToast()));
    waitFor(() -> Host.visibleTexts(cell(main, "Portão da garagem")).contains("Aberto"));
    cell(main, "Portão da garagem").findViewById(R.id.list_item_portao_fechar).performClick();
    waitFor(() -> Host.visibleTexts(cell(main, "Portão da garagem")).contains("Fechado"));
  }

  @Test
  public void eventRequestCellSendsWhenItsCountdownEnds() throws Exception {
    MainActivity main = openDashboard();
    // Events received before the tap, so the count check only sees this tap's event.
    int antes = standIn.lista(100, "_eventos_recebidos").size();
    cell(main, "Pânico").findViewById(R.id.list_item_solicitacao_background).performClick();
    // The dialog text formatted with the name and a 5 count.
    String aviso = main.getString(R.string.dialog_evento_timer, "Pânico", "5");
    waitFor(() -> Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(aviso));
    // Nothing is sent while the countdown runs.
    assertEquals(antes, standIn.lista(100, "_eventos_recebidos").size());
    // Nobody cancels: after the countdown the panic is sent and its follow-up screen opens.
    showing(main, AcompanhamentoSolicitacaoFragment.class);
    waitFor(() -> standIn.lista(100, "_eventos_recebidos").size() == antes + 1);
    // The new event is at index antes, and its evento is 1.
    assertEquals(1, standIn.lista(100, "_eventos_recebidos").get(antes).path("evento").asInt());
  }

  @Test
  public void blockedSystemPageShowsTheBlockedNotice() throws Exception {
    MainActivity main = openDashboard();
    ViewPager2 pager = main.findViewById(R.id.dashboard_viewPager);
    // Jumps to page 2 without the smooth-scroll animation.
    pager.setCurrentItem(2, false);
    waitFor(() -> {
      RecyclerView grid = grid(main);
      // The notice is searched in the grid's parent, since the grid itself has no rows.
      return grid != null && Host.visibleTexts((View) grid.getParent()).contains(main.getString(R.string.mensagem_sistema_bloqueado));
    });
    assertEquals(0, grid(main).getAdapter().getItemCount());
  }

  @Test
  public void deviceKindFollowsTipoPeriferico() throws Exception {
    StringBuilder json = new StringBuilder("[");
    // Builds [{"id":1,"tipo_periferico":1},...] up to 10, with the comma only before entries after
    // the first.
    for (int t = 1; t <= 10; t++) json.append(t > 1 ? "," : "").append("{\"id\":").append(t).append(",\"tipo_periferico\":").append(t).append('}');
    // Deserializing into List<Device> lets Jackson choose each element's concrete class.
    List<Device> lista = new ObjectMapper().readValue(json.append(']').toString(), new TypeReference<List<Device>>() {});
    // Index i holds the class for tipo i + 1; for example, tipo 5 gives AtalhoDashboard.
    List<Class<?>> esperado = List.of(PainelDashboard.class, Portao.class, Pgm.class, Sonoff.class, AtalhoDashboard.class,
        Rele.class, Ewelink.class, SonoffDualR3Cortina.class, EventRequestDevice.class, AutomacaoDefault.class);
    for (int i = 0; i < esperado.size(); i++) {
      assertEquals(esperado.get(i), lista.get(i).getClass());
      // The subclass still carries tipo_periferico after deserializing.
      assertEquals(Integer.valueOf(i + 1), lista.get(i).getTipo_periferico());
    }
  }
}
