/*
 * Feeds topic strings, split on '/', straight into AutomacaoMqttClient.arrived and reads back what
 * MediadorAutomacao publishes for one device key. Devices are registered first through
 * atualizaTodosDipositivos and looked up by keys of the form "id-tipo_periferico". A topic's kind
 * segment and id must therefore land on exactly one entry. The client is built over an MqttManager
 * for the application context; the test drives only arrived and connects to no broker.
 */
package br.com.quanono.fullarm.mobile.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device;
import br.com.quanono.fullarm.mobile.modelo.automacao.Ewelink;
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm;
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao;
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele;
import br.com.quanono.fullarm.mobile.modelo.automacao.Sonoff;
import br.com.quanono.fullarm.mobile.modelo.automacao.SonoffDualR3Cortina;
import br.com.quanono.fullarm.mobile.mqtt.client.AutomacaoMqttClient;
import br.com.quanono.fullarm.mobile.resource.ResourceAutomacao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The automation topics (sistema/{id}/{portao|pgm|sonoff|dispositivo}/{id}/...) and the device each updates. */
@RunWith(RobolectricTestRunner.class)
public class AutomacaoMqttClientTest {
  /**
   * A new mediator for each test instance; it holds the devices and their LiveData.
   */
  private final MediadorAutomacao mediador = new MediadorAutomacao();
  private AutomacaoMqttClient client;

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private ResourceAutomacao<Device> arrives(String topic, String message, String key) {
    // Topic split into segments, e.g. "sistema/100/pgm/31/ligada" becomes [sistema, 100, pgm, 31,
    // ligada].
    client.arrived(new ArrayList<>(Arrays.asList(topic.split("/"))), message);
    // Idles the main looper so posted LiveData updates have applied before the value is read.
    shadowOf(Looper.getMainLooper()).idle();
    // Key is id and tipo_periferico joined by '-', e.g. "30-2" for the gate with id 30 and type 2.
    return mediador.getDevices().get(key).getValue();
  }

  /**
   * Sets both halves of the mediator key on the device and returns it for chaining.
   */
  private static <T extends Device> T device(T d, int id, int tipo) {
    d.setId(id);
    d.setTipo_periferico(tipo);
    return d;
  }

  @Test
  public void topicKindAndIdPickTheDeviceUpdated() {
    Context context = RuntimeEnvironment.getApplication();
    client = new AutomacaoMqttClient(new MqttManager(context), new PreferencesRepository(context), mediador);
    Portao portao = device(new Portao(), 30, 2);
    Pgm pgm = device(new Pgm(), 31, 3);
    Sonoff sonoff = device(new Sonoff(), 32, 4);
    Rele rele = device(new Rele(), 33, 6);
    Ewelink ewelink = device(new Ewelink(), 34, 7);
    SonoffDualR3Cortina cortina = device(new SonoffDualR3Cortina(), 35, 8);
    // Marked connected first, so an "offline" true visibly flips the flag to false.
    ewelink.setConectado(true);
    cortina.setConectado(true);
    // All six devices are registered in one call; each id is distinct and each type differs.
    mediador.atualizaTodosDipositivos(List.of(portao, pgm, sonoff, rele, ewelink, cortina));

    arrives("sistema/100/portao/30/status", "{\"aberto\":true}", "30-2");
    assertTrue(portao.getAberto());
    arrives("sistema/100/pgm/31/ligada", "true", "31-3");
    assertTrue(pgm.getStatus());
    arrives("sistema/100/sonoff/32/ligado", "true", "32-4");
    assertTrue(sonoff.getLigado());
    arrives("sistema/100/dispositivo/33/ligado", "true", "33-6");
    assertTrue(rele.getStatus());
    // "offline" is the negation of connected, for eWeLink, relay and curtain alike.
    arrives("sistema/100/dispositivo/34/offline", "true", "34-7");
    assertFalse(ewelink.getConectado());
    arrives("sistema/100/dispositivo/33/offline", "false", "33-6");
    assertTrue(rele.getConnected());
    // Curtain topics add a "cortina" segment before the field name.
    arrives("sistema/100/dispositivo/35/cortina/porcentagem_abertura", "40", "35-8");
    assertEquals(40, cortina.getPorcentagemAbertura());
    arrives("sistema/100/dispositivo/35/cortina/sentido_motor", "1", "35-8");
    assertEquals(1, cortina.getSentidoMotor());
    // A device of another kind with the same id is not touched.
    arrives("sistema/100/sonoff/31/ligado", "false", "31-3");
    assertTrue(pgm.getStatus());

    // Command progress comes with the device it belongs to; the command id is segment 5.
    ResourceAutomacao<Device> r = arrives("sistema/100/pgm/31/comando/9", "{\"tipo\":5,\"status\":2}", "31-3");
    assertEquals(pgm, r.getAutomacao());
    // The command id 9 comes from the topic, not from the JSON payload.
    assertEquals(Integer.valueOf(9), r.getComando().getId());
    assertEquals(Integer.valueOf(2), r.getComando().getStatus());
    // The relay's command uses the "dispositivo" kind, like its state topics.
    r = arrives("sistema/100/dispositivo/33/comando/12", "{\"tipo\":6,\"status\":48}", "33-6");
    assertEquals(Integer.valueOf(12), r.getComando().getId());
    // A plain status update carries no command, so a command from an earlier message does not
    // stick to the resource.
    assertNull(arrives("sistema/100/portao/30/status", "{\"aberto\":false}", "30-2").getComando());
  }
}
