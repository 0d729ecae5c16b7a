/*
 * Robolectric tests of ChatActivity for conversation CONVERSA of system 100, against a StandIn
 * that serves both the HTTP API and an MQTT broker. openChat logs in, saves the system, builds the
 * activity from ChatActivity's newInstance intent and waits for the progress view to hide. Before
 * sending or publishing, tests wait until the StandIn counts a new subscriber on TOPICO, so
 * nothing is published before the activity listens. Replies come from a separate Paho client; what
 * the app sends is checked in the server's stored conversation.
 */
package br.com.quanono.fullarm.mobile.ui.modules.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.modelo.Sistema;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity;
import br.com.quanono.fullarm.mobile.ui.modules.imagem.activity.PagerImagemActivity;
import com.fasterxml.jackson.databind.JsonNode;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The chat with the monitoring centre over the stand-in server and broker. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
  /**
   * TOPICO is the subscription whose subscriber count the tests watch; it contains CONVERSA, the
   * same id centreWrites puts into each message.
   */
  private static final String CONVERSA = "conv-9001", TOPICO = "/conversas/ftalk/fullarm/7/" + CONVERSA;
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

  /** Logged in on system 100; the chat opened as a push or the occurrence detail opens it. */
  private static ActivityController<ChatActivity> openChat(String conversa, boolean finished) throws Exception {
    Host.retrofitCallbacksOnMainThread();
    Host.logIn(standIn);
    Application app = RuntimeEnvironment.getApplication();
    Sistema sistema = new Sistema();
    sistema.setId(100);
    // The system is saved before the activity is built, so ChatActivity finds system 100 already
    // in preferences when it starts.
    new PreferencesRepository(app).salvaSistema(sistema);
    Intent intent = ChatActivity.Companion.newInstance(app, 7, conversa, 1, finished);
    ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
    // Returns only once the first load is over, so the adapter counts read by the tests reflect
    // the stored history.
    Host.idleUntil(() -> !controller.get().findViewById(R.id.chat_progress).isShown(), 10000);
    return controller;
  }

  private static List<String> texts(Activity a) {
    return Host.visibleTexts(a.getWindow().getDecorView());
  }

  private static RecyclerView list(Activity a) {
    return a.findViewById(R.id.chat_recyclerView);
  }

  /** The centre's operator (origin 900) writes from the centre's console, another broker client. */
  private static void centreWrites(String... textos) throws Exception {
    // A client with its own id, so the broker sees a second client beside the app. It connects,
    // publishes, disconnects and closes on each call.
    MqttClient console = new MqttClient(standIn.urlMqtt(), "central-console", new MemoryPersistence());
    console.connect();
    for (String texto : textos) {
      // The payload is built by plain concatenation, so a text containing a quote or backslash
      // would break the JSON. Published with QoS 1 and not retained.
      console.publish("/mensagens/ftalk", ("{\"id_origem\":900,\"descricao_origem\":\"Central\",\"id_conversa\":\""
          + CONVERSA + "\",\"texto\":\"" + texto + "\",\"dado_extra\":null,\"indice\":7,\"tipo_mensagem\":3}").getBytes(), 1, false);
    }
    console.disconnect();
    console.close();
  }

  private static JsonNode lastStored() {
    JsonNode m = standIn.conversa(CONVERSA).path("mensagens");
    // The last stored message; this assumes the conversation has at least one, since on an empty
    // array get() yields null and the caller's path() would throw.
    return m.get(m.size() - 1);
  }

  /** The user picks a photo in the gallery. */
  private static void pickPhoto(ChatActivity chat) throws Exception {
    // The attach button starts a pick for result. The test writes a 40×30 JPEG at quality 90 into
    // the cache and hands its file Uri back as that result.
    chat.findViewById(R.id.chat_anexo_button).performClick();
    ShadowActivity shadow = shadowOf(chat);
    Intent pick = shadow.getNextStartedActivityForResult().intent;
    File photo = new File(chat.getCacheDir(), "garagem.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
  }

  @Test
  public void historyShowsThenATextSentComesBackAndTheCentresReplyArrives() throws Exception {
    // Counted before the activity opens, so the later wait detects this activity's own
    // subscription and not an earlier one.
    int listening = standIn.inscritos(TOPICO);
    ChatActivity chat = openChat(CONVERSA, false).get();
    RecyclerView.Adapter<?> adapter = list(chat).getAdapter();
    int shown = adapter.getItemCount();
    assertTrue(shown >= 3);
    assertEquals("centre's message on the left", 1, adapter.getItemViewType(0));
    assertEquals("own message on the right", 2, adapter.getItemViewType(1));
    assertFalse(chat.findViewById(R.id.chat_bottom_finalizada).isShown());

    Host.idleUntil(() -> standIn.inscritos(TOPICO) > listening, 10000);
    ((EditText) chat.findViewById(R.id.chat_editText)).setText("Pode verificar a garagem?");
    chat.findViewById(R.id.chat_enviar_button).performClick();
    Host.idleUntil(() -> texts(chat).contains("Pode verificar a garagem?"), 10000);
    // The sent text is appended at index shown as an own-message row (type 2), and is stored with
    // origin 1 and tipo 3.
    assertEquals(2, adapter.getItemViewType(shown));
    JsonNode stored = lastStored();
    assertEquals("Pode verificar a garagem?", stored.path("texto").asText());
    assertEquals(1, stored.path("id_origem").asInt());
    assertEquals(3, stored.path("tipo").asInt());

    centreWrites("Vamos verificar agora.");
    Host.idleUntil(() -> texts(chat).contains("Vamos verificar agora."), 10000);
    // The centre's reply follows at shown + 1 as a left-hand row (type 1).
    assertEquals(1, adapter.getItemViewType(shown + 1));
  }

  @Test
  public void twoMessagesArrivingTogetherBothShow() throws Exception {
    int listening = standIn.inscritos(TOPICO);
    ChatActivity chat = openChat(CONVERSA, false).get();
    int shown = list(chat).getAdapter().getItemCount();
    Host.idleUntil(() -> standIn.inscritos(TOPICO) > listening, 10000);
    // Both arrive on the MQTT thread before the main thread shows either.
    centreWrites("Recebemos o alarme.", "Um vigilante foi enviado.");
    // Real time for the broker thread to deliver both messages before the main looper runs; the
    // exact count after it checks that neither was dropped nor shown twice.
    Thread.sleep(500);
    Host.idleUntil(() -> list(chat).getAdapter().getItemCount() >= shown + 2, 10000);
    assertEquals(shown + 2, list(chat).getAdapter().getItemCount());
  }

  @Test
  public void afterHomeAndBackTheChatSendsAndReceivesAgain() throws Exception {
    int listening = standIn.inscritos(TOPICO);
    ActivityController<ChatActivity> controller = openChat(CONVERSA, false);
    ChatActivity chat = controller.get();
    Host.idleUntil(() -> standIn.inscritos(TOPICO) > listening, 10000);
    controller.pause().stop();
    // Stopping the activity drops its subscription back to the baseline, and resuming must
    // subscribe again before anything published reaches it.
    Host.idleUntil(() -> standIn.inscritos(TOPICO) == listening, 10000);
    controller.restart().resume();
    Host.idleUntil(() -> standIn.inscritos(TOPICO) > listening, 10000);

    centreWrites("Estamos a caminho.");
    Host.idleUntil(() -> texts(chat).contains("Estamos a caminho."), 10000);
    ((EditText) chat.findViewById(R.id.chat_editText)).setText("Obrigada");
    chat.findViewById(R.id.chat_enviar_button).performClick();
    Host.idleUntil(() -> "Obrigada".equals(lastStored().path("texto").asText()), 10000);
  }

  @Test
  public void aPhotoFromTheGalleryIsUploadedAndShownAsAnImage() throws Exception {
    int listening = standIn.inscritos(TOPICO);
    ChatActivity chat = openChat(CONVERSA, false).get();
    Host.idleUntil(() -> standIn.inscritos(TOPICO) > listening, 10000);
    int shown = list(chat).getAdapter().getItemCount();
    pickPhoto(chat);

    // Exactly one new row for the photo. Its stored message has tipo 1 and a dado_extra that gives
    // the file's MIME type and name.
    Host.idleUntil(() -> list(chat).getAdapter().getItemCount() == shown + 1, 10000);
    JsonNode stored = lastStored();
    assertEquals(1, stored.path("tipo").asInt());
    assertEquals("image/jpeg", stored.path("dado_extra").path("mime_arquivo").asText());
    // The server keeps uploaded files under "shared/" plus the stored file name; the saved content
    // must be a JPEG data URI.
    String arquivo = "shared/" + stored.path("dado_extra").path("nome_arquivo").asText();
    assertTrue(standIn.conversa(CONVERSA).path("_arquivos").path(arquivo).path("base64").asText()
        .startsWith("data:image/jpeg;base64,"));
    Host.idleUntil(() -> {
      RecyclerView.ViewHolder row = list(chat).findViewHolderForAdapterPosition(shown);
      return row != null && row.itemView.findViewById(R.id.item_chat_imageView).isShown();
    }, 10000);
    View row = list(chat).findViewHolderForAdapterPosition(shown).itemView;
    assertFalse(row.findViewById(R.id.item_chat_textView).isShown());
    View image = row.findViewById(R.id.item_chat_imageView);
    Host.idleUntil(image::hasOnClickListeners, 10000); // the file was fetched back (arquivo/buscar)
    // Once the file has come back, tapping the image opens PagerImagemActivity.
    image.performClick();
    assertEquals(PagerImagemActivity.class.getName(),
        shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aPhotoForAConversationTheServerDoesNotKnowShowsTheError() throws Exception {
    // The server does not know this conversation: the list opens empty, and the upload fails with
    // the error toast.
    ChatActivity chat = openChat("conv-encerrada", false).get();
    assertEquals(0, list(chat).getAdapter().getItemCount());
    pickPhoto(chat);
    Host.idleUntil(() -> "Erro ao enviar o arquivo".equals(ShadowToast.getTextOfLatestToast()), 10000);
  }

  @Test
  public void aFinishedOccurrencesChatIsReadOnly() throws Exception {
    // With finished set, the read-only banner shows and the text field is hidden.
    ChatActivity chat = openChat(CONVERSA, true).get();
    assertTrue(chat.findViewById(R.id.chat_bottom_finalizada).isShown());
    assertFalse(chat.findViewById(R.id.chat_editText).isShown());
  }
}
