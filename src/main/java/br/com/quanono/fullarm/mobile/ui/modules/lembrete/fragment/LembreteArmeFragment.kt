/*
 * Lists LembreteArme reminders from the view model's LiveData and lets the user toggle, edit,
 * delete, snooze or cancel each one through a single adapter callback keyed by an item index. Each
 * change through the view model shows the row's ProgressBar, calls a view model method that
 * returns a LiveData, observes it with viewLifecycleOwner, then calls atualizaLembretes so the
 * list observer redraws. Swipe, the empty-state button and the FAB share that same reload or
 * navigation path. Binding access is valid only between onCreateView and onDestroyView. Results
 * from the form screen come back as fragment results.
 */
package br.com.quanono.fullarm.mobile.ui.modules.lembrete.fragment

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentLembreteArmeBinding
import br.com.quanono.fullarm.mobile.databinding.LayoutAdiarLembreteBinding
import br.com.quanono.fullarm.mobile.extension.convertToDateParsingTZ
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinuto
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.adapter.ListaLembretesAdapter
import br.com.quanono.fullarm.mobile.ui.modules.lembrete.viewmodel.LembreteArmeViewModel
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import org.koin.android.ext.android.inject

class LembreteArmeFragment : Fragment() {

    companion object {
        private const val TAG = "LembreteArmeFragment"
    }

    /**
     * Resolved by Koin on first access, not at construction.
     */
    private val viewModel: LembreteArmeViewModel by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window throws
     * a NullPointerException because of the !! in the getter.
     */
    private var _binding: FragmentLembreteArmeBinding? = null
    private val binding: FragmentLembreteArmeBinding
        get() = _binding!!

    /**
     * Built on first use inside configuraAdapter, when requireContext is valid. Because the lazy
     * value belongs to the fragment, the same adapter instance is reused if the view is recreated.
     */
    private val adapter by lazy {
        ListaLembretesAdapter(requireContext())
    }

    /**
     * The getter builds a new Snackbar on every access, anchored to the current root, so each
     * setText(...).show() chain displays a separate snackbar.
     */
    private val snackBar: Snackbar
        get() = Snackbar.make(binding.root, "", Snackbar.LENGTH_LONG)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLembreteArmeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(getString(R.string.lembretes))

        // Order matters: the observer and adapter are wired before atualizaLembretes starts a
        // load, so the first emitted list reaches the RecyclerView and clears the refresh spinner.
        configuraListaDeLembretes()
        configuraSwipe()
        atualizaLembretes()
        configuraFab()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun configuraFab() {
        binding.fragmentLembreteFab.setOnClickListener {
            abreFormularioDeLembrete()
        }
    }

    private fun configuraSwipe() {
        binding.fragmentLembreteSwipeRefreshLayout.setOnRefreshListener {
            atualizaLembretes()
        }
    }

    /**
     * Only starts the spinner and hides the empty message. The observer in
     * configuraListaDeLembretes stops the spinner when the view model emits a list.
     */
    private fun atualizaLembretes() {
        binding.fragmentLembreteSwipeRefreshLayout.isRefreshing = true
        binding.fragmentLembreteMensagemSemLembrete.visibility = View.GONE
        viewModel.atualizaLembretesDeArme()
    }

    private fun configuraListaDeLembretes() {
        configuraAdapter()

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. On
        // an empty list the reload button listener is set again, replacing the previous one rather
        // than adding another.
        viewModel.lembretes.observe(viewLifecycleOwner) { lembretes: List<LembreteArme> ->
            adapter.atualizaLembretes(lembretes)
            binding.fragmentLembreteSwipeRefreshLayout.isRefreshing = false

            if (lembretes.isEmpty()) {
                binding.fragmentLembreteMensagemSemLembrete.visibility = View.VISIBLE
                binding.recarregarButtonLembrete.setOnClickListener {
                    atualizaLembretes()
                }
            } else {
                binding.fragmentLembreteMensagemSemLembrete.visibility = View.GONE
            }
        }
    }

