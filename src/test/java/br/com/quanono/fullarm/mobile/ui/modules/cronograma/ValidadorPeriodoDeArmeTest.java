/*
 * Plain JUnit tests, without Robolectric, of the Kotlin companion validators for postponing an arm
 * period. Periods are built from "HH:mm" strings through the converter, with an optional postponed
 * time. Each rule is called with a Calendar fixed on one day, so results depend only on the hours
 * and minutes given. The asserts pin the boundaries: which minute is the last one allowed and
 * whether equal times are accepted.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.quanono.fullarm.mobile.helper.ConversorHorarioPeriodoArme;
import br.com.quanono.fullarm.mobile.modelo.PeriodoDeArme;
import java.util.Calendar;
import org.junit.Test;

/** The rules PostergarFragment checks before postponing, and the "HH:mm" conversion they rest on. */
public class ValidadorPeriodoDeArmeTest {
  /**
   * Kotlin companion object, reached from Java through its static Companion field.
   */
  private static final ValidadorPeriodoDeArme.Companion V = ValidadorPeriodoDeArme.Companion;

  private static br.com.quanono.fullarm.mobile.modelo.HorarioPeriodoArme hm(String horario) {
    // INSTANCE is the Kotlin object's single instance.
    return ConversorHorarioPeriodoArme.INSTANCE.converteHorarioPeriodoArme(horario);
  }

  private static PeriodoDeArme periodo(String inicio, String fim, String postergado) {
    // The third argument is the postponed-to time; the tests pass "" when the period has not been
    // postponed.
    return new PeriodoDeArme(hm(inicio),
        hm(fim), postergado);
  }

  private static Calendar as(int hora, int minuto) {
    Calendar c = Calendar.getInstance();
    c.set(2024, Calendar.MAY, 2, hora, minuto, 0);
    // set with six fields leaves the current milliseconds in place, so they are cleared and two
    // calls with the same hour and minute give equal times.
    c.set(Calendar.MILLISECOND, 0);
    return c;
  }

  @Test
  public void timesReadAndWriteAsHoursAndMinutes() {
    // A leading space is accepted, "" reads as 00:00, and "8:5" writes back zero-padded as
    // "08:05".
    assertEquals(22, hm(" 22:30").getHora());
    assertEquals(30, hm("22:30").getMinuto());
    assertEquals("00:00", hm("").toString());
    assertEquals("08:05", hm("8:5").toString());
  }

  @Test
  public void startMovesOnlyBeforeItBeginsAndInsideThePeriod() {
    PeriodoDeArme p = periodo("12:00", "13:30", "");
    // The start may move at 11:59 but not from 12:00 on, the start minute itself.
    assertTrue(V.validaSePossivelPostergarInicioNesseMomento(p, as(11, 59)));
    assertFalse(V.validaSePossivelPostergarInicioNesseMomento(p, as(12, 0)));
    // A new start must be strictly after 12:00 and strictly before the 13:30 end.
    assertTrue(V.validaSePossivelPostergarInicioParaMomento(p, as(10, 0), "12:01"));
    assertFalse(V.validaSePossivelPostergarInicioParaMomento(p, as(10, 0), "12:00"));
    assertFalse(V.validaSePossivelPostergarInicioParaMomento(p, as(10, 0), "13:30"));
    // Already postponed to the end or later: the start can no longer move.
    assertFalse(V.validaSePossivelPostergarInicioNesseMomento(
        periodo("12:00", "13:30", "13:30"), as(10, 0)));
  }

  @Test
  public void endMovesLaterThanTheEffectiveEndWhileItLasts() {
    PeriodoDeArme p = periodo("12:00", "13:30", "");
    // The end may move until 13:29; at 13:30 the period is over.
    assertTrue(V.validaSePossivelPostergarFimNesseMomento(p, as(13, 29)));
    assertFalse(V.validaSePossivelPostergarFimNesseMomento(p, as(13, 30)));
    // A new end must be strictly later than 13:30.
    assertTrue(V.validaSePossivelPostergarFimParaMomento(p, as(10, 0), "13:31"));
    assertFalse(V.validaSePossivelPostergarFimParaMomento(p, as(10, 0), "13:30"));

    PeriodoDeArme fimPostergado = periodo("12:00", "13:30", "14:00");
    // A postponement to 14:00, after the 13:30 end, counts as an end postponement.
    assertTrue(V.verificaSeFoiPostergadoParaFim(fimPostergado, as(10, 0)));
    // At 13:45 the effective end is 14:00, so the end can still move.
    assertTrue(V.validaSePossivelPostergarFimNesseMomento(fimPostergado, as(13, 45)));
    // The new end must beat the effective 14:00, so 13:45 is refused.
    assertFalse(V.validaSePossivelPostergarFimParaMomento(fimPostergado, as(10, 0), "13:45"));
    // A postponement before the end moved the start, not the end.
    assertFalse(V.verificaSeFoiPostergadoParaFim(periodo("12:00", "13:30", "13:00"), as(10, 0)));
  }
}
