package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.DialogErroComandoBinding
import br.com.quanono.fullarm.mobile.modelo.Comando
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual

/**
 * Shows one dialog for a failed command, picked by comando.status. setores is used to name the
 * sector ids carried in comando.mensagem and to check them before a retry. enviarComando receives
 * the command code to resend and the sector list that goes with it.
 */
class ErroStatusComando(
    private val context: Context,
    private val setores: ArrayList<PainelVirtual.Sector>?,
    private val enviarComando: (comando: Int, setoresCancelar: ArrayList<Int>) -> Unit,
    private val viewGroup: ViewGroup
) {

    /**
     * Any status without its own branch gets the generic error message, the same text used for 6
     * and 16. Only the first group below offers a retry. Statuses 8 and 11 list the zones but only
     * have an OK button.
     */
    fun mostraErro(comando: Comando) {
        when (comando.status) {
            // These statuses open the retry dialog, which lists the sectors in comando.mensagem
            // and lets the user resend the arm command.
            7, 12, 31, 30 -> {
                //Alguma(s) zona(s) não está(ão) normal
                mostraDialogComComando(comando)
            }
            8 -> {
                //Alguma(s) zona(s) não pode ser inibida(s)
                context.getString(R.string.falha_de_arme_zonas_nao_inibivel).apply {
                    mostraDialogDeAvisoComZonas(this, comando.mensagem)
                }
            }
            11 -> {
                //Alguma(s) zona(s) aberta(s) está desabilitada
                context.getString(R.string.falha_de_arme_zonas_desabilitada).apply {
                    mostraDialogDeAvisoComZonas(this, comando.mensagem)
                }
            }
            4 -> {
                //Coneção com o paínel não estabelecida.
                context.getString(R.string.falha_comando_painel_desconectado).apply {
                    mostraDialogDeAviso(this)
                }
            }
            10 -> {
                //Particao já armada
                if (comando.tipo != 4) {
                    context.getString(R.string.falha_de_arme_particao_ja_armado).apply {
                        mostraDialogDeAviso(this)
                    }
                } else {
                    context.getString(R.string.falha_de_arme_particao_ja_armado_stay).apply {
                        mostraDialogDeAviso(this)
                    }
                }
            }
            22 -> {
                //Particao já desarmada
                context.getString(R.string.falha_de_arme_particao_ja_desarmada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            5 -> {
                //Falha de comunicação com botao
                context.getString(R.string.timeoutComando).apply {
                    mostraDialogDeAviso(this)
                }
            }
            6 -> {
                //  Comando deu erro
                context.getString(R.string.erro_menssage).apply {
                    mostraDialogDeAviso(this)
                }
            }
            23 -> {
                //  ###Arme STAY Não Pode Ser Executado. O BOTÃO não possui zonas internas
                context.getString(R.string.arme_stay_Rrecusado_zonas_externas_abertas).apply {
                    mostraDialogDeAviso(this)
                }
            }
            14 -> {
                //  ###Falha ao inibir setor não inibível
                context.getString(R.string.falha_inibir_zona_nao_inibido).apply {
                    mostraDialogDeAviso(this)
                }
            }
            9 -> {
                //  ###Todas as zonas/setores desta partição já estão inibidas
                context.getString(R.string.falha_de_arme_todas_as_zonas_inibidas).apply {
                    mostraDialogDeAviso(this)
                }
            }
            13 -> {
                //  ###Falha ao inibir setor. Partição armada
                context.getString(R.string.falha_inibir_zona_particao_armada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            17 -> {
                //  ###Senha Incorreta
                context.getString(R.string.senha_incorreta).apply {
                    mostraDialogDeAviso(this)
                }
            }
            18 -> {
                //  ###Comando Inválido
                context.getString(R.string.comando_invalido).apply {
                    mostraDialogDeAviso(this)
                }
            }
            19 -> {
                //  ###Central não particionada
                context.getString(R.string.central_nao_particionada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            21 -> {
                //  ###Comando não é mais utilizado
                context.getString(R.string.comando_descontinuado).apply {
                    mostraDialogDeAviso(this)
                }
            }
            15 -> {
                //Você não pode desinibir uma zona que não está inibida.
                context.getString(R.string.falha_desinibir_zona_nao_desinibido).apply {
                    mostraDialogDeAviso(this)
                }
            }
            16 -> {
                //  Erro desconhecido
                context.getString(R.string.erro_menssage).apply {
                    mostraDialogDeAviso(this)
                }
            }
            32 -> {
                //  ###Falha ao Acionar PGM: PGM de Abrir Portão já está Acionada
                context.getString(R.string.fala_portao_ja_aberto).apply {
                    mostraDialogDeAviso(this)
                }
            }
            33 -> {
                //  ###Falha ao Acionar a PGM: PGM de Fechar Portão já está Acionada
                context.getString(R.string.falha_portao_ja_fechado).apply {
                    mostraDialogDeAviso(this)
                }
            }
            24 -> {
                //  ###Falha: Spirit não responde
                context.getString(R.string.spirit_nao_responde).apply {
                    mostraDialogDeAviso(this)
                }
            }
            25 -> {
                //  ###Falha: Sensor Spirit não encontrado
                context.getString(R.string.spirit_sensor_nao_encontrada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            26 -> {
                //  ###Falha: Sensor Spirit não responde
                context.getString(R.string.spirit_sensor_nao_responde).apply {
                    mostraDialogDeAviso(this)
                }
            }
            27 -> {
                //  ###Falha: Sensor Spirit não está monitorada
                context.getString(R.string.spirit_nao_monitorada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            28 -> {
                //  ###Falha: Sensor Spirit não existe
                context.getString(R.string.spirit_nao_existe).apply {
                    mostraDialogDeAviso(this)
                }
            }
            29 -> {
                //  ###Falha: Saída PGM desabilitada
                context.getString(R.string.pgm_desabilitada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            34 -> {
                //  ###Alguma(s) zona(s) está(ão) em tamper
                context.getString(R.string.falha_arme_tamper).apply {
                    mostraDialogDeAviso(this)
                }
            }
            35 -> {
                //  ###Alguma(s) zona(s) está(ão) em tamper, mesmo inibindo a(s) zona(s) tamper não foi possivel armar
                context.getString(R.string.falha_arme_inibindo_tamper).apply {
                    mostraDialogDeAviso(this)
                }
            }
            36 -> {
                //  ###Não foi possivel armar Stay pois alguma(s) zona(s) está(ão) em tamper.
                context.getString(R.string.falha_arme_stay_tamper).apply {
                    mostraDialogDeAviso(this)
                }
            }
            37 -> {
                //  ###Não foi possivel armar Stay mesmo inibindo zona(s) pois alguma(s) zona(s) está(ão) em tamper.
                context.getString(R.string.falha_arme_stay_inibindo_tamper).apply {
                    mostraDialogDeAviso(this)
                }
            }
            20 -> {
                //  ###As zonas Estão todas abertas
                context.getString(R.string.zonas_abertas).apply {
                    mostraDialogDeAviso(this)
                }
            }
            38 -> {
                //  ###Uma zona ou mais esta offline, por esse motivo não é possivel armar.
                context.getString(R.string.falha_sensor_offline).apply {
                    mostraDialogDeAviso(this)
                }
            }
            39 -> {
                //  ###Uma zona ou mais esta offline e não possivel inibir essas zonas, por esse motivo não é possivel armar.
                context.getString(R.string.falha_inibindo_setores_sotor_offline).apply {
                    mostraDialogDeAviso(this)
                }
            }
            40 -> {
                //  ###Uma zona ou mais esta offline, e não é possivel armar Stay
                context.getString(R.string.falha_stay_sensor_offline).apply {
                    mostraDialogDeAviso(this)
                }
            }
            41 -> {
                //  ###Uma zona ou mais esta offline, por esse motivo não é possivel armar Stay.
                context.getString(R.string.falha_arme_stay_inibindo_offline).apply {
                    mostraDialogDeAviso(this)
                }
            }
            47 -> {
                //  ###A PGM solicitada já é acionada.
                context.getString(R.string.falha_pgm_ja_acionada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            48 -> {
                //  ###A PGM solicitada já é desligada.
                context.getString(R.string.falha_pgm_ja_desligada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            49 -> {
                //  ###O Usuario não possui permissão para inibir setores
                context.getString(R.string.falha_usuario_sem_permissao_inibir).apply {
                    mostraDialogDeAviso(this)
                }
            }
            50 -> {
                //  ###O Usuário não possui permissão para desarmar o botão
                context.getString(R.string.falha_usuario_sem_permissao_desarmar).apply {
                    mostraDialogDeAviso(this)
                }
            }
            51 -> {
                //  ###O Usuário não possui permissão para inibir setores em uma central já armada
                context.getString(R.string.falha_usuario_sem_permissao_inibir_central_ja_armada).apply {
                    mostraDialogDeAviso(this)
                }
            }
            52 -> {
                //  ###A central não recebeu comando
                context.getString(R.string.falha_painel_nao_recebeu_comando).apply {
                    mostraDialogDeAviso(this)
                }
            }
            55 -> {
                //  ###A senha do dispositivo é inválida
                context.getString(R.string.falha_senha_dispositivo_invalida).apply {
                    mostraDialogDeAviso(this)
                }
            }
            56 -> {
                //  ###Contatto foi desligado
                context.getString(R.string.falha_contatto_desconectado).apply {
                    mostraDialogDeAviso(this)
                }
            }
            45 -> {
                //  ###O usuário não possui permissão para uma ou mais partições selecionadas
                context.getString(R.string.falha_permissao_particao).apply {
                    mostraDialogDeAviso(this)
                }
            }
            54 -> {
                //  ###O Painel não aceita comandos no momento, tente novamente em alguns segundos
                context.getString(R.string.painel_nao_aceita_comandos).apply {
                    mostraDialogDeAviso(this)
                }
            }
            57 -> {
                //  ###O Token para acionar dispositivo eWElink está inválido
                context.getString(R.string.ewelink_token_invalido).apply {
                    mostraDialogDeAviso(this)
                }
            }
            58 -> {
                //  ###O Dispositivo está desconectado
                context.getString(R.string.dispositivo_desconectado).apply {
                    mostraDialogDeAviso(this)
                }
            }
            60 -> {
                //  ###O Painel não se comunica com a PowerManage.Retorne mais tarde.
                context.getString(R.string.panel_command_communication_error).apply {
                    mostraDialogDeAviso(this)
                }
            }
            61 -> {
                //  ###Não é permitido Arme Stay em uma ou mais partições pois alguma(s) área(s) está(ão) sem zona(s) INTERNA(s)
                context.getString(R.string.error_army_stay_without_internal_zone).apply {
                    mostraDialogDeAviso(this)
                }
            }
            62 -> {
                //  ###O Comando não está ligado com o dispositivo. Vincule o usuario com o dispositivo.
                context.getString(R.string.error_command_without_user_linked).apply {
                    mostraDialogDeAviso(this)
                }
            }
            63 -> {
                //  ###Falha na execução do comando, pgm não registrada
                context.getString(R.string.error_execute_command_pgm_not_registered).apply {
                    mostraDialogDeAviso(this)
                }
            }
            68 -> {
                //  ###Falha na execução do comando, Central não associada
                context.getString(R.string.error_fail_command_central_not_associated).apply {
                    mostraDialogDeAviso(this)
                }
            }
            64 -> {
                //  ###Erro ao verificar se existe algum setor aberto na partição
                context.getString(R.string.error_command_fail_verify_if_exist_open_sectors).apply {
                    mostraDialogDeAviso(this)
                }
            }
            65 -> {
                //  ###Erro ao se comunicar com o serviço de comandos do power manage.Try again later
                context.getString(R.string.error_command_verify_connection_with_powermanage).apply {
                    mostraDialogDeAviso(this)
                }
            }
            66 -> {
                //  ###Configuração do Controle Interativo esta errada.Try again later
                context.getString(R.string.error_command_verify_config_interactive_user).apply {
                    mostraDialogDeAviso(this)
                }
            }
            67 -> {
                //  ###Erro ao se comunicar com o servidor(ApiPoweManage) que o painel armou
                context.getString(R.string.error_command_verify_server_connection_powermanage).apply {
                    mostraDialogDeAviso(this)
                }
            }
            else -> {
                //  Comando deu erro
                context.getString(R.string.erro_menssage).apply {
                    mostraDialogDeAviso(this)
                }
            }
        }
    }

    /**
     * Dialog that lists the sectors from comando.mensagem and offers Cancel or a retry. The retry
     * can also ask to inhibit those sectors.
     */
    private fun mostraDialogComComando(comando: Comando) {
        // The empty-message check must stay first, so an empty list gets the "not listed" title
        // whatever tipo is. Otherwise tipo 37 and 4 both read as stay arm, and any other tipo
        // reads as plain arm.
        val comandoString = when {
            comando.mensagem.isEmpty() -> {
                context.getString(R.string.falha_arme_setor_aberto_nao_listado)
            }
            comando.tipo == 37 -> {
                context.getString(R.string.armar_stay)
            }
            comando.tipo != 4 -> context.getString(R.string.armar)
            else -> context.getString(R.string.armar_stay)
        }

        // The parent is passed only so the root gets layout params. With attach set to false the
        // view is not added to viewGroup; the dialog takes it through setView.
        val binding = DialogErroComandoBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )

        val alertDialog = criaDialog(binding)
        // The binding root is already the dialog's view, so the changes made after show() still
        // appear.
        alertDialog.show()

        // This holds the switch state and is read only when the red button is pressed. Switching
        // it back off before confirming sends the command without inhibiting.
        var switchInibir = false

        val adapterListView = criaAdapter(comando.mensagem)
        binding.dialogErroComandoListView.adapter = adapterListView
        // This must run after the adapter is set, because the height comes from the adapter's
        // rows.
        binding.dialogErroComandoListView.setSizeListView()

        // Same tipo rule as the title, minus the empty-message case. tipo 4 and 37 get the
        // external-sectors text, and any other tipo gets the general text.
        binding.dialogErroComandoTextView.text = if (comando.tipo != 37) {
            if (comando.tipo != 4) {
                context.getString(R.string.setores_abertos_ou_offline)
            } else {
                context.getString(R.string.setores_externo_abertos_ou_offline)
            }
        } else {
            context.getString(R.string.setores_externo_abertos_ou_offline)
        }

        binding.dialogErroComandoTitle.text = comandoString

        binding.dialogErroComandoInibir.visibility = View.VISIBLE

        binding.dialogErroComandoSwitc.setOnCheckedChangeListener { _, isChecked ->
            switchInibir = isChecked
        }

        binding.dialogErroComandoBotaoCinza.visibility = View.VISIBLE
        binding.dialogErroComandoBotaoCinza.text = binding.dialogErroComandoBotaoCinza.context.getString(R.string.cancelar)
        binding.dialogErroComandoBotaoCinza.setOnClickListener {
            alertDialog.dismiss()
        }

        binding.dialogErroComandoBotaoVermelho.visibility = View.VISIBLE
        binding.dialogErroComandoBotaoVermelho.text = if (comando.tipo != 37) {
            if (comando.tipo != 4) {
                binding.dialogErroComandoBotaoVermelho.context.getString(R.string.armar)
            } else {
                binding.dialogErroComandoBotaoVermelho.context.getString(R.string.armar_stay)
            }
        } else {
            binding.dialogErroComandoBotaoVermelho.context.getString(R.string.armar_stay)
        }
        binding.dialogErroComandoBotaoVermelho.setOnClickListener {
            enviaComando(comando, switchInibir)
            alertDialog.dismiss()
        }
    }

    /**
     * Plain notice: the title is hidden and only the red button shows, as OK. The grey button
     * keeps whatever visibility the layout gives it.
     */
    private fun mostraDialogDeAviso(mensagem: String) {
        val binding = DialogErroComandoBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )

        val alertDialog = criaDialog(binding)
        alertDialog.show()

        binding.dialogErroComandoTextView.text = mensagem
        binding.dialogErroComandoTitle.visibility = View.GONE

        binding.dialogErroComandoBotaoVermelho.visibility = View.VISIBLE
        binding.dialogErroComandoBotaoVermelho.text = "OK"
        binding.dialogErroComandoBotaoVermelho.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * Same as the plain notice, but with the sector ids from setores listed under the text. A null
     * or empty setores leaves the list empty.
     */
    private fun mostraDialogDeAvisoComZonas(mensagem: String, setores: String? = null) {
        val binding = DialogErroComandoBinding.inflate(
            LayoutInflater.from(context),
            viewGroup,
            false
        )

        val alertDialog = criaDialog(binding)
        alertDialog.show()

        val adapterListView = criaAdapter(setores)
        binding.dialogErroComandoListView.adapter = adapterListView
        binding.dialogErroComandoListView.setSizeListView()

        binding.dialogErroComandoTextView.text = mensagem
        binding.dialogErroComandoTitle.visibility = View.GONE

        binding.dialogErroComandoBotaoVermelho.visibility = View.VISIBLE
        binding.dialogErroComandoBotaoVermelho.text = "OK"
        binding.dialogErroComandoBotaoVermelho.setOnClickListener {
            alertDialog.dismiss()
        }
    }

    /**
     * tipo maps to the code that is resent: 1 to 26, 3 to 38, 4 to 25, 37 to 39. Any other tipo
     * sends 0.
     */
    private fun enviaComando(comando: Comando, switc: Boolean) {
        val comandoInt = when (comando.tipo) {
            1 -> 26
            3 -> 38
            4 -> 25
            37 -> 39
            else -> 0
        }
        // split always returns at least one element, even for an empty message, so the check below
        // depends only on the switch.
        val setoresArray = comando.mensagem.split(",")
        val setoresCancelar = comando.setoresInibidos ?: arrayListOf()
        // With the switch on, 25 is sent as 39 and 26 as 38, and other codes are left as they are.
        // So tipo 4 and 37 both send 39, and tipo 1 and 3 both send 38. Example: tipo 4 with the
        // switch on sends 39, not 25.
        if (setoresArray.isNotEmpty() && switc) {
            // The ids from the message are appended to setoresCancelar before the callback, so the
            // callback gets the existing inhibited sectors plus the listed ones.
            addArrayMensagemComandoEmListasSetores(setoresArray, setoresCancelar)
            enviarComando(
                if (comandoInt == 25) {
                    39
                } else {
                    if (comandoInt == 26) {
                        38
                    } else {
                        comandoInt
                    }
                },
                setoresCancelar
            )
        } else {
            enviarComando(comandoInt, setoresCancelar)
        }
    }

    /**
     * Appends to listaSetores each token that parses as an Int and equals the number of a known
     * sector. Example: "3,x,9", with sectors 3 and 5 known, appends only 3. Tokens with spaces,
     * such as " 3", fail toIntOrNull and are skipped. If setores is null, nothing is added. Ids
     * already in the list are not removed, so an id can end up in it twice.
     */
    private fun addArrayMensagemComandoEmListasSetores(
        commandArray: List<String>,
        listaSetores: ArrayList<Int>
    ) {
        commandArray.forEach {
            if (it.isNotEmpty() && it.toIntOrNull() != null) {
                val setorId = it.toInt()
                setores?.also {
                    setores.forEach { setor ->
                        if (setor.number == setorId) {
                            // One add per matching sector, so two sectors with the same number add
                            // the id twice.
                            listaSetores.add(setorId)
                        }
                    }
                }
            }
        }
    }

    /**
     * The transparent window background leaves only the layout's own background visible around the
     * content.
     */
    private fun criaDialog(binding: DialogErroComandoBinding): AlertDialog {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setView(binding.root)
        val dialog = alertDialog.create()
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    /**
     * Builds the list rows from a comma-separated id string. A null string gives an empty adapter.
     * An empty string splits to [""], which matches no sector number, so it also ends up with no
     * rows.
     */
    private fun criaAdapter(setores: String?): ArrayAdapter<String> {
        val listStringNada = setores?.split(",")
        return if (!listStringNada.isNullOrEmpty()) {
            val listaSetoreNomeados = nomeiaListaDeSetores(listStringNada)
            ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                listaSetoreNomeados
            )
        } else {
            ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf())
        }
    }

    /**
     * With setores present, each token that equals a sector number becomes "number - description",
     * in message order. Tokens with no match are left out. Example: "3,9" with only sector 3 known
     * gives ["3 - " + its description].
     */
    private fun nomeiaListaDeSetores(inibir: List<String>): List<String> {
        val list = mutableListOf<String>()
        inibir.forEach {
            setores?.forEach { setor ->
                if (it == setor.number.toString()) {
                    list.add("${setor.number} - ${setor.description}")
                }
            } ?: list.add(it)
        }
        return list
    }

    /**
     * Sizes the ListView to the total height of all its rows, so every sector shows at once
     * instead of scrolling inside the dialog.
     */
    private fun ListView.setSizeListView() {
        val myListAdapter = this.adapter
        var totalHeight = 0

        for (size in 0 until myListAdapter.count) {
            val listItem = myListAdapter.getView(size, null, this)
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }

        val params = this.layoutParams
        // Dividers sit only between rows, so there is one fewer than count. Example: three rows of
        // 40px with a 2px divider give 120 + 2 * 2 = 124.
        params.height = totalHeight + this.dividerHeight * (myListAdapter.count - 1)
        this.layoutParams = params
    }
}
