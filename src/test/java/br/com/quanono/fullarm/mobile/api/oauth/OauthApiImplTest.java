/*
 * Drives MainActivity and LoginActivity against the StandIn server to check token handling. One
 * case expires access tokens on the server and expects a fresh token, a loaded system and no login
 * redirect. Another ends sessions and expects LoginActivity with SESSAO_EXPIRADA, an expiry dialog
 * and a cleared token. The last stores a token the server does not know, with no refresh token,
 * and expects ExpiradoFragment. Each test begins with Host.processStart and stops Koin afterwards,
 * so the next test can start it again.
 */
package br.com.quanono.fullarm.mobile.api.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.modelo.login.Token;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.app.fragment.ExpiradoFragment;
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity;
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

/** An expired access token is renewed on a 401; a session the server ended sends the user to login. */
@RunWith(RobolectricTestRunner.class)
public class OauthApiImplTest {
  /**
   * One server for the whole class, started before the first test and stopped after the last.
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

  /**
   * Builds a repository over the application context on each call, so each assertion reads what is
   * stored at that moment.
   */
  private PreferencesRepository sessao() {
    return new PreferencesRepository(RuntimeEnvironment.getApplication());
  }

  private MainActivity abreMain() {
    // Set before the activity is built so network callbacks run on the main looper that
    // Host.idleUntil advances.
    Host.retrofitCallbacksOnMainThread();
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  /** LoginActivity among the activities started so far (MainActivity also asks for permissions), or null. */
  private static Intent loginIniciado() {
    // Each getNextStartedActivity call removes one intent from the queue, so this loop consumes
    // everything started so far, and a second call does not return intents already seen.
    for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      // Intents without a component, such as the permission request, are passed over.
      if (i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName())) return i;
    }
    return null;
  }

  @Test
  public void anExpiredAccessTokenIsRenewedAndTheRequestRepeated() throws Exception {
    // The access token from before expiry, kept to prove renewal replaced it.
    String antigo = Host.logIn(standIn).getToken().getAccessToken();
    standIn.expiraTokensDeAcesso();
    MainActivity main = abreMain();
    // The progress bar leaving VISIBLE signals the screen's load finished, with a 10 s limit.
    Host.idleUntil(() -> main.findViewById(R.id.main_progressBar).getVisibility() != android.view.View.VISIBLE, 10000);
    assertNotEquals(antigo, sessao().getToken().getAccessToken());
    // 100 is the system the login leaves saved, so the repeated request completed.
    assertEquals(100, sessao().getSistema().getId());
    assertNull(loginIniciado());
  }

  @Test
  public void aSessionTheServerEndedReturnsToLoginSaying() throws Exception {
    Host.logIn(standIn);
    standIn.encerraSessoes();
    abreMain();
    // One-element array lets the lambda hand the found intent back out, since a lambda cannot
    // assign a local variable.
    Intent[] achado = new Intent[1];
    Host.idleUntil(() -> (achado[0] = loginIniciado()) != null, 10000);
    Intent login = achado[0];
    assertTrue(login.getBooleanExtra("SESSAO_EXPIRADA", false));

    // Starting LoginActivity with the very intent MainActivity sent makes it read the
    // SESSAO_EXPIRADA extra.
    Robolectric.buildActivity(LoginActivity.class, login).setup();
    Dialog d = ShadowDialog.getLatestDialog();
    assertTrue(Host.visibleTexts(d.getWindow().getDecorView()).contains("Sessão expirada"));
    // The ended session's token has been removed from storage.
    assertNull(sessao().getToken().getAccessToken());
  }

  @Test
  public void aTokenThatCannotBeRenewedShowsTheExpiredScreen() {
    // An access token the server refuses and no refresh token, so renewal cannot succeed.
    Token semRenovacao = new Token();
    semRenovacao.setAccessToken("desconhecido");
    sessao().salvaToken(semRenovacao);
    MainActivity main = abreMain();
    Host.idleUntil(() -> Host.visibleFragments(main).stream().anyMatch(f -> f instanceof ExpiradoFragment), 10000);
    // The failed renewal is recorded as an unexpected auth error, not as an ended session.
    assertTrue(sessao().getHasUnexpectedAuthError());
  }
}
