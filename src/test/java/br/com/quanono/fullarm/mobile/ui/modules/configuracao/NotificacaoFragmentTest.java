/*
 * Robolectric tests drive the notification settings screens through MainActivity and check what
 * each tap stores in the StandIn's user records. One StandIn serves the whole class. Each test
 * reruns Host.processStart and stops Koin afterwards, so every test builds its dependencies again.
 * Helpers wait until a view is shown and enabled before tapping it, because the switches only
 * enable once the screen's data arrives. The test then polls the stored record until the save
 * lands. The last test calls the channel-to-sound-type mapping directly, with no screen.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao;

import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.showing;
import static br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.constantes.NotificacaoKt;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment.EditarSomFragment;
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment.EditarSomFragmentDirections;
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment.ListaSomFragment;
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment.NotificacaoDeUsuarioFragment;
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment.NotificacaoFragment;
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment.SelecaoUsuarioFragment;
import com.fasterxml.jackson.databind.JsonNode;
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

/** Push preferences (mine and another user's) and notification sounds. */
@RunWith(RobolectricTestRunner.class)
public class NotificacaoFragmentTest {
  /**
   * Started once per class, so every test reads and writes the same StandIn instance.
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
    // Runs before each test, after the previous test's Koin context was stopped in stopKoin.
    Host.processStart();
  }

  @After
  public void stopKoin() {
    // Stops the global Koin context so that the next test's processStart can start a new one
    // instead of finding one already running.
    GlobalContext.INSTANCE.stopKoin();
  }

  /** A switch of the custom categories, once loaded (the switches are enabled when the answer arrives). */
  private static CompoundButton category(Fragment screen, int id) {
    // Polls with the shared waitFor until the view is both shown and enabled, then looks the view
    // up again for the return value.
    waitFor(() -> {
      View v = screen.requireView().findViewById(id);
      return v.isShown() && v.isEnabled();
    });
    return screen.requireView().findViewById(id);
  }

  /** What the server keeps for this user on system 100 ("push", "sons"). */
  private static JsonNode acesso(int usuario, String nome) {
    // path returns a missing node instead of null, so an entry without "id" reads as 0 and never
    // matches 100; the matching entry's named child is returned.
    for (JsonNode a : standIn.usuario(usuario).withArray("sistemas")) if (a.path("id").asInt() == 100) return a.path(nome);
    // Fails at the lookup when the user has no system 100, rather than later on an empty node.
    throw new AssertionError();
  }

  private static NotificacaoFragment openNotifications(MainActivity main) {
    // Taps the settings entry; showing then polls until a NotificacaoFragment is among the visible
    // fragments.
    main.findViewById(R.id.fragment_configuracao_notificacoes).performClick();
    return showing(main, NotificacaoFragment.class);
  }

  @Test
  public void myCategoryOffStaysOffAndTheMasterSwitchTurnsAllOn() throws Exception {
    MainActivity main = ConfiguracaoFragmentTest.openSettings(standIn);
    NotificacaoFragment tela = openNotifications(main);
    CompoundButton arme = category(tela, R.id.notificacoes_personalizadas_receber_arme_switch);
    assertTrue(arme.isChecked());
    // Turning arme off should save only that category. The wait polls until the stored arme is
    // false and the switch is enabled again, and desarme must still be true.
    arme.performClick();
    waitFor(() -> !acesso(1, "push").path("arme").asBoolean() && arme.isEnabled());
    assertTrue(acesso(1, "push").path("desarme").asBoolean());

    // Leaving and reopening the screen rebuilds it, so the unchecked arme switch must come from
    // what was saved.
    main.onBackPressed();
    tela = openNotifications(main);
    assertFalse(category(tela, R.id.notificacoes_personalizadas_receber_arme_switch).isChecked());

    // "All" saves (and asks for the device's push registration).
    View todos = tela.requireView().findViewById(R.id.fragment_notificacao_receber_todos_push_switch);
    // Its save listener is set when the modules arrive, which may come after the categories.
    waitFor(todos::hasOnClickListeners);
    todos.performClick();
    // Waits for the master flag to be stored and the switch to re-enable. The earlier arme=false
    // must then read true, and the custom-categories panel is hidden.
    waitFor(() -> acesso(1, "push").path("permissao_total_push").asBoolean() && todos.isEnabled());
    assertTrue(acesso(1, "push").path("arme").asBoolean() && acesso(1, "push").path("abertura_fechamento_portao").asBoolean());
    assertFalse(tela.requireView().findViewById(R.id.fragment_notificacao_push_customizado_root).isShown());
  }

