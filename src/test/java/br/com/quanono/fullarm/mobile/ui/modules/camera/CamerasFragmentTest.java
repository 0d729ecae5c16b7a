/*
 * Robolectric tests that drive MainActivity's cameras screen against one StandIn server, started
 * for the whole class and logged into before each test. Helpers wait for the camera list to fill,
 * take the next intent the app started and run the main looper; each test then builds the started
 * player activity from that intent. Covered are an HLS camera's live page with its linked
 * automation, a WebRTC camera's signalling across pause and resume and after an authentication
 * refusal, and recordings chosen by day, hour and minute. A system whose cameras come as a server
 * image is covered too.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device;
import br.com.quanono.fullarm.mobile.modelo.Sistema;
import br.com.quanono.fullarm.mobile.modelo.camera.Camera;
import br.com.quanono.fullarm.mobile.modelo.camera.Gravacao;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.camera.activity.DguardActivity;
import br.com.quanono.fullarm.mobile.ui.modules.camera.fragment.GravacoesFragment;
import br.com.quanono.fullarm.mobile.ui.player.activity.PlayerAoVivoActivity;
import br.com.quanono.fullarm.mobile.ui.player.activity.VideoPlayerActivity;
import br.com.quanono.fullarm.mobile.ui.player.webrtc.fragment.WebRTCFragment;
import br.com.quanono.fullarm.mobile.ui.player.webrtc.signaling.SignalingClient;
import br.com.quanono.fullarm.mobile.ui.player.webrtc.viewmodel.WebRTCViewModel;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cameras of an HLS and of a D-Guard system, the live player with linked automations, recordings. */
@RunWith(RobolectricTestRunner.class)
public class CamerasFragmentTest {
  /**
   * Static so a single server serves every test of the class; start() creates it and stop() ends
   * it after the last test.
   */
  private static StandIn standIn;

  @BeforeClass
  public static void start() {
    standIn = StandIn.start();
  }

  @AfterClass
  public static void stop() {
    standIn.stop();
  }

  @Before
  public void logIn() throws Exception {
    Host.processStart();
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
  }

  @After
  public void stopKoin() {
    // Koin's GlobalContext is process-wide, so it is stopped after each test; otherwise one test's
    // context would still be running when the next test's setup begins.
    GlobalContext.INSTANCE.stopKoin();
  }

  /**
   * Polls until the recycler view exists and has at least one laid-out child, looking it up again
   * on each pass because the fragment may not have inflated it yet; then returns a fresh lookup.
   */
  private static RecyclerView cameras(MainActivity main) {
    Host.idleUntil(() -> {
      RecyclerView l = main.findViewById(R.id.fragment_cameras_recyclerView);
      return l != null && l.getChildCount() > 0;
    }, 10000);
    return main.findViewById(R.id.fragment_cameras_recyclerView);
  }

