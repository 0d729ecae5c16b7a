/*
 * Loads one user's push-notification permissions through the view model, shows them in a master
 * switch and eight category switches, and saves each change the user makes. Loading happens on
 * view creation and on pull-to-refresh, and saving happens on any switch click. Both start with
 * iniciaCarregamento, which disables the switches and shows the refresh spinner. Both end with
 * terminaCarregamento, which re-enables the switches, stops the spinner and re-attaches the shared
 * click listener. The binding and snackbar exist only between onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.PushNotificationWebClient
import br.com.quanono.fullarm.mobile.databinding.FragmentNotificacaoBinding
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.modelo.configuracao.PermissaoPush
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.NotificacaoViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificacaoDeUsuarioFragment : Fragment() {

    private var _binding: FragmentNotificacaoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created once with empty text and reused by every save to show either the success or the
     * error message.
     */
    private var snackbar: Snackbar? = null

    private val args: NotificacaoDeUsuarioFragmentArgs by navArgs()
    private val preferencias: PreferencesRepository by inject()
    private val viewModel: NotificacaoViewModel by viewModel()
    /**
     * The user comes from the navigation arguments, and its id keys every load and save request.
     */
    private val usuario: Usuario by lazy { args.usuario }
    /**
     * Every switch shares this listener, so clicking any one of them saves the whole screen's
     * state.
     */
    private val onSwitchClickListener: (View) -> Unit = { salvaPermissoesDePush() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificacaoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is formatted with the user's description.
        activity?.setTitle(getString(R.string.editando_notificacoes_de, usuario.descricao))

        snackbar = Snackbar.make(binding.fragmentNotificacao, "", Snackbar.LENGTH_SHORT)

        //Configura visibilidade das notificações personalizadas
        configuraVisibilidadeDasNotificacoesPersonalizadas()
        // Pull-to-refresh runs the same load that runs when the view is first shown.
        configureReload()
        // Obtém as permissões de push do usuário
        atualizaPermissoesDePush()

        // Both buttons are always hidden on this screen.
        binding.fragmentNotificacaoEditarOutrosUsuariosButton.visibility = View.GONE
        binding.fragmentNotificacaoEditarSomButton.visibility = View.GONE
    }

    private fun configureReload() {
        binding.fragmentNotificacaoSwipeRefreshLayout.apply {
            setOnRefreshListener {
                atualizaPermissoesDePush()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The snackbar is dismissed before the reference is dropped, so it is not left showing
        // once the view is gone.
        if (snackbar?.isShown == true)
            snackbar?.dismiss()
        snackbar = null
        _binding = null
    }

    private fun configuraVisibilidadeDasNotificacoesPersonalizadas() {
        // This is a checked-change listener, so it also fires when preenchePermissoesRecebidas
        // sets the master switch in code. A checked master switch hides the eight custom switches,
        // and an unchecked one shows them.
        binding.fragmentNotificacaoReceberTodosPushSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.fragmentNotificacaoPushCustomizadoRoot.root.visibility = View.GONE
            } else {
                binding.fragmentNotificacaoPushCustomizadoRoot.root.visibility = View.VISIBLE
            }
        }
    }

    private fun atualizaPermissoesDePush() {
        // Inicializando animação de carregamento
        iniciaCarregamento()

        // A null value is ignored, so the spinner and disabled switches stay until a non-null
        // permission set arrives. Loading finishes before the switches are filled, and the master
        // switch's change listener then fixes the panel's visibility.
        viewModel.getPermissoesPush(usuario.id).observe(viewLifecycleOwner) { info ->
            info?.let {
                terminaCarregamento()
                preenchePermissoesRecebidas(it)
            }
        }
    }

    private fun salvaPermissoesDePush() {
        // Inicializando animação de carregamento
        iniciaCarregamento()

        // Usuário pode setar push geral ou personalizado.
        if (binding.fragmentNotificacaoReceberTodosPushSwitch.isChecked) {
            viewModel.alteraPermissaoPushTotal(true, usuario.id).observe(viewLifecycleOwner) {
                finalizaRequestDeSalvamento(it)
                // The device is registered only after a "receive all" save, and whatever the
                // result reports.
                ativarPush()
            }
        } else {
            viewModel.alteraPermissaoPush(geraPermissoesPersonalizadas(), usuario.id)
                .observe(viewLifecycleOwner) {
                    finalizaRequestDeSalvamento(it)
                }
        }
    }

    /**
     * A non-null result counts as success and null counts as failure. The loading state ends in
     * both cases.
     */
    private fun finalizaRequestDeSalvamento(it: Any?) {
        snackbar?.let { sb ->
            if (it != null) {
                sb.setText(getString(R.string.configuracao_salva_com_exito))
            } else {
                sb.setText(getString(R.string.erro_salvar_configuracao))
            }
            sb.show()
        }
        terminaCarregamento()
    }

    private fun ativarPush() {
        // A new client is built from the stored preferences on each call. It registers the device
        // under Settings.Secure.ANDROID_ID, read through the activity's content resolver.
        PushNotificationWebClient(preferencias).let { client ->
            val device = Settings.Secure.getString(
                activity?.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            client.registerDevice(device!!)
        }
    }

    private fun terminaCarregamento() {
        enabledSwitchs(true)
        binding.fragmentNotificacaoSwipeRefreshLayout.isRefreshing = false
        // This can only show the custom panel, never hide it. Hiding is left to the master
        // switch's change listener.
        if (!binding.fragmentNotificacaoReceberTodosPushSwitch.isChecked) binding.fragmentNotificacaoPushCustomizadoRoot.root.visibility =
            View.VISIBLE
    }

    private fun iniciaCarregamento() {
        enabledSwitchs(false)
        binding.fragmentNotificacaoSwipeRefreshLayout.isRefreshing = true
    }

    private fun preenchePermissoesRecebidas(permissoes: PermissaoPush) {

        // Populando switch de mensagens personalizadas
        binding.fragmentNotificacaoPushCustomizadoRoot.let {
            it.notificacoesPersonalizadasReceberArmeSwitch.isChecked = permissoes.arme
            it.notificacoesPersonalizadasReceberDesarmeSwitch.isChecked = permissoes.desarme
            it.notificacoesPersonalizadasReceberAlarmeSwitch.isChecked = permissoes.alarme
            it.notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch.isChecked =
                permissoes.abertura_fechamento_portao
            it.notificacoesPersonalizadasReceberPanicoSwitch.isChecked =
                permissoes.panico_emergencia
            it.notificacoesPersonalizadasReceberProblemasFalhasSwitch.isChecked =
                permissoes.problemas_falhas
            it.notificacoesPersonalizadasReceberRondaSwitch.isChecked = permissoes.ronda
            it.notificacoesPersonalizadasReceberOutrosSwitch.isChecked = permissoes.outros
        }
        // The master switch is set last, so its change listener decides whether the eight custom
        // switches stay visible.
        binding.fragmentNotificacaoReceberTodosPushSwitch.isChecked =
            permissoes.permissao_total_push
    }

    private fun geraPermissoesPersonalizadas(): PermissaoPush {
        // Builds a fresh PermissaoPush from the eight category switches. permissao_total_push is
        // not assigned here, so it keeps the value PermissaoPush() gives it.
        return PermissaoPush().let { permissaoPush ->
            binding.fragmentNotificacaoPushCustomizadoRoot.let {
                it.notificacoesPersonalizadasReceberArmeSwitch.isChecked.let { b ->
                    permissaoPush.arme = b
                }
                it.notificacoesPersonalizadasReceberDesarmeSwitch.isChecked.let { b ->
                    permissaoPush.desarme = b
                }
                it.notificacoesPersonalizadasReceberAlarmeSwitch.isChecked.let { b ->
                    permissaoPush.alarme = b
                }
                it.notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch.isChecked.let { b ->
                    permissaoPush.abertura_fechamento_portao = b
                }
                it.notificacoesPersonalizadasReceberPanicoSwitch.isChecked.let { b ->
                    permissaoPush.panico_emergencia = b
                }
                it.notificacoesPersonalizadasReceberProblemasFalhasSwitch.isChecked.let { b ->
                    permissaoPush.problemas_falhas = b
                }
                it.notificacoesPersonalizadasReceberRondaSwitch.isChecked.let { b ->
                    permissaoPush.ronda = b
                }
                it.notificacoesPersonalizadasReceberOutrosSwitch.isChecked.let { b ->
                    permissaoPush.outros = b
                }
            }
            permissaoPush
        }
    }

    /**
     * Sets the enabled state and re-attaches the shared click listener on the master switch and
     * all eight category switches. A click listener is used rather than a checked-change listener,
     * so filling the switches in code does not start a save.
     */
    private fun enabledSwitchs(enabled: Boolean) {
        binding.fragmentNotificacaoReceberTodosPushSwitch.run {
            isEnabled = enabled
            setOnClickListener { onSwitchClickListener(it) }
        }

        binding.fragmentNotificacaoPushCustomizadoRoot.run {
            notificacoesPersonalizadasReceberArmeSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
            notificacoesPersonalizadasReceberDesarmeSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
            notificacoesPersonalizadasReceberAlarmeSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
            notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
            notificacoesPersonalizadasReceberPanicoSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
            notificacoesPersonalizadasReceberProblemasFalhasSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
            notificacoesPersonalizadasReceberRondaSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
            notificacoesPersonalizadasReceberOutrosSwitch.run {
                isEnabled = enabled
                setOnClickListener { onSwitchClickListener(it) }
            }
        }
    }
}
