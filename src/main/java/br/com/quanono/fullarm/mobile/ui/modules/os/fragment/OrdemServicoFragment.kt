/*
 * Shows a service-order form: it loads the available problems through the view model, lists them
 * in a spinner, and sends the user's description together with the chosen spinner position.
 * onViewCreated sets up the listeners and the problems observer, then starts the first load.
 * Pull-to-refresh and the retry button in the empty layout also start a load. The send button is
 * enabled only while the description is non-empty and the spinner is off position 0. Each send
 * reports its outcome through the one shared snackbar, and a successful send clears the form.
 */
package br.com.quanono.fullarm.mobile.ui.modules.os.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.databinding.FragmentOrdemServicoBinding
import br.com.quanono.fullarm.mobile.extension.esconderTeclado
import br.com.quanono.fullarm.mobile.extension.mostraAvisoComConfirmacao
import br.com.quanono.fullarm.mobile.extrator.AvisoDeOS
import br.com.quanono.fullarm.mobile.modelo.Problema
import br.com.quanono.fullarm.mobile.ui.modules.os.viewmodel.OrdemServicoViewModel
import com.google.android.material.snackbar.Snackbar
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdemServicoFragment : Fragment() {

    private val viewModel: OrdemServicoViewModel by viewModel()

    private var _binding: FragmentOrdemServicoBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Created once with empty text and reused for every error and success message in this
     * fragment.
     */
    private var snackbar: Snackbar? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrdemServicoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.ordem_servico)
        inicializaSnackbar()

        // The listeners and the problems observer are in place before atualizaProblemas starts the
        // request, so the response is handled.
        validaFormularioValido()
        configuraProblemasNoSpinner()
        configuraBotaoEnviar()
        configuraRefreshLayout()

        atualizaProblemas()
    }

    private fun inicializaSnackbar() {
        snackbar = Snackbar.make(binding.fragmentOrdemServicoCoordinator, "", Snackbar.LENGTH_LONG)
    }

    private fun configuraRefreshLayout() {
        binding.fragmentOrdemServicoRefreshLayout.setOnRefreshListener {
            atualizaProblemas()
        }
    }

    private fun atualizaProblemas() {
        // Does nothing while the fragment has no context. During a load, the form and the empty
        // layout are both hidden and only the refresh spinner shows, until the problemas observer
        // turns refreshing off.
        context?.let {
            viewModel.consultaProblemasDisponiveis(it)
            binding.fragmentOrdemServicoRefreshLayout.isRefreshing = true
            binding.fragmentOrdemServicoSemServicos.visibility = View.GONE
            binding.fragmentOrdemServicoLayout.visibility = View.GONE
        }
    }

    private fun configuraBotaoEnviar() {
        binding.fragmentOrdemServicoEnviar.setOnClickListener { enviaProblema() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dismisses the snackbar only when it is showing, so it does not linger after the view is
        // gone.
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }


    private fun configuraProblemasNoSpinner() {
        viewModel.problemas.observe(
            viewLifecycleOwner,
            { problemas ->
                binding.fragmentOrdemServicoRefreshLayout.isRefreshing = false
                // A null list means no services and shows the empty layout. A non-null but empty
                // list still shows the form, with an empty spinner.
                if (problemas != null) {
                    mostraProblemasNoSpinner(problemas)
                } else {
                    mostraLayoutSemServico()
                }
            }
        )
    }

    private fun mostraProblemasNoSpinner(problemas: List<Problema>) {
        binding.fragmentOrdemServicoLayout.visibility = View.VISIBLE
        // ArrayAdapter labels each Problema with its toString(). Without a context the spinner
        // gets a null adapter.
        val categorias = context?.let { context ->
            ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                problemas
            )
        }
        binding.fragmentOrdemServicoCategoria.adapter = categorias
    }

    private fun mostraLayoutSemServico() {
        binding.fragmentOrdemServicoSemServicos.visibility = View.VISIBLE
        // The click listener is set again each time this layout is shown. The retry's
        // atualizaProblemas call hides the layout again.
        binding.semServicoButton.setOnClickListener {
            atualizaProblemas()
        }
    }

    private fun enviaProblema() {
        enviandoProblema(true)
        val descricao = binding.fragmentOrdemServicoDescricao.text.toString()
        // Only the position is sent, not the Problema, so the view model must resolve it against
        // the same list order.
        val posicaoSelecionada = binding.fragmentOrdemServicoCategoria.selectedItemPosition

        // Each send observes a new LiveData tied to viewLifecycleOwner, so its observer is removed
        // when the view is destroyed.
        viewModel.solicitaServico(
            posicaoSelecionada,
            descricao
        ).observe(viewLifecycleOwner) { resposta: RespostaWebClient<ResponseBody>? ->
            enviandoProblema(false)

            resposta?.let { respostaWebClient ->
                respostaWebClient.erro?.let {
                    // The error is turned into user text by AvisoDeOS before it is shown.
                    snackbar?.mostraAvisoComConfirmacao(AvisoDeOS().pegaMensagem(it))
                }
            }

            // Success is judged only by non-null dados. Resetting to position 0 and empty text
            // makes the listeners below disable the button again.
            if (resposta?.dados != null) {
                snackbar?.mostraAvisoComConfirmacao(getString(R.string.os_solicitada))
                binding.fragmentOrdemServicoCategoria.setSelection(0)
                binding.fragmentOrdemServicoDescricao.setText("")
            }
        }
    }

    private fun habilitaBotaoDeEnvio(habilitado: Boolean) {
        binding.fragmentOrdemServicoEnviar.isEnabled = habilitado
    }

    /**
     * Hides the keyboard both when a send starts and when it ends.
     */
    private fun enviandoProblema(enviando: Boolean) {
        activity?.esconderTeclado()
        if (enviando) {
            habilitaBotaoDeEnvio(false)
            binding.fragmentOrdemServicoEnviar.startAnimation()
        } else {
            habilitaBotaoDeEnvio(true)
            binding.fragmentOrdemServicoEnviar.revertAnimation()
        }
    }

    private fun validaFormularioValido() {
        binding.fragmentOrdemServicoDescricao.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Position 0 counts as no category. For example, text "abc" at position 0
                    // disables the button, and the same text at position 2 enables it.
                    habilitaBotaoDeEnvio(
                        s.toString().isNotEmpty() &&
                                binding.fragmentOrdemServicoCategoria.selectedItemPosition != 0
                    )
                }
            })
        binding.fragmentOrdemServicoCategoria.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Both listeners apply the same rule, so the button reflects whichever of the two
                // fields changed last.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    habilitaBotaoDeEnvio(false)
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    habilitaBotaoDeEnvio(
                        position != 0 && binding.fragmentOrdemServicoDescricao.text.toString()
                            .isNotEmpty()
                    )
                }

            }
    }

}
