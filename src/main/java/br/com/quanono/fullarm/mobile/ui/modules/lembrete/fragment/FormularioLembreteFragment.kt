/*
 * A Fragment shows a form that creates or edits a LembreteArme; its views are bound through
 * FragmentFormularioLembreteBinding. onViewCreated wires the weekday buttons, the arm-type chips,
 * the time field, the panel spinner and the save button, then fills the form from the navigation
 * argument if one was passed. Saving runs a chain of checks: time, then chip, then panels. It then
 * builds the LembreteArme from the widgets and calls alteraLembrete when an argument exists,
 * otherwise salvaLembrete. On success it sets a fragment result and pops the back stack. The panel
 * list arrives through the view model's paineisVirtuais LiveData and is kept in paineis, which
 * validation, spinner selection and building all read.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentFormularioLembreteBinding
import br.com.quanono.fullarm.mobile.extension.converteParaString
import br.com.quanono.fullarm.mobile.extension.convertToDateParsingTZ
import br.com.quanono.fullarm.mobile.extension.formataDataHoraEMinuto
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinuto
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.extension.toEndOfDay
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewmodel.FormularioViewModel
import com.google.android.material.chip.Chip
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class FormularioLembreteFragment : Fragment() {

    private var _binding: FragmentFormularioLembreteBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModel<FormularioViewModel>()
    private val args by navArgs<FormularioLembreteFragmentArgs>()
    /**
     * Assigned only when paineisVirtuais emits, so validaPaineis checks isInitialized before
     * reading it.
     */
    private lateinit var paineis: List<PainelVirtual>

    /**
     * Both getters build a new list from the current binding on every access, so they always point
     * at the live views.
     */
    private val botoesSemana: List<AppCompatButton> get() = botoesDaSemana()
    private val chipArmes: List<Chip> get() = botoesDeArme()

    /**
     * SALVAR and EDITAR are the request keys passed to setFragmentResult, while BUNDLE and HORARIO
     * are keys inside the result Bundle.
     */
    companion object {
        const val LEMBRETE_RESULT_BUNDLE = "lembrete_bundle"
        const val LEMBRETE_RESULT_SALVAR = "lembrete_salvar"
        const val LEMBRETE_RESULT_EDITAR = "lembrete_editar"
        const val LEMBRETE_RESULT_HORARIO = "lembrete_horario"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormularioLembreteBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.lembretes)

        configuraBotoesSemana()
        configuraChipArme()
        configuraHorario()
        configuraSpinner()
        configuraBotaoSalvar()

        // The weekday row is shown only while repeat is checked; preencheFormulario later sets
        // this checkbox, which fires this listener.
        binding.formularioLembreteRepetir.setOnCheckedChangeListener { _, isChecked ->
            binding.fragmentCronogramaBotoes.isVisible = isChecked
        }

        // Runs last so an edited reminder's values replace the defaults set above: the current
        // time and the first chip checked.
        preencheFormulario()
    }

    private fun configuraBotaoSalvar() {
        binding.formularioLembreteSalvar.setOnClickListener {
            if (validaFormulario()) {
                // Disabling the button stops further clicks from starting another request until
                // the result handler re-enables it.
                habilitaBotaoSalvar(false)
                val lembrete = constroiLembrete()

                // Whether a reminder was passed as an argument decides between editing and
                // creating.
                if (args.lembreteArme != null) {
                    // Each successful click observes a new LiveData returned by the view model,
                    // tied to the view lifecycle.
                    viewModel.alteraLembrete(lembrete)
                        .observe(
                            viewLifecycleOwner
                        ) {
                            terminaDeEditarLembrete(it, lembrete)
                        }
                } else {
                    viewModel.salvaLembrete(lembrete)
                        .observe(
                            viewLifecycleOwner
                        ) {
                            terminaDeSalvarLembrete(it, lembrete)
                        }
                }
            }
        }
    }

    /**
     * The button is re-enabled on both outcomes; only success publishes the result under
     * LEMBRETE_RESULT_EDITAR and leaves the screen, while failure keeps the form open with a
     * dialog.
     */
    private fun terminaDeEditarLembrete(salvo: Boolean, lembrete: LembreteArme) {
        habilitaBotaoSalvar(true)

        if (salvo) {
            setFragmentResult(LEMBRETE_RESULT_EDITAR, Bundle().apply {
                putBoolean(LEMBRETE_RESULT_BUNDLE, salvo)
                putString(LEMBRETE_RESULT_HORARIO, lembrete.data.formataDataHoraEMinuto())
            })
            findNavController().popBackStack()
        } else {
            mostraDialog(getString(R.string.erro_salvar_lembrete))
        }
    }

    /**
     * Same flow as the edit handler, but the result goes under LEMBRETE_RESULT_SALVAR.
     */
    private fun terminaDeSalvarLembrete(salvo: Boolean, lembrete: LembreteArme) {
        habilitaBotaoSalvar(true)

        if (salvo) {
            setFragmentResult(LEMBRETE_RESULT_SALVAR, Bundle().apply {
                putBoolean(LEMBRETE_RESULT_BUNDLE, salvo)
                putString(LEMBRETE_RESULT_HORARIO, lembrete.data.formataDataHoraEMinuto())
            })
            findNavController().popBackStack()
        } else {
            mostraDialog(getString(R.string.erro_salvar_lembrete))
        }
    }

    private fun validaFormulario(): Boolean {
        return validaHorario()
    }

    /**
     * The checks are chained: an empty time stops here, otherwise validaChips calls validaPaineis.
     * Each stage shows its own dialog, so one click produces at most one message.
     */
    private fun validaHorario(): Boolean {
        var valido = false
        if (binding.formularioLembreteHorarioEditText.text.toString().isNotEmpty()) {
            valido = validaChips()
        } else {
            mostraDialog(getString(R.string.preencha_horario_lembrete))
        }

        return valido
    }

    private fun validaChips(): Boolean {
        for (chip in chipArmes) {
            if (chip.isChecked) return validaPaineis()
        }

        mostraDialog(getString(R.string.selecione_um_tipo_arme))

        return false
    }

    private fun validaPaineis(): Boolean {
        // False both when no emission has arrived yet and when the emitted list is empty.
        val valido = ::paineis.isInitialized && paineis.isNotEmpty()

        if (!valido) {
            mostraDialog(getString(R.string.precisa_selecionar_um_painel_para_vincular_com_o_lembrete))
        }

        return valido
    }

    /**
     * Toggles the enabled state together with the button's progress animation.
     */
    private fun habilitaBotaoSalvar(opt: Boolean) {
        if (opt) {
            binding.formularioLembreteSalvar.isEnabled = true
            binding.formularioLembreteSalvar.revertAnimation()
        } else {
            binding.formularioLembreteSalvar.isEnabled = false
            binding.formularioLembreteSalvar.startAnimation()
        }
    }

    private fun configuraSpinner() {
        // Each emission replaces paineis and the adapter. ArrayAdapter shows each PainelVirtual by
        // its toString, and if context is null the adapter is set to null.
        viewModel.paineisVirtuais.observe(viewLifecycleOwner) { paineis ->
            this.paineis = paineis

            binding.formularioLembretePaineis.adapter = context?.let {
                ArrayAdapter(
                    it,
                    android.R.layout.simple_spinner_dropdown_item,
                    paineis
                )
            }

            // When editing, selects the panel whose id matches id_painel_virtual; if none matches,
            // the spinner keeps its first item.
            args.lembreteArme?.let { lembrete ->
                for ((i, painel) in paineis.withIndex()) {
                    if (painel.id == lembrete.id_painel_virtual) {
                        binding.formularioLembretePaineis.setSelection(i)
                    }
                }
            }
        }
    }

    private fun configuraHorario() {
        // New forms default to the current hour and minute.
        val calendario = Calendar.getInstance()
        binding.formularioLembreteHorarioEditText.setText(
            calendario.time.formataParaHoraMinuto()
        )

        binding.formularioLembreteHorarioEditText.setOnClickListener {
            abreDataPicker()
        }
    }

    private fun abreDataPicker() {
        val calendario = Calendar.getInstance()
        // The chosen hour and minute are written back to the text field in the same hour-minute
        // format.
        val dataPicker = TimePickerDialog.OnTimeSetListener { _, hour, minute ->
            calendario.set(Calendar.HOUR_OF_DAY, hour)
            calendario.set(Calendar.MINUTE, minute)

            binding.formularioLembreteHorarioEditText.setText(
                calendario.time.formataParaHoraMinuto()
            )
        }

        // Seeds the picker from the field by splitting on ":". For example, "07:30" opens the
        // picker at 7 and 30.
        with(binding.formularioLembreteHorarioEditText.text.toString()) {
            if (this.isNotEmpty()) {
                val horaMinuto = this.split(":")
                calendario.set(Calendar.HOUR_OF_DAY, horaMinuto[0].toInt())
                calendario.set(Calendar.MINUTE, horaMinuto[1].toInt())
            }
        }

        val hora = calendario.get(Calendar.HOUR_OF_DAY)
        val minuto = calendario.get(Calendar.MINUTE)
        // The final true asks for a 24-hour picker.
        val dataDialog = TimePickerDialog(
            context, dataPicker, hora, minuto, true
        )

        dataDialog.show()
    }

    private fun configuraChipArme() {
        // Index 0 is formularioLembreteArme, per the order in botoesDeArme.
        chipArmes[0].isChecked = true

        // Makes the chips single-choice: a click unchecks all of them, then checks the one
        // clicked, so clicking a checked chip keeps it checked.
        for ((i, chip) in chipArmes.withIndex()) {
            chip.setOnClickListener {
                for (chip2 in chipArmes) {
                    chip2.isChecked = false
                }

                chipArmes[i].isChecked = true
            }
        }
    }

    /**
     * Every button starts unselected, and each click flips its own selection.
     */
    private fun configuraBotoesSemana() {
        for (button in botoesSemana) {
            button.isSelected = false

            button.setOnClickListener {
                selecionaDiaDaSemana(button, !it.isSelected)
            }
        }
    }

    private fun selecionaDiaDaSemana(
        botao: AppCompatButton,
        selecionar: Boolean
    ) {
        // The selection state is what constroiLembrete reads; the text color only mirrors it, azul
        // when selected and cinza when not.
        botao.isSelected = selecionar
        botao.setTextColor(
            ContextCompat.getColor(
                botao.context,
                if (botao.isSelected) R.color.azul else R.color.cinza
            )
        )
    }

    private fun constroiLembrete(): LembreteArme {
        // When editing, the argument object itself is mutated and sent, so fields not set below
        // keep their incoming values.
        val lembrete = args.lembreteArme ?: LembreteArme()
        lembrete.ativo = lembrete.ativo

        // Starts from today via toEndOfDay, then overwrites hour and minute from the field. For
        // example, "07:30" yields today at 07:30, with the smaller fields as toEndOfDay left them.
        val calendar = Calendar.getInstance().toEndOfDay()
        val horaMinuto = binding.formularioLembreteHorarioEditText.text.toString().split(":")

        calendar.set(Calendar.HOUR_OF_DAY, horaMinuto[0].toInt())
        calendar.set(Calendar.MINUTE, horaMinuto[1].toInt())

        lembrete.data = calendar.time.converteParaString()

        // Pega o ID do painel virtual selecionado
        for (painelVirtual in paineis) {
            // Matches the spinner item's text to descricao; if nothing matches, id_painel_virtual
            // keeps its previous value.
            if (binding.formularioLembretePaineis.selectedItem.toString() ==
                painelVirtual.descricao
            ) {
                lembrete.id_painel_virtual = painelVirtual.id
            }
        }

        // Tipo
        if (binding.formularioLembreteDesarme.isChecked) lembrete.tipo = 3
        // Codes: 1 = Arme, 2 = ArmeStay, 3 = Desarme. Arme is assigned last, so it would win if
        // several were checked.
        if (binding.formularioLembreteArmeStay.isChecked) lembrete.tipo = 2
        if (binding.formularioLembreteArme.isChecked) lembrete.tipo = 1

        // Opções
        lembrete.continuar_lembrando = binding.formularioLembreteContinuarLembrando.isChecked
        lembrete.auto_armar = binding.formularioLembreteExecutarComando.isChecked

        // Cronograma
        val repetir = lembrete.repetir
        // A day is stored only if repeat is checked and its button is selected, so unchecking
        // repeat clears every day even when buttons stay selected.
        repetir.dom = binding.formularioLembreteRepetir.isChecked && binding.formularioLembreteDomingo.isSelected
        repetir.seg = binding.formularioLembreteRepetir.isChecked && binding.formularioLembreteSegunda.isSelected
        repetir.ter = binding.formularioLembreteRepetir.isChecked && binding.formularioLembreteTerca.isSelected
        repetir.qua = binding.formularioLembreteRepetir.isChecked && binding.formularioLembreteQuarta.isSelected
        repetir.qui = binding.formularioLembreteRepetir.isChecked && binding.formularioLembreteQuinta.isSelected
        repetir.sex = binding.formularioLembreteRepetir.isChecked && binding.formularioLembreteSexta.isSelected
        repetir.sab = binding.formularioLembreteRepetir.isChecked && binding.formularioLembreteSabado.isSelected

        return lembrete
    }

    /**
     * Does nothing for a new reminder; the defaults set in onViewCreated remain.
     */
    private fun preencheFormulario() {
        args.lembreteArme?.let { lembrete ->
            binding.formularioLembreteHorarioEditText.setText(
                lembrete.data.convertToDateParsingTZ()?.formataParaHoraMinuto().toString()
            )

            // The three chips are set from tipo, so exactly one is checked for tipo 1, 2 or 3.
            binding.formularioLembreteArme.isChecked = lembrete.tipo == 1
            binding.formularioLembreteDesarme.isChecked =
                lembrete.tipo == 3
            binding.formularioLembreteArmeStay.isChecked =
                lembrete.tipo == 2

            binding.formularioLembreteContinuarLembrando.isChecked = lembrete.continuar_lembrando
            binding.formularioLembreteExecutarComando.isChecked = lembrete.auto_armar

            val repetir = lembrete.repetir
            // Repeat is checked when any day is set, which also shows the weekday row through the
            // listener.
            binding.formularioLembreteRepetir.isChecked = repetir.dom ||
                    repetir.seg ||
                    repetir.ter ||
                    repetir.qua ||
                    repetir.qui ||
                    repetir.sex ||
                    repetir.sab

            // Goes through selecionaDiaDaSemana so each button's text color matches its state.
            selecionaDiaDaSemana(binding.formularioLembreteDomingo, repetir.dom)
            selecionaDiaDaSemana(binding.formularioLembreteSegunda, repetir.seg)
            selecionaDiaDaSemana(binding.formularioLembreteTerca, repetir.ter)
            selecionaDiaDaSemana(binding.formularioLembreteQuarta, repetir.qua)
            selecionaDiaDaSemana(binding.formularioLembreteQuinta, repetir.qui)
            selecionaDiaDaSemana(binding.formularioLembreteSexta, repetir.sex)
            selecionaDiaDaSemana(binding.formularioLembreteSabado, repetir.sab)
        }
    }

    /**
     * Fixed order from Domingo to Sabado.
     */
    private fun botoesDaSemana(): List<AppCompatButton> {
        return listOf(
            binding.formularioLembreteDomingo,
            binding.formularioLembreteSegunda,
            binding.formularioLembreteTerca,
            binding.formularioLembreteQuarta,
            binding.formularioLembreteQuinta,
            binding.formularioLembreteSexta,
            binding.formularioLembreteSabado
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the views.
        _binding = null
    }

    /**
     * configuraChipArme relies on this order for its index 0 default.
     */
    private fun botoesDeArme(): List<Chip> {
        return listOf(
            binding.formularioLembreteArme,
            binding.formularioLembreteDesarme,
            binding.formularioLembreteArmeStay
        )
    }
}
