/*
 * Builds the Bundle the messaging platform would deliver and passes it through a freshly created
 * MyMessagingService. It then inspects the notifications that Robolectric's NotificationManager
 * shadow records. A tap is imitated by taking the saved Intent out of a notification's
 * PendingIntent and running SplashScreenActivity with it. The splash is expected to save the
 * pushed system and start MainActivity carrying the occurrence. Cases cover two alarm pushes for
 * different systems, a chat push, channel sounds and a push while logged out. Each test starts a
 * process through Host.processStart and stops Koin afterwards.
 */
package br.com.quanono.fullarm.mobile.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity;
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment.DetalhesOcorrenciaFragment;
import br.com.quanono.fullarm.mobile.ui.splash.SplashScreenActivity;
import com.google.firebase.messaging.RemoteMessage;
import java.time.Duration;
import java.util.List;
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

/** A push handed to MyMessagingService as the platform would. */
@RunWith(RobolectricTestRunner.class)
public class MyMessagingServiceTest {
  /**
   * Shared by all tests in the class; started once.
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
   * Prefix of the android.resource URI that every channel sound is compared against; the raw
   * resource name follows it.
   */
  private static final String SOUNDS = "android.resource://br.com.quanono.fullarm.mobile/raw/";

  /** The bundle the platform hands over: "gcm.n.*" is the notification part, the rest the data. */
  private static List<Notification> deliver(String channel, String sound, String... data) {
    // "from" and the gcm.n.* keys form the notification part that RemoteMessage reads; the title
    // and body are the same for every delivery.
    Bundle bundle = new Bundle();
    bundle.putString("from", "monitoring");
    bundle.putString("gcm.n.title", "Residência Jardim Europa");
    bundle.putString("gcm.n.body", "Disparo de alarme");
    bundle.putString("gcm.n.android_channel_id", channel);
    bundle.putString("gcm.n.sound", sound);
    // Remaining arguments are read as key/value pairs, e.g. ("idSistema", "100") puts
    // idSistema=100. An odd count throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
    // A new service for each delivery; create() runs onCreate before the message is handed over.
    Robolectric.buildService(MyMessagingService.class).create().get()
        .onMessageReceived(new RemoteMessage(bundle));
    // Returns every notification posted so far in the test, not only this delivery's, which is why
    // the second alarm delivery yields two.
    return shadowOf(manager()).getAllNotifications();
  }

  private static NotificationManager manager() {
    return (NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE);
  }

  private static Intent tapIntent(Notification notification) {
    // The Intent the notification's PendingIntent would fire, as recorded by the shadow.
    return shadowOf(notification.contentIntent).getSavedIntent();
  }

  /** Runs the splash screen on a notification's tap; returns the intent it starts MainActivity with. */
  private static Intent tapThroughSplash(Notification notification) {
    // Every tap is expected to go through the splash screen first.
    Intent tap = tapIntent(notification);
    assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
    Robolectric.buildActivity(SplashScreenActivity.class, tap).setup();
    // Advances 250 ms of main-looper time so the splash's posted start of the next activity runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    return main;
  }

  private static void assertOpens(Intent main, int system, String occurrence) {
    // Reads the system saved by the most recent splash run.
    assertEquals(system, new PreferencesRepository(RuntimeEnvironment.getApplication()).getSistema().getId());
    // The occurrence travels as a Parcelable extra under "ocorrencia".
    assertEquals(occurrence, ((Ocorrencia) main.getParcelableExtra("ocorrencia")).getIdOcorrencia());
  }

