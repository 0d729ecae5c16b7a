/*
 * Robolectric tests for the system schedule screen and the postpone screen, run against system
 * 100's stored schedule on the StandIn. openToday launches MainActivity at the schedule
 * destination and idles until rows are laid out. row finds a laid-out row by its visible text.
 * postpone fills the postpone form and taps save. periodo reads back what the StandIn stored for a
 * period id. The two tests differ only in the logged-in user and the postpone permission that
 * follows from it. The JVM default zone is changed for the class and restored at its end.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.fragment.CronogramaSistemaFragment;
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.fragment.PostergarFragment;
import com.fasterxml.jackson.databind.JsonNode;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.TimeZone;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The day's arm periods and postponing today's one. The device and the system share a time
 * zone chosen so that it is about 10:xx there now, before today's 12:00-13:30 period (seed), so the
 * rules do not depend on when the test runs.
 */
@RunWith(RobolectricTestRunner.class)
public class CronogramaSistemaFragmentTest {
  private static StandIn standIn;
  /**
   * The JVM default zone before the class changed it; stopStandIn puts it back.
   */
  private static TimeZone original;
  /**
   * Set by openToday and read by every other instance helper, so each test must open the screen
   * before calling them.
   */
  private MainActivity activity;

  @BeforeClass
  public static void startStandIn() {
    standIn = StandIn.start();
    original = TimeZone.getDefault();
    int horas = 10 - ZonedDateTime.now(ZoneOffset.UTC).getHour();
    // Keeps the offset within -12..+11: at 23:xx UTC, 10 - 23 = -13 becomes +11, and 23 + 11 = 34,
    // which is 10:xx on the next day.
    ZoneOffset fuso = ZoneOffset.ofHours(horas < -12 ? horas + 24 : horas);
    // Calendar.getInstance in hoje and in the tests now reads the same local hour as the app.
    TimeZone.setDefault(TimeZone.getTimeZone(fuso));
    // Gives system 100 the same offset id, so the device and the system agree on local time.
    standIn.fusoDoSistema(100, fuso.getId());
  }

  @AfterClass
  public static void stopStandIn() {
    // Restored before the StandIn stops so that later test classes see the original zone.
    TimeZone.setDefault(original);
    standIn.stop();
  }

