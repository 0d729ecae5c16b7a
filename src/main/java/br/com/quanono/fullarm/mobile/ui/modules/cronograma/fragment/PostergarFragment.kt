/*
 * Lets the user postpone either the start or the end of a schedule received through navigation
 * arguments. The schedule's start, end and postponed-to strings are turned into one PeriodoDeArme,
 * which every ValidadorPeriodoDeArme check reuses. Setup runs in a fixed order on view creation:
 * spinner, period label, postponed label, time field, save button. The time field opens a 24-hour
 * TimePickerDialog and holds the chosen text. On save, that text is validated against the selected
 * side and sent to PostergarViewModel, whose LiveData result either closes the screen or shows an
 * error toast.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentPostergarBinding
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinuto
import br.com.quanono.fullarm.mobile.extension.formataTextoComHtml
import br.com.quanono.fullarm.mobile.helper.ConversorHorarioPeriodoArme
import br.com.quanono.fullarm.mobile.modelo.HorarioPeriodoArme
import br.com.quanono.fullarm.mobile.modelo.PeriodoDeArme
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.ValidadorPeriodoDeArme
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.viewmodel.PostergarViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Locale

class PostergarFragment : Fragment() {
    private var _binding: FragmentPostergarBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private val args: PostergarFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use during onViewCreated rather than at
     * construction.
     */
    private val cronograma by lazy { args.cronograma }
    private val viewModel: PostergarViewModel by viewModel()
    /**
     * Shared between abreDataPicker and the picker callback; only hour and minute are ever set, so
     * the date fields keep the moment the fragment was created.
     */
    private val postergarPara = Calendar.getInstance()
    private val horarioInicio: HorarioPeriodoArme by lazy {
        ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(cronograma.inicio)
    }
    private val horarioFim: HorarioPeriodoArme by lazy {
        ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(cronograma.fim)
    }
    /**
     * Built once on first access, so every later validation works from the schedule values passed
     * in, even after the user edits the time field.
     */
    private val periodoArme: PeriodoDeArme by lazy {
        PeriodoDeArme(horarioInicio, horarioFim, cronograma.postergado_para)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPostergarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.postergar))
        configuraSpinnerHorario()
        configuraLabelPeriodoDeArme()
        configuraLabelPostergado()
        configuraEditText()
        configuraBotaoSalvar()
    }

    /**
     * Locks the spinner to whichever side can still be postponed. If both checks fail, the second
     * block runs last, so the spinner ends up on the start position and disabled.
     */
    private fun configuraSpinnerHorario() {
        val podeAlterarOInicio =
            ValidadorPeriodoDeArme.validaSePossivelPostergarInicioNesseMomento(periodoArme,Calendar.getInstance())
        val podeAlterarOFim =
            ValidadorPeriodoDeArme.validaSePossivelPostergarFimNesseMomento(periodoArme,Calendar.getInstance())
        ValidadorPeriodoDeArme.validaSePossivelPostergarFimNesseMomento(periodoArme,Calendar.getInstance())

        binding.fragmentPostergarHorarioSpinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.simple_item_spinner,
            resources.getStringArray(R.array.postergar_tipo)
        )
        if (!podeAlterarOInicio)
        {
            // INICIO_SPINNER + 1 is position 1, the same value as FIM_SPINNER.
            binding.fragmentPostergarHorarioSpinner.setSelection(INICIO_SPINNER + 1)
            binding.fragmentPostergarHorarioSpinner.isEnabled = false
        }
        if(!podeAlterarOFim) {
            binding.fragmentPostergarHorarioSpinner.setSelection(INICIO_SPINNER)
            binding.fragmentPostergarHorarioSpinner.isEnabled = false
        }
    }

    /**
     * The button is disabled while a request is in flight. tentaPostergar re-enables it when
     * validation fails, and the observer in postergarHorario re-enables it when the view model
     * answers.
     */
    private fun configuraBotaoSalvar() {
        binding.fragmentPostergarSalvar.setOnClickListener {
            removeAviso()
            binding.fragmentPostergarSalvar.startAnimation()
            binding.fragmentPostergarSalvar.isEnabled = false
            // For an ArrayAdapter the item id equals the position, so this passes 0 for the start
            // entry and 1 for the end entry.
            tentaPostergar(
                binding.fragmentPostergarHorarioSpinner.selectedItemId.toInt(),
                periodoArme
            )
        }
    }

    /**
     * Both checks use a Calendar taken at click time, not the one used when the screen was set up.
     * A side that was editable on opening can therefore be rejected here if time has passed.
     */
    private fun tentaPostergar(selecionado: Int, periodoDeArme: PeriodoDeArme) {
        val horario = binding.fragmentPostergarEditText.text.toString()
        // The time must pass two checks: whether the start may still be changed now, and whether
        // the typed horario is an acceptable new start.
        if (selecionado == INICIO_SPINNER) {
            val podeAlterarOInicio =
                ValidadorPeriodoDeArme.validaSePossivelPostergarInicioNesseMomento(periodoDeArme,Calendar.getInstance())
            if (ValidadorPeriodoDeArme.validaSePossivelPostergarInicioParaMomento(periodoDeArme,
                    Calendar.getInstance(),horario) && podeAlterarOInicio
            ) {
                postergarHorario(INICIO_SPINNER, cronograma.id, horario)

            } else {
                binding.fragmentPostergarSalvar.revertAnimation()
                binding.fragmentPostergarSalvar.isEnabled = true
                // Errors are shown inline in the message view, not as a toast; removeAviso clears
                // them on the next click.
                mostraAviso(context?.formataTextoComHtml(R.string.postergar_inicio_invalido))
            }
        }
        if (selecionado == FIM_SPINNER) {
            val podeAlterarOFim =
                ValidadorPeriodoDeArme.validaSePossivelPostergarFimNesseMomento(periodoDeArme,Calendar.getInstance())
            if (ValidadorPeriodoDeArme.validaSePossivelPostergarFimParaMomento(periodoDeArme,
                    Calendar.getInstance(),horario) && podeAlterarOFim
                ) {
                postergarHorario(FIM_SPINNER, cronograma.id, horario)
            } else {
                binding.fragmentPostergarSalvar.revertAnimation()
                binding.fragmentPostergarSalvar.isEnabled = true
                mostraAviso(context?.formataTextoComHtml(R.string.postergar_fim_invalido))
            }
        }
    }

    /**
     * Chooses the initial text and picker preset in this order: an existing postponed time, then
     * the start if it can still be changed, otherwise the end.
     */
    private fun configuraEditText() {
        val editText = binding.fragmentPostergarEditText
        val podeAlterarOInicio =
            ValidadorPeriodoDeArme.validaSePossivelPostergarInicioNesseMomento(periodoArme,Calendar.getInstance())
        when {
            periodoArme.horarioPostergado.isNotEmpty() -> {
                editText.setText(periodoArme.horarioPostergado)
                val horarioPostergado =
                    ConversorHorarioPeriodoArme.converteHorarioPeriodoArme(periodoArme.horarioPostergado)
                // The preset is captured here, so every reopening of the picker starts from this
                // value, not from the last time chosen.
                editText.setOnClickListener { abreDataPicker(horarioPostergado) }
            }
            podeAlterarOInicio -> {
                editText.setText(periodoArme.horarioPeriodoArmeInicio.toString())
                editText.setOnClickListener {
                    abreDataPicker(
                        periodoArme.horarioPeriodoArmeInicio
                    )
                }
            }
            else -> {
                editText.setText(periodoArme.horarioPeriodoArmeFim.toString())
                editText.setOnClickListener { abreDataPicker(periodoArme.horarioPeriodoArmeFim) }
            }
        }
    }

    private fun configuraLabelPostergado() {
        // Decides whether the existing postponement is described as applying to the end or to the
        // start.
        val foiPostergadoParaFim = ValidadorPeriodoDeArme.verificaSeFoiPostergadoParaFim(periodoArme,Calendar.getInstance())
        val postergadoPara = binding.fragmentPostergarPostergadoPara
        val temPostergadoPara = cronograma.postergado_para.isNotEmpty()
        if (temPostergadoPara) {
            postergadoPara.visibility = View.VISIBLE
            val stringAdaptado = if (foiPostergadoParaFim) {
                // The postponed-to sentence is lowercased with the device locale so it reads as a
                // continuation of the start/end prefix.
                getString(R.string.fim_postergar) + " " +
                        getString(R.string.postergado_para, cronograma.postergado_para).lowercase(Locale.getDefault())
            } else {
                getString(R.string.inicio_postergar) + " " +
                        getString(R.string.postergado_para, cronograma.postergado_para).lowercase(Locale.getDefault())
            }
            postergadoPara.text = stringAdaptado
        } else {
            // GONE removes the label's space from the layout when the schedule has no
            // postponement.
            postergadoPara.visibility = View.GONE
        }
    }

    private fun configuraLabelPeriodoDeArme() {
        binding.fragmentPostergarPeriodoDeArme.text = "${cronograma.inicio}" +
                " - ${cronograma.fim}"
    }

    /**
     * Maps the spinner position to the code the view model expects: position 0 sends INICIO (1);
     * any other position sends FIM (2).
     */
    private fun postergarHorario(spinner: Int, id: Int, horario: String) {
        if (spinner == INICIO_SPINNER) {
            val PostergarHorario = viewModel.postergarHorario(id, horario, INICIO)
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
            // Each click creates a new LiveData and a new observer.
            PostergarHorario.observe(viewLifecycleOwner) {
                binding.fragmentPostergarSalvar.revertAnimation()
                binding.fragmentPostergarSalvar.isEnabled = true
                if (it) {
                    Toast.makeText(
                        context,
                        getString(R.string.postergado_com_sucesso),
                        Toast.LENGTH_SHORT
                    ).show()
                    // On success the screen closes. On failure it stays open with the button
                    // re-enabled so the user can retry.
                    findNavController().popBackStack()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.erro_salvar_configuracao),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            val PostergarHorario = viewModel.postergarHorario(id, horario, FIM)
            PostergarHorario.observe(viewLifecycleOwner) {
                binding.fragmentPostergarSalvar.revertAnimation()
                binding.fragmentPostergarSalvar.isEnabled = true
                if (it) {
                    Toast.makeText(
                        context,
                        getString(R.string.postergado_com_sucesso),
                        Toast.LENGTH_SHORT
                    ).show()
                    findNavController().popBackStack()
                } else {
                    Toast.makeText(
                        context,
                        getString(R.string.erro_salvar_configuracao),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep destroyed views alive while on
        // the back stack.
        _binding = null
    }

    /**
     * Loads the preset into the shared Calendar and reads it back to get the picker's starting
     * hour and minute. For example, a preset of 22:30 opens the picker at 22 and 30. Choosing
     * 23:15 writes that into postergarPara and puts the text formatted by formataParaHoraMinuto
     * into the field, which is what tentaPostergar later reads.
     */
    private fun abreDataPicker(horarioASelecionar: HorarioPeriodoArme) {
        postergarPara.set(Calendar.HOUR_OF_DAY, horarioASelecionar.hora)
        postergarPara.set(Calendar.MINUTE, horarioASelecionar.minuto)
        val hora = postergarPara.get(Calendar.HOUR_OF_DAY)
        val minuto = postergarPara.get(Calendar.MINUTE)
        TimePickerDialog(
            context,
            { _,hora, minuto ->
                postergarPara.set(Calendar.HOUR_OF_DAY, hora)
                // The lambda's hora and minuto shadow the outer values with the user's selection.
                postergarPara.set(Calendar.MINUTE, minuto)
                binding.fragmentPostergarEditText.setText(postergarPara.time.formataParaHoraMinuto())
            },
            hora,
            minuto,
            true
        ).show()
    }

    private fun mostraAviso(aviso: Spanned?) {
        binding.fragmentPostergarMensagem.visibility = View.VISIBLE
        binding.fragmentPostergarMensagem.text = aviso
    }

    private fun removeAviso() {
        // INVISIBLE, unlike GONE, keeps the message's space so the layout does not shift when a
        // warning appears.
        binding.fragmentPostergarMensagem.visibility = View.INVISIBLE
        binding.fragmentPostergarMensagem.text = ""
    }

    /**
     * Two separate numbering schemes: INICIO_SPINNER and FIM_SPINNER are spinner positions (0 and
     * 1), while INICIO and FIM are the codes sent to the view model (1 and 2). Mixing them would
     * send the wrong side.
     */
    companion object{
        private const val INICIO_SPINNER = 0
        private const val FIM_SPINNER = 1
        private const val INICIO = 1
        private const val FIM = 2
    }
}
