/*
 * Shows and saves the signed-in user's push-notification preferences: a master "receive all"
 * switch, a panel of eight per-category switches, and buttons to edit sounds or another user's
 * notifications. When the view is created it wires listeners, then loads two things from
 * NotificacaoViewModel: module flags that decide what may be edited, and the current permissions
 * that fill the switches. Every save or load goes through iniciaCarregamento/terminaCarregamento,
 * which disable the category switches and toggle the swipe-refresh spinner. A user click on any
 * switch saves the whole screen state, and saving with the master switch on also registers the
 * device for push.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.PushNotificationWebClient
import br.com.quanono.fullarm.mobile.databinding.FragmentNotificacaoBinding
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.modelo.configuracao.ModulosPush
import br.com.quanono.fullarm.mobile.modelo.configuracao.PermissaoPush
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.NotificacaoViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificacaoFragment : Fragment() {

    private var _binding: FragmentNotificacaoBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; using it after the view
     * is destroyed throws because _binding is null.
     */
    private val binding get() = _binding!!
    private var snackbar: Snackbar? = null

    private val viewModel: NotificacaoViewModel by viewModel()
    private val preferencias: PreferencesRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificacaoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.notificaoes)

        // The text starts empty and is set per save result in finalizaRequestDeSalvamento, so one
        // Snackbar is reused for every save on this view.
        snackbar = Snackbar.make(binding.fragmentNotificacao, "", Snackbar.LENGTH_SHORT)
        // The checked-change listener is attached before any data loads, so when
        // preenchePermissoesRecebidas sets the master switch, the custom panel's visibility
        // follows it.
        configuraVisibilidadeDasNotificacoesPersonalizadas()
        configurePermissions()
        configureReload()
        atualizaPermissoesDePush()
        configuraBotaoEditarSons()
        configuraBotaoEditarParaOutrosUsuarios()
    }

    private fun configureReload() {

        // Pull-to-refresh repeats both loads; each refresh calls observe again on whatever
        // LiveData the view model returns.
        binding.fragmentNotificacaoSwipeRefreshLayout.setOnRefreshListener {
            configurePermissions()
            atualizaPermissoesDePush()
        }
    }

    private fun configurePermissions() {
        // A null result is ignored; otherwise editar_meu controls the master switch and custom
        // panel, and editar_todos controls the other-users button.
        viewModel.getModulosPush().observe(viewLifecycleOwner) { modulosPush ->
            modulosPush?.let {
                configureIfCanEditMineNotifications(it)
                editaNotificacoesParaOutrosUsuarios(it.editar_todos)
            }
        }
    }

    private fun configureIfCanEditMineNotifications(modules: ModulosPush) {
        // When editing is allowed, the panel is only made visible here, and only if the master
        // switch is off; hiding it when the switch is on is left to the checked-change listener.
        // When editing is not allowed, the panel is hidden and the master switch cannot be used.
        if(modules.editar_meu) {
            if(!binding.fragmentNotificacaoReceberTodosPushSwitch.isChecked) {
                binding.fragmentNotificacaoPushCustomizadoRoot.root.visibility = View.VISIBLE
            }
            binding.fragmentNotificacaoReceberTodosPushSwitch.apply {
                isEnabled = true
                isClickable = true
                // A click listener rather than a checked-change listener is used so a save happens
                // only on user taps, not when isChecked is set from loaded data.
                setOnClickListener(onSwitchClickListener)
            }
        } else {
            binding.fragmentNotificacaoPushCustomizadoRoot.root.visibility = View.GONE
            binding.fragmentNotificacaoReceberTodosPushSwitch.apply {
                isEnabled = false
                isClickable = false
            }
        }
    }

    private fun configuraBotaoEditarParaOutrosUsuarios() {
        binding.fragmentNotificacaoEditarOutrosUsuariosButton.setOnClickListener {
            try {
                // The listener is registered before navigating so the user-selection screen's
                // result under the key "usuario" is caught here; registering again for the same
                // key replaces the earlier listener.
                setFragmentResultListener("usuario") { _, bundle ->

                    val usuario: Usuario? = try {
                        // From API 33 the typed getSerializable is used; below it a cast is used.
                        // If either throws (for example, a missing key cast to non-null Usuario),
                        // the untyped cast is retried, and a second failure yields null, so no
                        // navigation happens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getSerializable(
                                "usuario",
                                Usuario::class.java
                            )
                        } else {
                            bundle.getSerializable("usuario") as Usuario
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        try {
                            bundle.getSerializable("usuario") as Usuario
                        } catch (e: Exception) {
                            null
                        }
                    }

                    // Only a successfully read user opens the edit screen for that user.
                    usuario?.let { findNavController().navigate(
                        NotificacaoFragmentDirections.acaoNotificacaoParaEditarNotificacaoParaOutroUsuario(it)) }
                }

                // NavController.navigate throws IllegalArgumentException when the action is not
                // reachable from the current destination, for example after a quick double tap;
                // that case is only logged.
                findNavController().navigate(
                    NotificacaoFragmentDirections.acaoAbrirTelaSelecaoUsuarioEditarNotificacao()
                )
            } catch (ex: IllegalArgumentException) {
                Log.e(TAG, "configuraBotaoEditarParaOutrosUsuarios: ", ex)
            }
        }
    }

    private fun configuraBotaoEditarSons() {
        binding.fragmentNotificacaoEditarSomButton.setOnClickListener {
            findNavController().navigate(
                NotificacaoFragmentDirections.acaoNotificacaoParaEditarSom()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view is not retained; a visible Snackbar is
        // dismissed, and a new one is made in the next onViewCreated.
        _binding = null
        if(snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    private fun editaNotificacoesParaOutrosUsuarios(editar: Boolean) {
        // editar true shows the button; false removes it from the layout.
        binding.fragmentNotificacaoEditarOutrosUsuariosButton.visibility = if (editar) View.VISIBLE else View.GONE
    }

    private fun configuraVisibilidadeDasNotificacoesPersonalizadas() {

        // This fires for programmatic changes too, so a loaded master value of true hides the
        // category panel and false shows it.
        binding.fragmentNotificacaoReceberTodosPushSwitch.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked) {
                binding.fragmentNotificacaoPushCustomizadoRoot.root.visibility = View.GONE
            } else {
                binding.fragmentNotificacaoPushCustomizadoRoot.root.visibility = View.VISIBLE
            }
        }
    }

    private fun atualizaPermissoesDePush() {
        // Disables the category switches and shows the spinner until the observer below receives a
        // result.
        iniciaCarregamento()
        // Loading ends on every result; only a non-null result fills in the switches.
        viewModel.getPermissoesPush().observe(viewLifecycleOwner) { permissoes ->
            terminaCarregamento()
            permissoes?.let {
                preenchePermissoesRecebidas(it)
            }
        }
    }

    private fun salvaPermissoesDePush() {
        iniciaCarregamento()
        // Master switch on: the total permission is saved and, once saved, the device is registered for push.
        // Master switch off: only the per-category switches are sent.
        if(binding.fragmentNotificacaoReceberTodosPushSwitch.isChecked) {
            // A non-null result means the save worked; only then is the device registered.
            viewModel.alteraPermissaoPushTotal(true).observe(viewLifecycleOwner) {
                finalizaRequestDeSalvamento(it)
                if (it != null) {
                    ativarPush()
                }
            }
        } else {
            // The eight category values are read from the switches as they stand at the moment of
            // the click.
            viewModel.alteraPermissaoPush(geraPermissoesPersonalizadas()).observe(viewLifecycleOwner) {
                finalizaRequestDeSalvamento(it)
            }
        }
    }

    /**
     * Any non-null result counts as success and null as failure. The message is shown only if the
     * Snackbar exists, and loading ends in both cases.
     */
    private fun finalizaRequestDeSalvamento(result: Any?) {

        snackbar?.let {
            if(result != null) {
                snackbar?.setText(getString(R.string.configuracao_salva_com_exito))
            } else {
                snackbar?.setText(getString(R.string.erro_salvar_configuracao))
            }
            snackbar?.show()
        }

        terminaCarregamento()
    }

    @SuppressLint("HardwareIds")
    private fun ativarPush(){
        // Builds a web client from the stored preferences and registers this device under its
        // Settings.Secure.ANDROID_ID, read through the hosting activity's content resolver.
        val pushNetwork = PushNotificationWebClient(preferencias)
        val androidId: String? = Settings.Secure.getString(
            activity?.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        pushNetwork.registerDevice(androidId!!)
    }

    private fun terminaCarregamento() {
        // Re-enables the category switches and stops the spinner; the master switch's enabled
        // state is left as configureIfCanEditMineNotifications set it.
        enabledSwitchs(true)
        binding.fragmentNotificacaoSwipeRefreshLayout.isRefreshing = false
    }

    private fun iniciaCarregamento() {
        enabledSwitchs(false)
        binding.fragmentNotificacaoSwipeRefreshLayout.isRefreshing = true
    }

    private fun preenchePermissoesRecebidas(permissoes: PermissaoPush) {
        binding.apply {
            // Setting isChecked here does not trigger onSwitchClickListener, so filling in loaded
            // data never causes a save.
            fragmentNotificacaoReceberTodosPushSwitch.isChecked = permissoes.permissao_total_push
            fragmentNotificacaoPushCustomizadoRoot.apply {
                notificacoesPersonalizadasReceberArmeSwitch.isChecked = permissoes.arme
                notificacoesPersonalizadasReceberDesarmeSwitch.isChecked = permissoes.desarme
                notificacoesPersonalizadasReceberAlarmeSwitch.isChecked = permissoes.alarme
                notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch.isChecked = permissoes.abertura_fechamento_portao
                notificacoesPersonalizadasReceberPanicoSwitch.isChecked = permissoes.panico_emergencia
                notificacoesPersonalizadasReceberProblemasFalhasSwitch.isChecked = permissoes.problemas_falhas
                notificacoesPersonalizadasReceberRondaSwitch.isChecked = permissoes.ronda
                notificacoesPersonalizadasReceberOutrosSwitch.isChecked = permissoes.outros
            }
        }
    }

    private fun geraPermissoesPersonalizadas(): PermissaoPush {
        // Only the eight category flags are copied from the switches; permissao_total_push is not
        // assigned here, so it keeps PermissaoPush's default.
        val permissoes = PermissaoPush()
        binding.fragmentNotificacaoPushCustomizadoRoot.apply {
            permissoes.arme = notificacoesPersonalizadasReceberArmeSwitch.isChecked
            permissoes.desarme = notificacoesPersonalizadasReceberDesarmeSwitch.isChecked
            permissoes.alarme = notificacoesPersonalizadasReceberAlarmeSwitch.isChecked
            permissoes.abertura_fechamento_portao = notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch.isChecked
            permissoes.panico_emergencia = notificacoesPersonalizadasReceberPanicoSwitch.isChecked
            permissoes.problemas_falhas = notificacoesPersonalizadasReceberProblemasFalhasSwitch.isChecked
            permissoes.ronda = notificacoesPersonalizadasReceberRondaSwitch.isChecked
            permissoes.outros = notificacoesPersonalizadasReceberOutrosSwitch.isChecked
        }
        return permissoes
    }

    /**
     * One listener is shared by the master switch and all category switches, so any tap saves the
     * full current state rather than the single changed value.
     */
    private val onSwitchClickListener: (View) -> Unit = {
        salvaPermissoesDePush()
    }

    /**
     * Besides enabling or disabling, each call reattaches the same save listener to every category
     * switch, so the click wiring is in place after the first load or save.
     */
    private fun enabledSwitchs(enabled: Boolean) {
        binding.fragmentNotificacaoPushCustomizadoRoot.apply {
            notificacoesPersonalizadasReceberArmeSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
            notificacoesPersonalizadasReceberDesarmeSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
            notificacoesPersonalizadasReceberAlarmeSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
            notificacoesPersonalizadasReceberAberturaFechamentoPortaoSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
            notificacoesPersonalizadasReceberPanicoSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
            notificacoesPersonalizadasReceberProblemasFalhasSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
            notificacoesPersonalizadasReceberRondaSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
            notificacoesPersonalizadasReceberOutrosSwitch.apply {
                isEnabled = enabled
                setOnClickListener(onSwitchClickListener)
            }
        }
    }

    companion object {
        /**
         * Log tag for the navigation error logged in configuraBotaoEditarParaOutrosUsuarios.
         */
        private const val TAG = "NotificacaoFragment"
    }
}
