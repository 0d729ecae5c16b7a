/*
 * Opens the security tab of MainActivity against a logged-in StandIn. It walks two alarm panels
 * through arming, an open-sector error, a live alarm, disarming and the legend dialog. page finds
 * a panel's visible PainelVirtualFragment by the description it shows. idleUntilPageShows polls
 * that page until a given text appears, because REST and MQTT updates arrive asynchronously. Most
 * UI checks are paired with a check on the panel state the StandIn holds.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import androidx.fragment.app.Fragment;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.fragment.PainelVirtualFragment;
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.fragment.SistemaSegurancaFragment;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The security tab shows the panels of the system and commands them over REST + MQTT. */
@RunWith(RobolectricTestRunner.class)
public class SistemaSegurancaFragmentTest {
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

  /** The page of a panel (its description shows at the top). */
  private static View page(MainActivity activity, String descricao) {
    // Only visible fragments that have a created view are checked. The first whose texts include
    // the description wins, and null means no page shows it yet.
    for (Fragment f : Host.visibleFragments(activity)) {
      if (f instanceof PainelVirtualFragment && f.getView() != null
          && Host.visibleTexts(f.getView()).contains(descricao)) return f.getView();
    }
    return null;
  }

  private static void idleUntilPageShows(MainActivity activity, String descricao, String texto) {
    // page may return null until the pager fills, so the condition allows for it. The 10 s limit
    // bounds the wait.
    Host.idleUntil(() -> {
      View v = page(activity, descricao);
      return v != null && Host.visibleTexts(v).contains(texto);
    }, 10000);
  }

  @Test
  public void armsThroughOpenSectorErrorAndDisarms() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    // Home screen instead of the dashboard: its first tab is the security system.
    RuntimeEnvironment.getApplication().getSharedPreferences("celular_preferences", Context.MODE_PRIVATE)
        .edit().putBoolean("CHAVE_DASHBOARD_COMO_TELA_INICIAL", false).commit();
    // The activity is built only after the preference is committed, so MainActivity reads it at
    // start-up.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    Host.idleUntil(() -> Host.visibleFragments(activity).stream().anyMatch(f -> f instanceof SistemaSegurancaFragment), 10000);
    // Both panels must first report their starting states: Central Casa, which is panel 10 in the
    // StandIn, is disarmed and Central Edícula, which is panel 11, is armed.
    idleUntilPageShows(activity, "Central Casa", "Desarmado");
    idleUntilPageShows(activity, "Central Edícula", "Armado");
    // Once both pages are loaded, the window must also show the text "1/2".
    assertTrue(Host.visibleTexts(activity.getWindow().getDecorView()).contains("1/2"));

    // Panel 10 has sector 2 open: the plain arm fails and the dialog offers to arm inhibiting it.
    page(activity, "Central Casa").findViewById(R.id.fragment_painel_virtual_armar).performClick();
    // The failed arm is answered with a dialog, and polling waits until that dialog exists and is
    // showing.
    Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
    Dialog dialog = ShadowDialog.getLatestDialog();
    View content = dialog.findViewById(R.id.dialog_erro_comando_listView);
    // The parent of the sector list is searched, so the open sector's label must be among its
    // visible texts.
    assertTrue(Host.visibleTexts((View) content.getParent()).contains("2 - Janela da cozinha"));
    ((CompoundButton) dialog.findViewById(R.id.dialog_erro_comando_switc)).setChecked(true);
    dialog.findViewById(R.id.dialog_erro_comando_botaoVermelho).performClick();
    idleUntilPageShows(activity, "Central Casa", "Armado");
    assertEquals(1, standIn.painel(10).path("tipo_arme").asInt());
    // Sector index 1 of panel 10, its second sector, must be marked inhibited in the StandIn.
    assertTrue(standIn.painel(10).path("setores").get(1).path("inibido").asBoolean());

    // An intrusion at the premises: the panel fires and its siren sounds, live.
    standIn.disparaAlarme(10, 1);
    idleUntilPageShows(activity, "Central Casa", "Disparado");
    // The siren view on the fired panel's page must become shown, not merely exist.
    Host.idleUntil(() -> page(activity, "Central Casa").findViewById(R.id.fragment_painel_virtual_sirene).isShown(), 10000);

    page(activity, "Central Edícula").findViewById(R.id.fragment_painel_virtual_desarmar).performClick();
    idleUntilPageShows(activity, "Central Edícula", "Desarmado");
    // The disarm reaches the StandIn: panel 11, Central Edícula, now has tipo_arme 0.
    assertEquals(0, standIn.painel(11).path("tipo_arme").asInt());

    // The toolbar's information item explains the icons.
    assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_sistema_seguranca_informacao));
    // The latest dialog is compared with the earlier error dialog so that the legend dialog is the
    // one read.
    Host.idleUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing(), 5000);
    assertTrue(Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Legenda"));
  }
}
