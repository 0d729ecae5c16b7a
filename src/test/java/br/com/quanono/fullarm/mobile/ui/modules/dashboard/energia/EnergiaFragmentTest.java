/*
 * Checks that opening the main screen on the energy destination shows EnergiaFragment and titles
 * the activity with the energia string. StandIn is started once for the class and stopped after
 * it. Each test starts the process afresh through Host and stops Koin afterwards, so the global
 * Koin context does not carry into the next test.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.energia;

import static org.junit.Assert.assertEquals;

import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.DashboardFragmentTest;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The drawer's energy entry opens the energy screen. */
@RunWith(RobolectricTestRunner.class)
public class EnergiaFragmentTest {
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
  public void drawerOpensTheEnergyScreen() throws Exception {
    // Set before logging in and opening the screen, so that the calls those steps start answer on
    // the main thread.
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    MainActivity main = Host.openMain(R.id.energia_fragment);
    // The fragment can appear only after network answers arrive, so the test polls for it instead
    // of checking once.
    DashboardFragmentTest.waitFor(() -> Host.visibleFragments(main).stream().anyMatch(f -> f instanceof EnergiaFragment));
    assertEquals(main.getString(R.string.energia), main.getTitle().toString());
  }
}
