/*
 * Opens the service-order screen from MainActivity, fills the form and checks both the UI and the
 * record the StandIn server stores. The send button must stay disabled until a problem is picked
 * from the spinner. Sending is confirmed by a visible message, and the form is then reset. The
 * StandIn is shared across the class, and Koin is stopped after each test.
 */
package br.com.quanono.fullarm.mobile.ui.modules.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import com.fasterxml.jackson.databind.JsonNode;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** A service order from the drawer to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrdemServicoFragmentTest {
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
    GlobalContext.INSTANCE.stopKoin();
  }

  @Test
  public void anOrderNeedsAProblemAndIsSentAndConfirmed() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    MainActivity main = Host.openMain(R.id.ordem_servico_fragment);
    Host.idleUntil(() -> main.findViewById(R.id.fragment_ordem_servico_layout) != null
        && main.findViewById(R.id.fragment_ordem_servico_layout).isShown(), 10000);
    Spinner problemas = main.findViewById(R.id.fragment_ordem_servico_categoria);
    EditText descricao = main.findViewById(R.id.fragment_ordem_servico_descricao);
    // Position 0 is a placeholder, so the count of 6 below means five selectable problems.
    assertEquals("Selecione o problema", problemas.getItemAtPosition(0).toString());
    assertEquals(6, problemas.getCount());

    descricao.setText("Não comunica desde ontem");
    Host.idleUntil(() -> true, 0);
    // Only the description is filled at this point, so the button must still be disabled.
    assertFalse("no problem chosen", main.findViewById(R.id.fragment_ordem_servico_enviar).isEnabled());
    // Position 2 is expected to reach the server as problema 2, with the description "Central sem
    // comunicação".
    problemas.setSelection(2);
    Host.idleUntil(() -> main.findViewById(R.id.fragment_ordem_servico_enviar).isEnabled(), 5000);

    // The count before sending is taken because the shared server may already hold orders; the
    // test then expects exactly one more.
    int before = standIn.lista(100, "ordens_servico").size();
    main.findViewById(R.id.fragment_ordem_servico_enviar).performClick();
    Host.idleUntil(() -> Host.visibleTexts(main.getWindow().getDecorView()).contains("Ordem de serviço solicitada"), 10000);
    JsonNode ordens = standIn.lista(100, "ordens_servico");
    assertEquals(before + 1, ordens.size());
    // The newest order is assumed to be the last element of the returned list.
    JsonNode ordem = ordens.get(ordens.size() - 1);
    assertEquals(2, ordem.path("problema").asInt());
    assertEquals("Central sem comunicação", ordem.path("descricao_problema").asText());
    assertEquals("Não comunica desde ontem", ordem.path("descricao").asText());
    // After success the spinner must return to the placeholder at position 0 and the description
    // must be empty.
    assertEquals("form reset", 0, problemas.getSelectedItemPosition());
    assertTrue(descricao.getText().toString().isEmpty());
  }
}
