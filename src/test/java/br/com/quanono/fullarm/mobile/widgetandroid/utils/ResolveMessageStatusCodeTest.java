/*
 * Checks that ResolveMessageStatusCode.resolveExecucao turns each request Status into its
 * user-facing message under a Robolectric pt-BR configuration, and that a language set through
 * LocalHelper overrides that configuration. Tests share the JVM default locale and the global Koin
 * context, so both are reset after each test.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2.Status;
import br.com.quanono.fullarm.mobile.helper.LocalHelper;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The widgets' messages for a request's outcome, in the app's language. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "pt-rBR")
public class ResolveMessageStatusCodeTest {
  /**
   * Read when the instance is built, before a test changes the locale; JUnit makes a new instance
   * per test, so each test restores its own starting value.
   */
  private final java.util.Locale original = java.util.Locale.getDefault();

  @After
  public void stopKoin() {
    java.util.Locale.setDefault(original); // LocalHelper.setLocale sets the JVM's default
    // Clears the global Koin context so nothing carries into the next test.
    GlobalContext.INSTANCE.stopKoin();
  }

  private static String message(Status status) {
    return new ResolveMessageStatusCode().resolveExecucao(RuntimeEnvironment.getApplication(), status);
  }

  @Test
  public void eachOutcomeHasItsMessage() {
    String falha = "Falha ao executar o atalho. Certifique-se que o atalho não foi excluido.";
    String semPermissao = "Sem pemissão para realizar ações, verique o login na aplicação";
    assertEquals("O comando foi direcionado para fila de execução", message(Status.SUCCESS));
    // Several statuses share one message: BAD and NOTFOUND give the failure text, and
    // UNAUTHORIZED, FORBIDDEN and METHODNOTALLOWED give the permission text.
    assertEquals(falha, message(Status.BAD));
    assertEquals(falha, message(Status.NOTFOUND));
    assertEquals(semPermissao, message(Status.UNAUTHORIZED));
    assertEquals(semPermissao, message(Status.FORBIDDEN));
    assertEquals(semPermissao, message(Status.METHODNOTALLOWED));
    assertEquals("Você não possui conexão com a Internet. Tente novamente mais tarde", message(Status.CONNECTIONERROR));
    assertEquals("Ops, Algo deu errado", message(Status.SERVER));
  }

  @Test
  public void theLanguageChosenInTheAppWins() {
    Context app = RuntimeEnvironment.getApplication();
    LocalHelper.setLocale(app, "es");
    // The expected text, double space included, must match the resource exactly.
    assertEquals("Usted no tiene una conexión de internet.  Intenté nuevamente más tarde", message(Status.CONNECTIONERROR));
    LocalHelper.setLocale(app, "en-US");
    assertEquals("No permission to perform actions check application login", message(Status.FORBIDDEN));
  }
}
