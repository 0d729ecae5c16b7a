/*
 * Robolectric tests of the drawer's scenarios screen, using static helpers from Tela for clicks,
 * typing and waits, and checking results against the StandIn server's stored "cenarios" list for
 * system 100. One test creates, edits and deletes a scenario; another checks the form's validation
 * messages and the server refusing a second scenario on the same panel event; a third covers a
 * delete refused for lack of permission. setUp only starts the process and routes Retrofit
 * callbacks, so each test logs in itself, either with Host.logIn or as another user with
 * Tela.entraComo.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cenario;

import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.clica;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.comTexto;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.escreve;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.espera;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.esperaTela;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.Spinner;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela;
import br.com.quanono.fullarm.mobile.ui.modules.cenario.fragment.CenariosFragment;
import br.com.quanono.fullarm.mobile.ui.modules.cenario.fragment.ScenarioFormFragment;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The drawer's scenarios screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CenariosFragmentTest {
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
  public void setUp() {
    Host.processStart();
    Host.retrofitCallbacksOnMainThread();
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private static JsonNode cenario(String descricao) {
    // Linear search for the first scenario with exactly this description; null when none matches,
    // which the tests use to prove a rename, a delete or a refusal.
    for (JsonNode c : standIn.lista(100, "cenarios")) if (c.path("descricao").asText().equals(descricao)) return c;
    return null;
  }

  private static View linha(MainActivity a, String descricao) {
    return Tela.linha(a.findViewById(R.id.fragment_cenarios_recyclerView), descricao);
  }

  /**
   * Waits for the seeded scenario "Disparo abre a cortina" to appear, as proof that the list has
   * loaded before any row is touched.
   */
  private static MainActivity lista() {
    MainActivity a = Tela.abreDoMenu(R.id.cenarios_fragment);
    espera(a, "Disparo abre a cortina");
    return a;
  }

  private static void abreForm(MainActivity a, View origem) {
    clica(origem);
    esperaTela(a, ScenarioFormFragment.class);
  }

  private static Spinner spinner(MainActivity a, int id) {
    Spinner s = a.findViewById(id);
    // Waits until the adapter holds more than one entry, so that a position such as 1 exists
    // before setSelection is called on it.
    Host.idleUntil(() -> s.getAdapter() != null && s.getAdapter().getCount() > 1, 5000);
    return s;
  }

  /** Name, panel and event by position, and one action picked in the sheet. */
  private static void preenche(MainActivity a, String nome, int painel, int evento, String... acao) {
    // Order matters here: the name comes first, then the panel and event spinners once filled,
    // then the action sheet, where acao gives the successive choices.
    escreve(a, R.id.furmulario_cenario_descricao_editText, nome);
    spinner(a, R.id.furmulario_cenario_paineis_spinner).setSelection(painel);
    spinner(a, R.id.furmulario_cenario_quando_spinner).setSelection(evento);
    clica(a, R.id.furmulario_cenario_adicionar_acao_texView);
    Tela.acao(a, acao);
  }

  private static void salva(MainActivity a) {
    clica(a, R.id.furmulario_cenario_salvar);
    esperaTela(a, CenariosFragment.class);
  }

  @Test
  public void createEditAndDeleteAScenario() throws Exception {
    Host.logIn(standIn);
    MainActivity a = lista();

    // New: on the arm of "Central Edícula", switch the porch light on.
    abreForm(a, a.findViewById(R.id.fragment_cenarios_fab));
    preenche(a, "Arme acende a varanda", 1, 1, "PGM", "Luz da varanda", "Ativar");
    espera(a, "Luz da varanda - Ativar");
    salva(a);
    espera(a, "Arme acende a varanda");
    JsonNode novo = cenario("Arme acende a varanda");
    // Panel position 1 is stored as virtual panel 11 and event position 1 as tipo_evento 1; the
    // chosen action is stored with its device id, command and peripheral type.
    assertEquals(1, novo.path("tipo_evento").asInt());
    assertEquals(11, novo.path("id_painel_virtual").asInt());
    assertEquals("[{\"desc_dispositivo\":\"Luz da varanda\",\"id_dispositivo\":31,\"tipo_comando\":5,\"tipo_periferico\":3}]",
        novo.path("acoes").toString());

    // Edit: the form loads the saved panel, event and action; a new name keeps them.
    abreForm(a, linha(a, "Arme acende a varanda"));
    espera(a, "Luz da varanda - Ativar");
    // The edit form fills its panel spinner asynchronously, so the test waits for position 1 to be
    // selected; by then the event spinner already shows the saved value.
    Host.idleUntil(() -> spinner(a, R.id.furmulario_cenario_paineis_spinner).getSelectedItemPosition() == 1, 5000);
    assertEquals(1, spinner(a, R.id.furmulario_cenario_quando_spinner).getSelectedItemPosition());
    escreve(a, R.id.furmulario_cenario_descricao_editText, "Arme liga a varanda");
    salva(a);
    espera(a, "Arme liga a varanda");
    // Saving the edit renames the existing record rather than adding one: the old name is gone and
    // the actions and panel are kept unchanged.
    assertNull(cenario("Arme acende a varanda"));
    JsonNode editado = cenario("Arme liga a varanda");
    assertEquals(novo.path("acoes"), editado.path("acoes"));
    assertEquals(11, editado.path("id_painel_virtual").asInt());

    // Delete after confirming (long press).
    linha(a, "Arme liga a varanda").performLongClick();
    Tela.confirma();
    Host.idleUntil(() -> comTexto(a.findViewById(R.id.fragment_cenarios_recyclerView), "Arme liga a varanda") == null, 10000);
    assertNull(cenario("Arme liga a varanda"));
    // Only the chosen scenario is removed; the seeded one remains.
    assertNotNull(cenario("Disparo abre a cortina"));
  }

  @Test
  public void formChecksAndAnEventAlreadyTakenOnThePanel() throws Exception {
    Host.logIn(standIn);
    MainActivity a = lista();
    abreForm(a, a.findViewById(R.id.fragment_cenarios_fab));
    clica(a, R.id.furmulario_cenario_salvar);
    espera(a, a.getString(R.string.erro_informe_nome_cenario));
    escreve(a, R.id.furmulario_cenario_descricao_editText, "Sem ação");
    // Called only for its wait, so that the panels are loaded before the second save attempt.
    spinner(a, R.id.furmulario_cenario_paineis_spinner);
    clica(a, R.id.furmulario_cenario_salvar);
    espera(a, a.getString(R.string.erro_sem_acao));

    // "Central Casa" already has a scenario on its arm (seed): the server refuses a second one.
    preenche(a, "Outro no arme", 0, 1, "Portão", "Portão da garagem", "Fechar");
    clica(a, R.id.furmulario_cenario_salvar);
    // The refusal message is formatted with the name of the arm event.
    espera(a, a.getString(R.string.codicao_ja_cadastrada_painel, a.getString(R.string.um_arme)));
    assertNull(cenario("Outro no arme"));
    // After the refusal the form stays open and nothing is stored.
    assertNotNull(Tela.fragmento(a, ScenarioFormFragment.class));
  }

  @Test
  public void deletingWithoutPermissionSaysSoAndKeepsTheScenario() throws Exception {
    // Bruno may see the scenarios of system 100 but not delete them.
    Tela.entraComo(standIn, null, null, "55", "21988887777");
    MainActivity a = lista();
    linha(a, "Disparo abre a cortina").performLongClick();
    Tela.confirma();
    // The permission failure is shown, and the server still holds the scenario.
    espera(a, a.getString(R.string.falha_deletar_cenario_permissao));
    assertNotNull(cenario("Disparo abre a cortina"));
  }
}
