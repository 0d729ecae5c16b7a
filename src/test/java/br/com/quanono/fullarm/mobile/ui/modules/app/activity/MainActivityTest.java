/*
 * Exercises MainActivity for a logged-in user against the StandIn server. It checks which start
 * fragment shows for each system, block state and dashboard preference, switching systems from the
 * home backdrop and from the drawer, and MQTT connecting and dropping with foreground state. It
 * also checks an unreachable API, ended and unrenewable sessions, and logging out. Helpers log in
 * through Host, fill AreaPreferences with the number and start preference, and poll the visible
 * fragments with Host.idleUntil, because screens appear only after asynchronous loads. Each test
 * starts a process and stops Koin afterwards.
 */
package br.com.quanono.fullarm.mobile.ui.modules.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.modelo.Sistema;
import br.com.quanono.fullarm.mobile.modelo.login.Token;
import br.com.quanono.fullarm.mobile.mqtt.MqttManager;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.fragment.BloqueadoFragment;
import br.com.quanono.fullarm.mobile.ui.modules.app.fragment.ExpiradoFragment;
import br.com.quanono.fullarm.mobile.ui.modules.app.fragment.InicioFragment;
import br.com.quanono.fullarm.mobile.ui.modules.app.fragment.SemInternetFragment;
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment.BaseDashboardFragment;
import br.com.quanono.fullarm.mobile.ui.modules.historico.fragment.HistoricoFragment;
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity;
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.fragment.SistemaSegurancaFragment;
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment.OrderEventRequestFragment;
import br.com.quanono.fullarm.mobile.ui.modules.trocasistema.fragment.TrocarSistemaFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import java.net.ServerSocket;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main shell of a logged-in user, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  /**
   * Shared by every test; started before the first and stopped after the last.
   */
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

  private static PreferencesRepository preferences() {
    return new PreferencesRepository(RuntimeEnvironment.getApplication());
  }

  private static MqttManager mqtt() {
    // Fetches the MqttManager registered in Koin, so connection state is read from the component
    // Koin hands out.
    return KoinJavaComponent.get(MqttManager.class);
  }

  /**
   * Ana logged in (the number as the login screen saves it, notifications allowed) on a device with
   * its id, system and start preference as given.
   */
  private static void logIn(boolean dashboardFirst, int idSistema) throws Exception {
    // Must precede the login so its callbacks and the activity's later calls run on the main
    // looper.
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    Application app = RuntimeEnvironment.getApplication();
    // Granted up front so the activity finds notifications already allowed.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    AreaPreferences area = new AreaPreferences(app);
    // Saves the number the way the login screen does; the header later shows it as "+55
    // 11999990000".
    area.salvaDDI(Host.DDI);
    area.salvaNumero(Host.NUMERO);
    area.salvaDashboardComoPrincipal(dashboardFirst);
    // 0 leaves the system the login saved (100, as the first test checks); any other id overwrites
    // it.
    if (idSistema != 0) {
      Sistema sistema = new Sistema();
      sistema.setId(idSistema);
      preferences().salvaSistema(sistema);
    }
  }

  private static MainActivity open(boolean dashboardFirst, int idSistema) throws Exception {
    logIn(dashboardFirst, idSistema);
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /**
   * Returns the first visible fragment of the given class, or null if none is showing.
   */
  private static <T> T showing(FragmentActivity activity, Class<T> cls) {
    for (Fragment f : Host.visibleFragments(activity)) if (cls.isInstance(f)) return cls.cast(f);
    return null;
  }

  /**
   * Polls up to 10 s for the fragment, then returns it; null if it never appeared.
   */
  private static <T> T shows(FragmentActivity activity, Class<T> cls) {
    Host.idleUntil(() -> showing(activity, cls) != null, 10000);
    return showing(activity, cls);
  }

  private static Menu drawer(MainActivity activity) {
    return ((NavigationView) activity.findViewById(R.id.main_navigationView)).getMenu();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Taps the row of a system list that names the system. */
  private static void tapSystem(RecyclerView list, String descricao) {
    // Waits up to 5 s for the three systems the server lists to be bound as rows.
    Host.idleUntil(() -> list.getChildCount() == 3, 5000);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      // Clicks every row whose description matches; the loop does not stop at the first match.
      if (text(row, R.id.item_sistemas_descricao).equals(descricao)) row.performClick();
    }
    // Runs the click handlers posted to the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startsOnTheHomeScreenOfTheCurrentSystem() throws Exception {
    logIn(false, 0);
    // The controller is kept to drive pause, stop and restart later.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    shows(activity, SistemaSegurancaFragment.class);
    assertTrue(showing(activity, InicioFragment.class) != null);
    assertEquals("Residência Jardim Europa", activity.getTitle().toString());
    assertEquals(100, preferences().getSistema().getId());
    // The home screen is locked to portrait; the dashboard is not.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    BottomNavigationView bottom = activity.findViewById(R.id.fragment_inicio_bottomNavigationView);
    assertTrue(bottom.getMenu().findItem(R.id.automacao_fragment).isVisible());
    assertTrue(bottom.getMenu().findItem(R.id.cameras_fragment).isVisible());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_inicio_solicitacao_button).getVisibility());
    assertTrue(drawer(activity).findItem(R.id.rastreados_fragment).isVisible());
    View header = ((NavigationView) activity.findViewById(R.id.main_navigationView)).getHeaderView(0);
    assertEquals("Ana Souza", text(header, R.id.nav_header_usuario));
    assertEquals("+55 11999990000", text(header, R.id.nav_header_numero));
    assertEquals("Versão 2.23.1", text(header, R.id.nav_header_versao));
    assertEquals("ID do usuário: 1", text(header, R.id.nav_header_user_id));
    // The broker connection comes up once the home screen shows.
    Host.idleUntil(() -> mqtt().isConnected(), 5000);

    // The app goes to the background and comes back: the process lifecycle's ON_STOP follows the
    // last activity's stop after its delay (700 ms).
    controller.pause().stop();
    // 800 ms of looper time passes the 700 ms delay before ON_STOP fires.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    // The app in the background drops the MQTT connection.
    Host.idleUntil(() -> !mqtt().isConnected(), 5000);
    // Coming back to the foreground reconnects.
    controller.restart().resume();
    Host.idleUntil(() -> mqtt().isConnected(), 5000);

    bottom.setSelectedItemId(R.id.historico_fragment);
    shows(activity, HistoricoFragment.class);
    // The request button opens the request screen from any bottom tab.
    activity.findViewById(R.id.fragment_inicio_solicitacao_button).performClick();
    shows(activity, OrderEventRequestFragment.class);
  }

  @Test
  public void switchingSystemOnTheHomeBackdropLoadsItsModules() throws Exception {
    MainActivity activity = open(false, 0);
    shows(activity, SistemaSegurancaFragment.class);
    shadowOf(activity).clickMenuItem(R.id.menu_trocar_sistema);
    // The title changes to name the backdrop's action.
    assertEquals("Trocar sistema", activity.getTitle().toString());

    tapSystem(activity.findViewById(R.id.fragment_inicio_sistemas_recyclerView), "Loja Centro");
    // System 200 is under maintenance, has no panic/assisted entry and no tracked vehicles.
    Host.idleUntil(() -> {
      SistemaSegurancaFragment f = showing(activity, SistemaSegurancaFragment.class);
      return f != null && f.requireView().findViewById(R.id.sistema_seguranca_sistema_manutencao).isShown()
          && "Loja Centro".equals(activity.getTitle().toString());
    }, 10000);
    // The tap saved system 200 without restarting the activity.
    assertEquals(200, preferences().getSistema().getId());
    assertEquals("Loja Centro", activity.getTitle().toString());
    // Hidden for system 200, which has no panic or assisted entry.
    assertEquals(View.GONE, activity.findViewById(R.id.fragment_inicio_solicitacao_button).getVisibility());
    assertFalse(drawer(activity).findItem(R.id.rastreados_fragment).isVisible());
  }

  @Test
  public void switchingSystemFromTheDrawerRestartsTheShell() throws Exception {
    MainActivity activity = open(false, 0);
    shows(activity, SistemaSegurancaFragment.class);
    Host.idleUntil(() -> mqtt().isConnected(), 5000);
    // Fires the drawer item as a tap would.
    drawer(activity).performIdentifierAction(R.id.trocar_sistema, 0);
    shows(activity, TrocarSistemaFragment.class);
    // No live panel state outside the four panel/automation screens.
    Host.idleUntil(() -> !mqtt().isConnected(), 5000);

    tapSystem(activity.findViewById(R.id.fragment_trocar_sistema_recyclerView), "Loja Centro");
    // Switching from the drawer starts a new MainActivity that clears the task instead of
    // reloading in place.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertEquals(200, preferences().getSistema().getId());
  }

  @Test
  public void startScreenFollowsBlockAndDashboardPreference() throws Exception {
    // A blocked system wins over the dashboard preference; its only way on is switching system.
    MainActivity blocked = open(true, 300);
    shows(blocked, BloqueadoFragment.class);
    assertFalse(drawer(blocked).findItem(R.id.cameras_fragment).isVisible());
    // A blocked system never connects to the broker.
    assertFalse(mqtt().isConnected());
    blocked.findViewById(R.id.fragment_bloqueado_trocar_de_sistema).performClick();
    shows(blocked, TrocarSistemaFragment.class);

    // Saves system 100 and builds a fresh activity; the dashboard preference is still true.
    Sistema first = new Sistema();
    first.setId(100);
    preferences().salvaSistema(first);
    MainActivity dashboard = Robolectric.buildActivity(MainActivity.class).setup().get();
    shows(dashboard, BaseDashboardFragment.class);
    // The dashboard allows any orientation.
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, dashboard.getRequestedOrientation());
    Host.idleUntil(() -> mqtt().isConnected(), 5000);
  }

  @Test
  public void unreachableServerShowsTheNoInternetScreen() throws Exception {
    logIn(false, 0);
    // Kept so the finally block restores the real API address.
    String api = System.getProperty(StandIn.PROP_API);
    int closedPort;
    // Binding to port 0 picks a free port; closing it right away leaves nothing listening, so
    // connections there are refused.
    try (ServerSocket s = new ServerSocket(0)) {
      closedPort = s.getLocalPort();
    }
    // Set before the activity is built, so every API call in this test targets the refused port.
    System.setProperty(StandIn.PROP_API, "http://127.0.0.1:" + closedPort + "/api/");
    try {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      shows(activity, SemInternetFragment.class);
      activity.findViewById(R.id.fragment_sem_internet_tentar_novamente_button).performClick();
      Intent next = shadowOf(activity).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    } finally {
      // Restored even when an assertion fails, so later tests reach the server again.
      System.setProperty(StandIn.PROP_API, api);
    }
  }

  @Test
  public void endedSessionGoesToLoginAndAnUnrenewableOneToTheExpiredScreen() throws Exception {
    logIn(false, 0);
    // The server ends all sessions before the activity loads.
    standIn.encerraSessoes();
    MainActivity ended = Robolectric.buildActivity(MainActivity.class).setup().get();
    // peek waits without taking the intent off the queue; the next line consumes it.
    Host.idleUntil(() -> shadowOf(ended).peekNextStartedActivity() != null, 10000);
    Intent login = shadowOf(ended).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    assertTrue(login.getBooleanExtra("SESSAO_EXPIRADA", false));

    // Refused access token and nothing to renew it with: the renewal fails, not the session.
    logIn(false, 0);
    Token token = preferences().getToken();
    token.setAccessToken("refused");
    // No refresh token, so the refused access token cannot be renewed.
    token.setRefreshToken(null);
    preferences().salvaToken(token);
    MainActivity unrenewable = Robolectric.buildActivity(MainActivity.class).setup().get();
    shows(unrenewable, ExpiradoFragment.class);
    unrenewable.findViewById(R.id.fragment_expirado_ir_para_login).performClick();
    assertEquals(LoginActivity.class.getName(),
        shadowOf(unrenewable).getNextStartedActivity().getComponent().getClassName());
    // Going to login from the expired screen clears the stored access token.
    assertNull(preferences().getToken().getAccessToken());
  }

  @Test
  public void logOutAsksThenReturnsToLoginWithTheSessionCleared() throws Exception {
    MainActivity activity = open(false, 0);
    shows(activity, SistemaSegurancaFragment.class);
    drawer(activity).performIdentifierAction(R.id.deslogar, 0);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The negative button cancels: the saved system stays at 100 and no activity starts.
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(100, preferences().getSistema().getId());
    assertNull(shadowOf(activity).getNextStartedActivity());

    drawer(activity).performIdentifierAction(R.id.deslogar, 0);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    // The user_preferences file ends up empty.
    assertTrue(activity.getSharedPreferences("user_preferences", 0).getAll().isEmpty());
  }
}
