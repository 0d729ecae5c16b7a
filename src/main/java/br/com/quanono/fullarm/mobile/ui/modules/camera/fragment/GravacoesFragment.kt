/*
 * Shows a camera's recordings for a chosen date and hour, and plays them one after another.
 * Picking a date or time updates the view model's calendar and asks it for recordings. The
 * recordings observer then sizes the seek bar to the list and loads the first file into the shared
 * Player instance. The seek bar position is the index of the recording that plays; when one ends,
 * the bar advances and `selecionaVideo` loads the next. Lifecycle callbacks stop, reload and
 * release that shared player.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentGravacoesBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaDaSemana
import br.com.quanono.fullarm.mobile.extension.mostraAvisoComConfirmacao
import br.com.quanono.fullarm.mobile.modelo.camera.Gravacao
import br.com.quanono.fullarm.mobile.player.Player
import br.com.quanono.fullarm.mobile.player.State
import br.com.quanono.fullarm.mobile.ui.dialog.PegarDataDialog
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel.GravacoesViewModel
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GravacoesFragment : Fragment() {



    private var _binding: FragmentGravacoesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because `_binding` is null.
     */
    private val binding get() = _binding!!
    private val argumentos: GravacoesFragmentArgs by navArgs()
    private val camera by lazy { argumentos.camera }
    /**
     * The view model receives the camera from the navigation arguments as its construction
     * parameter.
     */
    private val viewmodel: GravacoesViewModel by viewModel { parametersOf(camera) }
    private var snackbar: Snackbar? = null
    private lateinit var playerBuilder: Player.PlayerBuilder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGravacoesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These read the current LiveData values directly, so they return null until the view model
     * has posted something.
     */
    fun gravacoes(): List<Gravacao>? = viewmodel.gravacoes.value
    fun calendar(): Calendar? = viewmodel.data.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.gravacoes)
        binding.fragmentGravacoesDescricaoTextView.text = camera.descricao
        // Created before the observers are registered because the recordings observer shows and
        // dismisses it.
        inicializaSnackbar()
        configuraAtualizacaoDaData()
        configuraAtualizacoesDasGravacoes()
        configuraSeekBar()
        setUpClickListeners()
        viewmodel.getIntervaloGravacao()
    }

    private fun setUpClickListeners() {

        binding.fragmentGravacoesDataImageButton.setOnClickListener {
            chamaDataPickerDialog()
        }

        binding.fragmentGravacoesHoraImageButton.setOnClickListener {
            chamarTimePickerDialog()
        }

        binding.fragmentGravacoesHoraTextView.setOnClickListener {
            chamarTimePickerDialog()
        }

        binding.fragmentGravacoesDataTextView.setOnClickListener {
            chamaDataPickerDialog()
        }
    }

    private fun inicializaSnackbar() {
        // Starts with empty text and never times out; the text is filled in when the no-recordings
        // warning is shown.
        snackbar = Snackbar.make(binding.fragmentGravacoes, "", Snackbar.LENGTH_INDEFINITE)
    }

    private fun configuraAtualizacaoDaData() {
        viewmodel.data.observe(viewLifecycleOwner) {
            alteraExibicaoDoInicioDaGravacao(it)
        }
    }

    private fun configuraAtualizacoesDasGravacoes() {
        // Either branch leaves the seek bar, the video area and the warning consistent with the
        // new list, so an empty result also clears the previous video.
        viewmodel.gravacoes.observe(viewLifecycleOwner) { gravacoes ->
            if (!gravacoes.isNullOrEmpty()) {
                atualizaSeekBar(gravacoes)
                caregaVideo(gravacoes.first().filename)
                snackbar?.dismiss()
            } else {
                zeraSeekBar()
                caregaVideo("")
                snackbar?.mostraAvisoComConfirmacao(R.string.mensagem_sem_gravacao)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The indefinite snackbar is bound to this view, so it is dismissed with it; nulling the
        // binding then drops the view references.
        snackbar?.dismiss()
        _binding = null
    }

    private fun alteraExibicaoDoInicioDaGravacao(calendar: Calendar) {
        binding.fragmentGravacoesDataTextView.text = calendar.time.formataDataComDiaDaSemana(requireContext())
        // Formats as 24-hour time, for example 14:05.
        val format = SimpleDateFormat("HH:mm")
        binding.fragmentGravacoesHoraTextView.text = format.format(calendar.time)
    }

    private fun atualizaSeekBar(gravacoes: List<Gravacao>) {
        // The seek bar positions map one-to-one onto list indexes: 5 recordings give a range of 0
        // to 4.
        binding.fragmentGravacoesMinutoSeekBar.max = gravacoes.size - 1
        binding.fragmentGravacoesMinutoSeekBar.progress = 0
        val hora = calendar()?.get(Calendar.HOUR_OF_DAY)
        binding.fragmentGravacoesMinutoGravacaoTextView.text = "$hora:${gravacoes[0].minuto}"
        binding.fragmentGravacoesMinutoMaximoTextView.text =
            "$hora:${gravacoes.last().minuto}"
    }

    private fun caregaVideo(url: String) {
        try {
            // The builder is a shared instance, so the previous player is released before a new
            // one is created; with an empty url the method only releases, leaving no player.
            playerBuilder = Player.PlayerBuilder.getInstance
            playerBuilder.player?.release()
            if (url.isNotEmpty()) {
                playerBuilder.startWhenReady = true
                val player = playerBuilder.createPlayerWithFullScreenEnter(
                    requireContext(),
                    binding.fragmentGravacoesVideoPlayerView,
                    url,
                    true
                ) {
                    // Pressing full screen stops the inline player and opens the player activity
                    // with this url and the current recording list.
                    playerBuilder.player?.stop()
                    Player.openActivityWithPlayer(requireContext(), url, gravacoes())
                }

                player?.addListener(
                    object : Player.Listener() {
                        override fun onPlaybackStateChanged(playbackState: State) {
                            when (playbackState) {
                                // When a recording ends, move on to the next one unless the last was reached
                                is State.Ended -> {
                                    playerBuilder.resetCurrentTime()
                                    // The listener can still fire after the view is destroyed; it
                                    // unregisters itself there instead of touching the null
                                    // binding.
                                    if (_binding == null) {
                                        playerBuilder.player?.removeListener()
                                        return
                                    }
                                    // Playback stops advancing at the last recording: with 3
                                    // recordings the max is 2, so ending at 0 moves to 1, ending
                                    // at 1 moves to 2, and ending at 2 does nothing.
                                    if (binding.fragmentGravacoesMinutoSeekBar.progress != binding.fragmentGravacoesMinutoSeekBar.max) {
                                        updateSeekBarProgress()
                                        selecionaVideo()
                                    }
                                }

                            }

                        }
                    }
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateSeekBarProgress() {
        // A programmatic change fires onProgressChanged to refresh the hour text, but not
        // onStopTrackingTouch, which is why callers load the video themselves.
        binding.fragmentGravacoesMinutoSeekBar.progress += 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // `playerBuilder` is only assigned inside caregaVideo, which runs once recordings arrive,
        // so it may still be uninitialized here.
        if (::playerBuilder.isInitialized) {
            playerBuilder.player?.apply {
                release()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            if (::playerBuilder.isInitialized) {
                playerBuilder.player?.apply {
                    stop()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        if (::playerBuilder.isInitialized) {
            // onPause stopped the player, so resuming reloads the recording at the current seek
            // bar position.
            selecionaVideo()
        }
    }


    private fun zeraSeekBar() {
        // A range of 0 leaves only position 0, so the bar cannot move while there is nothing to
        // play.
        binding.fragmentGravacoesMinutoSeekBar.max = 0
        binding.fragmentGravacoesMinutoGravacaoTextView.text = "-- : --"
        binding.fragmentGravacoesMinutoMaximoTextView.text = "-- : --"

    }

    private fun chamaDataPickerDialog() {
        // The dialog limits choices to the view model's interval and preselects the current date,
        // or now if none is set; a pick updates the date and fetches recordings again.
        val pegarDataDialog = PegarDataDialog(
            doOnDateSelected = { _, year, month, day ->
                viewmodel.atualizaData(year, month, day)
                atualizaGravacoes()
            },
            inicioIntervalo = viewmodel.inicioIntervalo,
            fimIntervalo = viewmodel.fimIntervalo,
            dataMarcada = viewmodel.data.value ?: Calendar.getInstance(),
        )
        pegarDataDialog.show(parentFragmentManager, null)
    }


    private fun chamarTimePickerDialog() {

        val listener = TimePickerDialog.OnTimeSetListener { timePicker: TimePicker, hour: Int, minute: Int ->
            viewmodel.atualizaData(
                hora = hour,
                minuto = minute
            )
            atualizaGravacoes()
        }

        // No dialog is shown until the view model holds a date, since the picker starts from that
        // hour and minute.
        calendar()?.let {
            val hora = it.get(Calendar.HOUR_OF_DAY)
            val minuto = it.get(Calendar.MINUTE)
            // The final argument selects the 24-hour picker layout.
            TimePickerDialog(activity, listener, hora, minuto, true).show()
        }
    }

    private fun atualizaGravacoes() {
        // The result arrives through the gravacoes observer, which resets the seek bar to the
        // first recording.
        viewmodel.getGravacoes()
    }

    private fun configuraSeekBar() {
        binding.fragmentGravacoesMinutoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            var indicador = 0

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                indicador = progress
                if (!gravacoes().isNullOrEmpty()) {
                    val hora = calendar()?.get(Calendar.HOUR_OF_DAY)
                    // The progress is used directly as the list index, relying on the max set in
                    // atualizaSeekBar.
                    val minuto = gravacoes()?.get(progress)?.minuto
                    binding.fragmentGravacoesHoraTextView.text = "$hora : ${minuto}"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The video is loaded only when the user releases the thumb, not on every
                // intermediate position.
                selecionaVideo()
            }
        })
    }

    fun selecionaVideo() {
        // Takes the recording at the seek bar position, writes its minute into the view model's
        // date, and then loads that recording's file.
        val currentProgress = binding.fragmentGravacoesMinutoSeekBar.progress
        val minuto = gravacoes()?.let {
            if (it.isNotEmpty())
                if (currentProgress <= it.size)
                    it[currentProgress].minuto.toInt()
                else
                    return
            else
                return
        } ?: return
        // Only the minute is passed, so the date observer refreshes the displayed time to the
        // chosen recording.
        viewmodel.atualizaData(minuto = minuto)
        val gravacao = viewmodel.gravacoes.value?.get(currentProgress) ?: return
        caregaVideo(gravacao.filename)
    }
}
