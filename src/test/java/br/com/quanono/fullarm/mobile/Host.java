package br.com.quanono.fullarm.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository;
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.TokenAndUser;
import br.com.quanono.fullarm.mobile.standin.StandIn;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.io.IOException;
import java.lang.reflect.Field;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part under Robolectric, shared by the start and the tests. */
public final class Host {
  private Host() {}

  /**
   * Retrofit picks its callback executor from java.vm.name once: on a device ("Dalvik") callbacks come
   * on the main thread, as the app's LiveData code expects. Load Retrofit's platform as on a device.
   */
  public static void retrofitCallbacksOnMainThread() {
    String vm = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    try {
      Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    } finally {
      System.setProperty("java.vm.name", vm);
    }
  }

  /**
   * What a device does when the process starts, before the first activity: androidx.startup's
   * provider from the manifest runs its initializers (the process lifecycle among them), and the
   * device has an ANDROID_ID. Robolectric makes a new Application for each test but keeps the static
   * state of the classes it loaded, so the startup and process lifecycle singletons first start over
   * as in a new process; AppApplication.onCreate has already added itself to the old lifecycle.
   */
  public static void processStart() {
    Application app = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    LifecycleOwner process = ProcessLifecycleOwner.get();
    LifecycleRegistry lifecycle = new LifecycleRegistry(process);
    try {
      set(AppInitializer.class, null, "sInstance", null);
      set(ProcessLifecycleOwner.class, process, "startedCounter", 0);
      set(ProcessLifecycleOwner.class, process, "resumedCounter", 0);
      set(ProcessLifecycleOwner.class, process, "pauseSent", true);
      set(ProcessLifecycleOwner.class, process, "stopSent", true);
      set(ProcessLifecycleOwner.class, process, "registry", lifecycle);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    lifecycle.addObserver((LifecycleObserver) app);
    Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
  }

  private static void set(Class<?> cls, Object target, String field, Object value) throws ReflectiveOperationException {
    Field f = cls.getDeclaredField(field);
    f.setAccessible(true);
    f.set(target, value);
  }

  /** The seeded user with a phone number (stand-in-seed.json). */
  public static final String DDI = "55", NUMERO = "11999990000";

  /**
   * A session as the login job leaves it: asks the stand-in for a code, confirms it, and saves the
   * token and the user where the app keeps them.
   */
  public static TokenAndUser logIn(StandIn standIn) throws IOException {
    OkHttpClient http = new OkHttpClient();
    post(http, standIn.urlApi() + "v1/login/codigo",
        new FormBody.Builder().add("ddi", DDI).add("numero", NUMERO).add("appId", "66").build());
    String body = post(http, standIn.urlApi() + "v1/login/codigo/confirmar", new FormBody.Builder()
        .add("ddi", DDI).add("numero", NUMERO).add("codigo", standIn.ultimoCodigo(DDI, NUMERO)).build());
    TokenAndUser session = new ObjectMapper().readValue(body, TokenAndUser.class);
    PreferencesRepository preferences = new PreferencesRepository(RuntimeEnvironment.getApplication());
    preferences.salvaToken(session.getToken());
    preferences.salvaUsuario(session.getUser());
    return session;
  }

  private static String post(OkHttpClient http, String url, FormBody form) throws IOException {
    try (Response r = http.newCall(new Request.Builder().url(url).post(form).build()).execute()) {
      String body = r.body().string();
      if (!r.isSuccessful()) throw new IOException(url + " -> " + r.code() + " " + body);
      return body;
    }
  }

  /** Runs the main looper (and lets network replies arrive) until the condition holds. */
  public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The fragments showing (resumed, with a view), innermost last. */
  public static List<Fragment> visibleFragments(FragmentActivity activity) {
    List<Fragment> out = new ArrayList<>();
    collect(activity.getSupportFragmentManager(), out);
    return out;
  }

  private static void collect(FragmentManager fm, List<Fragment> out) {
    for (Fragment f : fm.getFragments()) {
      if (f.isVisible()) {
        out.add(f);
        collect(f.getChildFragmentManager(), out);
      }
    }
  }

  /** The texts a person sees: every shown TextView's text, and the hint of an empty field. */
  public static List<String> visibleTexts(View root) {
    List<String> out = new ArrayList<>();
    texts(root, out);
    return out;
  }

  private static void texts(View v, List<String> out) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      TextView t = (TextView) v;
      CharSequence s = t.getText().length() == 0 && t instanceof EditText ? t.getHint() : t.getText();
      if (s != null && s.length() > 0) out.add(s.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
    }
  }

  /** Like logIn(standIn), for another seeded login with a "55" number (e.g. Bruno, 21988887777). */
  public static TokenAndUser logIn(StandIn standIn, String numero) throws IOException {
    OkHttpClient http = new OkHttpClient();
    post(http, standIn.urlApi() + "v1/login/codigo",
        new FormBody.Builder().add("ddi", DDI).add("numero", numero).add("appId", "66").build());
    String body = post(http, standIn.urlApi() + "v1/login/codigo/confirmar", new FormBody.Builder()
        .add("ddi", DDI).add("numero", numero).add("codigo", standIn.ultimoCodigo(DDI, numero)).build());
    TokenAndUser session = new ObjectMapper().readValue(body, TokenAndUser.class);
    PreferencesRepository preferences = new PreferencesRepository(RuntimeEnvironment.getApplication());
    preferences.salvaToken(session.getToken());
    preferences.salvaUsuario(session.getUser());
    return session;
  }

  /**
   * MainActivity as after login: waits until its graph is set, then taps the drawer item
   * (e.g. R.id.cameras_fragment; 0 for none) as a user would.
   */
  public static br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity openMain(int drawerItem) {
    br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity main = org.robolectric.Robolectric
        .buildActivity(br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity.class).setup().get();
    idleUntil(() -> androidx.navigation.Navigation.findNavController(main, R.id.main_nav_fragment)
        .getCurrentDestination() != null, 10000);
    if (drawerItem != 0) {
      ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.main_navigationView))
          .getMenu().performIdentifierAction(drawerItem, 0);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return main;
  }

  /** Which activity and fragments show, and their visible texts. */
  public static String describe(Activity activity) {
    StringBuilder sb = new StringBuilder("activity: " + activity.getClass().getSimpleName() + "\n");
    if (activity instanceof FragmentActivity) {
      for (Fragment f : visibleFragments((FragmentActivity) activity)) {
        sb.append("fragment: ").append(f.getClass().getSimpleName()).append('\n');
      }
    }
    for (String t : visibleTexts(activity.getWindow().getDecorView())) sb.append("text: ").append(t).append('\n');
    return sb.toString();
  }
}
