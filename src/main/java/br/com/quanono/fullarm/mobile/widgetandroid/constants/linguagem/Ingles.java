package br.com.quanono.fullarm.mobile.widgetandroid.constants.linguagem;

/**
 * English widget texts. The field names match Espanhol one for one, so code choosing a language
 * can read the same name from either class.
 */
public class Ingles {

    // Permissoes
    public static final String SEM_PERMISSAO = "No permission to perform actions check application login";

    // Falta de Dados
    public static final String MESSAGE_DEFAULT = "Oops, something went wrong.";
    public static final String TIME_OUT = "the time to perform action was exceeded";
    public static final String DADOS_PERDIDOS = "Widget is invalid";
    public static final String SEM_TOKEN = "Log in to the application so we can proceed";
    public static final String ALERT_DADOS_PERDIDOS = "Invalid widget. The application has been deactivated it is necessary to delete this Widget";

    // Sem internet
    public static final String SEM_INTERNET = "You do not have an Internet connection, please try again later";

    // Sem cenarios
    public static final String SEM_CENARIOS = "You have no registered scenario";

    // Multiplos sistemas criados no dispostivo instalado
    public static final String SELECIONE_SISTEMA = "Select a system";

    // Alert confirmacao
    public static final String SIM = "Yes";
    /**
     * Labels for the two buttons of a confirmation alert.
     */
    public static final String NAO = "No";

    // metodo fail return
    public static final String FALHA_BUSCAR_CENAS = "Failed to find the scenarios please check the application login and try again.";

    // metodo success return
    public static final String SUCESSO_AC = "Command was directed to execution queue";

    // metodo fail return
    public static final String FALHA_AC = "Failed to execute the scenario. Ensure that the scenario has not been deleted";
    /**
     * Shown when running a scenario fails, as opposed to FALHA_AC, which points the user to a
     * possibly deleted scenario.
     */
    public static final String FALHA_EXECUTAR_CENARIO = "This action could not be performed please try again";

    //Alerts de falha ao carregar eventos
    public static final String FALHA_BUSCAR_EVENTOS = "Failed to fetch the events available to you";

    //Alert de Preferencia comando portao
    public static final String CANCELAR = "Cancel";

    //Envio de solicitacao de emergencia de acordo com o tipo  da ronda selecionado no sistema
    public static final String RONDA_DEMANDA = "Request surveillance";
    /**
     * The two help-request labels. Which one is offered depends on the patrol type chosen in the
     * system.
     */
    public static final String RONDA_ACOMPANHAMENTO = "Request escort";

    // Alerts retornos api ronda
    public static final String COMANDO_NA0_ENVIADO = "Command not sent";
    public static final String COMANDO_ENVIADO = "Command sent";
    public static final String CONFIRMAR = "Confirm";
    /**
     * Texts asking for confirmation before a gate command is sent.
     */
    public static final String CONFIRMAR_ABRIR_PORTAO = "Send command to open this gate?";
    public static final String CONFIRMAR_FECHAR_PORTAO = "Send command to close this gate?";

    // Nomes dos eventos disponiveis para serem enviados
    public static final String EVENTO_PANICO = "Panic";
    /**
     * Event names shown to the user for selection.
     */
    public static final String EVENTO_INCENDIO = "Fire";
    public static final String EVENTO_EMERGENCIA = "Emergency";
    public static final String EVENTO_ENTRADA_ASSISTIDA = "Assisted I/E";

    // Retorno do metodo post evento ronda
    public static final String EVENTO_ENVIADO = "Your request for help was successfully sent";
    /**
     * Outcome messages after a help request has been sent.
     */
    public static final String EVENTO_NAO_EVIADO = "Could not send your help request";
    public static final String SOLICITACAO_DE_AJUDA = "Emergency Request";
}
