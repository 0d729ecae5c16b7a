/*
 * Shows a list of pre-alarm entries held in a view model shared with the host activity, with
 * sticky headers, pull-to-refresh, a date filter in a bottom sheet, and per-item actions to play
 * or download the video. Data flows one way: the fragment asks the view model to query on start,
 * on refresh or after a filter change, and the observer on its LiveData fills the adapter, toggles
 * the empty-state panel and stops the refresh spinner. Downloads go through the view model with
 * two callbacks, one for a status toast and one that saves the response body off the main thread.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.prealarme.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.FragmentPreAlarmeBinding
import br.com.quanono.fullarm.mobile.extension.pedirPermissaoParaAcessarArquivosInternos
import br.com.quanono.fullarm.mobile.extension.temPermissaoParaAcessarArquivosInternos
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.extension.toBeginningOfDay
import br.com.quanono.fullarm.mobile.extension.saveVideo
import br.com.quanono.fullarm.mobile.helper.ActivityUriHandler
import br.com.quanono.fullarm.mobile.modelo.PreAlarme
import br.com.quanono.fullarm.mobile.ui.bottomsheet.FiltroBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.historico.adapter.StickHeaderItemDecoration
import br.com.quanono.fullarm.mobile.ui.modules.historico.adapter.StickyHeaderInterface
import br.com.quanono.fullarm.mobile.ui.modules.prealarme.adapter.PreAlarmeAdapter
import br.com.quanono.fullarm.mobile.ui.modules.prealarme.viewmodel.PreAlarmeViewModel
import br.com.quanono.fullarm.mobile.ui.player.activity.VideoPlayerActivity

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PreAlarmeFragment : Fragment() {

    private val viewModel: PreAlarmeViewModel by activityViewModel()

    private var _binding: FragmentPreAlarmeBinding? = null
    /**
     * Throws if read after onDestroyView, so anything touching views must be tied to the view
     * lifecycle.
     */
    private val binding get() = _binding!!

    /**
     * A single reference lets each new message cancel the previous toast instead of queuing behind
     * it.
     */
    private var toast: Toast? = null

    /**
     * Passed once to the bottom sheet when it is first built; nothing here changes it.
     */
    private var selecao = 1

    private val adapter: PreAlarmeAdapter by lazy {
        PreAlarmeAdapter(context)
    }

    /**
     * Lower bound of the filter range: 90 days before the moment of first access, then passed
     * through toBeginningOfDay; being lazy, it stays fixed for this fragment instance.
     */
    private val dataInicioIntervalo: Calendar by lazy {
        val data = Calendar.getInstance()
        data.add(Calendar.DAY_OF_MONTH, -90)
        data.toBeginningOfDay()
        data
    }

    /**
     * Must stay lazy: bottomSheetListener is declared below, and an eager initializer would run
     * before it is set and pass null.
     */
    private val filtroBottomSheet: FiltroBottomSheet by lazy {
        FiltroBottomSheet(
            selecao,
            getString(R.string.filtrar_data),
            dataInicioIntervalo,
            bottomSheetListener
        )
    }

    /**
     * The sheet delivers (start, end) while atualizaFiltro takes (end, start), hence the swapped
     * arguments.
     */
    private val bottomSheetListener: (Calendar, Calendar) -> Unit = { dataInicio, dataFim ->
        atualizaFiltro(dataFim, dataInicio)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this the options menu callbacks below are never invoked.
        setHasOptionsMenu(true)
        _binding = FragmentPreAlarmeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.pre_alarme)

        // The adapter must be attached before observing, because LiveData re-delivers its current
        // value on observe and the shared view model may already hold a list.
        configuraLista()
        recebePreAlarmes()
        atualizaPreAlarmes()

        binding.semPreAlarmesButton.setOnClickListener {
            abreFiltro()
        }

        binding.fragmentPreAlarmeSwipeRefreshLayout.setOnRefreshListener {
            atualizaPreAlarmes()
        }
    }

    private fun recebePreAlarmes() {
        viewModel.preAlarmes.observe(viewLifecycleOwner, Observer { preAlarmes ->
            adapter.atualzaPreAlarmes(preAlarmes)
            apresentaMensagemSemPreAlarme(preAlarmes.isEmpty())
            // Runs on every emission, including that re-delivered one, so any spinner started
            // earlier is cleared.
            binding.fragmentPreAlarmeSwipeRefreshLayout.isRefreshing = false
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing drops items added by the activity or other fragments, leaving only this
        // screen's menu.
        menu.clear()
        inflater.inflate(R.menu.menu_imagens, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_imagens_filtro) {
            abreFiltro()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun abreFiltro() {
        // The sheet is reused, so the view model's current range is pushed in each time it opens.
        filtroBottomSheet.setDatas(viewModel.dataInicio, viewModel.dataFim)
        // Guards against showing the same instance twice on a quick double tap, which the fragment
        // manager rejects.
        if (!filtroBottomSheet.isAdded) {
            filtroBottomSheet.show(parentFragmentManager, FILTRO_PRE_ALARME)
        }
    }

    private fun atualizaFiltro(dataFim: Calendar, dataInicio: Calendar) {
        // Turned off by the observer once the new query result arrives.
        binding.fragmentPreAlarmeSwipeRefreshLayout.isRefreshing = true
        viewModel.setFim(dataFim)
        viewModel.setInicio(dataInicio)
        viewModel.consultarPreAlarmes()
    }

    private fun configuraLista() {
        binding.fragmentPreAlarmeRecyclerView.adapter = adapter
        binding.fragmentPreAlarmeRecyclerView.addItemDecoration(
            StickHeaderItemDecoration(adapter as StickyHeaderInterface)
        )
        // The boolean chooses between downloading the video and opening it.
        adapter.clickListener = { preAlarm, downVideo ->
            if (downVideo) {
                baixarVideo(preAlarm)
            } else {
                context?.let { context ->
                    if (preAlarm.openExternalLink) {
                        // Any exception from opening the external URI is swallowed and nothing is
                        // shown.
                        runCatching {
                            ActivityUriHandler.openUri(
                               requireContext(),
                               preAlarm.url_video
                            )
                        }
                    }else {
                        VideoPlayerActivity.newInstance(context, preAlarm.url_video)
                    }
                }
            }
        }
    }

    private fun baixarVideo(preAlarm: PreAlarme) {
        val activity = activity
        val temPermissao =
            activity != null && activity.temPermissaoParaAcessarArquivosInternos()

        // From Android 10 on, the download proceeds without the storage permission; below that,
        // without permission only the request is made and the user must tap again.
        if (temPermissao || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The file name is the system description, a space, then the entry's formatted date.
            val callback: (ResponseBody) -> Unit = { videoBody ->
                val fileName =
                    "${context?.let { PreferencesRepository(requireContext()).sistema.descricao }}" +
                            " ${
                                context?.let { context ->
                                    preAlarm.data.toDate()
                                        ?.formataDataComDiaMesAno(context)
                                }
                            }"
                val coroutineScope = CoroutineScope(Dispatchers.Default)
                coroutineScope.launch {
                    // Saving runs on the Default dispatcher; if the fragment has lost its context,
                    // salvo is null.
                    val salvo = context?.saveVideo(videoBody, fileName)
                    withContext(Dispatchers.Main) {
                        // A null result is reported as failure, and the switch to Main is needed
                        // because toasts must be created on the UI thread.
                        callbackPreAlarmeDownload.invoke(salvo ?: false)
                    }
                }
            }
            // True shows a long "downloading" toast, false a short download error.
            val callbackStatus: (Boolean) -> Unit = { status ->
                context?.let { context ->
                    toast?.cancel()
                    toast = Toast.makeText(
                        context,
                        context.getString(if (status) R.string.baixando else R.string.erro_baixar_video),
                        if (status) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
                    )
                    toast?.show()
                }
            }
            viewModel.downloadPreAlarme(
                callback,
                preAlarm,
                callbackStatus
            )
        } else {
            activity?.pedirPermissaoParaAcessarArquivosInternos()
        }
    }

    /**
     * Returns the context or null from also; that return value is not used in this file.
     */
    val callbackPreAlarmeDownload: (status: Boolean) -> Context? = { status ->
        context?.also { context ->
            toast?.cancel()
            toast = Toast.makeText(
                context,
                context.getString(if (status) R.string.video_salvo_na_galeria else R.string.erro_salvar_video_na_galeria),
                Toast.LENGTH_SHORT
            )
            toast?.show()
        }
    }

    private fun atualizaPreAlarmes() {
        binding.fragmentPreAlarmeSwipeRefreshLayout.isRefreshing = true
        viewModel.consultarPreAlarmes()
        // Hides the empty panel while the query runs; the observer shows it again if the result is
        // empty.
        apresentaMensagemSemPreAlarme(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the destroyed
        // views.
        _binding = null
    }

    companion object {
        private const val FILTRO_PRE_ALARME = "FILTRO_PRE_ALARME"
    }

    private fun apresentaMensagemSemPreAlarme(mostra: Boolean) {
        if (mostra) {
            // Empties the adapter's own list and redraws so no rows remain behind the empty panel.
            adapter.preAlarmes.clear()
            adapter.notifyDataSetChanged()
        }
        binding.semPreAlarmesConstraintLayout.visibility = if (mostra) View.VISIBLE else View.GONE
    }

}
