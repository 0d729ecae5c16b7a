/*
 * Exercises the app's home-screen widgets under Robolectric against a logged-in StandIn, acting as
 * the launcher would. place binds an id and calls onUpdate, and configure drives the configure
 * activity. widget reads views from the RemoteViews held by the shadow manager. openStarted turns
 * the last started intent into a live activity, so taps can be followed through confirmations and
 * permission prompts. The all-shortcuts list is built by binding AllShortcutsService, loading its
 * factory off the main thread and laying its rows into a real ListView. Outcomes are checked
 * through toasts, dialogs and the StandIn's records for system 100.
 */
package br.com.quanono.fullarm.mobile.widgetandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.widgetandroid.activity.setup.AtalhoWidgetConfigureActivity;
import br.com.quanono.fullarm.mobile.widgetandroid.activity.setup.SolicitacoesAppWidgetConfigureActivity;
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.provider.AllShortcutsAppWidgetProvider;
import br.com.quanono.fullarm.mobile.widgetandroid.allshortcuts.service.AllShortcutsService;
import br.com.quanono.fullarm.mobile.widgetandroid.provider.AtalhosAppWidget;
import br.com.quanono.fullarm.mobile.widgetandroid.provider.SolicitacoesAppWidget;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The home-screen widgets, driven as the launcher does: placed (first update), configured,
 * shown, tapped (their PendingIntents), and the all-shortcuts list through its RemoteViewsService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class AppWidgetsTest {
  /**
   * These toast texts are in Portuguese, and the pt-rBR qualifier makes the app's strings resolve
   * to them.
   */
  private static final String EXECUTADO = "O comando foi direcionado para fila de execução";
  private static final String ENVIADO = "Sua solicitação de ajuda foi enviada com sucesso";
  private static StandIn standIn;
  /**
   * The counter is static, so widget ids keep rising across the tests in this class; the first
   * widget placed gets 101.
   */
  private static int nextId = 100;
  private final Application app = RuntimeEnvironment.getApplication();
  private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

  @BeforeClass
  public static void startStandIn() {
    standIn = StandIn.start();
  }

  @AfterClass
  public static void stopStandIn() {
    standIn.stop();
  }

  @Before
  public void logIn() throws Exception {
    Host.processStart();
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
  }

  @After
  public void stopKoin() {
    GlobalContext.INSTANCE.stopKoin();
  }

  /**
   * Places a widget and gives it the system's first update (onUpdate, as APPWIDGET_UPDATE does).
   * Not through Robolectric's createWidget: its manager fails on an update for an id it does not
   * know (AllShortcutsAppWidgetProvider redraws id -1 on each broadcast), which the real one ignores.
   */
  private int place(Class<? extends AppWidgetProvider> provider) throws Exception {
    // The pre-increment gives each widget an id that no earlier placement used.
    int id = ++nextId;
    shadowOf(manager).bindAppWidgetId(id, new ComponentName(app, provider));
    // A new provider instance receives the update for this id alone, as the system's first update
    // does.
    provider.getDeclaredConstructor().newInstance().onUpdate(app, manager, new int[] {id});
    return id;
  }

  /** Opens its configure screen and picks the row with this text; the result must be OK. */
  private void configure(Class<? extends Activity> setup, int id, String escolha) {
    // The activity is launched with the configure action and the widget id, as the launcher does.
    Activity a = Robolectric.buildActivity(setup, new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
    // The choice list fills asynchronously, so the row is polled for.
    Host.idleUntil(() -> withText(a, escolha) != null, 5000);
    withText(a, escolha).performClick();
    // The launcher keeps a newly configured widget only when the result is RESULT_OK.
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
  }

  private View widget(int id, int view) {
    // Reads from the views last given to the manager for this id, so the result reflects the
    // provider's latest update.
    return shadowOf(manager).getViewFor(id).findViewById(view);
  }

  /** Opens the activity the last tap started, as the system would. */
  @SuppressWarnings("unchecked")
  private <T extends Activity> T openStarted() throws Exception {
    // Idling first lets any start posted by the tap run. The next started intent is then consumed
    // and built as its own activity, with setup taking it to resume.
    shadowOf(Looper.getMainLooper()).idle();
    Intent next = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup().get();
  }

  /** The shown TextView with this text, after a frame lays the screen out; or null. */
  private static View withText(Activity a, String text) {
    // One 16 ms frame is idled so layout runs before the search.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    return find(a.getWindow().getDecorView(), text);
  }

  private static View find(View v, String text) {
    // isShown is false under any hidden ancestor, so hidden subtrees are skipped whole. The search
    // is depth first, and the first exact text match wins.
    if (!v.isShown()) return null;
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      View f = find(((ViewGroup) v).getChildAt(i), text);
      if (f != null) return f;
    }
    return null;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** Confirms the shortcut dialog and waits for the toast. */
  private void confirmShortcut(String atalho) {
    // The latest dialog is the one opened by the activity the tap started.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(text(dialog.getWindow().getDecorView(), R.id.custom_dialog_message_textView).contains(atalho));
    dialog.findViewById(R.id.custom_dialog_positive_button).performClick();
    // The toast is polled for, and then it must be the queued-for-execution message.
    Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    assertEquals(EXECUTADO, ShadowToast.getTextOfLatestToast());
    boolean ran = false;
    // Any history entry of system 100 that starts with the shortcut's label passes, and |= keeps
    // the match once it is found.
    for (JsonNode h : standIn.lista(100, "historico")) ran |= h.path("mensagem").asText().startsWith("Atalho executado: " + atalho);
    assertTrue(ran);
  }

  private JsonNode lastEvent() {
    // The newest event received for system 100; the caller expects the tap to have produced it.
    ArrayNode eventos = standIn.lista(100, "_eventos_recebidos");
    return eventos.get(eventos.size() - 1);
  }

  @Test
  public void singleShortcutIsConfiguredAndRunsFromItsTap() throws Exception {
    int id = place(AtalhosAppWidget.class);
    configure(AtalhoWidgetConfigureActivity.class, id, "Boa noite");
    // The tap starts a confirmation activity, and confirming there must finish it.
    widget(id, R.id.exec_cena).performClick();
    Activity confirm = openStarted();
    confirmShortcut("Boa noite");
    assertTrue(confirm.isFinishing());
  }

  // region all shortcuts

  /** The launcher binds the list's RemoteViewsService for this widget and gets its factory. */
  private RemoteViewsService.RemoteViewsFactory bindList(int id) {
    // The id goes both in KEY_ID and in the data URI. Intents that differ only in extras compare
    // equal, so the URI keeps each widget's factory separate.
    Intent bind = new Intent(app, AllShortcutsService.class).putExtra("KEY_ID", id)
        .setData(Uri.fromParts("content", String.valueOf(id), null));
    RemoteViewsService.RemoteViewsFactory f =
        Robolectric.buildService(AllShortcutsService.class, bind).create().get().onGetViewFactory(bind);
    // onCreate is called before any data request, matching the launcher's order.
    f.onCreate();
    return f;
  }

  /** The launcher asks the factory for fresh data on its own thread, not the main one. */
  private static void load(RemoteViewsService.RemoteViewsFactory f) {
    // onDataSetChanged runs on its own thread, as the launcher runs it. The main looper is idled
    // after the thread ends so that anything it posted, such as widget updates, takes effect.
    Thread t = new Thread(f::onDataSetChanged);
    t.start();
    Host.idleUntil(() -> !t.isAlive(), 10000);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The widget's list as the launcher fills it: the factory's rows as collection items. */
  private ListView showList(int id, RemoteViewsService.RemoteViewsFactory f) {
    ListView list = (ListView) widget(id, R.id.list_item_atalho);
    list.setAdapter(new BaseAdapter() {
      @Override public int getCount() { return f.getCount(); }
      @Override public Object getItem(int p) { return null; }
      @Override public long getItemId(int p) { return f.getItemId(p); }
      @Override public View getView(int p, View old, ViewGroup parent) {
        RemoteViews row = f.getViewAt(p);
        ReflectionHelpers.callInstanceMethod(row, "addFlags", ClassParameter.from(int.class, 2)); // collection child
        return row.apply(parent.getContext(), parent);
      }
    });
    // An exact 1000 by 2000 px measure and layout makes the ListView create its visible rows, so
    // getChildAt finds them.
    list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1000, 2000);
    return list;
  }

  @Test
  public void allShortcutsListsTheActiveOnesAndARowRunsOne() throws Exception {
    int id = place(AllShortcutsAppWidgetProvider.class);
    // The first update alone must already set the title.
    assertEquals("Atalhos", text(shadowOf(manager).getViewFor(id), R.id.widget_atalho_title));
    RemoteViewsService.RemoteViewsFactory f = bindList(id);
    load(f);
    // A finished load hides the progress bar.
    assertEquals(View.GONE, widget(id, R.id.widgetProgressBar).getVisibility());
    assertEquals(3, f.getCount()); // both systems' shortcuts but "Regar o jardim", not enabled as a widget

    ListView list = showList(id, f);
    View row = list.getChildAt(1);
    assertEquals("Boa noite", text(row, R.id.widget_atalho_textView));
    assertEquals("Residência Jardim Europa", text(row, R.id.widget_sistema_textView));
    // performItemClick goes through the list's item-click path for row 1, which starts the
    // confirmation activity opened next.
    list.performItemClick(row, 1, f.getItemId(1));
    openStarted();
    confirmShortcut("Boa noite");
  }

  @Test
  public void allShortcutsRefreshShowsLoadingAndSignedOutAsksToLogIn() throws Exception {
    int id = place(AllShortcutsAppWidgetProvider.class);
    RemoteViewsService.RemoteViewsFactory f = bindList(id);
    load(f);
    // Refresh shows the progress bar again until the next load.
    widget(id, R.id.widget_atalho_refresh).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, widget(id, R.id.widgetProgressBar).getVisibility());

    // With the sessions ended in the StandIn, the next load returns no rows, hides the progress
    // bar and shows the sign-in message.
    standIn.encerraSessoes();
    load(f);
    assertEquals(View.GONE, widget(id, R.id.widgetProgressBar).getVisibility());
    assertEquals(0, f.getCount());
    assertEquals("Token inválido. Abra o aplicativo e entre novamente",
        ((TextView) widget(id, R.id.widget_atalhos_sem_atalhos)).getText().toString());
  }

  // endregion

  // region help requests

  @Test
  public void emergencySendsTheEventWithTheDevicesLocation() throws Exception {
    Host.openMain(0); // the user has opened the app since logging in: it keeps the current system
    LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(gps).setLocationEnabled(true);
    shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(-23.5614);
    fix.setLongitude(-46.6559);
    fix.setTime(System.currentTimeMillis());
    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    // The shadow delivers this location as the GPS reading.
    shadowOf(gps).simulateLocation(fix);

    int id = place(SolicitacoesAppWidget.class);
    configure(SolicitacoesAppWidgetConfigureActivity.class, id, "Emergência");
    widget(id, R.id.exec_evento).performClick();
    Activity ask = openStarted();
    // The started activity asks for permissions before sending. Every permission it asked for is
    // granted, both at app level and in the result.
    ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
    shadowOf(app).grantPermissions(request.requestedPermissions); // the user allows
    int[] granted = new int[request.requestedPermissions.length];
    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
    ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);

    // Granting leads to a second activity, which sends event 5 with the simulated coordinates and
    // finishes.
    Activity execute = openStarted();
    Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    assertEquals(ENVIADO, ShadowToast.getTextOfLatestToast());
    assertEquals(5, lastEvent().path("evento").asInt());
    assertEquals(-23.5614, lastEvent().path("latitude").asDouble(), 1e-9);
    assertEquals(-46.6559, lastEvent().path("longitude").asDouble(), 1e-9);
    assertTrue(execute.isFinishing());
  }

  @Test
  public void assistedEntrySendsTheEventForTheChosenSystem() throws Exception {
    int id = place(SolicitacoesAppWidget.class);
    configure(SolicitacoesAppWidgetConfigureActivity.class, id, "E/S Assistida");
    widget(id, R.id.exec_evento).performClick();
    Activity escolha = openStarted();
    Host.idleUntil(() -> withText(escolha, "Residência Jardim Europa") != null, 5000);
    View row = withText(escolha, "Residência Jardim Europa");
    while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
    // The matched TextView is climbed to the RecyclerView's direct child, the whole row, and that
    // row is clicked.
    row.performClick();

    // Choosing the system starts the activity that sends event 6.
    openStarted();
    Host.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    assertEquals(ENVIADO, ShadowToast.getTextOfLatestToast());
    assertEquals(6, lastEvent().path("evento").asInt());
  }

  @Test
  public void aRemovedWidgetForgetsItsEvent() throws Exception {
    int id = place(SolicitacoesAppWidget.class);
    configure(SolicitacoesAppWidgetConfigureActivity.class, id, "Incêndio");
    // The delete broadcast for this id makes the provider drop the configured event.
    new SolicitacoesAppWidget().onReceive(app,
        new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    widget(id, R.id.exec_evento).performClick(); // a stale tap
    Activity ask = openStarted();
    shadowOf(Looper.getMainLooper()).idle();
    // The stale tap's activity shows an alert, and pressing its positive button finishes that
    // activity.
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(Host.visibleTexts(alert.getWindow().getDecorView())
        .contains("Widget inválido. É necessário excluir este Widget pois a sessão foi encerrada"));
    alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ask.isFinishing());
  }

  // endregion
}
