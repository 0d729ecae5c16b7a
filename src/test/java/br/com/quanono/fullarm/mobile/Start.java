package br.com.quanono.fullarm.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.splash.SplashScreenActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start in its host (README): the stand-in server and broker run on 127.0.0.1 with the
 * app's settings pointing at them; Robolectric creates AppApplication, the host starts the process as a
 * device does and launches the launcher activity; the main looper runs until the next screen shows, which is printed.
 * Not part of the default test run: `mvn -B test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  private static StandIn standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = StandIn.start();
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  @Test
  public void start() throws Exception {
    Host.processStart();
    Host.retrofitCallbacksOnMainThread();
    Robolectric.buildActivity(SplashScreenActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
    Activity activity = Robolectric.buildActivity(cls, next).setup().get();
    long end = System.currentTimeMillis() + 3000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    System.out.println("\n=== showing ===\n" + Host.describe(activity));
  }
}
