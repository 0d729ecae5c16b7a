/*
 * Checks the help-request flow of MainActivity. The dashboard's emergency button lists the offered
 * requests, a tap sends one to the StandIn, and the follow-up screen reports it and opens the
 * chat. Location comes from Robolectric's shadow LocationManager: one case has a GPS position, the
 * other only approximate network location. The event's position fields are read back from the
 * StandIn's received-events list for system 100. A third test calls OrderEventRequest's companion
 * directly to show which event codes each module enables.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity;
import com.fasterxml.jackson.databind.JsonNode;
import br.com.quanono.fullarm.mobile.modelo.Modulos;
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Help requests from the dashboard's emergency button to the monitoring centre. */
@RunWith(RobolectricTestRunner.class)
public class SolicitacaoTest {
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
   * Returns the first attached row whose visible texts include the text, or null. Rows that are
   * not laid out are missed.
   */
  private static View row(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (Host.visibleTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
    }
    return null;
  }

  /** The dashboard's emergency button opens the list of the help requests offered. */
  private static MainActivity openRequests() {
    // Both waits poll for a view that appears asynchronously, and the caller must already be
    // logged in.
    MainActivity main = Host.openMain(0);
    Host.idleUntil(() -> main.findViewById(R.id.dashboard_emergencia) != null, 10000);
    main.findViewById(R.id.dashboard_emergencia).performClick();
    Host.idleUntil(() -> main.findViewById(R.id.fragment_solicitacao_recyclerView) != null, 10000);
    return main;
  }

  @Test
  public void aPanicRequestGoesWithTheDevicesLocationShowsSentAndOffersTheChat() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    Application app = RuntimeEnvironment.getApplication();
    // Fine and coarse location are granted up front here. The second test instead answers the
    // permission request by hand.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager locations = app.getSystemService(LocationManager.class);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(-23.5614);
    here.setLongitude(-46.6559);
    here.setTime(System.currentTimeMillis());
    // The location is stamped with the current wall-clock and elapsed-realtime values, so it reads
    // as current.
    here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    shadowOf(locations).setLocationEnabled(true);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    // The GPS provider is enabled and returns this location as its last known one.
    shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

    MainActivity main = openRequests();
    RecyclerView offers = main.findViewById(R.id.fragment_solicitacao_recyclerView);
    // Four offers are expected for this login, and the count is polled because the rows bind
    // asynchronously.
    Host.idleUntil(() -> offers.getChildCount() == 4, 10000);
    List<String> texts = Host.visibleTexts(offers);
    assertTrue(texts.toString(), texts.containsAll(List.of("Pânico", "Incêndio", "Emergência médica", "Entrada assistida")));

    row(offers, "Pânico").findViewById(R.id.list_item_solicitacao_background).performClick();
    Host.idleUntil(() -> main.findViewById(R.id.fragment_acompanhamento_solicitacao_status) != null, 10000);
    TextView status = main.findViewById(R.id.fragment_acompanhamento_solicitacao_status);
    // The status text changes to "Enviado" once the send completes.
    Host.idleUntil(() -> "Enviado".contentEquals(status.getText()), 10000);
    JsonNode eventos = standIn.lista(100, "_eventos_recebidos");
    // The newest received event is taken as this request's. It must have code 1, the given
    // coordinates to within 1e-9, and a valid position.
    JsonNode sent = eventos.get(eventos.size() - 1);
    assertEquals(1, sent.path("evento").asInt());
    assertEquals(-23.5614, sent.path("latitude").asDouble(), 1e-9);
    assertEquals(-46.6559, sent.path("longitude").asDouble(), 1e-9);
    assertTrue(sent.path("posicao_valida").asBoolean());

