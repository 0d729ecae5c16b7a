/*
 * Drives the arm-reminder list and its form from the drawer, with StandIn serving the API. Before
 * each test, logInWithoutReminders logs in, keeps the access token and deletes every listed
 * reminder through direct OkHttp calls, so each test starts from an empty list. Helpers find a row
 * by its HH:mm text, open its snooze dialog or popup menu, and advance the main looper's clock;
 * reminder reads StandIn's stored copy to check what the app sent. The first test goes through
 * create, snooze, cancel snooze, turn off and delete; the second deletes reminders behind the
 * app's back and expects each action's own error.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.fragment.FormularioLembreteFragment;
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.fragment.LembreteArmeFragment;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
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

/**
 * Arm reminders from the drawer. Times are set minutes before now, so a reminder has already
 * run and keeps reminding (its panel is disarmed), which offers the snooze.
 */
@RunWith(RobolectricTestRunner.class)
public class LembreteArmeFragmentTest {
  /**
   * The same 24-hour text is searched for in the rows and, after a T, in the stored dates.
   */
  private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
  private static StandIn standIn;
  private MainActivity activity;
  /**
   * Bearer token of the logged-in session, used by api for the direct calls.
   */
  private String token;

  @BeforeClass
  public static void startStandIn() {
    standIn = StandIn.start();
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  /** Logs in with no reminders on system 100 (removed through the API, as another device would). */
  @Before
  public void logInWithoutReminders() throws Exception {
    Host.processStart();
    Host.retrofitCallbacksOnMainThread();
    token = Host.logIn(standIn).getToken().getAccessToken();
    // Deletes each reminder the GET returns; if the answer has no agendamentos field, path yields
    // a missing node and the loop runs zero times.
    for (JsonNode l : new ObjectMapper().readTree(api("GET", "v1/agendamento/sistema/100/login/1", null)).path("agendamentos")) {
      api("DELETE", "v1/agendamento/" + l.path("id").asInt(), null);
    }
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  private String api(String method, String path, String json) throws IOException {
    // A null json means no body, which GET and DELETE need in OkHttp; try-with-resources closes
    // the response after its body is read as a string.
    RequestBody body = json == null ? null : RequestBody.create(json, MediaType.get("application/json"));
    Request request = new Request.Builder().url(standIn.urlApi() + path).header("Authorization", "Bearer " + token)
        .method(method, body).build();
    try (Response r = new OkHttpClient().newCall(request).execute()) {
      return r.body().string();
    }
  }

  private void openReminders() {
    activity = Host.openMain(R.id.lembrete_arme_fragment);
    // Ready when the list fragment is on top, its adapter exists (rows is -1 before that) and the
    // swipe refresh has stopped, so the first load is done.
    Host.idleUntil(() -> showing() instanceof LembreteArmeFragment && rows() >= 0
        && !((SwipeRefreshLayout) activity.findViewById(R.id.fragment_lembrete_swipeRefreshLayout)).isRefreshing(), 5000);
  }

  private Fragment showing() {
    List<Fragment> f = Host.visibleFragments(activity);
    // The last visible fragment is taken as the one on top; an empty list would throw here.
    return f.get(f.size() - 1);
  }

  private RecyclerView list() {
    return activity.findViewById(R.id.fragment_lembrete_recyclerView);
  }

  private int rows() {
    // -1 marks a list or adapter not yet created, kept apart from an empty list's 0.
    return list() == null || list().getAdapter() == null ? -1 : list().getAdapter().getItemCount();
  }

  /** Runs one frame (layout), then whether the text shows. */
  private boolean shows(String text) {
    // Each call moves the looper clock 16 ms forward before reading texts, so repeated calls also
    // let time-driven UI such as snackbars progress.
    idle(16);
    return Host.visibleTexts(activity.getWindow().getDecorView()).contains(text);
  }

  /**
   * Waits for the server until the list has reloaded to this many rows, then for the snackbar on
   * the looper's clock alone: it shows before the reload and lives 2750 ms of that clock.
   */
  private void reloadedWithSnackbar(int count, String text) {
    Host.idleUntil(() -> rows() == count, 10000);
    // Polls in 16 ms steps up to about 1000 ms of looper clock, well inside the snackbar's 2750
    // ms; the final assert repeats the check so a failure reports the text.
    for (int ms = 0; ms < 1000 && !shows(text); ms += 16) {
    }
    assertTrue(text, shows(text));
  }

  private static void idle(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** The row showing this time of day, scrolled into view. */
  private View row(String hora) {
    // Each position is scrolled to and laid out before its holder is looked up, since rows off
    // screen have no holder; if no row shows the time, an AssertionError is thrown.
    for (int i = 0; i < rows(); i++) {
      list().scrollToPosition(i);
      idle(16);
      RecyclerView.ViewHolder vh = list().findViewHolderForAdapterPosition(i);
      if (vh != null && Host.visibleTexts(vh.itemView).contains(hora)) return vh.itemView;
    }
    throw new AssertionError("no row for " + hora);
  }

  private JsonNode reminder(String hora) {
    // Matches the time part after T in the stored date; returns null when no stored reminder has
    // that time.
    for (JsonNode l : standIn.lista(100, "lembretes")) if (l.path("data").asText().contains("T" + hora)) return l;
    return null;
  }

  private static void click(android.app.Dialog dialog, int button) {
    ((AlertDialog) dialog).getButton(button).performClick();
    // idle(0) runs tasks that are due now without moving the clock, letting the click's effects
    // settle.
    idle(0);
  }

  /** Snoozes the row's reminder for this long, through the snooze dialog and its time picker. */
  private void snooze(String hora, int horas, int minutos) {
    // The order matters: the snooze icon opens a dialog, its input opens a time picker, the picker
    // is set and confirmed, and only then is the snooze dialog confirmed.
    row(hora).findViewById(R.id.item_lembrete_soneca).performClick();
    idle(0);
    android.app.Dialog adiar = ShadowDialog.getLatestDialog();
    adiar.findViewById(R.id.adiar_lembrete_inputText).performClick();
    idle(0);
    TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateTime(horas, minutos);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    click(adiar, DialogInterface.BUTTON_POSITIVE);
  }

  private void rowMenu(String hora, int item) {
    row(hora).findViewById(R.id.item_lembrete_editar).performClick();
    // The edit icon opens a popup menu, and the item is triggered through the menu itself rather
    // than by clicking its view.
    ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    idle(0);
  }

  @Test
  public void createForTwoWeekdaysSnoozeTurnOffAndDelete() {
    openReminders();
    assertTrue(activity.findViewById(R.id.fragment_lembrete_mensagem_sem_lembrete).isShown());
    // A time five minutes ago, so the reminder's time of day has already passed.
    String hora = ZonedDateTime.now().minusMinutes(5).format(HH_MM);
    // DAY_OF_WEEK is 1 for Sunday through 7 for Saturday, so subtracting 1 indexes dias from 0 to
    // 6.
    int hoje = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; // Sunday 0
    int[] dias = {R.id.formulario_lembrete_domingo, R.id.formulario_lembrete_segunda, R.id.formulario_lembrete_terca,
        R.id.formulario_lembrete_quarta, R.id.formulario_lembrete_quinta, R.id.formulario_lembrete_sexta,
        R.id.formulario_lembrete_sabado};

    activity.findViewById(R.id.fragment_lembrete_fab).performClick();
    // The form is ready once its panel spinner holds two entries.
    Host.idleUntil(() -> showing() instanceof FormularioLembreteFragment
        && ((Spinner) activity.findViewById(R.id.formulario_lembrete_paineis)).getCount() == 2, 5000);
    ((EditText) activity.findViewById(R.id.formulario_lembrete_horario_editText)).setText(hora);
    activity.findViewById(R.id.formulario_lembrete_repetir).performClick();
    // (hoje + 6) % 7 steps back one day with wraparound: on Sunday hoje is 0, giving 6, Saturday.
    activity.findViewById(dias[(hoje + 6) % 7]).performClick(); // yesterday
    activity.findViewById(dias[hoje]).performClick();
    activity.findViewById(R.id.formulario_lembrete_continuar_lembrando).performClick();
    activity.findViewById(R.id.formulario_lembrete_salvar).performClick();

    // Saving returns to the list with one row and a snackbar naming the time.
    Host.idleUntil(() -> showing() instanceof LembreteArmeFragment && rows() == 1, 5000);
    Host.idleUntil(() -> shows("Lembrete das " + hora + " salvo com sucesso"), 5000);
    JsonNode salvo = reminder(hora);
    // The stored reminder carries type 1, panel 10 and exactly two repeat days ticked.
    assertEquals(1, salvo.path("tipo").asInt());
    assertEquals(10, salvo.path("id_painel_virtual").asInt());
    int marcados = 0;
    for (JsonNode d : salvo.path("repetir")) marcados += d.asBoolean() ? 1 : 0;
    assertEquals(2, marcados);

    // Snoozing for 30 minutes sets StandIn's _soneca flag; the row then offers a cancel, and
    // cancelling clears the flag.
    snooze(hora, 0, 30);
    Host.idleUntil(() -> reminder(hora).path("_soneca").asBoolean(), 5000);
    Host.idleUntil(() -> row(hora).findViewById(R.id.item_lembrete_cancelar_soneca).isShown(), 5000);
    row(hora).findViewById(R.id.item_lembrete_cancelar_soneca).performClick();
    Host.idleUntil(() -> !reminder(hora).path("_soneca").asBoolean(), 5000);

    // Turning it off asks first.
    Host.idleUntil(() -> row(hora).findViewById(R.id.item_lembrete_switch).isShown(), 5000);
    row(hora).findViewById(R.id.item_lembrete_switch).performClick();
    idle(0);
    // Confirming the dialog turns ativo off on the server.
    click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    Host.idleUntil(() -> !reminder(hora).path("ativo").asBoolean(), 5000);

    // Turning the reminder off keeps its row, so it is still there to delete through its menu.
    Host.idleUntil(() -> rows() == 1, 5000);
    rowMenu(hora, R.id.menu_excluir);
    click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    Host.idleUntil(() -> standIn.lista(100, "lembretes").size() == 0 && rows() == 0, 5000);
    Host.idleUntil(() -> shows("Lembrete das " + hora + " excluído com sucesso"), 5000);
  }

  /** Each action on a reminder another device deleted meanwhile fails with its own message. */
  @Test
  public void actionsOnAReminderDeletedElsewhereShowTheirErrors() throws Exception {
    String[] horas = new String[3];
    int[] ids = new int[3];
    for (int i = 0; i < 3; i++) {
      // Three reminders an hour apart starting five minutes ago, so each row shows its own time.
      ZonedDateTime quando = ZonedDateTime.now().minusMinutes(5 + 60 * i);
      horas[i] = quando.format(HH_MM);
      // The JSON is built by hand with the date pattern including the offset, using the same
      // fields the first test finds stored.
      String json = "{\"id_painel_virtual\":10,\"tipo\":1,\"continuar_lembrando\":true,\"data\":\""
          + quando.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")) + "\"}";
      ids[i] = new ObjectMapper().readTree(api("POST", "v1/agendamento", json)).path("id").asInt();
    }
    openReminders();
    Host.idleUntil(() -> rows() == 3, 5000);

    // Each block deletes a reminder through the API while the app still lists it, then acts on it:
    // snooze and delete both fail, the list reloads one row shorter and the matching error
    // snackbar shows.
    api("DELETE", "v1/agendamento/" + ids[0], null);
    snooze(horas[0], 1, 0);
    reloadedWithSnackbar(2, "Erro ao adiar o lembrete");

    api("DELETE", "v1/agendamento/" + ids[1], null);
    rowMenu(horas[1], R.id.menu_excluir);
    click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
    reloadedWithSnackbar(1, "Erro ao excluir o lembrete");

    // Editing the third reminder opens the form with its time; an empty time is refused on the
    // spot by a dialog.
    rowMenu(horas[2], R.id.menu_editar);
    Host.idleUntil(() -> showing() instanceof FormularioLembreteFragment, 5000);
    EditText horario = activity.findViewById(R.id.formulario_lembrete_horario_editText);
    assertEquals(horas[2], horario.getText().toString());
    horario.setText("");
    activity.findViewById(R.id.formulario_lembrete_salvar).performClick();
    idle(0);
    assertTrue(Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains("Preencha o horário do lembrete"));
    horario.setText("07:07");
    // Deleted just before saving, so the edit's save fails and the save error dialog shows.
    api("DELETE", "v1/agendamento/" + ids[2], null);
    activity.findViewById(R.id.formulario_lembrete_salvar).performClick();
    Host.idleUntil(() -> Host.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
        .contains("Erro ao salvar o lembrete"), 5000);
  }
}
