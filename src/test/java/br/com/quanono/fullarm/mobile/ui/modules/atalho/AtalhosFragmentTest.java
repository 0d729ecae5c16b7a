/*
 * Robolectric tests that drive MainActivity through the shortcuts screen as a user would, using
 * the taps, typing and waits in Tela. Each test then checks what StandIn stored, through the
 * lookup in atalho. The helpers build on each other: novoAtalho logs in, opens the list and
 * reaches an empty form, and salva returns to the list. Every test starts from Host.processStart
 * and stops Koin afterwards, so no global dependency context carries over between tests.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho;

import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.acao;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.clica;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.comTexto;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.escreve;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.espera;
import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.esperaTela;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet.CamerasBottomSheet;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet.ConfiguraIconeBottomSheet;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet.UsuariosBottomSheet;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.fragment.AtalhosFragment;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.fragment.ShortcutFormFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The drawer's shortcuts screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AtalhosFragmentTest {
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
    // Koin refuses to start while a global context is already running, so stopping it here lets
    // the next test's Host.processStart start it again.
    GlobalContext.INSTANCE.stopKoin();
  }

  /**
   * Asks standIn.lista for the "atalhos" records, with 100 as its first argument, and returns the
   * first whose descricao equals the text exactly. It returns null when none matches, which the
   * tests use to prove a record was renamed, deleted or never saved.
   */
  private static JsonNode atalho(String descricao) {
    for (JsonNode a : standIn.lista(100, "atalhos")) if (a.path("descricao").asText().equals(descricao)) return a;
    return null;
  }

  /** The row's options popup, then the item tapped. */
  private static void opcao(MainActivity a, String descricao, int item) {
    // Tela.linha waits until the description shows and climbs to the RecyclerView's direct child,
    // so the options view found is the one in that row.
    clica(Tela.linha(a.findViewById(R.id.fragment_atalhos_recyclerView), descricao).findViewById(R.id.item_atalho_opcoes));
    // The popup opened by the tap just above is the latest one Robolectric recorded.
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // The menu item is delivered straight to the popup's click listener, the same path a tap on
    // the item would take.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    // A condition that already holds and no timeout, the same call Tela.clica makes after each
    // tap.
    Host.idleUntil(() -> true, 0);
  }

  /**
   * setSelectedItemId notifies the selection listener as a tap on the tab would, so the fragment
   * switches lists.
   */
  private static void aba(MainActivity a, int item) {
    ((BottomNavigationView) a.findViewById(R.id.fragment_atalhos_navigationView)).setSelectedItemId(item);
  }

  private static MainActivity novoAtalho() throws Exception {
    Host.logIn(standIn);
    MainActivity a = Tela.abreDoMenu(R.id.atalhos_fragment);
    // Waiting for an existing shortcut ensures the list has loaded before the add button is
    // tapped.
    espera(a, "Chegando em casa");
    clica(a, R.id.fragment_atalhos_fab);
    esperaTela(a, ShortcutFormFragment.class);
    return a;
  }

  private static void salva(MainActivity a) {
    clica(a, R.id.furmulario_atalho_salvar);
    esperaTela(a, AtalhosFragment.class);
  }

  @Test
  public void createEditRunAndDeleteAShortcut() throws Exception {
    Host.logIn(standIn);
    MainActivity a = Tela.abreDoMenu(R.id.atalhos_fragment);
    // The list has loaded once a shortcut already on the "mine" tab shows.
    espera(a, "Boa noite");
    // Mine, and on the other tab the shared ones, where nothing can be added.
    aba(a, R.id.atalhos_compartilhados);
    espera(a, "Regar o jardim");
    // The add button is hidden on the shared tab.
    assertFalse(a.findViewById(R.id.fragment_atalhos_fab).isShown());
    aba(a, R.id.meus_atalhos);

    // New: description, icon and colour, one action (disarm the armed panel).
    clica(a, R.id.fragment_atalhos_fab);
    esperaTela(a, ShortcutFormFragment.class);
    escreve(a, R.id.furmulario_atalho_descricao_editText, "Saindo de casa");
    clica(a, R.id.furmulario_atalho_imageView);
    // The icon sheet is a separate dialog, so its views are looked up in the dialog rather than in
    // the activity.
    Dialog icones = Tela.folha(a, ConfiguraIconeBottomSheet.class);
    RecyclerView grade = icones.findViewById(R.id.fragment_seleciona_icone_recyclerView);
    // Child 1 of the grid is the icon picked.
    clica(grade.getChildAt(1).findViewById(R.id.item_seleciona_icone_imageView));
    ((BottomNavigationView) icones.findViewById(R.id.fragment_seleciona_icone_bottomNavigationView)).setSelectedItemId(R.id.selecionar_2);
    // After the tab switch the grid rebinds with colour items, so this waits up to 5 s for a
    // colour view before tapping child 2.
    Host.idleUntil(() -> grade.getChildAt(2).findViewById(R.id.item_seleciona_cor_imageView) != null, 5000);
    clica(grade.getChildAt(2).findViewById(R.id.item_seleciona_cor_imageView));
    icones.dismiss();
    clica(a, R.id.furmulario_atalho_adicionar_acao_texView);
    acao(a, "Painel", "Central Edícula", "Desarmar");
    espera(a, "Central Edícula - Desarmar");
    salva(a);
    espera(a, "Saindo de casa");
    JsonNode novo = atalho("Saindo de casa");
    // The saved icon holds the source and colour picked in the sheet, as one JSON object.
    assertEquals("{\"src\":\"ic_unlock\",\"cor\":\"assertive\"}", novo.path("icone").toString());
    // The stored action names device 11, the same panel that the run step below checks for
    // disarming.
    assertEquals("[{\"desc_dispositivo\":\"Central Edícula\",\"id_dispositivo\":11,\"tipo_comando\":2,\"tipo_periferico\":1}]",
        novo.path("acoes").toString());

    // Edit: the form loads the saved action; a new name is kept with it.
    opcao(a, "Saindo de casa", R.id.menu_editar);
    esperaTela(a, ShortcutFormFragment.class);
    espera(a, "Central Edícula - Desarmar");
    escreve(a, R.id.furmulario_atalho_descricao_editText, "Saindo");
    salva(a);
    espera(a, "Saindo");
    // The old name is gone, so editing renamed the existing record instead of adding a second one.
    assertNull(atalho("Saindo de casa"));
    assertEquals(novo.path("acoes"), atalho("Saindo").path("acoes"));

    // Run after confirming: the panel disarms.
    RecyclerView lista = a.findViewById(R.id.fragment_atalhos_recyclerView);
    // A tap on the card does not run the shortcut at once; a confirm dialog comes first.
    clica(Tela.linha(lista, "Saindo").findViewById(R.id.item_atalho_cardView));
    Tela.confirma();
    // Polls StandIn's panel 11 for up to 10 s until it is no longer armed.
    Host.idleUntil(() -> !standIn.painel(11).path("armado").asBoolean(), 10000);
    Host.idleUntil(() -> "Atalho Saindo executado com sucesso".equals(ShadowToast.getTextOfLatestToast()), 5000);

    // Delete after confirming.
    opcao(a, "Saindo", R.id.menu_excluir);
    Tela.confirma();
    // Deletion must reach both the server record and the shown list before the wait ends.
    Host.idleUntil(() -> atalho("Saindo") == null && comTexto(lista, "Saindo") == null, 10000);
    // The other shortcut stays, so only the chosen row was removed.
    assertNotNull(comTexto(lista, "Chegando em casa"));
  }

  @Test
  public void formChecksThenCameraAndUserAreSaved() throws Exception {
    MainActivity a = novoAtalho();
    clica(a, R.id.furmulario_atalho_salvar);
    // With an empty description, save stops at the description check first.
    espera(a, a.getString(R.string.atalho_sem_descricao));
    escreve(a, R.id.furmulario_atalho_descricao_editText, "Garagem aberta");
    clica(a, R.id.furmulario_atalho_salvar);
    espera(a, a.getString(R.string.erro_sem_acao));
    assertNull(atalho("Garagem aberta"));

    clica(a, R.id.furmulario_atalho_camera_adicionar_texView);
    // The sheet lives in its own window, so the row is searched under the dialog's decor view, not
    // the activity's.
    clica(Tela.linha(Tela.folha(a, CamerasBottomSheet.class).getWindow().getDecorView(), "Sala de estar"));
    clica(a, R.id.furmulario_atalho_compartilhar_adicionar_texView);
    clica(Tela.linha(Tela.folha(a, UsuariosBottomSheet.class).getWindow().getDecorView(), "Bruno Lima"));
    clica(a, R.id.furmulario_atalho_adicionar_acao_texView);
    acao(a, "Portão", "Portão da garagem", "Abrir");
    espera(a, "Sala de estar");
    espera(a, "Bruno Lima");
    salva(a);
    espera(a, "Garagem aberta");
    JsonNode novo = atalho("Garagem aberta");
    // The picked camera and user are stored as one-element id arrays, 41 and 2.
    assertEquals("[41]", novo.path("_cameras").toString());
    assertEquals("[2]", novo.path("_compartilhado").toString());
    assertEquals(9, novo.path("acoes").get(0).path("tipo_comando").asInt());
  }

  @Test
  public void cameraSheetOpenWhenTheScreenTurnsIsClosedNotACrash() throws Exception {
    MainActivity a = novoAtalho();
    clica(a, R.id.furmulario_atalho_camera_adicionar_texView);
    Tela.folha(a, CamerasBottomSheet.class);
    // recreate rebuilds the activity while the camera sheet is still open.
    a.recreate();
    Host.idleUntil(() -> true, 0);
    // After recreation the last dialog is no longer showing, so the sheet was closed instead of
    // being restored.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void aFailedSaveShowsTheServerMessageAndKeepsTheForm() throws Exception {
    // The access token is kept so a second client can act as the same login.
    String token = Host.logIn(standIn).getToken().getAccessToken();
    MainActivity a = Tela.abreDoMenu(R.id.atalhos_fragment);
    opcao(a, "Boa noite", R.id.menu_editar);
    esperaTela(a, ShortcutFormFragment.class);
    // The form has loaded the saved action once its label shows.
    espera(a, "Luz da varanda - " + a.getString(R.string.deactivate_device_add_action));
    // Deletes record 51 over the API with the same token, so the save below refers to a record
    // that no longer exists.
    Tela.outroAparelho("DELETE", standIn.urlApi() + "v2/sistema/trigger/atalho/51", token);
    clica(a, R.id.furmulario_atalho_salvar);
    espera(a, "Atalho não encontrado.");
    // The form fragment is still resumed, so a failed save leaves the user on the form.
    assertNotNull(Tela.fragmento(a, ShortcutFormFragment.class));
  }

  @Test
  public void withoutPermissionTheListSaysSo() throws Exception {
    // Carla (web login, no number) links one; system 200 denies her the shortcuts.
    Tela.entraComo(standIn, "carla.mendes", "Carla2024!", "55", "31977776666");
    MainActivity a = Tela.abreDoMenu(R.id.atalhos_fragment);
    // With the permission denied, the list shows the permission failure text, and the add button
    // stays hidden.
    espera(a, a.getString(R.string.falha_visualizar_atalho_permissao));
    assertFalse(a.findViewById(R.id.fragment_atalhos_fab).isShown());
  }
}
