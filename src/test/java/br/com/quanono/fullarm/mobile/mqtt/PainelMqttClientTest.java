/*
 * Builds one PainelVirtual from JSON, registers it in MediadorDePaineis, then passes split topic
 * strings to PainelMqttClient.arrived. After idling the main looper it reads the LiveData kept for
 * panel 10. Steps run in sequence on that one panel, so each assertion sees the state earlier
 * messages left. Commands and siren state come from their own per-panel maps in the mediator, not
 * from the panel object.
 */
package br.com.quanono.fullarm.mobile.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.constantes.StatusPanel;
import br.com.quanono.fullarm.mobile.modelo.Comando;
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual;
import br.com.quanono.fullarm.mobile.mqtt.client.PainelMqttClient;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The panel topics (sistema/{id}/painel/{idPainel}/...) and how each updates the panel the screens observe. */
@RunWith(RobolectricTestRunner.class)
public class PainelMqttClientTest {
  /**
   * A new mediator for each test instance; its maps are keyed by panel id.
   */
  private final MediadorDePaineis mediador = new MediadorDePaineis();
  private PainelMqttClient client;

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private void arrives(String topic, String message) {
    client.arrived(new ArrayList<>(Arrays.asList(topic.split("/"))), message);
    // Idles the main looper so updates posted to LiveData apply before the assertions read them.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private PainelVirtual painel() {
    // Panel 10 is the only one registered.
    return mediador.getPaineis().get(10).getValue();
  }

  /**
   * Throws instead of returning false, so an absent sector fails loudly; assumes the sector is a
   * DefaultSector.
   */
  private static boolean aberto(PainelVirtual p, int idSetor) {
    for (PainelVirtual.Sector s : p.getSetores()) if (s.getId() == idSetor) return ((PainelVirtual.DefaultSector) s).open();
    throw new AssertionError("no sector " + idSetor);
  }

  @Test
  public void topicSegmentsPickPanelSectorCommandAndSiren() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    client = new PainelMqttClient(new MqttManager(context), new PreferencesRepository(context), mediador);
    // Sector 1001 has tipo_hardware 3 and is read as a DefaultSector; sector 1004 has type 5 and
    // is read as a CameraSector, as the cast further down relies on.
    PainelVirtual p = new ObjectMapper().readValue("{\"id\":10,\"descricao\":\"Casa\",\"conectado\":true,\"tipo_arme\":0,"
        + "\"setores\":[{\"id\":1001,\"numero\":1,\"tipo_hardware\":3,\"aberto\":false},"
        + "{\"id\":1004,\"numero\":4,\"tipo_hardware\":5,\"status_analitico\":0}]}", PainelVirtual.class);
    mediador.atualizaPaineis(List.of(p));

    // tipo_arme 4 is read as BURGLED.
    arrives("sistema/100/painel/10/tipo_arme", "4");
    assertEquals(StatusPanel.BURGLED, painel().getStatus());
    arrives("sistema/100/painel/10/tipo_arme", "9"); // no such state: kept
    assertEquals(StatusPanel.BURGLED, painel().getStatus());
    // Disconnection overrides the arm state in the reported status.
    arrives("sistema/100/painel/10/conectado", "false");
    assertEquals(StatusPanel.DISCONNECTED, painel().getStatus());
    arrives("sistema/100/painel/10/descricao", "Casa nova");
    assertEquals("Casa nova", painel().getDescricao());
    arrives("sistema/100/painel/99/tipo_arme", "1"); // a panel not listed is ignored
    assertEquals(StatusPanel.DISCONNECTED, painel().getStatus());

    // Sector by id (segment 5); a topic with a further segment (6) is a status, not the sector's state.
    arrives("sistema/100/painel/10/setor/1001", "{\"aberto\":true,\"inibido\":true}");
    assertTrue(aberto(painel(), 1001));
    // Index 0 is sector 1001, in JSON order.
    assertTrue(painel().getSetores().get(0).inhibited());
    arrives("sistema/100/painel/10/setor/1001/status", "{\"aberto\":false}");
    // Still open: the status subtopic did not overwrite the sector's own state.
    assertTrue(aberto(painel(), 1001));
    arrives("sistema/100/painel/10/setor/1004", "{\"status_analitico\":1}");
    // Index 1 is the camera sector 1004; only its analytic status changed.
    assertEquals(1, ((PainelVirtual.CameraSector) painel().getSetores().get(1)).getAnalyticStatus());

    // Command progress: panel from segment 3, command id from segment 5.
    arrives("sistema/100/painel/10/comando/77", "{\"tipo\":1,\"status\":7,\"mensagem\":\"2\"}");
    // The command is published under its panel's id, 10.
    Comando c = mediador.getComandos().get(10).getValue();
    assertEquals(Integer.valueOf(77), c.getId());
    // The panel id, 10, is filled in from the topic; the payload does not carry it.
    assertEquals(Integer.valueOf(10), c.getId_painel());
    assertEquals(1, c.getTipo());
    assertEquals(Integer.valueOf(7), c.getStatus());
    // mensagem stays the string "2" from the payload.
    assertEquals("2", c.getMensagem());

    arrives("sistema/100/painel/10/sirene", "true");
    // The siren flag has its own LiveData for each panel.
    assertTrue(mediador.getSireneAtiva().get(10).getValue());
    arrives("sistema/100/painel/10/sirene", "false");
    assertFalse(mediador.getSireneAtiva().get(10).getValue());
  }
}
