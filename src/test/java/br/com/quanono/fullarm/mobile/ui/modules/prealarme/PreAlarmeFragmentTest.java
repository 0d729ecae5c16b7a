/*
 * Covers the pre-alarm clip screen in MainActivity: filter by period, then play one clip and
 * download another. Each test logs in before it starts, so it can open the screen straight away.
 * The filter dialog is reached through the menu and taken from Robolectric's latest dialog. Clips
 * are located by adapter position and id, skipping header entries. A second test picks a one-day
 * range with no clips and expects the empty-state layout.
 */
package br.com.quanono.fullarm.mobile.ui.modules.prealarme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.historico.PreAlarme;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.prealarme.adapter.PreAlarmeAdapter;
import br.com.quanono.fullarm.mobile.ui.player.activity.VideoPlayerActivity;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import java.util.Calendar;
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
import org.robolectric.shadows.ShadowToast;

/** The pre-alarm clips of a period, one played, one downloaded into the gallery. */
@RunWith(RobolectricTestRunner.class)
public class PreAlarmeFragmentTest {
  /**
   * Shared by both tests; started once before the class and stopped after it.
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
    // Runs the process start, main-thread callbacks and login in that order, so each test begins
    // already logged in.
    Host.processStart();
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private static void idle() {
    // Runs every task currently queued on Robolectric's main looper, so clicks and dialog creation
    // take effect before the next step.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static PreAlarmeAdapter adapter(MainActivity main) {
    return (PreAlarmeAdapter) ((RecyclerView) main.findViewById(R.id.fragment_pre_alarme_recyclerView)).getAdapter();
  }

  /** The pre-alarm screen from the drawer with its period filter open. */
  private static Dialog filtro(MainActivity main) {
    shadowOf(main).clickMenuItem(R.id.menu_imagens_filtro);
    idle();
    // Relies on the filter being the most recently shown dialog.
    return ShadowDialog.getLatestDialog();
  }

  /**
   * Maps each attached child to its adapter position and matches by id, skipping header entries,
   * because headers sit in the same list as clips; it throws AssertionError when the clip is not
   * among the attached rows.
   */
  private static void clica(MainActivity main, int id, int botao) {
    RecyclerView lista = main.findViewById(R.id.fragment_pre_alarme_recyclerView);
    for (int i = 0; i < lista.getChildCount(); i++) {
      int p = lista.getChildAdapterPosition(lista.getChildAt(i));
      if (adapter(main).getPreAlarmes().get(p).getId() == id && !adapter(main).getPreAlarmes().get(p).getHeader()) {
        lista.getChildAt(i).findViewById(botao).performClick();
        idle();
        return;
      }
    }
    throw new AssertionError("clip " + id + " not shown");
  }

  @Test
  public void clipsOfTheWeekPlayAndDownload() {
    MainActivity main = Host.openMain(R.id.pre_alarme_fragment);
    Dialog filtro = filtro(main);
    filtro.findViewById(R.id.layout_filtro_filtrar_semana_button).performClick();
    filtro.findViewById(R.id.fragment_filtro_aplicar_button).performClick();
    // Headers are interleaved with clips, so only non-header entries are counted: for example
    // [header "Ontem", clip, clip] has 3 items but counts as 2.
    Host.idleUntil(() -> adapter(main).getPreAlarmes().stream().filter(c -> !c.getHeader()).count() == 2, 10000);
    PreAlarme primeiro = adapter(main).getPreAlarmes().get(0);
    assertTrue(primeiro.getHeader());
    assertTrue(Host.visibleTexts(main.getWindow().getDecorView()).contains("Ontem"));

    clica(main, 8002, R.id.list_item_pre_alarme_play);
    // The started Intent is read from the application's shadow, not the activity's.
    Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    String url = video.getBundleExtra(VideoPlayerActivity.VIDEO_PLAYER_BUNDLE).getString(VideoPlayerActivity.URL_LINK);
    assertTrue(url, url.endsWith("arquivos/prealarme-8002.mp4"));
    // Builds the player with the same Intent, so the URL in its bundle must be the one handed to
    // the player's current media item.
    VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, video).setup().get();
    StyledPlayerView tela = player.findViewById(R.id.activity_full_screen_exoplayer__video_playerView);
    assertEquals(url, tela.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

    clica(main, 8001, R.id.list_item_pre_alarme_baixar);
    // The "downloading" toast is expected right after the click, and "saved to gallery" only after
    // the download completes.
    assertEquals(main.getString(R.string.baixando), ShadowToast.getTextOfLatestToast());
    String salvo = main.getString(R.string.video_salvo_na_galeria);
    Host.idleUntil(() -> salvo.equals(ShadowToast.getTextOfLatestToast()), 10000);
  }

  @Test
  public void periodWithoutClipsSaysSo() {
    MainActivity main = Host.openMain(R.id.pre_alarme_fragment);
    Dialog filtro = filtro(main);
    filtro.findViewById(R.id.layout_filtro_filtrar_data_especifica_button).performClick();
    // Ten days before today is used for both start and end, giving a single-day range.
    Calendar dia = Calendar.getInstance();
    dia.add(Calendar.DAY_OF_MONTH, -10);
    for (int campo : new int[] {R.id.layout_filtro_data_inicial_textInputEditText, R.id.layout_filtro_data_final_textInputEditText}) {
      filtro.findViewById(campo).performClick();
      idle();
      // Each date field opens a DatePickerDialog, again taken as the latest dialog.
      DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
      data.updateDate(dia.get(Calendar.YEAR), dia.get(Calendar.MONTH), dia.get(Calendar.DAY_OF_MONTH));
      data.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      idle();
    }
    filtro.findViewById(R.id.fragment_filtro_aplicar_button).performClick();
    Host.idleUntil(() -> main.findViewById(R.id.sem_pre_alarmes_constraintLayout).getVisibility() == View.VISIBLE, 10000);
    // The empty state also means the adapter holds no items, headers included.
    assertEquals(0, adapter(main).getItemCount());
    assertTrue(Host.visibleTexts(main.getWindow().getDecorView()).contains(main.getString(R.string.nenhum_preAlarme)));
  }
}
