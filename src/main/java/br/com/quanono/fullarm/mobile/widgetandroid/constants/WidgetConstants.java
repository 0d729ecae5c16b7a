/*
 * Gathers the string constants the widget code shares: SharedPreferences key names, SQLite column
 * names, the API base URL with relative endpoint paths, and a few further keys. It holds no state
 * and has no methods.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.constants;

public class WidgetConstants {

  // Chaves SharedPreferenced
  public static final String CHAVE_USUARIO ="user_preferences";
  /**
   * These are key names under which values are stored, so renaming one loses access to anything
   * saved under the old name.
   */
  public static final String TOKEN ="TOKEN_ACCESS_TOKEN";
  public static final String REFRESH_TOKEN = "TOKEN_REFRESH_TOKEN";
  public static final String EXPIRES_IN = "TOKEN_EXPIRE_IN";
  public static final String LINGUAGEM = "USER_IDIOMA";
  public static final String ATALHO_ID = "atalho_id";
  public static final String ATALHO_WIDGET_ID = "atalho_individual_id";
  public static final String KEY_ID = "KEY_ID";

  // Chaves Banco de dados SQLite
  public static final String NATIVE = "widget";
  /**
   * Renaming any of these stops matching data already stored under the old names.
   */
  public static final String ICONE = "icone";
  public static final String DESC = "descricao";
  public static final String HEADER = "header";
  public static final String COR = "cor";
  public static final String DESC_SYSTEM = "desc_system";
  public static final String ACCESS_TOKEN = "access_token";
  public static final String ATIVO = "ativo";

  public static final String NOT_FOUND="ic_error";

  /**
   * Read once, when the class loads, from the app.url.widget system property, falling back to the
   * default when it is unset; it ends in a slash so the relative paths below, which have no
   * leading slash, can be appended directly.
   */
  public static final String BASE_URL = System.getProperty("app.url.widget", "https://api.alarm-service.example/api/");
  public static final String GET_PERMISSION = "v1/login/widget/permissao";
  public static final String GETCODIGO=  "v1/login/codigo";
  public static final String CONFIRMAR_CODIGO = "v1/login/codigo/confirmar";
  /**
   * GETTOKEN and EXECUTAR_WIDGETS end in a slash so a further path segment can follow them; the
   * other paths end without one.
   */
  public static final String GETTOKEN = "v1/login/token/";
  public static final String GET_WIDGETS = "v1/login/atalho";
  public static final String GET_USUARIOS = "v1/usuario/sistemas";
  public static final String EXECUTAR_WIDGETS = "v1/cenario/";
  public static final String POST_EVENTO = "v1/eventos/fullarm";
  public static final String GET_PERMISSION_ENTRADA_ASSISTIDA = "v1/entrada-assistida/permissoes";



  public static final String ATALHO_DESC = "atalho_desc";
  public static final String MENSAGEM = "mensagem";
  public static final String IDIOMA = "idioma";
  public static final String SOLICITACAOID = "id";

}
