/*
 * Turns a web client response status into a user-facing message by mapping it to a label and
 * translating that label through Tradutor. Several statuses share a label, so for example
 * UNAUTHORIZED, FORBIDDEN and METHODNOTALLOWED all produce the permission message.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.utils;

import android.content.Context;

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2;

public class ResolveMessageStatusCode {

    /**
     * This field is overwritten on each call and then returned, so one instance keeps the last
     * message between calls.
     */
    String message;
    GerenciadorDadosWidget gerenciadorDados = new GerenciadorDadosWidget();

    public String resolveExecucao(Context context, RespostaWebClient2.Status status) {
        Tradutor tradutor = new Tradutor(context);
        switch (status) {
            case SUCCESS:
                // The stored USER_IDIOMA value is passed as idioma, but Tradutor.traduzir takes
                // the language from LocalHelper instead.
                message = tradutor.traduzir("executado_sucesso", gerenciadorDados.getData(context, "USER_IDIOMA"));
                break;
            case BAD:
                message = tradutor.traduzir("executado_falha", gerenciadorDados.getData(context, "USER_IDIOMA"));
                break;
            case NOTFOUND:
                message = tradutor.traduzir("executado_falha", gerenciadorDados.getData(context, "USER_IDIOMA"));
                break;
            case UNAUTHORIZED:
                message = tradutor.traduzir("sem_permissao", gerenciadorDados.getData(context, "USER_IDIOMA"));
                break;
            case FORBIDDEN:
                message = tradutor.traduzir("sem_permissao", gerenciadorDados.getData(context, "USER_IDIOMA"));
                break;
            case METHODNOTALLOWED:
                message = tradutor.traduzir("sem_permissao", gerenciadorDados.getData(context, "USER_IDIOMA"));
                break;
            case CONNECTIONERROR:
                message = tradutor.traduzir("sem_internet", gerenciadorDados.getData(context, "USER_IDIOMA"));
                break;
            default:
                // No Tradutor table has an "ops" case, so this label resolves to each language's
                // generic fallback text.
                message = tradutor.traduzir("ops", gerenciadorDados.getData(context, "USER_IDIOMA"));
        }
        return message;
    }

}