  @Test
  public void anotherUsersCategoryIsSavedForThem() throws Exception {
    MainActivity main = ConfiguracaoFragmentTest.openSettings(standIn);
    NotificacaoFragment tela = openNotifications(main);
    // The button only shows after the screen has loaded, so tapping earlier could miss it.
    waitFor(() -> tela.requireView().findViewById(R.id.fragment_notificacao_editar_outros_usuarios_button).isShown());
    tela.requireView().findViewById(R.id.fragment_notificacao_editar_outros_usuarios_button).performClick();
    SelecaoUsuarioFragment selecao = showing(main, SelecaoUsuarioFragment.class);
    RecyclerView usuarios = selecao.requireView().findViewById(R.id.fragment_usuarios_recyclerView);
    waitFor(() -> usuarios.getChildCount() > 0);
    // The visible texts of the whole list must be exactly this name and login, in this order; the
    // first child row is then tapped.
    assertEquals(List.of("Bruno Lima", "bruno.lima"), Host.visibleTexts(usuarios));
    usuarios.getChildAt(0).performClick();

    NotificacaoDeUsuarioFragment bruno = showing(main, NotificacaoDeUsuarioFragment.class);
    // Bruno gets every notification: turning "all" off shows the categories.
    CompoundButton todos = bruno.requireView().findViewById(R.id.fragment_notificacao_receber_todos_push_switch);
    // Waits until the loaded state arrives: enabled and checked, meaning this user receives
    // everything.
    waitFor(() -> todos.isEnabled() && todos.isChecked());
    todos.performClick();
    CompoundButton ronda = category(bruno, R.id.notificacoes_personalizadas_receber_ronda_switch);
    ronda.performClick();
    // User 2's stored ronda turns false while user 1's stays true, which shows the save went to
    // the selected user only.
    waitFor(() -> !acesso(2, "push").path("ronda").asBoolean() && ronda.isEnabled());
    assertTrue(acesso(1, "push").path("ronda").asBoolean());
  }

  @Test
  public void aCategorysSoundOpensItsChannelAndAnotherSoundIsSaved() throws Exception {
    MainActivity main = ConfiguracaoFragmentTest.openSettings(standIn);
    openNotifications(main).requireView().findViewById(R.id.fragment_notificacao_editar_som_button).performClick();
    EditarSomFragment sons = showing(main, EditarSomFragment.class);
    View arme = sons.requireView().findViewById(R.id.fragment_editar_som_arme);
    // The tap listener is set only after loading, so a click before it would do nothing.
    waitFor(arme::hasOnClickListeners);
    // From Android O a channel's sound belongs to the system: the category opens its channel settings.
    arme.performClick();
    // getNextStartedActivity returns the intent the tap started; its action and channel extra show
    // which channel settings page was requested.
    Intent canal = shadowOf(main).getNextStartedActivity();
    assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, canal.getAction());
    assertEquals("CHANNEL_ID_ARME", canal.getStringExtra(Settings.EXTRA_CHANNEL_ID));

    // The in-app list, as the same tap opens it before Android O.
    NavHostFragment.findNavController(sons).navigate(
        EditarSomFragmentDirections.acaoEditarSomParaListaSom("normal", "CHANNEL_ID_RONDA"));
    // Navigated with "normal" as the current sound and the ronda channel, as the directions call
    // above passes them.
    ListaSomFragment lista = showing(main, ListaSomFragment.class);
    ListView sonsList = lista.requireView().findViewById(R.id.fragment_lista_som_listView);
    List<String> nomes = new ArrayList<>();
    // Collects the adapter's items as strings, in list order, so positions map to names.
    for (int i = 0; i < sonsList.getCount(); i++) nomes.add((String) sonsList.getItemAtPosition(i));
    // The sound passed in as current is the one the list pre-checks.
    assertEquals("normal", nomes.get(sonsList.getCheckedItemPosition()));
    int sino = nomes.indexOf("sino");
    // performItemClick needs a row view, so getView builds one for position sino; position and id
    // are both passed as sino.
    sonsList.performItemClick(sonsList.getAdapter().getView(sino, null, sonsList), sino, sino);
    shadowOf(main).clickMenuItem(R.id.menu_salvar);
    // Saving from the menu stores "sino" under ronda only; the next assertion checks that outros
    // keeps "normal".
    waitFor(() -> "sino".equals(acesso(1, "sons").path("ronda").asText()));
    assertEquals("normal", acesso(1, "sons").path("outros").asText());
    // After the save the app goes back to the sound editor.
    showing(main, EditarSomFragment.class);
  }

  @Test
  public void soundTypeFollowsTheChannelsCategory() {
    // PUT .../sounds "tipo": 1 arme, 2 desarme, 3 alarme, 4 pânico, 5 problemas, 6 portão, 7 outros, 8 ronda.
    String[] canais = {"CHANNEL_ID_ARME", "CHANNEL_ID_DESARME", "CHANNEL_ID_ALARME", "CHANNEL_ID_PANICO_EMERGENCIA",
        "CHANNEL_ID_PROBLEMAS_FALHAS", "CHANNEL_ID_ABERTURA_FECHAMENTO_PROTAO", "CHANNEL_ID_OUTROS", "CHANNEL_ID_RONDA"};
    // Channel at index i maps to type i + 1 as a string; for example, CHANNEL_ID_PANICO_EMERGENCIA
    // at index 3 gives "4". The channel id is the assertion message.
    for (int i = 0; i < canais.length; i++) assertEquals(canais[i], String.valueOf(i + 1), NotificacaoKt.geTipo(canais[i]));
    // An id outside the list, here events_channel, gives "7", the same type as CHANNEL_ID_OUTROS.
    assertEquals("7", NotificacaoKt.geTipo("events_channel"));
  }
}
