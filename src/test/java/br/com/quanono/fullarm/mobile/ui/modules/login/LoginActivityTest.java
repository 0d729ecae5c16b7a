/*
 * Drives login from the program's start to MainActivity against StandIn. abreDoInicio builds the
 * splash with no session, advances the looper, checks that LoginActivity was started and builds it
 * from that intent. tela and esperaTela then follow the fragment on top as the flow moves between
 * LoginFragment, ConfirmarLoginFragment and CadastrarLoginFragment. Codes are read back from
 * StandIn with ultimoCodigo, and confirmaEAbreOInicio ends each successful path by expecting
 * MainActivity and a finishing LoginActivity. Tests cover field validation, a wrong code, a lost
 * network, registering an unknown number to a web login, resend throttling and the country list.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity;
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.ListaPaisesActivity;
import br.com.quanono.fullarm.mobile.ui.modules.login.fragment.CadastrarLoginFragment;
import br.com.quanono.fullarm.mobile.ui.modules.login.fragment.ConfirmarLoginFragment;
import br.com.quanono.fullarm.mobile.ui.modules.login.fragment.LoginFragment;
import br.com.quanono.fullarm.mobile.ui.splash.SplashScreenActivity;
import com.google.android.material.textfield.TextInputLayout;
import java.time.Duration;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A user with no session logs in from the program's start against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
  private static StandIn standIn;
  /**
   * Kept so the country test can pause and resume LoginActivity after the list returns.
   */
  private ActivityController<LoginActivity> controller;
  private LoginActivity activity;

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

  /** From the launcher with no token, as a new user: the splash hands on to LoginActivity. */
  private void abreDoInicio() {
    Host.retrofitCallbacksOnMainThread();
    Robolectric.buildActivity(SplashScreenActivity.class).setup();
    // Moving the looper clock lets any delayed step of the splash run before its started intent is
    // read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    controller = Robolectric.buildActivity(LoginActivity.class, next).setup();
    activity = controller.get();
  }

  private Fragment tela() {
    List<Fragment> f = Host.visibleFragments(activity);
    // The last visible fragment is taken as the current screen; an empty list would throw here.
    return f.get(f.size() - 1);
  }

  private void esperaTela(Class<? extends Fragment> tipo) {
    Host.idleUntil(() -> tipo.isInstance(tela()), 10000);
  }

  private void digita(int id, String texto) {
    ((TextView) activity.findViewById(id)).setText(texto);
  }

  private void toca(int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts of the dialog showing, or null. */
  private List<String> dialogo() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Null when no dialog has shown or the latest one is no longer showing, which esperaDialogo
    // polls on.
    return d != null && d.isShowing() ? Host.visibleTexts(d.getWindow().getDecorView()) : null;
  }

  private List<String> esperaDialogo() {
    Host.idleUntil(() -> dialogo() != null, 10000);
    return dialogo();
  }

  private void fechaDialogo() {
    // Dismisses the latest dialog and drains the looper, so the next dialog check does not see it
    // as showing.
    ShadowDialog.getLatestDialog().dismiss();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String texto(int id) {
    return activity.getString(id);
  }

  /** Confirms the code the stand-in issued and expects MainActivity with the session saved. */
  private void confirmaEAbreOInicio(String ddi, String numero) {
    digita(R.id.fragment_confirmar_login_codigo_editText, standIn.ultimoCodigo(ddi, numero));
    toca(R.id.fragment_confirmar_login_enviar_button);
    // Polls with peek so the intent is not consumed, then reads it with get for the assert.
    Host.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
    assertEquals(MainActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void logsInWithTheCodeTheServerSent() {
    abreDoInicio();
    esperaTela(LoginFragment.class);
    assertEquals("55", ((TextView) activity.findViewById(R.id.fragment_login_ddi_inputText)).getText().toString());

    // An empty number is refused in place: the field shows the required error and the screen stays
    // the same.
    toca(R.id.fragment_login_avancar_button);
    TextInputLayout numero = activity.findViewById(R.id.fragment_login_numero_inputLayout);
    assertEquals(texto(R.string.campo_obrigatorio_numero_do_celular), String.valueOf(numero.getError()));
    assertTrue(tela() instanceof LoginFragment);

    digita(R.id.login_numero_inputText, Host.NUMERO);
    toca(R.id.fragment_login_avancar_button);
    esperaTela(ConfirmarLoginFragment.class);
    // The confirm screen shows the number as +55, two spaces, then the number.
    assertTrue(Host.visibleTexts(activity.getWindow().getDecorView()).contains("+55  " + Host.NUMERO));

    toca(R.id.fragment_confirmar_login_enviar_button);
    assertEquals(texto(R.string.campo_obrigatorio_codigo_confirmacao),
        String.valueOf(((TextView) activity.findViewById(R.id.fragment_confirmar_login_codigo_editText)).getError()));

    String certo = standIn.ultimoCodigo(Host.DDI, Host.NUMERO);
    // The wrong code is whichever of two fixed strings differs from the real one, so it can never
    // match by chance.
    digita(R.id.fragment_confirmar_login_codigo_editText, certo.equals("00000") ? "11111" : "00000");
    toca(R.id.fragment_confirmar_login_enviar_button);
    assertEquals(texto(R.string.codigo_digitado_invalido), esperaDialogo().get(0));
    fechaDialogo();

    confirmaEAbreOInicio(Host.DDI, Host.NUMERO);
    // The session the app saved holds an access token and the user's name.
    PreferencesRepository sessao = new PreferencesRepository(RuntimeEnvironment.getApplication());
    assertNotNull(sessao.getToken().getAccessToken());
    assertEquals("Ana Souza", sessao.getUsuario().getNome());
  }

  @Test
  public void anUnknownNumberIsRegisteredToAWebLogin() {
    abreDoInicio();
    esperaTela(LoginFragment.class);
    digita(R.id.login_numero_inputText, "11955554444");
    ConnectivityManager rede = activity.getSystemService(ConnectivityManager.class);
    NetworkInfo conectada = rede.getActiveNetworkInfo();
    // Clears the active network to get the no-internet dialog; the saved info is put back before
    // the retry.
    shadowOf(rede).setActiveNetworkInfo(null);
    toca(R.id.fragment_login_avancar_button);
    assertEquals(texto(R.string.mensagem_sem_internet), esperaDialogo().get(0));
    fechaDialogo();
    shadowOf(rede).setActiveNetworkInfo(conectada);
    toca(R.id.fragment_login_avancar_button);
    assertEquals(activity.getString(R.string.erro_numero_nao_cadastrado, "55 11955554444"), esperaDialogo().get(0));
    // The not-registered dialog's extra button leads to registration, with the number and DDI
    // filled in.
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_botao_adicional).performClick();
    esperaTela(CadastrarLoginFragment.class);
    assertEquals("11955554444", textoDe(R.id.fragment_cadastrar_login_celular_inputText));
    assertEquals("55", textoDe(R.id.fragment_cadastrar_login_ddi_inputText));

    toca(R.id.fragment_cadastrar_login_avancar_button);
    // Empty user and password each get their own required error.
    assertEquals(texto(R.string.campo_obrigatorio_usuario), erroDe(R.id.fragment_cadastrar_login_usuario_inputLayout));
    assertEquals(texto(R.string.campo_obrigatorio_senha), erroDe(R.id.fragment_cadastrar_login_senha_inputLayout));

    digita(R.id.fragment_cadastrar_login_usuario_inputText, "carla.mendes");
    digita(R.id.fragment_cadastrar_login_senha_inputText, "errada");
    toca(R.id.fragment_cadastrar_login_avancar_button);
    assertEquals("Usuário ou senha inválidos.", esperaDialogo().get(0));
    fechaDialogo();
    // A wrong password leaves usuario(3) with no numbers on StandIn.
    assertTrue(standIn.usuario(3).path("numeros").isEmpty());

    digita(R.id.fragment_cadastrar_login_senha_inputText, "Carla2024!");
    toca(R.id.fragment_cadastrar_login_avancar_button);
    esperaTela(ConfirmarLoginFragment.class);
    // The right password links the number to that user, and the code flow then logs in as that
    // user.
    assertEquals("11955554444", standIn.usuario(3).path("numeros").get(0).path("numero").asText());
    confirmaEAbreOInicio("55", "11955554444");
    assertEquals("Carla Mendes",
        new PreferencesRepository(RuntimeEnvironment.getApplication()).getUsuario().getNome());
  }

  @Test
  public void resendsTheCodeAndCountsDownWhileItMustWait() {
    // A zero resend interval lets the first code go out without waiting; the interval is raised to
    // 60 afterwards so a second resend has to wait.
    standIn.intervaloDeReenvio(0);
    abreDoInicio();
    esperaTela(LoginFragment.class);
    digita(R.id.login_numero_inputText, Host.NUMERO);
    toca(R.id.fragment_login_avancar_button);
    esperaTela(ConfirmarLoginFragment.class);
    String primeiro = standIn.ultimoCodigo(Host.DDI, Host.NUMERO);

    standIn.intervaloDeReenvio(60);
    // The first resend succeeds; the next one within the interval disables the link and shows a
    // countdown that the pattern accepts from 0:50 to 1:00, allowing for time already spent.
    toca(R.id.fragment_confirmar_login_reenviar_textView);
    assertEquals(texto(R.string.codigo_reenviado_successo), esperaDialogo().get(0));
    fechaDialogo();

    TextView reenviar = activity.findViewById(R.id.fragment_confirmar_login_reenviar_textView);
    toca(R.id.fragment_confirmar_login_reenviar_textView);
    assertFalse(reenviar.isEnabled());
    assertTrue(textoDe(R.id.fragment_confirmar_login_tentativas_textView),
        textoDe(R.id.fragment_confirmar_login_tentativas_textView).matches("Tentativas excedidas. Aguarde 0(0:5\\d|1:00)"));
    // After 61 seconds of looper clock the link is enabled again and the countdown text is empty.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
    assertTrue(reenviar.isEnabled());
    assertEquals("", textoDe(R.id.fragment_confirmar_login_tentativas_textView));

    // The first code no longer passes (the app holds the resent one); the resent one logs in.
    digita(R.id.fragment_confirmar_login_codigo_editText, primeiro);
    toca(R.id.fragment_confirmar_login_enviar_button);
    assertEquals(texto(R.string.codigo_digitado_invalido), esperaDialogo().get(0));
    fechaDialogo();
    confirmaEAbreOInicio(Host.DDI, Host.NUMERO);
  }

  @Test
  public void theCountryListIsSearchedAndSetsTheDdi() {
    abreDoInicio();
    esperaTela(LoginFragment.class);
    toca(R.id.fragment_login_descobrir_ddi_textView);
    // The DDI link starts the country list, which is built as its own activity from that intent.
    Intent lista = shadowOf(activity).getNextStartedActivity();
    ActivityController<ListaPaisesActivity> paises = Robolectric.buildActivity(ListaPaisesActivity.class, lista).setup();
    SearchView busca = (SearchView) shadowOf(paises.get()).getOptionsMenu().findItem(R.id.action_search).getActionView();
    RecyclerView linhas = paises.get().findViewById(R.id.activity_lista_paises_recyclerView);
    // More than 200 countries at first; the search text narrows the list to one row with name,
    // code and a flag.
    assertTrue(linhas.getAdapter().getItemCount() > 200);

    busca.setQuery("portu", false);
    Host.idleUntil(() -> linhas.getAdapter().getItemCount() == 1 && linhas.getChildCount() == 1, 10000);
    assertEquals(List.of("Portugal", "+ 351"), Host.visibleTexts(linhas.getChildAt(0)));
    assertTrue("a flag shows", ((ImageView) linhas.getChildAt(0).findViewById(R.id.item_paises_bandeira_imageView)).getDrawable() != null);
    // Tapping the row finishes the list; once LoginActivity is paused and resumed, its DDI field
    // reads 351.
    linhas.getChildAt(0).performClick();
    assertTrue(paises.get().isFinishing());

    controller.pause().resume();
    assertEquals("351", textoDe(R.id.fragment_login_ddi_inputText));
  }

  private String textoDe(int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private String erroDe(int id) {
    return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
  }
}