    View chat = main.findViewById(R.id.fragment_acompanhamento_solicitacao_chat_fab);
    Host.idleUntil(chat::isShown, 10000);
    chat.performClick();
    // The chat button starts ChatActivity. Its extras must name a conversation belonging to system
    // 100 and carry monitoring id 7.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
    String conversa = next.getStringExtra("idConversa");
    assertEquals(100, standIn.conversa(conversa).path("id_sistema").asInt());
    assertEquals(7, next.getIntExtra("idMonitoramento", 0));
  }

  @Test
  public void withApproximateLocationOnlyAndNoGpsThePanicRequestIsSentWithoutAPosition() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    Application app = RuntimeEnvironment.getApplication();
    // Granted before, the notifications leave the permission request free for location.
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    LocationManager locations = app.getSystemService(LocationManager.class);
    shadowOf(locations).setLocationEnabled(true);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    // With GPS off and the network provider on, only approximate location is available.
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

    MainActivity main = openRequests();
    RecyclerView offers = main.findViewById(R.id.fragment_solicitacao_recyclerView);
    Host.idleUntil(() -> row(offers, "Pânico") != null, 10000);
    // Events already received are counted so that the search below looks only at the ones after
    // them.
    int antes = standIn.lista(100, "_eventos_recebidos").size();
    row(offers, "Pânico").findViewById(R.id.list_item_solicitacao_background).performClick();

    // The user allows approximate location only, so the settings check passes on the network but
    // reports GPS as unusable.
    Host.idleUntil(() -> shadowOf(main).getLastRequestedPermission() != null, 10000);
    ShadowActivity.PermissionsRequest pedido = shadowOf(main).getLastRequestedPermission();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    // Answers the activity's own permission request as the user would: coarse location granted,
    // every other requested permission denied. The app-level grant above matches this answer, so
    // later permission checks agree with it.
    int[] respostas = new int[pedido.requestedPermissions.length];
    for (int i = 0; i < respostas.length; i++) {
      respostas[i] = Manifest.permission.ACCESS_COARSE_LOCATION.equals(pedido.requestedPermissions[i])
          ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
    }
    main.onRequestPermissionsResult(pedido.requestCode, pedido.requestedPermissions, respostas);

    Host.idleUntil(() -> main.findViewById(R.id.fragment_acompanhamento_solicitacao_status) != null, 10000);
    TextView status = main.findViewById(R.id.fragment_acompanhamento_solicitacao_status);
    Host.idleUntil(() -> "Enviado".contentEquals(status.getText()), 10000);
    // The earlier case's requests may still be arriving, so this one is looked for among them.
    JsonNode eventos = standIn.lista(100, "_eventos_recebidos");
    boolean semPosicao = false;
    // Any new event with code 1 and posicao_valida false passes, and |= keeps the match once it is
    // found.
    for (int i = antes; i < eventos.size(); i++) {
      semPosicao |= eventos.get(i).path("evento").asInt() == 1 && !eventos.get(i).path("posicao_valida").asBoolean();
    }
    assertTrue(eventos.toString(), semPosicao);
  }

  /**
   * Builds a Modulos with only these two flags set as given, and returns the event codes
   * getAvailableOrderEvent offers for it, in the order it returns them.
   */
  private static List<Integer> offered(boolean panico, boolean entradaAssistida) {
    Modulos modulos = new Modulos();
    modulos.getPanico().setAtivo(panico);
    modulos.getEntradaAssistida().setAtivo(entradaAssistida);
    List<Integer> events = new ArrayList<>();
    for (OrderEventRequest r : OrderEventRequest.Companion.getAvailableOrderEvent(modulos)) events.add(r.getEvent());
    return events;
  }

  @Test
  public void theModulesDecideWhichRequestsAreOffered() {
    // Panic enables codes 1, 3 and 5 and assisted entry enables 6, in that order. Neither module,
    // or null modules, offers nothing.
    assertEquals(List.of(1, 3, 5, 6), offered(true, true));
    assertEquals(List.of(1, 3, 5), offered(true, false));
    assertEquals(List.of(6), offered(false, true));
    assertEquals(List.of(), offered(false, false));
    assertEquals(List.of(), OrderEventRequest.Companion.getAvailableOrderEvent(null));
  }
}

