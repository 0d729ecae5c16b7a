package br.com.quanono.fullarm.mobile.widgetandroid.constants.linguagem;

/**
 * Spanish widget texts. The field names match Ingles one for one, so code choosing a language can
 * read the same name from either class.
 */
public class Espanhol {

    // Permissoes
    public static final String SEM_PERMISSAO = "Sin pemisión para realizar acciones verifica el login en la aplicación";

    // Falta de Dados
    public static final String MESSAGE_DEFAULT = "Ops, Algo ha salido mal";
    public static final String TIME_OUT = "El tiempo para ejecutar la acción fue excedido";
    public static final String DADOS_PERDIDOS = "Widget no valido";
    public static final String ALERT_DADOS_PERDIDOS = "Widget no valido. La aplicación fue deslogada es necesario borrar este Widget";
    public static final String SEM_TOKEN = "Realize el login en la aplicación para proseguirnos";

    // Sem internet
    public static final String SEM_INTERNET = "Usted no tiene una conexión de internet.  Intenté nuevamente más tarde";

    // Sem cenarios
    public static final String SEM_CENARIOS = "Usted no tienes un escenario registrado";

    // Multiplos sistemas criados no dispostivo instalado
    public static final String SELECIONE_SISTEMA = "Seleccione un sistema";

    // Alert confirmacao
    public static final String SIM = "Si";
    /**
     * Labels for the two buttons of a confirmation alert.
     */
    public static final String NAO = "No";

    // metodo fail return
    public static final String FALHA_BUSCAR_CENAS = "El error al buscar los escenarios comprueba el inicio de sesión en la aplicación y vuelve a intentarlo.";

    // metodo success return
    public static final String SUCESSO_AC = "El comando fue dirigido a la cola de ejecución";

    // metodo fail return
    public static final String FALHA_AC = "Falla a ejecutar el escenario. Asegúrese que el escenario no fue borrado";
    /**
     * Shown when running a scenario fails, as opposed to FALHA_AC, which points the user to a
     * possibly deleted scenario.
     */
    public static final String FALHA_EXECUTAR_CENARIO = "No se pudo realizar esta acción por favor inténtelo de nuevo";

    //Alerts de falha ao carregar eventos
    public static final String FALHA_BUSCAR_EVENTOS = "Error al buscar los eventos disponibles para usted";

    //Alert de Preferencia comando portao
    public static final String CANCELAR = "Cancelar";

    //Envio de solicitacao de emergencia de acordo com o tipo  da ronda selecionado no sistema
    public static final String RONDA_DEMANDA = "Solicitar vigia";
    /**
     * The two help-request labels. Which one is offered depends on the patrol type chosen in the
     * system.
     */
    public static final String RONDA_ACOMPANHAMENTO = "Solicitar escolta";

    // Alerts retornos api ronda
    public static final String COMANDO_NA0_ENVIADO = "Comando no enviado";
    public static final String COMANDO_ENVIADO = "Comando enviado";
    public static final String CONFIRMAR = "Confirmar";
    /**
     * Texts asking for confirmation before a gate command is sent.
     */
    public static final String CONFIRMAR_ABRIR_PORTAO = "Enviar comando para abrir esta puerta?";
    public static final String CONFIRMAR_FECHAR_PORTAO = "Enviar comando para cerrar esta puerta?";

    // Nomes dos eventos disponiveis para serem enviados
    public static final String EVENTO_PANICO = "Pánico";
    /**
     * Event names shown to the user for selection.
     */
    public static final String EVENTO_INCENDIO = "Incendio";
    public static final String EVENTO_EMERGENCIA = "Emergencia";
    public static final String EVENTO_ENTRADA_ASSISTIDA = "E / S Asistida";
    // Retorno do metodo post evento ronda

    public static final String EVENTO_ENVIADO = "Su solicitud de ayuda fue enviada con éxito";
    /**
     * Outcome messages after a help request has been sent.
     */
    public static final String EVENTO_NAO_EVIADO = "No fue posible enviar su solicitud de ayuda";
    public static final String SOLICITACAO_DE_AJUDA = "Solicitudes de emergencia";
}