  /**
   * Robolectric keeps started intents in a queue and this call removes the head, so two calls in a
   * row return two different starts, and null when nothing was started.
   */
  private static Intent started() {
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  /**
   * Runs every task already queued on the main looper; clicks and dialog buttons post work that
   * only takes effect after this.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Clicks OK, then idles so the dialog's listener and whatever reload it posts actually run
   * before the test reads the result.
   */
  private static void confirm(android.app.AlertDialog dialog) {
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  @Test
  public void hlsCameraPlaysLiveAndOpensALinkedGate() {
    MainActivity main = Host.openMain(R.id.cameras_fragment);
    RecyclerView list = cameras(main);
    // The seeded system lists four cameras, and "Garagem" is among the visible rows.
    assertEquals(4, list.getAdapter().getItemCount());
    assertTrue(Host.visibleTexts(list).contains("Garagem"));

    list.getChildAt(0).findViewById(R.id.list_item_cameras_play).performClick();
    Intent intent = started();
    // The player receives the whole camera list plus an index into it; if "posicao" were missing,
    // the default -1 would make get() throw rather than pass silently.
    List<Camera> paged = intent.getParcelableArrayListExtra("cameras");
    assertTrue(paged.get(intent.getIntExtra("posicao", -1)).getHls().endsWith("camera-40.m3u8"));
    PlayerAoVivoActivity player = Robolectric.buildActivity(PlayerAoVivoActivity.class, intent).setup().get();
    // Nothing decodes video here: the player's stand-in reports an error, which the page shows.
    String erro = player.getString(R.string.erro_de_reproducao);
    Host.idleUntil(() -> Host.visibleTexts(player.getWindow().getDecorView()).contains(erro), 10000);
    assertEquals("Garagem", ((TextView) player.findViewById(R.id.activity_video_player_descricao_textView)).getText().toString());

    // Opens the sheet of devices linked to this camera, which fills asynchronously, hence the wait
    // on its count.
    player.findViewById(R.id.bottom_sheet_lista_dispositivos_top).performClick();
    ListView automacoes = player.findViewById(R.id.action_bottom_sheet_listView);
    Host.idleUntil(() -> automacoes.getCount() > 0, 10000);
    assertEquals("Portão da garagem", ((Device) automacoes.getItemAtPosition(0)).getDescricao());
    // Picking row 0 selects the gate, so the open button below acts on it; success is read back
    // from the server's record for dispositivo(2, 30) and from the toast.
    automacoes.performItemClick(null, 0, 0);
    idle();
    player.findViewById(R.id.activity_video_player_abrir).performClick();
    Host.idleUntil(() -> standIn.dispositivo(2, 30).path("aberto").asBoolean(), 10000);
    String enviado = player.getString(R.string.comando_enviado);
    Host.idleUntil(() -> enviado.equals(ShadowToast.getTextOfLatestToast()), 10000);
  }

  /** The seeded WebRTC camera's live page: Cameras, its play, the player. */
  private static ActivityController<PlayerAoVivoActivity> playWebRtcCamera() {
    RecyclerView list = cameras(Host.openMain(R.id.cameras_fragment));
    // findViewHolderForAdapterPosition returns null for rows not laid out, so the list is scrolled
    // to row 3 and the looper idled before the lookup.
    list.scrollToPosition(3);
    idle();
    list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.list_item_cameras_play).performClick();
    // setup() takes the activity through create, start and resume, so the WebRTC fragment can be
    // resumed when state() looks for it.
    return Robolectric.buildActivity(PlayerAoVivoActivity.class, started()).setup();
  }

  /**
   * Returns the current UiState of the resumed WebRTCFragment's view model, or null when none is
   * resumed (for example while stopped); instanceof on null is false, so the waits below keep
   * polling until the fragment is back.
   */
  private static WebRTCViewModel.UiState state(PlayerAoVivoActivity player) {
    for (Fragment f : player.getSupportFragmentManager().getFragments()) {
      if (f instanceof WebRTCFragment && f.isResumed()) {
        return new ViewModelProvider(f).get(WebRTCViewModel.class).getState().getValue();
      }
    }
    return null;
  }

  @Test
  public void webRtcCameraConnectsThroughItsSignallingServerWithItsCredentialsOnly() {
    ActivityController<PlayerAoVivoActivity> controller = playWebRtcCamera();
    PlayerAoVivoActivity player = controller.get();
    Host.idleUntil(() -> state(player) instanceof WebRTCViewModel.UiState.Loaded, 10000);
    // Exactly one offer after the first load, carrying the camera's single value and nothing else.
    assertEquals(List.of("c43a9e0f5b"), standIn.ofertasWebRtc());
    // Home and back, five times: each return makes a new offer and plays again.
    for (int ofertas = 2; ofertas <= 6; ofertas++) {
      controller.pause().stop();
      controller.restart().resume();
      // The lambda needs an effectively final copy of the loop counter. The counter starts at 2
      // because the first offer is already counted, so after the loop six offers are on record.
      int esperadas = ofertas;
      Host.idleUntil(() -> standIn.ofertasWebRtc().size() == esperadas, 10000);
      assertEquals(Collections.nCopies(ofertas, "c43a9e0f5b"), standIn.ofertasWebRtc());
      Host.idleUntil(() -> state(player) instanceof WebRTCViewModel.UiState.Loaded, 10000);
    }

    // Replaces the server's WebRTC authentication entry for this camera, so any connection opened
    // from here on is refused.
    standIn.autenticacaoWebRtc(100, 43, "cam43-expirada");
    PlayerAoVivoActivity refused = playWebRtcCamera().get();
    Host.idleUntil(() -> state(refused) instanceof WebRTCViewModel.UiState.Error, 10000);
    assertEquals(SignalingClient.ERROR_AUTHENTICATION, ((WebRTCViewModel.UiState.Error) state(refused)).getCode());
    ImageView refresh = refused.findViewById(R.id.spin_center_refresh_video_imageView);
    refresh.performClick();
    // Checked without idling: the refresh click moves the state to Loading synchronously, before
    // the next refusal arrives.
    assertTrue(state(refused) instanceof WebRTCViewModel.UiState.Loading);
    Host.idleUntil(() -> state(refused) instanceof WebRTCViewModel.UiState.Error, 10000);
    assertEquals(SignalingClient.ERROR_AUTHENTICATION, ((WebRTCViewModel.UiState.Error) state(refused)).getCode());
    // Still six: the refused attempts add no offer, so the refusal comes before any offer reaches
    // the server.
    assertEquals(6, standIn.ofertasWebRtc().size());
  }

  /**
   * Opens the recordings of the camera at the given row, scrolling first as in playWebRtcCamera,
   * and returns once the fragment has loaded its first list.
   */
  private static GravacoesFragment recordings(MainActivity main, int position) {
    RecyclerView list = cameras(main);
    list.scrollToPosition(position);
    idle();
    list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.list_item_cameras_gravacao).performClick();
    idle();
    // Relies on the recordings fragment being the second visible fragment after the click; the
    // cast fails otherwise.
    GravacoesFragment f = (GravacoesFragment) Host.visibleFragments(main).get(1);
    Host.idleUntil(() -> f.gravacoes() != null, 10000);
    return f;
  }

