/*
 * Stand-in for the monitoring backend (not the real service): an error answer in the app's shape,
 * {"erros": {"campo": "mensagem"}}, thrown by an endpoint and written by ServidorHttp.
 */
package br.com.quanono.fullarm.mobile.standin;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class ErroApi extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final transient ObjectNode corpo;

    ErroApi(int status, String campo, String mensagem) {
        super(status + " " + campo + ": " + mensagem);
        this.status = status;
        this.corpo = Estado.NOS.objectNode();
        corpo.putObject("erros").put(campo, mensagem);
    }

    static ErroApi naoAutorizado(String mensagem) {
        return new ErroApi(401, "token", mensagem);
    }

    static ErroApi invalido(String campo, String mensagem) {
        return new ErroApi(400, campo, mensagem);
    }

    static ErroApi naoEncontrado(String campo, String mensagem) {
        return new ErroApi(404, campo, mensagem);
    }

    static ErroApi semPermissao(String mensagem) {
        return new ErroApi(403, "permissao", mensagem);
    }
}
