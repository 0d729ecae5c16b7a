/*
 * Lets the user preview and change the sound used for eight notification categories. Each non-null
 * settings object emitted by the view model fills the name labels, binds the play buttons and
 * binds the edit buttons. On Android O and later, sounds live in notification channels: play reads
 * the channel's current sound Uri, and edit opens the system channel settings. Below O, the Som
 * object's names are shown, played as raw resources and edited by navigating to a list screen. One
 * MediaPlayer field serves both playback paths and is released before every new sound and when the
 * view is destroyed.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.app.NotificationManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentEditarSomBinding
import br.com.quanono.fullarm.mobile.modelo.configuracao.Som
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.SomViewModel
import org.koin.android.ext.android.inject

class EditarSomFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * because of the !! assertion.
     */
    private var _binding: FragmentEditarSomBinding? = null
    private val binding get() = _binding!!
    private val viewModel : SomViewModel by inject()
    /**
     * Holds at most one player; every play request stops and releases the previous one before
     * creating a new one.
     */
    private var mediaPlayer : MediaPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditarSomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.som_push))
        // The refresh listener is attached before the first load so that pull-to-refresh reuses
        // getAllSongs.
        configureRefresh()
        getAllSongs()
    }

    /**
     * Each call shows the spinner and registers a new observer bound to viewLifecycleOwner, so its
     * callbacks stop when the view is destroyed and never touch a cleared binding.
     */
    private fun getAllSongs() {
        startRefreshing()
        viewModel.getTodosSons().observe(viewLifecycleOwner){som ->
            stopRefreshing()
            binding.fragmentEditarSomRefresh.isRefreshing = false
            // A null emission only hides the spinner, leaving the labels and listeners from any
            // earlier emission in place.
            som?.let {
                preencheSomAlarme(it)
                configuraBotoesDeSom(it)
                configuraEdicaoDasNotificacoes(it)
            }
        }
    }

    private fun configureRefresh() {
        binding.fragmentEditarSomRefresh.setOnRefreshListener { getAllSongs() }
    }

    private fun stopRefreshing() {
        binding.fragmentEditarSomRefresh.isRefreshing = false
    }

    private fun startRefreshing() {
        binding.fragmentEditarSomRefresh.isRefreshing = true
    }

    /**
     * Each row passes its stored sound name for the pre-O path and a channel id for the O+ path.
     * These id strings must match the ones read in configuraBotoesDeSom, or editing and previewing
     * would target different channels.
     */
    private fun configuraEdicaoDasNotificacoes(som: Som) {
        binding.fragmentEditarSomArme.setOnClickListener { abreTelaParaAlterarSom(som.arme, "CHANNEL_ID_ARME") }
        binding.fragmentEditarSomDesarme.setOnClickListener { abreTelaParaAlterarSom(som.desarme, "CHANNEL_ID_DESARME") }
        binding.fragmentEditarSomAlarme.setOnClickListener { abreTelaParaAlterarSom(som.alarme, "CHANNEL_ID_ALARME") }
        binding.fragmentEditarSomPanicoEmergencia.setOnClickListener { abreTelaParaAlterarSom(som.panico_emergencia, "CHANNEL_ID_PANICO_EMERGENCIA") }
        binding.fragmentEditarSomEventoRonda.setOnClickListener { abreTelaParaAlterarSom(som.ronda, "CHANNEL_ID_RONDA") }
        binding.fragmentEditarSomProblemasFalhas.setOnClickListener { abreTelaParaAlterarSom(som.problemas_falhas, "CHANNEL_ID_PROBLEMAS_FALHAS") }
        binding.fragmentEditarSomAberturaFechamentoPortao.setOnClickListener { abreTelaParaAlterarSom(som.abertura_fechamento_portao, "CHANNEL_ID_ABERTURA_FECHAMENTO_PROTAO") }
        binding.fragmentEditarSomOutros.setOnClickListener { abreTelaParaAlterarSom(som.outros, "CHANNEL_ID_OUTROS") }
    }

    /**
     * On O and later the som argument is unused and the system screen for that channel opens.
     * Below O the navigation action carries both values, and any exception from navigate, such as
     * when the current destination no longer owns the action, is printed and ignored.
     */
    private fun abreTelaParaAlterarSom(som: String, channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            }
            startActivity(intent)
        } else {
            try {
                val action = EditarSomFragmentDirections.acaoEditarSomParaListaSom(som, channelId)
                findNavController().navigate(action)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    private fun configuraBotoesDeSom(som: Som) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The service is fetched once, but each click reads the channel sound at click time. A
            // sound changed in system settings is therefore heard without reloading, while a
            // missing channel yields a null Uri.
            val mNotificationManager = ContextCompat.getSystemService(requireContext(), NotificationManager::class.java)
            binding.fragmentEditarSomArmePlay.setOnClickListener {
                val arme = mNotificationManager?.getNotificationChannel("CHANNEL_ID_ARME")?.sound
                reproduzSom(arme)
            }

            binding.fragmentEditarSomDesarmePlay.setOnClickListener {
                val item = mNotificationManager?.getNotificationChannel("CHANNEL_ID_DESARME")?.sound
                reproduzSom(item)
            }

            binding.fragmentEditarSomAlarmePlay.setOnClickListener {
                val item = mNotificationManager?.getNotificationChannel("CHANNEL_ID_ALARME")?.sound
                reproduzSom(item)
            }

            binding.fragmentEditarSomPanicoEmergenciaPlay.setOnClickListener {
                val item = mNotificationManager?.getNotificationChannel("CHANNEL_ID_PANICO_EMERGENCIA")?.sound
                reproduzSom(item)
            }

            binding.fragmentEditarSomEventoRondaPlay.setOnClickListener {
                val item = mNotificationManager?.getNotificationChannel("CHANNEL_ID_RONDA")?.sound
                reproduzSom(item)
            }

            binding.fragmentEditarSomProblemasFalhasPlay.setOnClickListener {
                val item = mNotificationManager?.getNotificationChannel("CHANNEL_ID_PROBLEMAS_FALHAS")?.sound
                reproduzSom(item)
            }

            binding.fragmentEditarSomAberturaFechamentoPortaoPlay.setOnClickListener {
                val item = mNotificationManager?.getNotificationChannel("CHANNEL_ID_ABERTURA_FECHAMENTO_PROTAO")?.sound
                reproduzSom(item)
            }

            binding.fragmentEditarSomOutrosPlay.setOnClickListener {
                val item = mNotificationManager?.getNotificationChannel("CHANNEL_ID_OUTROS")?.sound
                reproduzSom(item)
            }
        } else {
            // These lambdas capture the names from this Som instance; a later emission rebinds
            // them with the new values.
            binding.fragmentEditarSomArmePlay.setOnClickListener { reproduzSom(som.arme) }
            binding.fragmentEditarSomDesarmePlay.setOnClickListener { reproduzSom(som.desarme) }
            binding.fragmentEditarSomAlarmePlay.setOnClickListener { reproduzSom(som.alarme) }
            binding.fragmentEditarSomPanicoEmergenciaPlay.setOnClickListener { reproduzSom(som.panico_emergencia) }
            binding.fragmentEditarSomEventoRondaPlay.setOnClickListener { reproduzSom(som.ronda) }
            binding.fragmentEditarSomProblemasFalhasPlay.setOnClickListener { reproduzSom(som.problemas_falhas) }
            binding.fragmentEditarSomAberturaFechamentoPortaoPlay.setOnClickListener { reproduzSom(som.abertura_fechamento_portao) }
            binding.fragmentEditarSomOutrosPlay.setOnClickListener { reproduzSom(som.outros) }
        }
    }

    private fun preencheSomAlarme(som: Som) {
        // On O and later the labels keep their layout text, because the current sound comes from
        // the channel instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            binding.fragmentEditarSomArmeSomAlarme.setText(som.arme)
            binding.fragmentEditarSomDesarmeSomAlarme.setText(som.desarme)
            binding.fragmentEditarSomAlarmeSomAlarme.setText(som.alarme)
            binding.fragmentEditarSomPanicoEmergenciaSomAlarme.setText(som.panico_emergencia)
            binding.fragmentEditarSomEventoRondaSomAlarme.setText(som.ronda)
            binding.fragmentEditarSomProblemasFalhasSomAlarme.setText(som.problemas_falhas)
            binding.fragmentEditarSomAberturaFechamentoPortaoSomAlarme.setText(som.abertura_fechamento_portao)
            binding.fragmentEditarSomOutrosSomAlarme.setText(som.outros)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped and released before the binding is cleared, so no sound keeps
        // playing after the view is gone.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        _binding = null
    }

    /**
     * An empty name does nothing and leaves any current sound playing. Otherwise the name is
     * looked up as a raw resource in the app package. For example, an unknown name gives id 0, and
     * the failed creation either leaves mediaPlayer null, so start is skipped, or throws and is
     * printed.
     */
    private fun reproduzSom(nome: String){
        if(nome.isNotEmpty()) {
            try {
                val resourceId = resources.getIdentifier(nome, "raw", requireContext().packageName)
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(context, resourceId)
                mediaPlayer?.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Used on O and later with the channel's sound Uri. If that Uri is null or cannot be played,
     * nothing starts and any exception is printed instead of crashing the click handler.
     */
    private fun reproduzSom(som: Uri?){
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, som)
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
