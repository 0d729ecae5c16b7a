/*
 * Drives MainActivity through the occurrence screens under Robolectric and checks what appears
 * from the StandIn data. The first test runs this path: the list, the filter bottom sheet with the
 * week filter, one row, its details, the detail-order dialog and the chat button, whose started
 * Intent is then inspected. The second test builds MainActivity from an Intent carrying an
 * Ocorrencia and expects it to land directly on the details. One StandIn is started for the whole
 * class and shared by both tests. Host.processStart runs before each test, and the global Koin
 * context is stopped after each.
 */
package br.com.quanono.fullarm.mobile.ui.modules.ocorrencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity;
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment.DetalhesOcorrenciaFragment;
import br.com.quanono.fullarm.mobile.ui.modules.ocorrencia.fragment.OcorrenciaFragment;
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

/** Occurrences of a period, the detail of one (from the list or a push), and its chat button. */
@RunWith(RobolectricTestRunner.class)
public class OcorrenciaFragmentTest {
  /**
   * Static so a single instance serves every test of the class; it is created in startStandIn and
   * stopped in stopStandIn.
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
    // Koin keeps one process-wide context, so stopping it here keeps one test's context from
    // carrying over into the next test's setup.
    GlobalContext.INSTANCE.stopKoin();
  }

  /**
   * Treats the last fragment Host.visibleFragments reports as the one on top, or returns null when
   * none is visible; an instanceof check on null is false, so the polling loops keep waiting
   * instead of throwing.
   */
  private static Fragment showing(MainActivity main) {
    List<Fragment> f = Host.visibleFragments(main);
    return f.isEmpty() ? null : f.get(f.size() - 1);
  }

  private static List<String> texts(View root) {
    return Host.visibleTexts(root);
  }

  /**
   * Searches only the children currently attached to the RecyclerView, so a row that is not laid
   * out yields null; callers poll until it appears.
   */
  private static View row(RecyclerView list, String text) {
    for (int i = 0; i < list.getChildCount(); i++) {
      if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
    }
    return null;
  }

