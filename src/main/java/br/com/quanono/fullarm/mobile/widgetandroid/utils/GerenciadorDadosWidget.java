/*
 * Stores per-widget values in the shared preferences file "widget". Each key is the widget id
 * followed by a suffix, so widget 12's description is stored under "12descricao". getData reads
 * plain keys that are not tied to any widget.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GerenciadorDadosWidget {

    private static final String PREFS_NAME = "widget";

    public String carregarDados(Context context, int appWidgetId, String columnName) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        // For a widget or column that was never saved, callers get the string "ic_error" instead
        // of null, so they must compare against that string.
        String saveData = prefs.getString(appWidgetId + columnName, null);
        if (saveData == null) {
            saveData = "ic_error";
        }
        return saveData;
    }

    public String getData(Context context, String chave) {
        String userData;
        SharedPreferences sharedPref = context.getSharedPreferences(PREFS_NAME, 0);
        userData = sharedPref.getString(chave, null);

        if (userData != null) {
            // Every double quote is removed, so a stored value written as "pt" with its quotes
            // comes back as pt.
            userData = userData.replace("\"", ""); //removes quotes
        }
        else{
            // An absent key comes back as the four-letter string "null", not a Java null, so
            // callers never get null from this method.
            userData = "null";
        }
        return userData;
    }

    public void deletarDados(Context context, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, 0).edit();
        prefs.remove(appWidgetId + "id");
        prefs.remove(appWidgetId + "descricao");
        prefs.remove(appWidgetId + "icone");
        prefs.remove(appWidgetId + "cor");
        prefs.remove(appWidgetId + "desc_system");
        // apply writes to disk asynchronously, but the in-memory preferences already hold the
        // change, so a read right after sees it.
        prefs.apply();
    }

    public void salvar(Context context, int appWidgetId, String id, String descricao,
                                  String cor, String icone, String descricaoSistema, Boolean posicaoValida,
                                  String columnName) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, 0).edit();
        prefs.putString(appWidgetId + columnName, id);
        prefs.putString(appWidgetId + "descricao", descricao);
        prefs.putString(appWidgetId + "icone", icone);
        prefs.putString(appWidgetId + "cor", cor);
        prefs.putString(appWidgetId + "desc_system", descricaoSistema);
        // The validity flag uses the bare widget id as its key. Because of unboxing, a null
        // posicaoValida throws NullPointerException here.
        prefs.putBoolean(String.valueOf(appWidgetId), posicaoValida);
        prefs.apply();
    }
}
