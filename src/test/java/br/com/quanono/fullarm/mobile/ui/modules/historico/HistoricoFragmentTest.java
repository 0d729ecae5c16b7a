/*
 * Drives the start screen's history tab against StandIn. historico logs a number in, opens the
 * start screen, switches the bottom navigation to history and waits until the list shows either
 * rows or its no-history message. filtra opens the filter dialog from the toolbar, picks a period
 * and a type and applies them; abre taps the row showing a given message to open its detail. Tests
 * check either the texts on screen or the adapter's whole list through mensagens, depending on
 * whether the result must be visible. StandIn lives for the whole class, while each test starts a
 * fresh process and stops Koin at the end.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import br.com.quanono.fullarm.mobile.modelo.historico.Historico;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.historico.adapter.HistoricoAdapter;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.imagem.activity.PagerImagemActivity;
import br.com.quanono.fullarm.mobile.ui.player.activity.VideoPlayerActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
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

/** The history tab of the start screen, its period and type filter, and an event's detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoricoFragmentTest {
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
  public void processStart() {
    Host.processStart();
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private static void idle() {
    // Runs the tasks queued on the main looper that are due now, without moving its clock forward;
    // used after clicks that post dialogs or fragment changes.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static List<String> mensagens(MainActivity main) {
    RecyclerView l = main.findViewById(R.id.fragment_historico_recyclerView);
    // Reads the messages from the adapter's data rather than from views, so events scrolled off
    // screen still count; the cast requires the adapter to be a HistoricoAdapter.
    return ((HistoricoAdapter) l.getAdapter()).getHistorico().stream().map(Historico::getMensagem).collect(Collectors.toList());
  }

  private static List<String> texts(MainActivity main) {
    return Host.visibleTexts(main.getWindow().getDecorView());
  }

  /** The start screen's history tab, once its first answer has arrived. */
  private static MainActivity historico(String numero) throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn, numero);
    MainActivity main = Host.openMain(R.id.inicio_fragment);
    // The tabs work once the modules have arrived and the first tab is in place.
    Host.idleUntil(() -> Host.visibleFragments(main).size() > 2, 10000);
    ((BottomNavigationView) main.findViewById(R.id.fragment_inicio_bottomNavigationView))
        .setSelectedItemId(R.id.historico_fragment);
    // Ready means the list exists and has at least one row or shows its no-history message; the
    // null check keeps the condition from throwing while the tab is still being placed.
    Host.idleUntil(() -> {
      RecyclerView l = main.findViewById(R.id.fragment_historico_recyclerView);
      return l != null && (l.getChildCount() > 0 || main.findViewById(R.id.fragment_historico_sem_historico).isShown());
    }, 10000);
    return main;
  }

  /** Opens the filter from the toolbar, picks a period button and a type, then applies. */
  private static Dialog filtra(MainActivity main, int periodo, int tipo) {
    shadowOf(main).clickMenuItem(R.id.menu_historico_filtro);
    idle();
    // The filter is the latest dialog shown after the menu click; the period and type ids passed
    // in must exist in it, or findViewById returns null and the click throws.
    Dialog filtro = ShadowDialog.getLatestDialog();
    filtro.findViewById(periodo).performClick();
    filtro.findViewById(tipo).performClick();
    filtro.findViewById(R.id.fragment_filtro_hitosrico_aplicar_button).performClick();
    idle();
    return filtro;
  }

  private static void abre(MainActivity main, String mensagem) {
    RecyclerView l = main.findViewById(R.id.fragment_historico_recyclerView);
    // Clicks every laid-out row whose texts contain the message, not just the first match; rows
    // not on screen have no child view here, so the message must be visible.
    for (int i = 0; i < l.getChildCount(); i++) {
      if (Host.visibleTexts(l.getChildAt(i)).contains(mensagem)) l.getChildAt(i).performClick();
    }
    idle();
  }

  @Test
  public void weekOfPanicsOpensTheEventWithItsAddress() throws Exception {
    MainActivity main = historico(Host.NUMERO);
    // Week period with the panic type: the panic row appears and the disarm event is filtered out.
    filtra(main, R.id.layout_filtro_filtrar_semana_button, R.id.item_filtro_historico_panico);
    String panico = "Pânico - solicitado pelo aplicativo por Ana Souza";
    Host.idleUntil(() -> texts(main).contains(panico), 10000);
    assertFalse(texts(main).contains("Central Casa desarmada por Ana Souza"));

    abre(main, panico);
    String endereco = "Rua Alemanha, 415 - Jardim Europa, São Paulo - SP";
    // The detail screen shows the event's address, the user's name and the event type.
    Host.idleUntil(() -> texts(main).contains(endereco), 10000);
    assertTrue(texts(main).contains("Ana Souza"));
    assertTrue(texts(main).contains("Pânico"));
  }

  @Test
  public void alarmOpensItsClipAndItsImage() throws Exception {
    MainActivity main = historico(Host.NUMERO);
    filtra(main, R.id.layout_filtro_filtrar_semana_button, R.id.item_filtro_historico_alarmes);
    String alarme = "Disparo de alarme - Janela da cozinha (Central Casa)";
    Host.idleUntil(() -> texts(main).contains(alarme), 10000);
    abre(main, alarme);
    assertTrue(texts(main).contains(main.getString(R.string.alarme)));

    // The detail's media list holds two items: the first opens the clip in VideoPlayerActivity,
    // the second opens the image pager with one image.
    RecyclerView midias = main.findViewById(R.id.fragment_detalhe_evento_recyclerView);
    Host.idleUntil(() -> midias.getChildCount() == 2, 5000);
    midias.getChildAt(0).performClick();
    // getNextStartedActivity removes the intent it returns, so the intent from the second click is
    // read on its own afterwards.
    Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertTrue(video.getBundleExtra(VideoPlayerActivity.VIDEO_PLAYER_BUNDLE)
        .getString(VideoPlayerActivity.URL_LINK).endsWith("prealarme-8001.mp4"));
    midias.getChildAt(1).performClick();
    Intent imagem = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(PagerImagemActivity.class.getName(), imagem.getComponent().getClassName());
    assertEquals(1, imagem.getParcelableArrayListExtra(PagerImagemActivity.KEY_IMAGEM).size());
  }

  /** Yesterday's events under their day's header; a specific period ending before it starts is refused. */
  @Test
  public void periodRules() throws Exception {
    MainActivity main = historico(Host.NUMERO);
    // Yesterday with all types: the list carries an Ontem header and no Hoje header.
    filtra(main, R.id.layout_filtro_filtrar_ontem_button, R.id.item_filtro_historico_todos);
    String armado = "Central Casa armada em modo stay por Ana Souza";
    Host.idleUntil(() -> mensagens(main).contains(armado), 10000);
    List<String> ontem = texts(main);
    assertTrue(ontem.contains("Ontem"));
    assertFalse(ontem.contains("Hoje"));
    // The whole list, not only the rows on screen: how many show depends on the hour.
    List<String> eventos = mensagens(main);
    assertTrue(eventos.contains("Disparo de alarme - Janela da cozinha (Central Casa)"));
    assertFalse(eventos.contains("Pânico - solicitado pelo aplicativo por Ana Souza"));

    // Second part: reopen the filter, choose a specific date and set the end date through its date
    // picker.
    shadowOf(main).clickMenuItem(R.id.menu_historico_filtro);
    idle();
    Dialog filtro = ShadowDialog.getLatestDialog();
    filtro.findViewById(R.id.layout_filtro_filtrar_data_especifica_button).performClick();
    filtro.findViewById(R.id.layout_filtro_data_final_textInputEditText).performClick();
    idle();
    DatePickerDialog fim = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar anteontem = Calendar.getInstance();
    anteontem.add(Calendar.DAY_OF_MONTH, -2);
    // Calendar months are zero-based, which is what DatePickerDialog.updateDate takes, so the
    // three fields pass through unchanged; for example, two days before the 3rd gives the 1st.
    fim.updateDate(anteontem.get(Calendar.YEAR), anteontem.get(Calendar.MONTH), anteontem.get(Calendar.DAY_OF_MONTH));
    fim.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    // With an end date two days back, applying shows the start-date error and leaves the dialog
    // showing rather than filtering.
    filtro.findViewById(R.id.fragment_filtro_hitosrico_aplicar_button).performClick();
    idle();
    assertEquals(View.VISIBLE, filtro.findViewById(R.id.layout_filtro_data_inicial_erro).getVisibility());
    assertTrue(filtro.isShowing());
  }

  @Test
  public void withoutPermissionTheTabSaysWhy() throws Exception {
    // This number's session lacks permission for history: the tab shows the permission message and
    // the adapter has no items.
    MainActivity main = historico("21988887777");
    assertTrue(texts(main).contains(main.getString(R.string.falha_visualizar_historico_permissao)));
    assertEquals(0, ((RecyclerView) main.findViewById(R.id.fragment_historico_recyclerView)).getAdapter().getItemCount());
  }
}