  @Test
  public void weekFilterListsTheOccurrencesAndOneOpensWithItsDetailsMediaAndChat() throws Exception {
    // Set up before logIn and openMain so the network callbacks these screens trigger arrive on
    // the main thread the test idles.
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    MainActivity main = Host.openMain(R.id.ocorrencias_fragment);
    Host.idleUntil(() -> showing(main) instanceof OcorrenciaFragment, 10000);
    shadowOf(main).clickMenuItem(R.id.menu_ocorrencia_filtro);
    FragmentManager fm = showing(main).getParentFragmentManager();
    // The bottom sheet is added after the menu click, so its tag is polled before the dialog's
    // decor view is read; reading it earlier would throw a NullPointerException.
    Host.idleUntil(() -> fm.findFragmentByTag("BOTTOM_SHEET_FILTRO_TAG") != null, 5000);
    View sheet = ((DialogFragment) fm.findFragmentByTag("BOTTOM_SHEET_FILTRO_TAG")).getDialog().getWindow().getDecorView();
    sheet.findViewById(R.id.layout_filtro_filtrar_semana_button).performClick();
    sheet.findViewById(R.id.fragment_filtro_aplicar_button).performClick();

    RecyclerView list = main.findViewById(R.id.fragment_ocorrencia_lista_ocorrencia_recyclerView);
    String alarme = "Disparo de alarme - Janela da cozinha";
    Host.idleUntil(() -> row(list, alarme) != null, 10000);
    assertTrue(texts(row(list, alarme)).contains("Finalizada"));
    assertTrue(texts(list).contains("Falha de comunicação - Central Edícula"));
    // The assertion message marks this entry as belonging to another system, so the filtered list
    // must leave it out.
    assertFalse("another system's", texts(list).contains("Setor 3 - Depósito sem comunicação"));

    row(list, alarme).performClick();
    View root = main.getWindow().getDecorView();
    // This is the last detail text, so its appearance is the signal that the detail request has
    // been rendered.
    Host.idleUntil(() -> texts(root).contains("Cliente contatado pelo chat: alarme falso (janela aberta pelo vento)."), 10000);
    assertTrue(showing(main) instanceof DetalhesOcorrenciaFragment);
    assertTrue(texts(root).contains("setor: Janela da cozinha"));
    RecyclerView detalhes = main.findViewById(R.id.fragment_detalhes_ocorrencias_geradas_recyclerView);
    assertTrue("the camera image", row(detalhes, "Imagem da câmera Garagem")
        .findViewById(R.id.item_detalhe_ocorrencia_imagem_recebida_imageView).isShown());

    // Newest first by default; the menu's order choice fetches them oldest first.
    String ultimo = "Cliente contatado pelo chat: alarme falso (janela aberta pelo vento).";
    String primeiro = "Disparo recebido: setor 2 - Janela da cozinha";
    // Child 0 is the top row, so it holds the newest entry before the order is changed.
    assertTrue(texts(detalhes.getChildAt(0)).contains(ultimo));
    shadowOf(main).clickMenuItem(R.id.menu_ocorrencia_filtro);
    FragmentManager detalhesFm = showing(main).getParentFragmentManager();
    // The details fragment is now on top, so the same menu item opens its order dialog, found
    // under the tag "DetalhesOcorrenciaFragm" as written.
    Host.idleUntil(() -> detalhesFm.findFragmentByTag("DetalhesOcorrenciaFragm") != null, 5000);
    ((DialogFragment) detalhesFm.findFragmentByTag("DetalhesOcorrenciaFragm")).getDialog()
        .findViewById(R.id.fragment_detalhes_ocorrencia_mais_antigo_radioButton).performClick();
    // The child count is checked first because the list can be empty while the oldest-first fetch
    // is under way, and getChildAt(0) would then return null.
    Host.idleUntil(() -> detalhes.getChildCount() > 0 && texts(detalhes.getChildAt(0)).contains(primeiro), 10000);

    View chat = main.findViewById(R.id.fragment_detalhes_ocorrencia_botao_mensagem_floatingActionButton);
    Host.idleUntil(chat::isShown, 5000);
    chat.performClick();
    // Robolectric records the Intent instead of launching ChatActivity, so the test reads its
    // extras directly.
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("conv-9001", next.getStringExtra("idConversa"));
    assertEquals(7, next.getIntExtra("idMonitoramento", 0));
    assertEquals("1", next.getStringExtra("idOrigem"));
    // A finished occurrence is expected to carry true here, as the assertion message states.
    assertTrue("finished: read-only chat", next.getBooleanExtra("ENVIAR_MENSAGEM_PARA_O_CHAT", false));
  }

  @Test
  public void aPushedOccurrenceOpensItsDetailsWithoutChatWhenItHasNone() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    // Only an id, a main event and status 1 are set; the detail text awaited below is not on this
    // object, so seeing it shows the screen loaded the occurrence's details beyond the Intent
    // extra.
    Ocorrencia pushed = new Ocorrencia();
    pushed.setIdOcorrencia("9002");
    pushed.setEventoPrincipal("Falha de comunicação - Central Edícula");
    pushed.setStatusOcorrencia(1);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ocorrencia", pushed);
    // setup() takes the activity through create, start and resume, so the pushed extra is handled
    // as it would be on launch.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    View root = main.getWindow().getDecorView();
    Host.idleUntil(() -> texts(root).contains("Central sem comunicação via GPRS há 15 minutos"), 10000);
    assertTrue(showing(main) instanceof DetalhesOcorrenciaFragment);
    assertTrue(texts(root).containsAll(List.of("Em andamento", "painel: Central Edícula")));
    // With no conversation for this occurrence, the chat button must stay hidden.
    assertFalse(main.findViewById(R.id.fragment_detalhes_ocorrencia_botao_mensagem_floatingActionButton).isShown());
  }
}
