package br.com.quanono.fullarm.mobile.widgetandroid.constants.linguagem;

/**
 * Portuguese widget texts. Four names differ from Espanhol and Ingles: SEM_ATALHO, SUCESSO,
 * FALHA_ATALHO and FALHA_EXECUTAR_ATALHO stand where the other classes have SEM_CENARIOS,
 * SUCESSO_AC, FALHA_AC and FALHA_EXECUTAR_CENARIO. Code that switches language must map these
 * names itself.
 */
public class Portugues {

    // Permissoes
    public static final String SEM_PERMISSAO = "Sem pemissão para realizar ações, verique o login na aplicação";

    // Falta de Dados
    public static final String MESSAGE_DEFAULT = "Ops, Algo deu errado";
    public static final String TIME_OUT = "o tempo para executar a ação foi execedido";
    public static final String DADOS_PERDIDOS = "O Widget é inválido";
    public static final String SEM_TOKEN = "Faça o login na aplicação para prosseguir";
    public static final String ALERT_DADOS_PERDIDOS = "Widget inválido. É necessário excluir este Widget pois a sessão foi encerrada";

    // Sem internet
    public static final String SEM_INTERNET = "Você não possui conexão com a Internet. Tente novamente mais tarde";

    // Sem atalhos
    public static final String SEM_ATALHO = "Você não possui atalhos cadastrados";

    // Multiplos sistemas criados no dispostivo instalado
    public static final String SELECIONE_SISTEMA = "Selecione um sistema";

    // Alert confirmacao
    public static final String SIM = "Sim";
    /**
     * Labels for the two buttons of a confirmation alert.
     */
    public static final String NAO = "Não";

    // metodo fail return
    public static final String FALHA_BUSCAR_CENAS = "Falha ao buscar os atalhos verifique o login na aplicação e tente novamente.";

    // metodo success return
    public static final String SUCESSO = "O comando foi direcionado para fila de execução";

    // metodo fail return
    public static final String FALHA_ATALHO = "Falha ao executar o atalho. Certifique-se que o atalho não foi excluido.";
    /**
     * Shown when running a shortcut fails, as opposed to FALHA_ATALHO, which points the user to a
     * possibly deleted shortcut.
     */
    public static final String FALHA_EXECUTAR_ATALHO = "Não foi possível realizar está ação por favor tente novamente";

    //Alerts de falha ao carregar eventos
    public static final String FALHA_BUSCAR_EVENTOS = "Falha ao buscar os eventos disponíveis para você";

    //Alert de Preferencia comando portao
    public static final String CANCELAR = "Cancelar";

    //Envio de solicitacao de emergencia de acordo com o tipo  da ronda selecionado no sistema
    public static final String RONDA_DEMANDA = "Solicitar vigilancia";
    /**
     * The two help-request labels. Which one is offered depends on the patrol type chosen in the
     * system.
     */
    public static final String RONDA_ACOMPANHAMENTO = "Solicitar escolta";

    // Alerts retornos api ronda
    public static final String COMANDO_NA0_ENVIADO = "Falha ao enviar comando";
    public static final String COMANDO_ENVIADO = "Comando enviado";
    public static final String CONFIRMAR = "Confirmar";
    /**
     * Texts asking for confirmation before a gate command is sent.
     */
    public static final String CONFIRMAR_ABRIR_PORTAO = "Enviar comando para abrir esse portão?";
    public static final String CONFIRMAR_FECHAR_PORTAO = "Enviar comando para fechar esse portão?";

    // Nomes dos eventos disponiveis para serem enviados
    public static final String EVENTO_PANICO = "Pânico";
    /**
     * Event names shown to the user for selection.
     */
    public static final String EVENTO_INCENDIO = "Incêndio";
    public static final String EVENTO_EMERGENCIA = "Emergência";
    public static final String EVENTO_ENTRADA_ASSISTIDA = "E/S Assistida";

    // Retorno do metodo post evento ronda
    public static final String EVENTO_ENVIADO = "Sua solicitação de ajuda foi enviada com sucesso";
    /**
     * Outcome messages after a help request has been sent.
     */
    public static final String EVENTO_NAO_EVIADO = "Não foi possivel enviar sua solicitação de ajuda";
    public static final String SOLICITACAO_DE_AJUDA = "Solicitação de Emergência";

}
