/*
 * Shows the schedule for one day of the week. Seven day buttons, pull-to-refresh, the reload
 * button and onResume all go through atualizaCronograma. That method clears the list, shows the
 * progress bar and passes the day to viewModel.setDia. The getCronograma observer then fills the
 * adapter, hides the progress bar and shows the empty message when the list is empty. The selected
 * day lives in the view model, which drives both the highlighted button and ehDiaAtual. Tapping an
 * item navigates to the postpone screen with that item.
 */
package br.com.quanono.fullarm.mobile.ui.modules.cronograma.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentCronogramaSistemaBinding
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.adapter.ListaCronogramaAdapter
import br.com.quanono.fullarm.mobile.ui.modules.cronograma.viewmodel.CronogramaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class CronogramaSistemaFragment : Fragment() {

    private var _binding: FragmentCronogramaSistemaBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<CronogramaViewModel>()
    private val adapter by lazy { ListaCronogramaAdapter() }
    // 1 = domingo, na mesma ordem dos botões da semana
    private val diaSemana by lazy { Calendar.getInstance().get(Calendar.DAY_OF_WEEK) }
    /**
     * Compares the device's DAY_OF_WEEK with the selected day, both numbered 1 to 7 from Sunday.
     * For example, on a Tuesday (3) with Tuesday selected it is true. diaSemana is captured once
     * on first read.
     */
    private val ehDiaAtual: Boolean
        get() = diaSemana == viewModel.getDiaSelecionado()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCronogramaSistemaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.cronograma_sistema))
        configuraBotoesDaSemana()
        configuraLista()
        configuraRefreshLayout()
        configuraBotaoRecarregar()
        atualizaPermissao()
    }

    override fun onResume() {
        super.onResume()
        atualizaDiaSelecionado()
    }

    private fun configuraBotaoRecarregar() {
        binding.fragmentCronogramaMensagemSemCronogramaButton.setOnClickListener {
            atualizaDiaSelecionado()
        }
    }

    private fun configuraRefreshLayout() {
        binding.fragmentCronogramaRefreshLayout.setOnRefreshListener {
            atualizaDiaSelecionado()
        }
    }

    private fun atualizaDiaSelecionado() {
        // Stops the swipe spinner at once; the progress bar shown by atualizaCronograma takes over
        // as the loading indicator.
        binding.fragmentCronogramaRefreshLayout.setRefreshing(false)
        atualizaCronograma(dia = viewModel.getDiaSelecionado())
        atualizaPermissao()
    }

    private fun configuraLista() {
        binding.fragmentCronogramaRecyclerView.adapter = adapter
        adapter.clickLister = {
            CronogramaSistemaFragmentDirections
                .acaoCronogramaParaPostergar(it)
                .let { direcao -> findNavController().navigate(direcao) }
        }
        configuraAtualizacaoDaLista()
    }

    private fun atualizaPermissao() {
        // Removing first keeps a single observer, since atualizaPermissao runs in onViewCreated
        // and again on every reload.
        viewModel.permissaoPostergar.removeObservers(viewLifecycleOwner)
        viewModel.permissaoPostergar.observe(viewLifecycleOwner) {
            adapter.atualizaPermissao(it)
        }
    }

    private fun configuraAtualizacaoDaLista() {
        viewModel.getCronograma().observe(viewLifecycleOwner) { cronograma ->
            binding.fragmentCronogramaProgress.visibility = View.GONE
            // ehDiaAtual is read when the data arrives, so it reflects the day selected at that
            // moment.
            adapter.atualizaCronograma(cronograma, ehDiaAtual)
            // Only shows the message; atualizaCronograma hides it again before each new load.
            if (cronograma.isEmpty()) {
                binding.fragmentCronogramaMensagemSemCronograma.visibility = View.VISIBLE
            }
        }
    }

    private fun configuraBotoesDaSemana() {
        val botoes = botoesDaSemana()
        configuraClick(botoes)
        autualizaBotaoSelecionado(botoes)
    }

    private fun autualizaBotaoSelecionado(botoes: List<AppCompatButton>) {
        viewModel.dia.observe(viewLifecycleOwner) { dia ->
            val diaIndice = dia - 1
            botoes.forEachIndexed { index, appCompatButton ->
                val diaAtual = diaIndice == index
                appCompatButton.isSelected = diaAtual
                appCompatButton.setTextColor(
                    ContextCompat.getColor(
                        appCompatButton.context,
                        if (diaAtual) R.color.branco else R.color.cinza
                    )
                )
            }
        }
    }

    private fun configuraClick(botoes: List<AppCompatButton>) {
        botoes.forEachIndexed { index, appCompatButton ->
            appCompatButton.isSelected = false
            appCompatButton.setOnClickListener {
                // Converts the index back to Calendar numbering, so the Sunday button at index 0
                // sends dia 1.
                atualizaCronograma(dia = index + 1)
            }
        }
    }

    private fun atualizaCronograma(dia: Int) {
        binding.fragmentCronogramaProgress.visibility = View.VISIBLE
        binding.fragmentCronogramaMensagemSemCronograma.visibility = View.GONE
        // Empties the list so the previous day's items are not shown while the new day loads.
        adapter.atualizaCronograma(emptyList(), ehDiaAtual)
        viewModel.setDia(dia)
    }

    /**
     * The order must stay Sunday to Saturday, because each index plus one is used as the day
     * number.
     */
    private fun botoesDaSemana() =
        listOf(
            binding.framentCronogramaDomingo,
            binding.framentCronogramaSegunda,
            binding.framentCronogramaTerca,
            binding.framentCronogramaQuarta,
            binding.framentCronogramaQuinta,
            binding.framentCronogramaSexta,
            binding.framentCronogramaSabado
        )
}