  @Before
  public void callbacksOnMain() {
    Host.processStart();
    // Runs per test alongside processStart, because stopKoin tears the app's context down after
    // each test.
    Host.retrofitCallbacksOnMainThread();
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private Fragment showing() {
    List<Fragment> f = Host.visibleFragments(activity);
    // The last visible fragment is taken as the one on top; with none visible, get(-1) throws.
    return f.get(f.size() - 1);
  }

  /** The row of this period, laid out, or null. */
  private View row(String periodo) {
    // Advances the main looper 16 ms, about one frame, so pending layout runs before the children
    // are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    RecyclerView list = activity.findViewById(R.id.fragment_cronograma_recyclerView);
    // The list is null until the schedule screen shows. Only laid-out children are searched, so a
    // row scrolled off screen also yields null.
    for (int i = 0; list != null && i < list.getChildCount(); i++) {
      if (Host.visibleTexts(list.getChildAt(i)).contains(periodo)) return list.getChildAt(i);
    }
    return null;
  }

  private View openToday(String periodo) {
    activity = Host.openMain(R.id.cronograma_sistema_fragment);
    // Also waits for the 22:00 - 06:00 row, so the list has loaded past the requested row before
    // it is returned.
    Host.idleUntil(() -> showing() instanceof CronogramaSistemaFragment && row(periodo) != null
        && row("22:00 - 06:00") != null, 5000);
    return row(periodo);
  }

  private JsonNode periodo(int id) {
    // Searches system 100's stored cronograma list by id; a missing id fails with the id as the
    // message.
    for (JsonNode h : standIn.lista(100, "cronograma")) if (h.path("id").asInt() == id) return h;
    throw new AssertionError(id);
  }

  /** Today's period's id (9 + weekday, seed). */
  private static int hoje() {
    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so ids range over 91..97; on a Tuesday, 3,
    // this gives 93.
    return 90 + java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
  }

  private void postpone(int spinner, String hora) {
    ((Spinner) activity.findViewById(R.id.fragment_postergar_horario_spinner)).setSelection(spinner);
    ((EditText) activity.findViewById(R.id.fragment_postergar_editText)).setText(hora);
    activity.findViewById(R.id.fragment_postergar_salvar).performClick();
    // Idles the main looper so the validation message or the save request runs before the caller
    // checks the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void refusesInvalidTimesThenPostponesTheEndOfTodaysPeriod() throws Exception {
    Host.logIn(standIn);
    View row = openToday("12:00 - 13:30");
    // Today's row, before its period starts and with permission, shows the postpone link.
    assertTrue(row.findViewById(R.id.item_cronograma_postergar_textView).isShown());

    row.performClick();
    Host.idleUntil(() -> showing() instanceof PostergarFragment, 5000);
    // The form starts at the period's start time.
    assertEquals("12:00", ((EditText) activity.findViewById(R.id.fragment_postergar_editText)).getText().toString());
    // The stored period as JSON text, compared after the two refused attempts.
    String antes = periodo(hoje()).toString();
    // Spinner position 0 picks the start and 1 the end, as the messages that follow show.
    postpone(0, "13:45"); // a start after the end
    assertTrue(message().contains("O início do período de arme não pode ser postergado"));
    postpone(1, "13:00"); // an end before the end
    assertTrue(message().contains("O fim do período de arme não pode ser postergado"));
    // Neither refusal changed the stored period.
    assertEquals(antes, periodo(hoje()).toString());

    postpone(1, "14:00");
    Host.idleUntil(() -> showing() instanceof CronogramaSistemaFragment, 5000);
    assertEquals("Postergado com sucesso", ShadowToast.getTextOfLatestToast());
    assertEquals("14:00", periodo(hoje()).path("postergado_para").asText());
    // The stored postponement kind for this end postponement is 2.
    assertEquals(2, periodo(hoje()).path("_tipo_postergacao").asInt());
    Host.idleUntil(() -> row("12:00 - 13:30") != null
        && row("12:00 - 13:30").findViewById(R.id.item_cronograma_postergado_para).isShown(), 5000);

    // Another weekday's periods are listed without the postpone link.
    int amanha = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK) % 7; // tomorrow's button
    int[] dias = {R.id.frament_cronograma_domingo, R.id.frament_cronograma_segunda, R.id.frament_cronograma_terca,
        R.id.frament_cronograma_quarta, R.id.frament_cronograma_quinta, R.id.frament_cronograma_sexta,
        R.id.frament_cronograma_sabado};
    // DAY_OF_WEEK % 7 indexes dias at the day after today: Tuesday is 3, and dias[3] is Wednesday;
    // Saturday is 7, which wraps to 0, Sunday.
    activity.findViewById(dias[amanha]).performClick();
    // Waits for the tapped day to be selected and for its list to contain the period.
    Host.idleUntil(() -> activity.findViewById(dias[amanha]).isSelected() && row("12:00 - 13:30") != null, 5000);
    View outroDia = row("12:00 - 13:30");
    assertFalse(outroDia.findViewById(R.id.item_cronograma_postergar_textView).isShown());
    assertFalse(outroDia.findViewById(R.id.item_cronograma_postergado_para).isShown());
  }

  @Test
  public void withoutPermissionTodaysPeriodCannotBePostponed() throws Exception {
    Host.logIn(standIn, "21988887777"); // Bruno: "postergar" denied on system 100
    View row = openToday("12:00 - 13:30");
    // Without the permission the link is hidden even though the period has not started.
    assertFalse(row.findViewById(R.id.item_cronograma_postergar_textView).isShown());
    row.performClick();
    // Idles so any navigation the tap triggered would run; the schedule screen must still be on
    // top.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(showing() instanceof CronogramaSistemaFragment);
  }

  private String message() {
    return ((android.widget.TextView) activity.findViewById(R.id.fragment_postergar_mensagem)).getText().toString();
  }
}
