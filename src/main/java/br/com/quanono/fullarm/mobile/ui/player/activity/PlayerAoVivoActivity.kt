/*
 * Shows a full-screen live player that pages through cameras passed in the launching intent, with
 * a bottom sheet for sending automation commands and shortcuts. onCreate reads the cameras, the
 * start position and an optional device from the extras into the view model and fields, then wires
 * the pager, the position observer and the bottom sheet. The order matters because later steps
 * read what earlier ones stored. The view model's position LiveData keeps the pager page, the
 * description text and the bottom sheet's camera in step. While the activity is started, an MQTT
 * client follows the current device and pushes its updates into the bottom sheet.
 */
package br.com.quanono.fullarm.mobile.ui.player.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.databinding.ActivityVideoPlayerBinding
import br.com.quanono.fullarm.mobile.modelo.AtalhoDashboard
import br.com.quanono.fullarm.mobile.modelo.automacao.EnviarComando
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.mqtt.client.PlayerAoVivoMqttClient
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.AtalhosViewModel
import br.com.quanono.fullarm.mobile.ui.player.adapter.VideoPlayerPagerAdapter
import br.com.quanono.fullarm.mobile.ui.player.bottomsheet.AutomacoesVinculadasBottomSheet
import br.com.quanono.fullarm.mobile.ui.player.viewmodel.PlayerAoVivoViewModel
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerAoVivoActivity : AppCompatActivity(), AutomacoesVinculadasBottomSheet.EnvioDeComandos {

    private var _binding: ActivityVideoPlayerBinding? = null
    /**
     * Non-null view of the binding. It throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!

    private var automacoesBottomSheet: AutomacoesVinculadasBottomSheet? = null
    private var deviceAtual: Device? = null
    private var devicePrimario: Device? = null

    /**
     * Set to true only when a device arrives in the intent extras. Passed to the bottom sheet when
     * it is built.
     */
    private var emDashAutomacao: Boolean = false

    private val atalhoViewModel: AtalhosViewModel by viewModel()
    private val preferencias: PreferencesRepository by inject()
    private val viewModel: PlayerAoVivoViewModel by viewModel()
    private val mqttClient: PlayerAoVivoMqttClient by inject()
    private val analytics: AnalyticsEvents by inject()

    /**
     * Starts true and becomes false when a device arrives in the intent. Handed to the bottom
     * sheet at construction.
     */
    private var resetaDispositivoSwipe: Boolean = true

    /**
     * Lazy, so the first read must come after onCreate has set the binding.
     */
    private val viewPager: ViewPager2 by lazy { binding.activityVideoPlayerViewPager }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVideoPlayerBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Must run first. The position observer, the pager adapter and the bottom sheet all read
        // the cameras and position stored here.
        setaCameras()
        observaPosicaoCameras()
        configuraPagerAdapter()
        setaParametrosTelaFullscreen()
        configuraBotaoVoltar()
        // Runs before configuraBottomSheet so that deviceAtual, emDashAutomacao and
        // resetaDispositivoSwipe already hold the intent's device when the sheet is created.
        setaDispositivoPreviamenteVinculado()
        configuraBottomSheet()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each configuration change flips the command controls. For example, if the controls are
        // hidden, rotating shows them.
        toggleBottomComandos()
        automacoesBottomSheet?.configuraTamanhoView(binding.activityVideoPlayerBottomSheet.root)
    }

    private fun setaDispositivoPreviamenteVinculado() {
        intent.extras?.let { extras ->
            val device = try {
                // On API 33 and later the typed getter is used. If it throws, the catch retries
                // with the untyped getter and falls back to null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getSerializable(KEY_DEVICE, Device::class.java)
                } else {
                    extras.getSerializable(KEY_DEVICE) as Device?
                }
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    extras.getSerializable(KEY_DEVICE) as Device?
                } catch (e1: Exception) {
                    null
                }
            }
            // With no device in the extras, the fields keep their defaults and nothing is
            // subscribed.
            if (device != null) {
                devicePrimario = device
                deviceAtual = device
                resetaDispositivoSwipe = false
                emDashAutomacao = true
                configuraDispositivoVinculado()
            }
        }
    }

    private fun configuraBottomSheet() {
        // The sheet is built only when the current position indexes an existing camera. With an
        // empty camera list it stays null, and every later call on it is skipped through the safe
        // calls.
        val camera = viewModel.posicao.value?.let { viewModel.cameras?.getOrNull(it) }
        if (camera != null) {
            automacoesBottomSheet = AutomacoesVinculadasBottomSheet(
                this,
                camera,
                this,
                emDashAutomacao,
                {
                    if (it != null) {
                        deviceAtual = it
                        // True only when both the id comparison and the peripheral-type comparison
                        // differ from the primary device. Selecting the primary device again
                        // therefore gives false.
                        val resetaDeviceNoSwipe = (deviceAtual?.id != devicePrimario?.id) && (deviceAtual?.tipo_periferico != devicePrimario?.tipo_periferico ?: true)
                        // Moves the MQTT subscription to the newly chosen device.
                        verificaAtualizacaoDevice()
                        automacoesBottomSheet?.swipeResetDevice(resetaDeviceNoSwipe)
                    }
                },
                deviceAtual,
                resetaDispositivoSwipe,
                binding
            )
        }
    }

    private fun observaPosicaoCameras() {
        viewModel.posicao.observe(this) { posicao ->
            binding.activityVideoPlayerDescricaoTextView.text = viewModel.cameras?.getOrNull(posicao!!)?.descricao
            viewPager.adapter?.let { adapter ->
                if (posicao!! <= adapter.itemCount) {
                    binding.activityVideoPlayerViewPager.setCurrentItem(posicao, false)
                }
            }
        }
    }

    private fun toggleBottomComandos() {
        // The stored flag decides the action and is then inverted. If it is true, the controls are
        // shown and false is stored; otherwise they are hidden and true is stored.
        if (viewModel.comandosVisiveis.value == true) {
            binding.activityVideoPlayerBottomSheet.bottomSheetListaDispositivos.visibility = View.VISIBLE
            binding.activityVideoPlayerControlesTop.visibility = View.VISIBLE
            viewModel.atualizaComandosVisiveis(false)
        } else {
            binding.activityVideoPlayerBottomSheet.bottomSheetListaDispositivos.visibility = View.GONE
            binding.activityVideoPlayerControlesTop.visibility = View.GONE
            viewModel.atualizaComandosVisiveis(true)
        }
    }

    private fun setaCameras() {
        // Bundle.getInt returns 0 for a missing key, so both a missing key and missing extras
        // start at the first camera.
        viewModel.setPosicao(intent.extras?.getInt(KEY_POSICAO) ?: 0)
        viewModel.setCameras(
            intent.extras?.let {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList(KEY_CAMERAS, Camera::class.java)
                    } else {
                        it.getParcelableArrayList<Camera>(KEY_CAMERAS)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        it.getParcelableArrayList<Camera>(KEY_CAMERAS)
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        null
                    }
                }
            }
                ?: ArrayList<Camera>()
        )
    }

    private fun configuraPagerAdapter() {
        // The adapter is created with a callback that toggles the controls, which connects pager
        // taps to toggleBottomComandos.
        viewModel.cameras?.let {
            viewPager.adapter = VideoPlayerPagerAdapter(
                this,
                it
            ) {
                toggleBottomComandos()
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Updates the shared position, which also refreshes the description text
                    // through the observer. The bottom sheet then switches to the camera at that
                    // position.
                    viewModel.setPosicao(position)
                    automacoesBottomSheet?.alteraCamera(viewModel.cameras?.get(position))
                }
            })
        }
    }

    private fun configuraDispositivoVinculado() {
        if (deviceAtual != null) {
            verificaAtualizacaoDevice()
        }
    }

    private fun configuraBotaoVoltar() {
        binding.activityVideoPlayerVoltarImageButton.setOnClickListener {
            finish()
        }
    }

    private fun setaParametrosTelaFullscreen() {
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // API 30 and later hide only the status bar through the insets controller. Older versions
        // use FLAG_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 30) {
            window?.decorView?.windowInsetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The connection is opened in onStart and closed in onStop, and the current device is
        // subscribed again on each start.
        mqttClient.connect()
        verificaAtualizacaoDevice()
    }

    override fun onStop() {
        super.onStop()
        // Unsubscribes before disconnecting, the reverse of the connect-then-subscribe order in
        // onStart.
        mqttClient.unsubscribe()
        mqttClient.disconnect()
    }

    private fun verificaAtualizacaoDevice() {
        // Does nothing when no device is known. Otherwise it drops any previous subscription so
        // that only the current device is followed, then subscribes it under the system value read
        // from preferences.
        deviceAtual?.let {
            mqttClient.unsubscribe()
            mqttClient.subscribe(preferencias.sistema, it)

            // Incoming device updates replace deviceAtual and are forwarded to the bottom sheet.
            // Because the observer is bound to this activity, updates arrive only while it is
            // active.
            mqttClient.device.observe(this) { device ->
                deviceAtual = device
                automacoesBottomSheet?.atualizaDevice(device)
            }
        }
    }

    override fun envioComandoAutomacoes(comando: EnviarComando) {
        // The boolean result drives both the analytics event and which toast text is shown.
        viewModel.enviaComando(comando).observe(this) {
            analytics.eventoAutomacao(comando, it, false)
            Toast.makeText(this, getString(if (it) R.string.comando_enviado else R.string.comando_nao_enviado), Toast.LENGTH_SHORT).show()
        }
    }

    override fun envioComandoAtalho(atalho: AtalhoDashboard) {
        atalhoViewModel.triggerShortcut(atalho.id).observe(this) {
            analytics.eventoAtalho(atalho.id, it, true)
            // The shortcut description is passed as a format argument to both the success and the
            // failure string.
            Toast.makeText(this, getString(if (it) R.string.sucesso_executar_atalho else R.string.falha_executar_atalho, atalho.descricao), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val KEY_CAMERAS = "cameras"
        private const val KEY_POSICAO = "posicao"
        private const val KEY_DEVICE = "device"

        /**
         * Builds the launch intent that setaCameras and setaDispositivoPreviamenteVinculado read
         * back under the same keys.
         */
        fun newInstance(context: Context, cameras: ArrayList<Camera>, posicao: Int, device: Device? = null): Intent {
            return Intent(context, PlayerAoVivoActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_CAMERAS, cameras)
                putExtra(KEY_POSICAO, posicao)
                // The cast selects the Serializable overload of putExtra, matching the
                // getSerializable read. A null device is stored as a null extra, and no device is
                // then linked.
                putExtra(KEY_DEVICE, device as Serializable?)
            }
        }
    }
}
