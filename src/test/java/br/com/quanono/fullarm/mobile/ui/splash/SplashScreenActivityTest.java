/*
 * Checks where SplashScreenActivity sends the user. Each test starts the activity with a given
 * intent and reads the next activity it starts after its delay. The token saved through
 * PreferencesRepository decides between LoginActivity and MainActivity. Push extras can pass an
 * occurrence, open a chat or save a system id. No StandIn is used; each test starts the process
 * and stops Koin afterwards.
 */
package br.com.quanono.fullarm.mobile.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.modelo.login.Token;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity;
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher routes by the saved token and by a push's extras. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

  @Before
  public void processStart() {
    Host.processStart();
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private Intent launch(Intent intent) {
    // setup runs the activity through to resume, and the assertion that follows proves the next
    // start is delayed, not immediate.
    Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
    Application app = RuntimeEnvironment.getApplication();
    assertNull("nothing starts before the splash delay", shadowOf(app).peekNextStartedActivity());
    // 250 ms of main-looper time must cover the splash delay, or nothing has started yet when the
    // next intent is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    return shadowOf(app).getNextStartedActivity();
  }

  private PreferencesRepository preferences() {
    // A new repository over the application's preferences, so reads see whatever the activity
    // saved.
    return new PreferencesRepository(RuntimeEnvironment.getApplication());
  }

  @Test
  public void withoutTokenOpensLogin() {
    Intent next = launch(new Intent());
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test
  public void withSavedTokenOpensMainWithThePushedOccurrence() {
    Token token = new Token();
    token.setAccessToken("access");
    // With an access token saved, the launcher routes to MainActivity.
    preferences().salvaToken(token);
    // The occurrence arrives as JSON text and leaves as a Parcelable extra. The panel description,
    // absent from the JSON, comes out empty rather than null.
    Intent push = new Intent().putExtra("ocorrencia",
        "{\"id_ocorrencia\":\"77\",\"evento_principal\":\"Alarme\",\"status_ocorrencia\":1}");
    Intent next = launch(push);
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    Ocorrencia ocorrencia = next.getParcelableExtra("ocorrencia");
    assertEquals("77", ocorrencia.getIdOcorrencia());
    assertEquals("Alarme", ocorrencia.getEventoPrincipal());
    assertEquals("", ocorrencia.getDescricaoPainel());
  }

  @Test
  public void chatPushOpensChatWithItsExtrasEvenWithoutToken() {
    // No token was saved in this test, yet the chat type still routes to ChatActivity, with
    // id_conversa passed through.
    Intent next = launch(new Intent().putExtra("tipo", "chat").putExtra("id_conversa", "9"));
    assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("9", next.getStringExtra("id_conversa"));
  }

  @Test
  public void pushedSystemIsSavedAndANonNumericOneIgnored() {
    launch(new Intent().putExtra("idSistema", "42"));
    assertEquals(42, preferences().getSistema().getId());
    // A non-numeric id is ignored and the 42 saved by the first launch stays, since both launches
    // share the same preferences.
    launch(new Intent().putExtra("idSistema", "x"));
    assertEquals(42, preferences().getSistema().getId());
  }
}
