/*
 * Robolectric tests of the settings screen for Ana's account against a StandIn: choosing a
 * language saves it locally and on the server, the dashboard-as-home switch decides the start
 * screen, and unlinking the number logs out. openSettings is static and not private, and takes the
 * StandIn as an argument rather than reading the field; waits go through
 * DashboardFragmentTest.waitFor. The unlinking test ends by linking the number again through the
 * server's login endpoint, because the other tests log in with that number.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.helper.LocalHelper;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity;
import java.util.List;
import java.util.Locale;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings: language, the dashboard-as-home switch, unlinking the number. */
@RunWith(RobolectricTestRunner.class)
public class ConfiguracaoFragmentTest {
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

  /** Logged in as Ana (with her number saved, as the login screen leaves it) on the settings screen. */
  static MainActivity openSettings(StandIn standIn) throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    new AreaPreferences(RuntimeEnvironment.getApplication()).salvaNumero(Host.NUMERO);
    MainActivity main = Host.openMain(R.id.configuracoes_fragment);
    // Returns only once the unlink button exists, as proof the settings fragment has inflated.
    waitFor(() -> main.findViewById(R.id.fragment_configuracao_desvincular_button) != null);
    return main;
  }

  /** Picks a language on the settings screen; once saved, the settings screen comes again in it, as after recreate(). */
  private static MainActivity choose(MainActivity main, int card, String idioma) {
    main.findViewById(card).performClick();
    // Waits until the language code is held both in the app's stored language and in user 1's
    // record on the server. Only then is a new MainActivity opened, so its texts come in that
    // language.
    waitFor(() -> idioma.equals(LocalHelper.getLanguage(RuntimeEnvironment.getApplication()))
        && idioma.equals(standIn.usuario(1).path("idioma").asText()));
    MainActivity again = Host.openMain(R.id.configuracoes_fragment);
    waitFor(() -> again.findViewById(R.id.fragment_configuracao_desvincular_button) != null);
    return again;
  }

  @Test
  public void choosingSpanishThenEnglishSavesItAndShowsTheAppInIt() throws Exception {
    MainActivity es = choose(openSettings(standIn), R.id.fragment_configuracao_espanha_cardView, "es");
    assertEquals("Configuración", es.getTitle().toString());
    assertTrue(Host.visibleTexts(es.getWindow().getDecorView()).containsAll(List.of("Elija el idioma", "Desvincular del monitoreo")));

    MainActivity en = choose(es, R.id.fragment_configuracao_eua_cardView, "en");
    assertEquals("Settings", en.getTitle().toString());
    assertTrue(Host.visibleTexts(en.getWindow().getDecorView()).containsAll(List.of("Choose the language", "Unlink from monitoring")));
    assertEquals("en", Locale.getDefault().getLanguage());
    assertEquals("en", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void dashboardAsHomeSwitchPicksTheStartScreen() throws Exception {
    MainActivity main = openSettings(standIn);
    CompoundButton dashboardComoInicio = main.findViewById(R.id.fragment_configuracao_dashboard_switch);
    // The switch starts checked; one click clears it, and a fresh MainActivity opened with
    // destination 0 must land on inicio_fragment.
    assertTrue(dashboardComoInicio.isChecked());
    dashboardComoInicio.performClick();
    MainActivity again = Host.openMain(0);
    assertEquals(R.id.inicio_fragment,
        Navigation.findNavController(again, R.id.main_nav_fragment).getCurrentDestination().getId());
  }

  @Test
  public void unlinkingTheNumberLogsOut() throws Exception {
    MainActivity main = openSettings(standIn);
    main.findViewById(R.id.fragment_configuracao_desvincular_button).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Other activities (the notification permission request) may start first: look for the login.
    waitFor(() -> {
      Intent next;
      // Empties the queue of started intents, skipping any that are not the login; when the queue
      // is empty it returns false, so waitFor polls again.
      while ((next = shadowOf(main).getNextStartedActivity()) != null) {
        if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) return true;
      }
      return false;
    });
    // Unlinking removes the number from the server's user record and clears the local access
    // token.
    assertEquals(0, standIn.usuario(1).withArray("numeros").size());
    assertNull(new PreferencesRepository(main).getToken().getAccessToken());

    // The other tests log in with the number: link it again.
    new OkHttpClient().newCall(new Request.Builder().url(standIn.urlApi() + "v1/login/numero").post(new FormBody.Builder()
        .add("login", "ana.souza").add("password", "Fullarm@2024").add("ddi", Host.DDI).add("numero", Host.NUMERO).build())
        .build()).execute().close();
    assertEquals(1, standIn.usuario(1).withArray("numeros").size());
  }
}