    private fun configuraAdapter() {
        binding.fragmentLembreteRecyclerView.adapter = adapter

        // The item index chooses the action: 0 toggles, 1 edits, 2 deletes, 3 snoozes and 4
        // cancels. Any other value does nothing.
        adapter.clickListener = { lembrete, progressBar, item: Int ->
            when (item) {

                /**
                 * 0. Ligar / Desligar
                 */
                0 -> {
                    // When ativo is false on arrival, the change goes through a confirmation
                    // dialog first. When it is true, alteraLembrete is called directly with the
                    // reminder as received.
                    if (!lembrete.ativo) {
                        solicitaConfirmacaoParaDesativar(lembrete, progressBar)
                    } else {
                        alteraLembrete(progressBar, lembrete)
                    }
                }

                /**
                 * 1. Alterar
                 */
                1 -> {
                    abreFormularioDeLembrete(lembrete)
                }

                /**
                 * 2. Excluir
                 */
                2 -> {
                    // The callback gets true only from the positive button, so only that path
                    // deletes.
                    solicitaConfirmacaoParaExcluir(lembrete) {
                        if (it) {
                            deletaLembrete(progressBar, lembrete)
                        }
                    }
                }

                /**
                 * 3. Soneca
                 */
                3 -> {
                    abreDialogParaSoneca(lembrete, progressBar)
                }

                /**
                 * 4. Cancelar
                 */
                4 -> {
                    progressBar.visibility = View.VISIBLE
                    // The emitted value is ignored. Any emission reloads the list and hides the
                    // row's progress.
                    val data = viewModel.cancelarLembrete(lembrete.id)
                    data.observe(viewLifecycleOwner) {
                        atualizaLembretes()
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun solicitaConfirmacaoParaDesativar(
        lembrete: LembreteArme,
        progressBar: ProgressBar
    ) {
        activity?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.desabilitar_desativar)
                setMessage(getString(R.string.aviso_desativar_lembrete))
                setPositiveButton(R.string.sim) { _, _ ->
                    alteraLembrete(progressBar, lembrete)
                }
                setNegativeButton(R.string.nao) { _, _ ->
                    atualizaLembretes() // Para cancelar a aÃ§ao do clique do Switch.
                }
            }
            val dialog = builder.create()
            // Covers back presses and taps outside the dialog, which skip both buttons. Without it
            // the row would keep the state from the click.
            dialog.setOnCancelListener {
                atualizaLembretes()
            }
            dialog.show()
        }
    }

    private fun adiarLembrete(
        hora: Int,
        minuto: Int,
        progressBar: ProgressBar,
        lembrete: LembreteArme
    ) {
        progressBar.visibility = View.VISIBLE
        val data = viewModel.adiarLembrete(lembrete.id, hora, minuto)
        // A false emission shows the error snackbar first. The list reloads and the progress hides
        // in either case.
        data.observe(viewLifecycleOwner, {
            if (!it) {
                snackBar.setText(getString(R.string.erro_adiar_lembrete)).show()
            }
            atualizaLembretes()
            progressBar.visibility = View.GONE
        })
    }

    private fun alteraLembrete(
        progressBar: ProgressBar,
        lembrete: LembreteArme
    ) {
        progressBar.visibility = View.VISIBLE
        val data = viewModel.alteraLembretesDeArme(lembrete)
        data.observe(viewLifecycleOwner) {
            atualizaLembretes()
            progressBar.visibility = View.GONE
        }
    }

    private fun deletaLembrete(
        progressBar: ProgressBar,
        lembrete: LembreteArme
    ) {
        progressBar.visibility = View.VISIBLE
        val data = viewModel.deletaLembretesDeArme(lembrete.id)
        // On success the message includes the reminder's time, formatted from lembrete.data. The
        // success and error snackbars are mutually exclusive, and the reload happens between them.
        data.observe(viewLifecycleOwner) {
            progressBar.visibility = View.GONE
            if (it) {
                snackBar
                    .setText(
                        getString(
                            R.string.lembrete_excluido_sucesso,
                            lembrete.data.convertToDateParsingTZ()
                                ?.run { formataParaHoraMinuto() }
                        )
                    )
                    .show()
            }
            atualizaLembretes()

            if (!it) {
                snackBar.setText(getString(R.string.erro_excluir_lembrete)).show()
            }
        }
    }

    /**
     * A null argument opens the form to create a reminder, and a non-null one opens it to edit.
     * Listeners are registered before navigating so the form's result reaches this fragment when
     * it returns. navigate throws IllegalArgumentException when the action is not valid from the
     * current destination, and that case is only logged.
     */
    private fun abreFormularioDeLembrete(lembreteArme: LembreteArme? = null) {
        try {
            setFormListeners()

            val formulario = LembreteArmeFragmentDirections
                .acaoLembretesArmeParaFormulario(lembreteArme)

            findNavController().navigate(formulario)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "abreFormularioDeLembrete: ", e)
        }
    }

    private fun setFormListeners() {
        // Registering again under the same key replaces the earlier listener, so repeated calls do
        // not stack. The flag under "lembrete_bundle" gates the message, and "lembrete_horario"
        // supplies its time text.
        setFragmentResultListener("lembrete_salvar") { _, bundle ->
            val sucesso = bundle.getBoolean("lembrete_bundle")
            val hora = bundle.getString("lembrete_horario")

            if (sucesso) {
                snackBar.setText(getString(R.string.lembrete_salvo_sucesso, hora)).show()
            }
        }

        setFragmentResultListener("lembrete_editar") { _, bundle ->
            val sucesso = bundle.getBoolean("lembrete_bundle")
            val hora = bundle.getString("lembrete_horario")

            if (sucesso) {
                snackBar.setText(getString(R.string.lembrete_editado_sucesso, hora)).show()
            }
        }
    }

    /**
     * Dismissing with back or an outside tap calls excluir with neither value, so nothing happens.
     */
    private fun solicitaConfirmacaoParaExcluir(alarme: LembreteArme, excluir: (Boolean) -> Unit) {
        activity?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.excluir_lembrete)
                setMessage(
                    getString(
                        R.string.excluir_lembrete_msg,
                        alarme.data.convertToDateParsingTZ()?.run {
                            formataParaHoraMinuto()
                        }
                    )
                )
                setPositiveButton(R.string.sim) { _, _ ->
                    excluir(true)
                }
                setNegativeButton(R.string.nao) { _, _ ->
                    excluir(false)
                }
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun abreDialogParaSoneca(
        lembrete: LembreteArme,
        progressBar: ProgressBar
    ) {
        // Both values are captured by the picker and button closures. The pair 0,0 counts as "not
        // chosen", so a picked duration of 00:00 is rejected the same as an empty field.
        var sonecaHora = 0
        var sonecaMinuto = 0

        val dialog: AlertDialog? = context?.let {
            AlertDialog.Builder(it).apply {
                setTitle(getString(R.string.adiar_lembrete))
                // A null listener here, overridden in the show listener, keeps the dialog open
                // when the input is invalid. The default button handling would dismiss it on any
                // click.
                setPositiveButton(getString(R.string.adiar_soneca_lembrete), null)
                setNegativeButton(getString(R.string.cancelar), null)
            }.create()
        }

        // This local binding shadows the fragment's binding property inside this method.
        val binding = LayoutAdiarLembreteBinding.inflate(LayoutInflater.from(context))
        binding.adiarLembreteInputText.setOnClickListener {
            abreDataPicker(binding.adiarLembreteInputText) { hora: Int, minuto: Int ->
                sonecaHora = hora
                sonecaMinuto = minuto
                binding.adiarLembreteInputLayout.isErrorEnabled = false
            }
        }

        dialog?.setOnShowListener {
            // getButton returns the button only once the dialog has been shown, which is why the
            // listener is attached in onShowListener.
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener {
                if ((sonecaHora != 0 || sonecaMinuto != 0)
                    && (binding.adiarLembreteInputText.text.toString().isNotEmpty())
                ) {
                    adiarLembrete(sonecaHora, sonecaMinuto, progressBar, lembrete)
                    dialog.dismiss()
                } else {
                    binding.adiarLembreteInputLayout
                        .error = getString(R.string.preencha_campo_com_dados_validos)
                }
            }
        }

        // The view must be set before show for the layout to appear in the dialog.
        dialog?.setView(binding.root)
        dialog?.show()
    }

    private fun abreDataPicker(input: EditText, soneca: (Int, Int) -> Unit) {
        // The Calendar is used only to format the chosen hour and minute. For example, picking 1
        // and 30 writes that time with " min" appended, then passes the raw values 1 and 30 to
        // soneca.
        val timeListener = { _: TimePicker, hora: Int, minuto: Int ->
            val calendar = Calendar.getInstance()
            calendar.apply {
                set(Calendar.HOUR_OF_DAY, hora)
                set(Calendar.MINUTE, minuto)
            }
            input.setText("${calendar.time.formataParaHoraMinuto()} min")
            soneca.invoke(hora, minuto)
        }

        // The picker opens at 00:00 in 24-hour mode.
        val dataPicker = TimePickerDialog(context, timeListener, 0, 0, true)

        dataPicker.show()
    }

}
