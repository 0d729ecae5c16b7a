/*
 * Drives the images screen against StandIn. semana logs a number in, opens the images destination,
 * filters it to the last week and waits until the adapter holds as many images as StandIn stores.
 * abre locates an image id's adapter position, scrolls to it, taps it, stores the started intent
 * in a one-slot array and builds PagerImagemActivity from that intent, then waits for the photo to
 * load. The tests delete, save, share, recreate the screen and try deleting without permission,
 * and check both the screen and StandIn's stored list through guardada.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.modelo.imagens.HeaderImagens;
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem;
import br.com.quanono.fullarm.mobile.modelo.imagens.ImagemResponse;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.imagem.activity.PagerImagemActivity;
import br.com.quanono.fullarm.mobile.ui.modules.imagem.adapter.ListaImagensAdapter;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowDialog;

/** The snapshots of a period, one opened full screen, deleted, saved and shared. */
@RunWith(RobolectricTestRunner.class)
public class ImagensFragmentTest {
  private static StandIn standIn;

  @BeforeClass
  public static void start() {
    standIn = StandIn.start();
  }

  @AfterClass
  public static void stop() {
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

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static List<Imagem> imagens(ListaImagensAdapter adapter) {
    // The adapter mixes headers with images; only the Imagem entries are kept, in adapter order.
    List<Imagem> r = new ArrayList<>();
    for (ImagemResponse i : adapter.getDados()) if (i instanceof Imagem) r.add((Imagem) i);
    return r;
  }

  /** The images screen from the drawer, filtered to the last seven days. */
  private static MainActivity semana(String numero) throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn, numero);
    MainActivity main = Host.openMain(R.id.imagens_fragment);
    shadowOf(main).clickMenuItem(R.id.menu_imagens_filtro);
    idle();
    Dialog filtro = ShadowDialog.getLatestDialog();
    filtro.findViewById(R.id.layout_filtro_filtrar_semana_button).performClick();
    filtro.findViewById(R.id.fragment_filtro_aplicar_button).performClick();
    // Every image the stand-in holds is of the last seven days.
    int guardadas = standIn.lista(100, "imagens").size();
    // Only the counts are compared, so the wait ends as soon as the adapter's image count equals
    // the number StandIn holds.
    Host.idleUntil(() -> imagens(adapter(main)).size() == guardadas, 10000);
    return main;
  }

  private static ListaImagensAdapter adapter(MainActivity main) {
    return (ListaImagensAdapter) ((RecyclerView) main.findViewById(R.id.fragment_imagens_recyclerView)).getAdapter();
  }

  /** Taps the image with that id; returns the pager started for it, its image loaded. */
  private static PagerImagemActivity abre(MainActivity main, int id, Intent[] pedido) {
    RecyclerView lista = main.findViewById(R.id.fragment_imagens_recyclerView);
    // Adapter positions count headers too, so the image is first found among images only and then
    // located in the full data; get throws if no image has that id.
    int posicao = adapter(main).getDados().indexOf(
        imagens(adapter(main)).stream().filter(i -> i.getId() == id).findFirst().get());
    // Scrolling first lays out the row, because findViewHolderForAdapterPosition returns null for
    // rows that are not laid out.
    lista.scrollToPosition(posicao);
    idle();
    lista.findViewHolderForAdapterPosition(posicao).itemView.findViewById(R.id.list_item_imagens_imageView).performClick();
    // The started intent goes out through the array, so a test can later hand the pager's result
    // back to MainActivity under the same request.
    pedido[0] = shadowOf(main).getNextStartedActivity();
    PagerImagemActivity pager = Robolectric.buildActivity(PagerImagemActivity.class, pedido[0]).setup().get();
    // The wait ends only when the photo view's drawable reports that intrinsic width, not when any
    // drawable is first set.
    Host.idleUntil(() -> {
      ImageView foto = pager.findViewById(R.id.fragment_apresenta_imagem_foto_aberta_photoView);
      return foto != null && foto.getDrawable() != null && foto.getDrawable().getIntrinsicWidth() == 320;
    }, 10000);
    return pager;
  }

  private static boolean guardada(int id) {
    // Queries StandIn's stored images on every call, so the answer reflects deletions made through
    // the app.
    for (JsonNode i : standIn.lista(100, "imagens")) if (i.path("id").asInt() == id) return true;
    return false;
  }

  @Test
  public void weekOfImagesOpensOneAndDeletesIt() throws Exception {
    MainActivity main = semana(Host.NUMERO);
    ListaImagensAdapter adapter = adapter(main);
    // The first adapter entry is a header, so images begin at position 1 or later.
    assertTrue(adapter.getDados().get(0) instanceof HeaderImagens);
    int antes = imagens(adapter).size();
    int id = imagens(adapter).get(0).getId();

    Intent[] pedido = new Intent[1];
    PagerImagemActivity pager = abre(main, id, pedido);
    pager.findViewById(R.id.fragment_apresenta_imagem_delete_button).performClick();
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.idleUntil(pager::isFinishing, 10000);
    assertFalse(guardada(id));

    // The pager was built apart from MainActivity, so its result code and intent are handed over
    // by hand; MainActivity then drops the row and shows the success message.
    shadowOf(main).receiveResult(pedido[0], shadowOf(pager).getResultCode(), shadowOf(pager).getResultIntent());
    idle();
    assertEquals(antes - 1, imagens(adapter).size());
    assertTrue(Host.visibleTexts(main.getWindow().getDecorView()).contains(main.getString(R.string.sucesso_excluir_imagem)));
  }

  @Test
  public void openedImageIsSavedOnceAndShared() throws Exception {
    // The FileProvider is created here so the content URI produced by the share step can be opened
    // at the end of the test.
    Robolectric.buildContentProvider(FileProvider.class).create();
    MainActivity main = semana(Host.NUMERO);
    Intent[] pedido = new Intent[1];
    PagerImagemActivity pager = abre(main, 7004, pedido);
    // The pager pages the images only, headers left out, opened on the oldest one tapped.
    List<Imagem> paginas = pedido[0].getParcelableArrayListExtra(PagerImagemActivity.KEY_IMAGEM);
    assertEquals(imagens(adapter(main)).size(), paginas.size());
    int atual = ((androidx.viewpager2.widget.ViewPager2) pager.findViewById(R.id.activity_pager_imagem_viewPager)).getCurrentItem();
    assertEquals(7004, paginas.get(atual).getId());
    String pasta = pager.getString(R.string.caminho_pasta_imagens, pager.getString(R.string.app_name));

    // The first save shows the saved message with the folder path, and a second save of the same
    // image shows the already-saved message instead.
    pager.findViewById(R.id.fragment_apresenta_imagem_download_button).performClick();
    idle();
    assertTrue(Host.visibleTexts(pager.getWindow().getDecorView()).contains(pager.getString(R.string.imagem_salva_com_exito, pasta)));
    pager.findViewById(R.id.fragment_apresenta_imagem_download_button).performClick();
    idle();
    assertTrue(Host.visibleTexts(pager.getWindow().getDecorView()).contains(pager.getString(R.string.imagem_ja_esta_salva, pasta)));

    // Sharing wraps an ACTION_SEND carrying the file's content URI in a chooser; the URI's
    // authority is checked, and read() returning 0 or more means the stream has at least one byte.
    pager.findViewById(R.id.fragment_apresenta_imagem_compartilhar_button).performClick();
    Intent escolha = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, escolha.getAction());
    Intent envio = escolha.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, envio.getAction());
    Uri arquivo = envio.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("br.com.brasillike.liketech.mobile.fileprovider", arquivo.getAuthority());
    assertTrue(pager.getContentResolver().openInputStream(arquivo).read() >= 0);
  }

  @Test
  public void filterOpenWhenTheScreenTurnsIsClosedNotACrash() throws Exception {
    // Recreating the activity while the filter dialog is open must leave that dialog dismissed
    // rather than crash.
    MainActivity main = semana(Host.NUMERO);
    shadowOf(main).clickMenuItem(R.id.menu_imagens_filtro);
    idle();
    main.recreate();
    idle();
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void withoutDeletePermissionTheImageStays() throws Exception {
    // With this number's session the delete confirmation is refused, so the pager stays open and
    // StandIn still holds the image.
    MainActivity main = semana("21988887777");
    PagerImagemActivity pager = abre(main, 7002, new Intent[1]);
    pager.findViewById(R.id.fragment_apresenta_imagem_delete_button).performClick();
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The refusal goes to the app's error handler, which says so (on the screen under the pager).
    String negado = pager.getString(R.string.mensagem_acesso_negado);
    Host.idleUntil(() -> Host.visibleTexts(main.getWindow().getDecorView()).contains(negado), 10000);
    assertFalse(pager.isFinishing());
    assertTrue(guardada(7002));
  }
}
