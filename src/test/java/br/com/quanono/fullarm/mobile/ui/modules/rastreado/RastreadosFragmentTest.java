/*
 * Opens the tracked-vehicles screen and waits for the list of three vehicles and the map before
 * each test. One test checks row texts and addresses, marker positions and a marker's info window.
 * It then selects a vehicle and switches its route from the last location to the last three hours.
 * The other test asks for a period with no positions and expects a message with an empty map. Rows
 * are scrolled into view one position at a time because RecyclerView binds only visible holders.
 */
package br.com.quanono.fullarm.mobile.ui.modules.rastreado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** Tracked vehicles from the drawer: list, markers, a vehicle's route and the points' addresses. */
@RunWith(RobolectricTestRunner.class)
public class RastreadosFragmentTest {
  private static StandIn standIn;
  /**
   * Set in openTracked before each test; the helper methods read the list and map through it.
   */
  private MainActivity activity;

  @BeforeClass
  public static void startStandIn() {
    standIn = StandIn.start();
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  @Before
  public void openTracked() throws Exception {
    Host.processStart();
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    activity = Host.openMain(R.id.rastreados_fragment);
    // Both the adapter's item count of 3 and a non-null map are required before any test step
    // runs.
    Host.idleUntil(() -> list() != null && list().getAdapter().getItemCount() == 3 && map() != null, 5000);
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private RecyclerView list() {
    return activity.findViewById(R.id.fragment_rastreados_recyclerView);
  }

  private GoogleMap map() {
    return ((MapView) activity.findViewById(R.id.fragment_rastreados_mapView)).getMap();
  }

  private List<String> texts(View v) {
    // Advancing the main looper by 16 ms runs tasks that are due, so texts set by posted updates
    // are visible when read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    return Host.visibleTexts(v);
  }

  /** The vehicle's row, scrolled into view. */
  private View row(String descricao) {
    for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
      list().scrollToPosition(i);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      RecyclerView.ViewHolder vh = list().findViewHolderForAdapterPosition(i);
      if (vh != null && Host.visibleTexts(vh.itemView).contains(descricao)) return vh.itemView;
    }
    throw new AssertionError("no row " + descricao);
  }

  private static LatLng at(double lat, double lng) {
    return new LatLng(lat, lng);
  }

  @Test
  public void vehiclesWithMarkersAddressesAndARoute() {
    View carro = row("Carro da família - FLA1E23");
    // The row is looked up again on every poll because the holder may be rebound once the address
    // arrives.
    Host.idleUntil(() -> texts(row("Carro da família - FLA1E23"))
        .contains("Rua Alemanha, 415 - Jardim Europa, São Paulo - SP"), 5000);
    assertTrue(texts(carro).contains("0 km/h"));
    Host.idleUntil(() -> texts(row("Moto de entregas - MTO4B56"))
        .contains("Avenida Paulista, 1578 - Bela Vista, São Paulo - SP"), 5000);
    assertTrue(texts(row("Moto de entregas - MTO4B56")).contains("Desligado"));

    List<Marker> marcadores = map().getMarkers();
    assertEquals(3, marcadores.size());
    // Markers are checked by index: 0 at the car's coordinates and 1 at the motorbike's.
    assertEquals(at(-23.5733, -46.6417), marcadores.get(0).getPosition());
    assertEquals(at(-23.5614, -46.6559), marcadores.get(1).getPosition());

    // A marker's info window tells the vehicle and its last communication.
    Marker moto = marcadores.get(1);
    // The click listener is called directly instead of going through a rendered map.
    map().getOnMarkerClickListener().onMarkerClick(moto);
    assertTrue(moto.isInfoWindowShown());
    View janela = map().getInfoWindowAdapter().getInfoWindow(moto);
    assertEquals("Moto de entregas",
        ((TextView) janela.findViewById(R.id.text_custom_info_window_title)).getText().toString());

    // Tapping the car: its detail and last location; then its last three hours drawn as a line.
    row("Carro da família - FLA1E23").performClick();
    Host.idleUntil(() -> activity.findViewById(R.id.fragment_reastreados_card_detalhe).isShown()
        && map().getPolylines().size() == 1, 5000);
    // Right after selection the single polyline has one point, the last location.
    assertEquals(1, map().getPolylines().get(0).getPoints().size());
    activity.findViewById(R.id.fragment_reastreados_ultimas_tres_horas).performClick();
    Host.idleUntil(() -> map().getPolylines().size() == 1 && map().getPolylines().get(0).getPoints().size() == 5, 5000);
    List<LatLng> rota = map().getPolylines().get(0).getPoints();
    assertEquals(at(-23.5614, -46.6559), rota.get(0));
    // The three-hour route has 5 points. It starts at marker 1's coordinates and ends at marker
    // 0's, and the camera is centred on its first point.
    assertEquals(at(-23.5733, -46.6417), rota.get(4));
    assertEquals(rota.get(0), map().getCameraPosition().target);
  }

  @Test
  public void aPeriodWithoutPositionsShowsTheMessage() {
    row("Caminhão da obra - CAM7C89").performClick();
    Host.idleUntil(() -> map().getPolylines().size() == 1, 5000);
    activity.findViewById(R.id.fragment_reastreados_ultima_hora).performClick();
    Host.idleUntil(() -> texts(activity.getWindow().getDecorView())
        .contains("A última rota informada não foi encontrada"), 5000);
    // The empty period clears both the route and the markers, not just the route.
    assertTrue(map().getPolylines().isEmpty());
    assertTrue(map().getMarkers().isEmpty());
  }
}
