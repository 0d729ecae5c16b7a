/*
 * Translates a fixed set of message labels into Portuguese, English or Spanish text for the widget
 * screens. traduzir reads the device language through LocalHelper, picks one of three tables with
 * an outer switch, and looks up the label with an inner switch. Each table handles the same thirty
 * labels, and any label outside them returns that language's generic error text. A new message
 * needs a case in all three tables, or users of the languages left out see the fallback text
 * instead.
 */
package br.com.quanono.fullarm.mobile.widgetandroid.utils;

import android.content.Context;

import br.com.quanono.fullarm.mobile.helper.LocalHelper;

/**
 * The only state is the context, so one instance can be reused to translate many labels.
 */
public class Tradutor {

    /**
     * LocalHelper is asked for the language with this context on every traduzir call, not once at
     * construction.
     */
    private Context context;

    public Tradutor(Context context) {
        this.context = context;
    }

    /**
     * The idioma argument is never read, and the language comes only from the context, so passing
     * a different idioma does not change the result.
     */
    public String traduzir(String label, String idioma) {


        // Every branch below assigns a literal, so this empty starting value is never what the
        // method returns.
        String mensagemTraduzida = "";
        // A switch on a String calls hashCode on it, so a null from getLanguage would throw
        // NullPointerException before any table is chosen.
        String local = LocalHelper.getLanguage(context);

        // Matching is exact and case sensitive: "en" selects English, while "EN", "pt", "fr" or ""
        // all fall to the Portuguese default. The default is written first, but Java still tries
        // "en" and "es" before using it.
        switch (local){

            // Portuguese is used for any language other than "en" and "es"
            default:
                // The Portuguese table also serves as the fallback for every language code not
                // matched below.
                switch (label) {
                    // The four evento_ labels give short event type names, each one word or a
                    // short abbreviation.
                    case "evento_incendio":
                        mensagemTraduzida = "Incêndio";
                        break;
                    case "evento_panico":
                        mensagemTraduzida = "Pânico";
                        break;
                    case "evento_emergencia":
                        mensagemTraduzida = "Emergência";
                        break;
                    case "evento_entrada_assistida":
                        mensagemTraduzida = "E/S Assistida";
                        break;
                    // comando_nao_enviado and comando_enviado form a pair: the first reports a
                    // failed command send, the second, further down, a successful one.
                    case "comando_nao_enviado":
                        mensagemTraduzida = "Falha ao enviar comando";
                        break;
                    case "selecione_sistema":
                        mensagemTraduzida = "Selecione um sistema";
                        break;
                    // ResolveMessageStatusCode shows sem_internet for a CONNECTIONERROR status.
                    case "sem_internet":
                        mensagemTraduzida = "Você não possui conexão com a Internet. Tente novamente mais tarde";
                        break;
                    case "cancelar":
                        mensagemTraduzida = "Cancelar";
                        break;
                    // time_out reports that the time allowed for an action ran out.
                    case "time_out":
                        mensagemTraduzida = "o tempo para executar a ação foi execedido";
                        break;
                    // sem_token asks the user to log in to the app before continuing.
                    case "sem_token":
                        mensagemTraduzida = "Faça o login na aplicação para prosseguir";
                        break;
                    // executado_sucesso answers SUCCESS, and executado_falha answers BAD and
                    // NOTFOUND, in ResolveMessageStatusCode. The success text says the command was
                    // queued, not that it ran.
                    case "executado_sucesso":
                        mensagemTraduzida = "O comando foi direcionado para fila de execução";
                        break;
                    case "executado_falha":
                        mensagemTraduzida = "Falha ao executar o atalho. Certifique-se que o atalho não foi excluido.";
                        break;
                    // falha_executar_cenario is a plain retry prompt, unlike executado_falha,
                    // which suggests the shortcut may have been deleted.
                    case "falha_executar_cenario":
                        mensagemTraduzida = "Não foi possível realizar está ação por favor tente novamente";
                        break;
                    // Three permission-related statuses in ResolveMessageStatusCode share this
                    // label, so changing the text changes the message for all three.
                    case "sem_permissao":
                        mensagemTraduzida = "Sem pemissão para realizar ações, verique o login na aplicação";
                        break;
                    // sem_cenarios is the message for when no shortcuts are registered.
                    case "sem_cenarios":
                        mensagemTraduzida = "Você não possui atalhos cadastrados";
                        break;
                    // solicitacao_de_ajuda and the two ronda_ labels name the kinds of help
                    // request, while evento_enviado and evento_nao_enviado report whether such a
                    // request went out.
                    case "solicitacao_de_ajuda":
                        mensagemTraduzida = "Solicitação de Emergência";
                        break;
                    case "ronda_demanda":
                        mensagemTraduzida = "Solicitar vigilancia";
                        break;
                    case "ronda_acompanhamento":
                        mensagemTraduzida = "Solicitar escolta";
                        break;
                    case "evento_enviado":
                        mensagemTraduzida = "Sua solicitação de ajuda foi enviada com sucesso";
                        break;
                    case "evento_nao_enviado":
                        mensagemTraduzida = "Não foi possivel enviar sua solicitação de ajuda";
                        break;
                    case "comando_enviado":
                        mensagemTraduzida = "Comando enviado";
                        break;
                    // These are short answer words, and sim and nao give yes and no.
                    case "confirmar":
                        mensagemTraduzida = "Confirmar";
                        break;
                    case "sim":
                        mensagemTraduzida = "Sim";
                        break;
                    case "nao":
                        mensagemTraduzida = "Não";
                        break;
                    case "confirmar_abrir_portao":
                        mensagemTraduzida = "Enviar comando para abrir esse portão?";
                        break;
                    case "confirmar_fechar_portao":
                        mensagemTraduzida = "Enviar comando para fechar esse portão?";
                        break;
                    // The two falha_buscar_ labels report failed fetches, one for shortcuts and
                    // one for the available events.
                    case "falha_buscar_cenarios":
                        mensagemTraduzida = "Falha ao buscar os atalhos verifique o login na aplicação e tente novamente.";
                        break;
                    case "falha_buscar_eventos":
                        mensagemTraduzida = "Falha ao buscar os eventos disponíveis para você";
                        break;
                    // widget_invalido is a short statement, and message_widget_invalido is the
                    // longer text saying the widget must be deleted because the session ended.
                    case "widget_invalido":
                        mensagemTraduzida = "O Widget é inválido";
                        break;
                    case "message_widget_invalido":
                        mensagemTraduzida = "Widget inválido. É necessário excluir este Widget pois a sessão foi encerrada";
                        break;
                    // Any label not matched above, such as "ops" or a misspelt key, lands here, so
                    // a typo shows an error text instead of failing.
                    default:
                        mensagemTraduzida = "Ops, Algo deu errado";
                        break;
                }
                // Without this break, control would fall into the English case below and overwrite
                // the Portuguese text.
                break;


            // The English table has the same labels as the Portuguese one.
            case "en":
                switch (label) {
                    case "evento_incendio":
                        mensagemTraduzida = "Fire";
                        break;
                    case "evento_panico":
                        mensagemTraduzida = "Panic";
                        break;
                    case "evento_emergencia":
                        mensagemTraduzida = "Emergency";
                        break;
                    case "evento_entrada_assistida":
                        mensagemTraduzida = "Assisted I/E";
                        break;
                    case "comando_nao_enviado":
                        mensagemTraduzida = "Command not sent";
                        break;
                    case "selecione_sistema":
                        mensagemTraduzida = "Select a system";
                        break;
                    case "sem_internet":
                        mensagemTraduzida = "You do not have an Internet connection, please try again later";
                        break;
                    case "cancelar":
                        mensagemTraduzida = "Cancel";
                        break;
                    case "time_out":
                        mensagemTraduzida = "the time to perform action was exceeded";
                        break;
                    case "sem_token":
                        mensagemTraduzida = "Log in to the application so we can proceed";
                        break;
                    // Each English entry pairs by label with the Portuguese case of the same name
                    // above.
                    case "executado_sucesso":
                        mensagemTraduzida = "Command was directed to execution queue";
                        break;
                    case "executado_falha":
                        mensagemTraduzida = "Failed to execute the scenario. Ensure that the scenario has not been deleted";
                        break;
                    case "falha_executar_cenario":
                        mensagemTraduzida = "This action could not be performed please try again";
                        break;
                    case "sem_permissao":
                        mensagemTraduzida = "No permission to perform actions check application login";
                        break;
                    case "sem_cenarios":
                        mensagemTraduzida = "You have no registered scenario";
                        break;
                    case "solicitacao_de_ajuda":
                        mensagemTraduzida = "Emergency Request";
                        break;
                    case "ronda_demanda":
                        mensagemTraduzida = "Request surveillance";
                        break;
                    // This case comes before ronda_acompanhamento here, unlike in the other two
                    // tables. The order has no effect because every case ends in break.
                    case "evento_nao_enviado":
                        mensagemTraduzida = "Your help request couldn't be sent";
                        break;
                    case "ronda_acompanhamento":
                        mensagemTraduzida = "Request escort";
                        break;
                    case "evento_enviado":
                        mensagemTraduzida = "Your request for help was successfully sent";
                        break;
                    case "comando_enviado":
                        mensagemTraduzida = "Command sent";
                        break;
                    case "confirmar":
                        mensagemTraduzida = "Confirm";
                        break;
                    case "sim":
                        mensagemTraduzida = "Yes";
                        break;
                    case "nao":
                        mensagemTraduzida = "No";
                        break;
                    case "confirmar_abrir_portao":
                        mensagemTraduzida = "Send command to open this gate?";
                        break;
                    case "confirmar_fechar_portao":
                        mensagemTraduzida = "Send command to close this gate?";
                        break;
                    case "falha_buscar_cenarios":
                        mensagemTraduzida = "Failed to find the scenarios please check the application login and try again.";
                        break;
                    case "falha_buscar_eventos":
                        mensagemTraduzida = "Failed to fetch the events available to you";
                        break;
                    case "widget_invalido":
                        mensagemTraduzida = "Widget is invalid";
                        break;
                    case "message_widget_invalido":
                        mensagemTraduzida = "Invalid widget. The application has been deactivated it is necessary to delete this Widget";
                        break;
                    // This is the English fallback for labels not matched above.
                    default:
                        mensagemTraduzida = "Oops, something went wrong.";
                        break;
                }
                // This break stops the English branch from falling into the Spanish case.
                break;

            // The Spanish table covers the same labels in the same order as the Portuguese one.
            case "es":
                // Some Spanish entries match the Portuguese spelling where the words coincide,
                // such as Cancelar, Confirmar and Comando enviado.
                switch (label) {
                    case "evento_incendio":
                        mensagemTraduzida = "Incendio";
                        break;
                    case "evento_panico":
                        mensagemTraduzida = "Pánico";
                        break;
                    case "evento_emergencia":
                        mensagemTraduzida = "Emergencia";
                        break;
                    case "evento_entrada_assistida":
                        mensagemTraduzida = "E / S Asistida";
                        break;
                    case "comando_nao_enviado":
                        mensagemTraduzida = "Comando no enviado";
                        break;
                    case "selecione_sistema":
                        mensagemTraduzida = "Seleccione un sistema";
                        break;
                    case "sem_internet":
                        mensagemTraduzida = "Usted no tiene una conexión de internet.  Intenté nuevamente más tarde";
                        break;
                    case "cancelar":
                        mensagemTraduzida = "Cancelar";
                        break;
                    case "time_out":
                        mensagemTraduzida = "o tempo para executar ação foi execedido";
                        break;
                    case "sem_token":
                        mensagemTraduzida = "Realize el login en la aplicación para proseguirnos";
                        break;
                    case "executado_sucesso":
                        mensagemTraduzida = "El comando fue dirigido a la cola de ejecución";
                        break;
                    case "executado_falha":
                        mensagemTraduzida = "Falla a ejecutar el escenario. Asegúrese que el escenario no fue borrado";
                        break;
                    case "falha_executar_cenario":
                        mensagemTraduzida = "No se pudo realizar esta acción por favor inténtelo de nuevo";
                        break;
                    case "sem_permissao":
                        mensagemTraduzida = "Sin pemisión para realizar acciones verifica el login en la aplicación";
                        break;
                    case "sem_cenarios":
                        mensagemTraduzida = "Usted no tienes un escenario registrado";
                        break;
                    case "solicitacao_de_ajuda":
                        mensagemTraduzida = "Solicitudes de emergencia";
                        break;
                    case "ronda_demanda":
                        mensagemTraduzida = "Solicitar vigia";
                        break;
                    case "ronda_acompanhamento":
                        mensagemTraduzida = "Solicitar escolta";
                        break;
                    case "evento_enviado":
                        mensagemTraduzida = "Su solicitud de ayuda fue enviada con éxito";
                        break;
                    case "evento_nao_enviado":
                        mensagemTraduzida = "No fue posible enviar su solicitud de ayuda";
                        break;
                    case "comando_enviado":
                        mensagemTraduzida = "Comando enviado";
                        break;
                    case "confirmar":
                        mensagemTraduzida = "Confirmar";
                        break;
                    case "sim":
                        mensagemTraduzida = "Si";
                        break;
                    case "nao":
                        mensagemTraduzida = "No";
                        break;
                    case "confirmar_abrir_portao":
                        mensagemTraduzida = "Enviar comando para abrir esta puerta?";
                        break;
                    case "confirmar_fechar_portao":
                        mensagemTraduzida = "Enviar comando para cerrar esta puerta?";
                        break;
                    case "falha_buscar_cenarios":
                        mensagemTraduzida = "El error al buscar los escenarios comprueba el inicio de sesión en la aplicación y vuelve a intentarlo.";
                        break;
                    case "falha_buscar_eventos":
                        mensagemTraduzida = "Error al buscar los eventos disponibles para usted";
                        break;
                    case "widget_invalido":
                        mensagemTraduzida = "Widget no valido";
                        break;
                    case "message_widget_invalido":
                        mensagemTraduzida = "Widget no valido. La aplicación fue deslogada es necesario borrar este Widget";
                        break;
                    // This Spanish fallback is reached for the same unmatched labels as the other
                    // two defaults.
                    default:
                        mensagemTraduzida = "Ops, Algo ha salido mal";
                        break;
                }
                // This is the last branch, and its break only leaves the outer switch.
                break;
        }
        // The text returned comes from exactly one table and is never null, because every path
        // assigns a literal.
        return mensagemTraduzida;
    }

}
