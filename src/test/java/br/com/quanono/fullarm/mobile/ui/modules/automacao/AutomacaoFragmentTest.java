/*
 * Robolectric test that logs in, opens the automation screen from the drawer and waits for each
 * device row to show. It then taps controls in those rows and checks two things: the row's new
 * status text, and the device state StandIn reports. It also checks that the gate's camera button
 * starts the live player activity, and that a refused command opens the error dialog with the
 * reason. Koin is stopped after each test so Host.processStart can start it again.
 */
package br.com.quanono.fullarm.mobile.ui.modules.automacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.automacao.fragment.AutomacaoFragment;
import br.com.quanono.fullarm.mobile.ui.player.activity.PlayerAoVivoActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The automation tab lists the system's devices and commands them, live over MQTT. */
@RunWith(RobolectricTestRunner.class)
public class AutomacaoFragmentTest {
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

  /** The row of the device with this description, once shown. */
  private static View row(MainActivity activity, String descricao) {
    RecyclerView list = activity.findViewById(R.id.fragment_automacao_recyclerView);
    if (list == null) return null;
    for (int i = 0; i < list.getChildCount(); i++) {
      View v = list.getChildAt(i);
      if (Host.visibleTexts(v).contains(descricao)) return v;
    }
    return null;
  }

  /**
   * The row is looked up again on each poll, up to 10 s, because a rebound row may be a different
   * view.
   */
  private static void idleUntilRowShows(MainActivity activity, String descricao, String texto) {
    Host.idleUntil(() -> {
      View v = row(activity, descricao);
      return v != null && Host.visibleTexts(v).contains(texto);
    }, 10000);
  }

  @Test
  public void commandsChangeTheRowsAndRefusalsShowWhy() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    // Dashboard as home (the default), then the drawer's automation item.
    MainActivity activity = Host.openMain(R.id.automacao_fragment);
    // Waits up to 10 s until AutomacaoFragment is among the visible fragments before any row is
    // looked up.
    Host.idleUntil(() -> Host.visibleFragments(activity).stream().anyMatch(f -> f instanceof AutomacaoFragment), 10000);
    idleUntilRowShows(activity, "Portão da garagem", "Fechado");
    idleUntilRowShows(activity, "Luz da varanda", "Desligado");
    // Each of these rows must appear within 10 s; they are not tapped except the curtain and relay
    // later.
    for (String d : new String[] {"Ar-condicionado da sala", "Irrigação do jardim", "Umidificador do quarto", "Cortina da sala"}) {
      Host.idleUntil(() -> row(activity, d) != null, 10000);
    }

    row(activity, "Portão da garagem").findViewById(R.id.list_item_portao_abrir).performClick();
    idleUntilRowShows(activity, "Portão da garagem", "Aberto");
    // Checks the state reported by standIn.dispositivo(2, 30), not only the row text.
    assertTrue(standIn.dispositivo(2, 30).path("aberto").asBoolean());
    // Its camera opens the live player on the linked camera.
    row(activity, "Portão da garagem").findViewById(R.id.list_item_portao_play_camera).performClick();
    // Robolectric records the started intent instead of launching it, so the target class can be
    // read from its component.
    Intent player = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlayerAoVivoActivity.class.getName(), player.getComponent().getClassName());

    // A toggle PGM (tipo_acionar 2) switches on a tap on its row.
    row(activity, "Luz da varanda").performClick();
    idleUntilRowShows(activity, "Luz da varanda", "Ligado");
    assertTrue(standIn.dispositivo(3, 31).path("status").asBoolean());

    // The curtain follows its motor and opening percentage topics.
    row(activity, "Cortina da sala").findViewById(R.id.list_item_cortina_abrir).performClick();
    idleUntilRowShows(activity, "Cortina da sala", "Aberta");
    // Opening sets the stored opening percentage to 100.
    assertEquals(100, standIn.dispositivo(8, 35).path("porcentagem_abertura").asInt());

    // Switching off a relay that is already off: the premises refuse and this phone shows why.
    row(activity, "Irrigação do jardim").findViewById(R.id.list_item_interrupter_off).performClick();
    // Waits up to 10 s until a dialog is showing, since the refusal arrives after the command is
    // sent.
    Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
    TextView aviso = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_erro_comando_textView);
    assertEquals("Falha: PGM já desligada", aviso.getText().toString());
  }
}
