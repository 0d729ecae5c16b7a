package br.com.quanono.fullarm.mobile.ui.modules.atalho;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import br.com.quanono.fullarm.mobile.Host;
import br.com.quanono.fullarm.mobile.R;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.TokenAndUser;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import br.com.quanono.fullarm.mobile.ui.bottomsheet.AddActionBottomSheet;
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.navigation.NavigationView;
import java.io.IOException;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on the shortcut and scenario screens: drawer, taps, typing, sheets, dialogs. */
public final class Tela {
  private Tela() {}

  /** The main screen once its graph is set, then the drawer item tapped (destino: where it leads). */
  public static MainActivity abreDoMenu(int item, int destino) {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    Host.idleUntil(() -> Navigation.findNavController(a, R.id.main_nav_fragment).getCurrentDestination() != null, 10000);
    ((NavigationView) a.findViewById(R.id.main_navigationView)).getMenu().performIdentifierAction(item, 0);
    Host.idleUntil(() -> Navigation.findNavController(a, R.id.main_nav_fragment).getCurrentDestination().getId() == destino, 5000);
    return a;
  }

  public static MainActivity abreDoMenu(int item) {
    return abreDoMenu(item, item);
  }

  /**
   * A session for a seeded login as the login job leaves it: a login without a number links one
   * with its password first (POST v1/login/numero), then the SMS code is asked for and confirmed.
   */
  public static void entraComo(StandIn standIn, String login, String senha, String ddi, String numero) throws IOException {
    if (login != null) {
      post(standIn.urlApi() + "v1/login/numero", new FormBody.Builder().add("login", login)
          .add("password", senha).add("ddi", ddi).add("numero", numero).build());
    }
    post(standIn.urlApi() + "v1/login/codigo",
        new FormBody.Builder().add("ddi", ddi).add("numero", numero).add("appId", "66").build());
    String corpo = post(standIn.urlApi() + "v1/login/codigo/confirmar", new FormBody.Builder()
        .add("ddi", ddi).add("numero", numero).add("codigo", standIn.ultimoCodigo(ddi, numero)).build());
    TokenAndUser sessao = new ObjectMapper().readValue(corpo, TokenAndUser.class);
    PreferencesRepository preferencias = new PreferencesRepository(RuntimeEnvironment.getApplication());
    preferencias.salvaToken(sessao.getToken());
    preferencias.salvaUsuario(sessao.getUser());
  }

  /** A request from another device of the same login (bearer token), e.g. a DELETE meanwhile. */
  public static void outroAparelho(String metodo, String url, String token) throws IOException {
    Request r = new Request.Builder().url(url).header("Authorization", "Bearer " + token).method(metodo, null).build();
    try (Response resposta = new OkHttpClient().newCall(r).execute()) {
      if (!resposta.isSuccessful()) throw new IOException(url + " -> " + resposta.code());
    }
  }

  private static String post(String url, FormBody form) throws IOException {
    try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute()) {
      String corpo = r.body().string();
      if (!r.isSuccessful()) throw new IOException(url + " -> " + r.code() + " " + corpo);
      return corpo;
    }
  }

  public static void clica(View v) {
    v.performClick();
    Host.idleUntil(() -> true, 0);
  }

  public static void clica(MainActivity a, int id) {
    clica(a.findViewById(id));
  }

  public static void escreve(MainActivity a, int id, String texto) {
    ((EditText) a.findViewById(id)).setText(texto);
  }

  /** The shown TextView with exactly this text, or null. */
  public static TextView comTexto(View v, String texto) {
    if (!v.isShown()) return null;
    if (v instanceof TextView && texto.contentEquals(((TextView) v).getText())) return (TextView) v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        TextView t = comTexto(g.getChildAt(i), texto);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Waits until the text shows under root, and returns it. */
  public static TextView espera(View root, String texto) {
    try {
      Host.idleUntil(() -> comTexto(root, texto) != null, 10000);
    } catch (AssertionError e) {
      throw new AssertionError("no " + texto + " in " + Host.visibleTexts(root));
    }
    return comTexto(root, texto);
  }

  public static TextView espera(MainActivity a, String texto) {
    return espera(a.getWindow().getDecorView(), texto);
  }

  /** The RecyclerView row holding the text, once it shows under root. */
  public static View linha(View root, String texto) {
    View v = espera(root, texto);
    while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
    return v;
  }

  /** The resumed fragment of this class (bottom sheets without a view included), or null. */
  public static <T extends Fragment> T fragmento(MainActivity a, Class<T> c) {
    return acha(a.getSupportFragmentManager(), c);
  }

  private static <T extends Fragment> T acha(FragmentManager fm, Class<T> c) {
    for (Fragment f : fm.getFragments()) {
      if (!f.isResumed()) continue;
      if (c.isInstance(f)) return c.cast(f);
      T t = acha(f.getChildFragmentManager(), c);
      if (t != null) return t;
    }
    return null;
  }

  public static void esperaTela(MainActivity a, Class<? extends Fragment> c) {
    Host.idleUntil(() -> fragmento(a, c) != null, 10000);
  }

  /** The dialog of a bottom sheet once it shows. */
  public static Dialog folha(MainActivity a, Class<? extends DialogFragment> c) {
    esperaTela(a, c);
    return fragmento(a, c).getDialog();
  }

  /** In the add-action sheet: kind, device, command, tapped by their labels. */
  public static void acao(MainActivity a, String... rotulos) {
    ListView lista = folha(a, AddActionBottomSheet.class).findViewById(R.id.action_bottom_sheet_listView);
    for (String r : rotulos) tocaItem(lista, r);
  }

  private static void tocaItem(AdapterView<?> lista, String texto) {
    Host.idleUntil(() -> posicao(lista, texto) >= 0, 10000);
    int i = posicao(lista, texto);
    lista.performItemClick(null, i, lista.getAdapter().getItemId(i));
    Host.idleUntil(() -> true, 0);
  }

  private static int posicao(AdapterView<?> lista, String texto) {
    for (int i = 0; lista.getAdapter() != null && i < lista.getAdapter().getCount(); i++) {
      if (texto.equals(String.valueOf(lista.getAdapter().getItem(i)))) return i;
    }
    return -1;
  }

  /** The positive button of the dialog on top (the app's own confirm dialog or an AlertDialog). */
  public static void confirma() {
    Dialog d = ShadowDialog.getLatestDialog();
    View proprio = d.findViewById(R.id.custom_dialog_positive_button);
    clica(proprio != null ? proprio : ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE));
  }
}
