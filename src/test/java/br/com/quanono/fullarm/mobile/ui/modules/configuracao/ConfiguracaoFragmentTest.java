package br.com.quanono.fullarm.mobile.ui.modules.configuracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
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
import java.util.Locale;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J25: settings: language, the dashboard-as-home switch, unlinking the number. */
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

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  /** Logged in as Ana (with her number saved, as the login screen leaves it) on the settings screen. */
  static MainActivity openSettings(StandIn standIn) throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    new AreaPreferences(RuntimeEnvironment.getApplication()).salvaNumero(Host.NUMERO);
    // A device has an ANDROID_ID (push registration sends it); Robolectric leaves it unset.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "4f2a9c01d3e5b768");
    MainActivity main = Host.openMain(R.id.configuracoes_fragment);
    waitFor(() -> main.findViewById(R.id.fragment_configuracao_desvincular_button) != null);
    return main;
  }

  @Test
  public void choosingEnglishSavesItAndAppliesTheLocale() throws Exception {
    MainActivity main = openSettings(standIn);
    main.findViewById(R.id.fragment_configuracao_eua_cardView).performClick();
    waitFor(() -> "en".equals(LocalHelper.getLanguage(RuntimeEnvironment.getApplication()))
        && "en".equals(standIn.usuario(1).path("idioma").asText()));
    assertEquals("en", standIn.usuario(1).path("idioma").asText());
    assertEquals("en", Locale.getDefault().getLanguage());
    assertEquals("en", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void dashboardAsHomeSwitchPicksTheStartScreen() throws Exception {
    MainActivity main = openSettings(standIn);
    CompoundButton dashboardComoInicio = main.findViewById(R.id.fragment_configuracao_dashboard_switch);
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
      while ((next = shadowOf(main).getNextStartedActivity()) != null) {
        if (next.getComponent() != null && next.getComponent().getClassName().equals(LoginActivity.class.getName())) return true;
      }
      return false;
    });
    assertEquals(0, standIn.usuario(1).withArray("numeros").size());
    assertNull(new PreferencesRepository(main).getToken().getAccessToken());

    // The other tests log in with the number: link it again (J3's endpoint).
    new OkHttpClient().newCall(new Request.Builder().url(standIn.urlApi() + "v1/login/numero").post(new FormBody.Builder()
        .add("login", "ana.souza").add("password", "Fullarm@2024").add("ddi", Host.DDI).add("numero", Host.NUMERO).build())
        .build()).execute().close();
    assertEquals(1, standIn.usuario(1).withArray("numeros").size());
  }
}