  @Test
  public void recordingsOfAChosenHourListItsMinutesAndPlayTheChosenOne() {
    MainActivity main = Host.openMain(R.id.cameras_fragment);
    GravacoesFragment f = recordings(main, 0);
    // Yesterday, formatted as yyyyMMdd in the default time zone; recording file names embed the
    // day in that form.
    Calendar ontem = Calendar.getInstance();
    ontem.add(Calendar.DAY_OF_MONTH, -1);
    String dia = new SimpleDateFormat("yyyyMMdd").format(ontem.getTime());

    main.findViewById(R.id.fragment_gravacoes_data_textView).performClick();
    idle();
    DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
    data.updateDate(ontem.get(Calendar.YEAR), ontem.get(Calendar.MONTH), ontem.get(Calendar.DAY_OF_MONTH));
    confirm(data);
    // After the date is confirmed, the list reloads with files of camera 40 for that day, matching
    // the "-40-" part of each name.
    Host.idleUntil(() -> !f.gravacoes().isEmpty() && f.gravacoes().get(0).getFilename().contains("-40-" + dia), 10000);

    main.findViewById(R.id.fragment_gravacoes_hora_textView).performClick();
    idle();
    TimePickerDialog hora = (TimePickerDialog) ShadowDialog.getLatestDialog();
    // Choosing 10:00 reloads the hour's files. A max of 11 gives twelve positions, 0 to 11, one
    // per five minutes, which matches the twelve-entry queue checked at the end.
    hora.updateTime(10, 0);
    confirm(hora);
    Host.idleUntil(() -> f.gravacoes().get(0).getFilename().endsWith(dia + "1000.mp4"), 10000);
    SeekBar minutos = main.findViewById(R.id.fragment_gravacoes_minuto_seekBar);
    assertEquals(11, minutos.getMax());

    // Position 3 is 3 × 5 = 15 minutes into the hour, so the file played must end in 1015.mp4.
    minutos.setProgress(3);
    // selecionaVideo loads the entry at the bar's current position into the player, which the test
    // then reads back from the current media item.
    f.selecionaVideo();
    StyledPlayerView video = main.findViewById(R.id.fragment_gravacoes_video_playerView);
    String tocando = video.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    assertTrue(tocando, tocando.endsWith(dia + "1015.mp4"));

    // The player view's fullscreen button starts VideoPlayerActivity with a bundle that holds the
    // playing URL and the whole hour's queue.
    video.findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen).performClick();
    Intent full = started();
    assertEquals(VideoPlayerActivity.class.getName(), full.getComponent().getClassName());
    Bundle extras = full.getBundleExtra(VideoPlayerActivity.VIDEO_PLAYER_BUNDLE);
    assertEquals(tocando, extras.getString(VideoPlayerActivity.URL_LINK));
    ArrayList<Gravacao> fila = extras.getParcelableArrayList(VideoPlayerActivity.GRAVACOES_BUNDLE);
    assertEquals(12, fila.size());
  }

  /** The date picker offers only the days the camera's recorder holds (Quintal keeps 3). */
  @Test
  public void datePickerIsLimitedToTheRecordedDaysAndClosesWhenTheScreenTurns() {
    MainActivity main = Host.openMain(R.id.cameras_fragment);
    recordings(main, 2);
    main.findViewById(R.id.fragment_gravacoes_data_textView).performClick();
    idle();
    DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
    ZoneId tz = ZoneId.of("America/Sao_Paulo");
    // The earliest pickable day is midnight, in the São Paulo zone, three days before today; the
    // latest is now, allowed a minute of drift.
    long inicio = ZonedDateTime.now(tz).minusDays(3).toLocalDate().atStartOfDay(tz).toInstant().toEpochMilli();
    assertEquals(inicio, data.getDatePicker().getMinDate());
    assertTrue(Math.abs(System.currentTimeMillis() - data.getDatePicker().getMaxDate()) < 60_000);

    // Turning the screen with the picker open closes it, not the app.
    main.recreate();
    idle();
    // getLatestDialog still returns the picker created before recreate(); it must have been
    // dismissed rather than left attached.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  /**
   * The server's camera image is told apart by its intrinsic width of 320, and only while the view
   * is shown and has a drawable at all.
   */
  private static boolean showsServerImage(ImageView view) {
    Drawable d = view.getDrawable();
    return view.isShown() && d != null && d.getIntrinsicWidth() == 320;
  }

  @Test
  public void dguardSystemShowsTheCameraImageAndOpensItFullScreen() {
    // Saving system 200 as the chosen system before MainActivity opens makes the screen load that
    // system's cameras instead of the logged-in default.
    Sistema loja = new Sistema();
    loja.setId(200);
    new PreferencesRepository(RuntimeEnvironment.getApplication()).salvaSistema(loja);
    MainActivity main = Host.openMain(R.id.cameras_fragment);
    assertEquals(2, cameras(main).getAdapter().getItemCount());
    ImageView imagem = main.findViewById(R.id.fragment_cameras_imageView);
    Host.idleUntil(() -> showsServerImage(imagem), 10000);

    imagem.performClick();
    Intent intent = started();
    // The full-screen page receives both cameras under the singular key "camera".
    assertEquals(2, intent.getParcelableArrayListExtra("camera").size());
    DguardActivity full = Robolectric.buildActivity(DguardActivity.class, intent).setup().get();
    Host.idleUntil(() -> showsServerImage(full.findViewById(R.id.fragment_dguard_imageView)), 10000);
  }
}