  @Test
  public void occurrencePushesShowOnTheirChannelAndEachTapOpensItsOwnOccurrence() throws Exception {
    // Set before logging in so the network callbacks of both the login and the later screens run
    // on the main looper.
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    // Turns off the dashboard-first preference, so MainActivity takes its home path when opened
    // from the tap.
    new AreaPreferences(RuntimeEnvironment.getApplication()).salvaDashboardComoPrincipal(false);
    // First alarm, for system 100, carrying occurrence 9002 as a JSON string in the data part.
    deliver("CHANNEL_ID_ALARME", "alerta_alarme", "idSistema", "100",
        "ocorrencia", "{\"id_ocorrencia\":\"9002\",\"evento_principal\":\"Falha de comunicação - Central Edícula\","
            + "\"desc_painel\":\"Central Edícula\",\"status_ocorrencia\":1}");
    List<Notification> shown = deliver("CHANNEL_ID_ALARME", "alerta_alarme", "idSistema", "200",
        "ocorrencia", "{\"id_ocorrencia\":\"9101\",\"evento_principal\":\"Setor 3 - Depósito sem comunicação\","
            + "\"desc_painel\":\"Central Loja\",\"status_ocorrencia\":1}");
    // Two notifications remain, so the second push did not replace the first.
    assertEquals(2, shown.size());
    for (Notification notification : shown) assertEquals("CHANNEL_ID_ALARME", notification.getChannelId());
    // The channel, not the notification, carries the sound: alerta_alarme under the raw prefix.
    assertEquals(SOUNDS + "alerta_alarme",
        manager().getNotificationChannel("CHANNEL_ID_ALARME").getSound().toString());
    // Finds each notification by its tap's idSistema instead of relying on the order the shadow
    // returns.
    Notification first = shown.stream().filter(n -> tapIntent(n).getStringExtra("idSistema").equals("100"))
        .findFirst().get();
    // The other notification is the system 200 push.
    Notification second = shown.stream().filter(n -> n != first).findFirst().get();

    // Each tap: splash (saves the pushed system) -> main shell with its own occurrence.
    assertOpens(tapThroughSplash(first), 100, "9002");
    // The second tap runs after the first, so the saved system must change from 100 to 200.
    Intent main = tapThroughSplash(second);
    assertOpens(main, 200, "9101");
    // Building MainActivity from the tap intent makes it open straight onto that occurrence's
    // details.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
    Host.idleUntil(() -> Host.visibleFragments(activity).stream()
        .anyMatch(f -> f instanceof DetalhesOcorrenciaFragment), 10000);
    // The event text from the pushed JSON is visible on screen.
    assertTrue(Host.visibleTexts(activity.getWindow().getDecorView()).stream()
        .anyMatch(t -> t.contains("Setor 3 - Depósito sem comunicação")));
  }

  @Test
  public void chatPushOpensTheConversation() throws Exception {
    Host.logIn(standIn);
    // A chat push sets tipo=chat; its data carries the monitoring, conversation and origin ids.
    List<Notification> shown = deliver("CHANNEL_ID_OUTROS", "normal", "tipo", "chat",
        "idMonitoramento", "7", "idConversa", "conv-9001", "idOrigem", "900");
    // Unlike alarms, a chat tap goes straight to ChatActivity, without the splash.
    Intent tap = tapIntent(shown.get(0));
    assertEquals(ChatActivity.class.getName(), tap.getComponent().getClassName());
    // idMonitoramento arrives as the string "7" but is read back as an int extra, so the service
    // converts it.
    assertEquals(7, tap.getIntExtra("idMonitoramento", 0));
    assertEquals("conv-9001", tap.getStringExtra("idConversa"));
    assertEquals("900", tap.getStringExtra("idOrigem"));
  }

  @Test
  public void channelsAreCreatedWithTheirSounds() {
    // Pairs of channel id and raw sound name; several channels share a sound, e.g. ARME and
    // DESARME both use arme_desarme.
    String[][] channels = {{"CHANNEL_ID_ARME", "arme_desarme"}, {"CHANNEL_ID_DESARME", "arme_desarme"},
        {"CHANNEL_ID_ALARME", "alerta_alarme"}, {"CHANNEL_ID_PANICO_EMERGENCIA", "alerta_tamper"},
        {"CHANNEL_ID_RONDA", "car_horn"}, {"CHANNEL_ID_PROBLEMAS_FALHAS", "normal"},
        {"CHANNEL_ID_ABERTURA_FECHAMENTO_PROTAO", "normal_old"}, {"CHANNEL_ID_OUTROS", "normal"}};
    for (String[] c : channels) {
      NotificationChannel channel = manager().getNotificationChannel(c[0]);
      // The channel id is the failure message, so a wrong sound names its channel.
      assertEquals(c[0], SOUNDS + c[1], channel.getSound().toString());
    }
    // events_channel is checked for LOW importance only.
    assertEquals(NotificationManager.IMPORTANCE_LOW,
        manager().getNotificationChannel("events_channel").getImportance());
  }

  @Test
  public void nothingShowsWhenLoggedOut() {
    // No Host.logIn here, so without a session the service posts nothing.
    assertTrue(deliver("CHANNEL_ID_ALARME", "alerta_alarme", "idSistema", "100").isEmpty());
  }
}
