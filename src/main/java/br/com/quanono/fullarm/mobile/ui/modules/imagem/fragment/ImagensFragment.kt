/*
 * Shows a list of images fetched through an activity-scoped view model, with a date-range filter,
 * pull-to-refresh and a pager screen opened per item. When the view is created it resets the view
 * model dates, wires the filter button, adapter and observer, then starts a fetch. Each fetch
 * empties the adapter, hides the empty-state views and turns the refresh spinner on until the
 * observer delivers a non-null list. The filter bottom sheet reports its dates through a listener
 * that stores them in the view model and fetches again. A deletion made in the pager comes back as
 * an id that the adapter removes locally.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentImagensBinding
import br.com.quanono.fullarm.mobile.extension.mostraAvisoComConfirmacao
import br.com.quanono.fullarm.mobile.ui.bottomsheet.FiltroBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.imagem.activity.PagerImagemActivity
import br.com.quanono.fullarm.mobile.ui.modules.imagem.adapter.ListaImagensAdapter
import br.com.quanono.fullarm.mobile.ui.modules.imagem.resource.ImageListHeaderResource
import br.com.quanono.fullarm.mobile.ui.modules.imagem.viewmodel.ImagensViewModel
import com.google.android.material.snackbar.Snackbar
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ImagensFragment : Fragment() {

    private var _binding: FragmentImagensBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val adapter by inject<ListaImagensAdapter>()
    /**
     * Scoped to the host activity, so the date range and list it holds are shared with anything
     * else using that activity's instance.
     */
    private val viewModel by activityViewModel<ImagensViewModel>()
    /**
     * Lazy so that bottomSheetListener, declared further down, is already initialised when the
     * sheet is built. A single instance is kept, which lets abreFiltro check isAdded.
     */
    private val filtroBottomSheet by lazy {
        FiltroBottomSheet(
            1,
            getString(R.string.filtrar_data),
            filtrado = bottomSheetListener
        )
    }
    /**
     * Builds a new Snackbar on every access, anchored to the current binding's coordinator.
     */
    private val snackbar: Snackbar
        get() = Snackbar.make(binding.imageCoordinator, "", Snackbar.LENGTH_LONG)

    /**
     * Registered during property initialisation, before the fragment is created, as the Activity
     * Result API requires. Only a RESULT_OK with data removes an item.
     */
    private val activityResultExcluirImagem = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val idImagemExcluida = intent
                    .getIntExtra("EXCLUIR_ID", -1)
                adapter.excluiItem(idImagemExcluida)
                snackbar.mostraAvisoComConfirmacao(getString(R.string.sucesso_excluir_imagem))
            }
        }
    }

    companion object {
        private const val FILTRO_IMAGE = "filtro de imagens"
    }

    /**
     * The sheet supplies (inicio, fim), but atualizaFiltro takes (fim, inicio), so the arguments
     * are passed in swapped order and each date reaches its matching setter.
     */
    private val bottomSheetListener: (Calendar, Calendar) -> Unit = { inicio, fim ->
        atualizaFiltro(fim, inicio)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        _binding = FragmentImagensBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.imagens))
        // Runs before atualizaImagens so the first fetch uses the reset date range.
        resetaDatas()
        configuraBotaoFiltrar()
        configuraAdapter()
        // The observer is attached before the fetch starts, so the first emission is not missed.
        configuraRecebimentoDeImagens()
        atualizaImagens()
        configuraRefreshLayout()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun resetaDatas() {
        viewModel.resetaDatas()
    }

    private fun configuraRefreshLayout() {
        binding.fragmentImagensSwipeRefreshLayout.setOnRefreshListener { atualizaImagens() }
    }

    private fun configuraRecebimentoDeImagens() {
        viewModel.imagens.observe(viewLifecycleOwner) { imagens ->
            imagens?.let {
                binding.fragmentImagensSwipeRefreshLayout.isRefreshing = false
                adapter.atualzaImagens(it)

                val isImagensListEmpty = it.isEmpty()
                apresentaMensagemSemImagens(isImagensListEmpty)
            }
        }
    }

    private fun configuraAdapter() {
        binding.fragmentImagensRecyclerView.adapter = adapter
        // The tapped position is turned, together with the adapter's current data, into the list
        // and start position handed to the pager.
        adapter.clickListener = { position: Int ->
            val resources = ImageListHeaderResource(
                adapter.dados,
                position
            )

            val intent = context?.run {
                PagerImagemActivity.newInstance(
                    this,
                    resources.imageList,
                    resources.currentItemPosition()
                )
            }

            activityResultExcluirImagem.launch(intent)
        }
    }

    private fun configuraBotaoFiltrar() {
        binding.fragmentImagensFiltrarButton.setOnClickListener { abreFiltro() }
    }

    private fun apresentaMensagemSemImagens(isImagensListEmpty: Boolean) {
        // The empty message, the warning text and the filter button share one visibility. When the
        // list has items, the filter is reached only through the menu.
        val visibility = if (isImagensListEmpty) View.VISIBLE else View.GONE
        binding.fragmentImagensSemImagensTextView.setVisibility(visibility)
        binding.fragmentImagensAvisoTextView.setVisibility(visibility)
        binding.fragmentImagensFiltrarButton.setVisibility(visibility)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu before this fragment's own menu is inflated.
        menu.clear()
        inflater.inflate(R.menu.menu_imagens, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_imagens_filtro)
            abreFiltro()
        // The super result is returned even after the filter item has been handled.
        return super.onOptionsItemSelected(item)
    }

    private fun abreFiltro() {
        // The current dates are pushed on every open so the sheet shows the active range. The
        // isAdded check stops a second show while the sheet is already attached.
        filtroBottomSheet.setDatas(viewModel.dataInicio, viewModel.dataFim)
        if (!filtroBottomSheet.isAdded) {
            filtroBottomSheet.show(parentFragmentManager, FILTRO_IMAGE)
        }
    }

    private fun atualizaFiltro(fim: Calendar, inicio: Calendar) {
        viewModel.setFim(fim)
        viewModel.setInicio(inicio)
        atualizaImagens()
    }

    private fun atualizaImagens() {
        // Hides the empty state and clears stale items so that only the spinner shows until new
        // data arrives.
        apresentaMensagemSemImagens(false)
        adapter.atualzaImagens(listOf())
        viewModel.buscaImagens()
        binding.fragmentImagensSwipeRefreshLayout.isRefreshing = true
    }

}
