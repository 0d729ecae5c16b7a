/*
 * Drives the shortcut-order settings screen of MainActivity with synthetic touch gestures, then
 * checks both the order shown on screen and the order the StandIn stores. The StandIn is started
 * once for the class. Each test starts the process and stops Koin afterwards, so it must log in
 * before it opens the screen. ordem reads the row texts. arrastaParaBaixo feeds the list a down
 * event, eight moves and an up event, and idles the main looper between them so the drag is
 * handled frame by frame.
 */
package br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder;

import static br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela.espera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.atalho.Tela;
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.fragment.ShortcutWidgetOrderFragment;
import java.time.Duration;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** Settings → order of the widget shortcuts, by dragging. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutWidgetOrderFragmentTest {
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

  /**
   * Joins the descriptions of the rows now attached to the list, top to bottom, with ", ". It sees
   * only laid-out children, and a list with no rows gives an empty result.
   */
  private static String ordem(RecyclerView lista) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < lista.getChildCount(); i++) {
      if (sb.length() > 0) sb.append(", ");
      sb.append(((TextView) lista.getChildAt(i).findViewById(R.id.item_atalho_reorder_descricao)).getText());
    }
    return sb.toString();
  }

  /** Drags row `de` by its handle just past the row below it, as a finger would. */
  private static void arrastaParaBaixo(RecyclerView lista, int de) {
    View linha = lista.getChildAt(de);
    View alca = linha.findViewById(R.id.item_atalho_order_icon);
    int[] l = new int[2], a = new int[2];
    lista.getLocationInWindow(l);
    alca.getLocationInWindow(a);
    // Touch coordinates are relative to the list, so the handle's window position is offset by the
    // list's position and aimed at the handle's centre.
    float x = a[0] - l[0] + alca.getWidth() / 2f, y = a[1] - l[1] + alca.getHeight() / 2f;
    // The distance to move runs from this row's bottom to the next row's bottom, plus 4 px, which
    // carries the row past its neighbour. With rows 100 px tall that is 104 px. Row de + 1 must be
    // attached, so de cannot be the last row shown.
    float dy = lista.getChildAt(de + 1).getBottom() - linha.getBottom() + 4;
    long t = SystemClock.uptimeMillis();
    lista.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    // Eight moves of dy/8 each, which is 13 px for dy = 104, sent 16 ms apart in event time. The
    // looper is advanced by the same 16 ms so each move is handled before the next one.
    for (int k = 1; k <= 8; k++) {
      lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 16L * k, MotionEvent.ACTION_MOVE, x, y + dy * k / 8, 0));
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
    // The up event lands at the full offset, and the 500 ms idle lets the drop settle before the
    // order is read.
    lista.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  @Test
  public void dragCancelThenDragAndApply() throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    MainActivity a = Tela.abreDoMenu(R.id.configuracoes_fragment, R.id.configuracao_fragment);
    Tela.clica(a, R.id.fragment_ordenacao_widget_atalho);
    Tela.esperaTela(a, ShortcutWidgetOrderFragment.class);
    RecyclerView lista = a.findViewById(R.id.rv_shortcut_reorder);
    espera(lista, "Abrir a loja");
    // Widget-enabled shortcuts only ("Regar o jardim" is not), in the login's order.
    assertEquals("Chegando em casa, Boa noite, Abrir a loja", ordem(lista));
    View botoes = a.findViewById(R.id.order_buttons_layout);
    // The apply and cancel buttons stay hidden while the order is unchanged.
    assertFalse(botoes.isShown());

    // Dragging row 0 past row 1 swaps the first two rows, and the buttons show once the change is
    // noticed.
    arrastaParaBaixo(lista, 0);
    assertEquals("Boa noite, Chegando em casa, Abrir a loja", ordem(lista));
    Host.idleUntil(botoes::isShown, 5000);
    // Cancel must restore the login's order and hide the buttons again, so both conditions are
    // polled together.
    Tela.clica(a, R.id.btn_cancel);
    Host.idleUntil(() -> ordem(lista).equals("Chegando em casa, Boa noite, Abrir a loja") && !botoes.isShown(), 5000);

    // Now Boa noite, in second place, goes below Abrir a loja, giving Chegando em casa, Abrir a
    // loja, Boa noite.
    arrastaParaBaixo(lista, 1);
    Host.idleUntil(botoes::isShown, 5000);
    Tela.clica(a, R.id.btn_apply);
    espera(a, a.getString(R.string.ordenacao_salva));
    // The StandIn's record for user 1 maps each shortcut key to its new position, 0 to 2,
    // following the order left by the second drag.
    assertEquals("{\"50\":0,\"53\":1,\"51\":2}", standIn.usuario(1).path("_ordem_atalhos").toString());
  }
}
