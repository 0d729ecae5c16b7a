/*
 * Shows the user's cameras in one RecyclerView that switches between two modes, chosen by the
 * state the view model emits. One mode is a linear list of generic HLS cameras that opens a live
 * player or a recordings screen. The other is a two-column D-Guard grid with a large preview image
 * above it. Each state emission first hides the empty panel and drops the bitmap observer, then
 * sets the layout manager, adapter and view for its case. In D-Guard mode, each image that arrives
 * triggers a request for the next one, so the preview keeps refreshing until the next state
 * arrives.
 */
package br.com.quanono.fullarm.mobile.ui.modules.camera.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.databinding.FragmentCamerasBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CameraDguard
import br.com.quanono.fullarm.mobile.ui.modules.app.fragment.InicioFragmentDirections
import br.com.quanono.fullarm.mobile.ui.modules.camera.activity.DguardActivity
import br.com.quanono.fullarm.mobile.ui.modules.camera.adapter.ListaCamerasAdapter
import br.com.quanono.fullarm.mobile.ui.modules.camera.adapter.ListasDguardAdapter
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewholder.CamerasViewHolder
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel.CameraViewModel
import br.com.quanono.fullarm.mobile.ui.player.activity.PlayerAoVivoActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CamerasFragment : Fragment() {

    companion object {
        private const val TAG = "CamerasFragment"
    }

    private val viewModel by viewModel<CameraViewModel>()
    private val adapterHls: ListaCamerasAdapter by lazy { ListaCamerasAdapter(context) }
    private val adapterDguard: ListasDguardAdapter by lazy { ListasDguardAdapter(context) }
    /**
     * Index of the selected D-Guard camera, kept in an injected object; it is reset to 0 whenever
     * a new D-Guard list arrives and set by grid clicks.
     */
    private val dguardPosition by inject<DguardActivity.PosicaoCamera>()
    internal val errorHandler by inject<DefaultErrorHandler>()
    /**
     * One lambda for the initial load, the empty-state button and pull-to-refresh, so all three
     * issue the same request.
     */
    private val getCamWithModules: () -> Unit = { viewModel.getCamerasBySystemModules() }

    private var _binding: FragmentCamerasBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        activity?.title = getString(R.string.cameras)
        _binding = FragmentCamerasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewStates()

        // The collector is registered before the first load is requested, and the same loader is
        // then handed to both refresh controls.
        getCamWithModules.invoke()
        setUpRefreshListeners(onClick = getCamWithModules)
    }

    private fun observeViewStates() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                binding.fragmentCamerasSemCamerasConstraintLayout.visibility = View.GONE
                // Resetting these on every state means an error, HLS or empty state never keeps a
                // stale panel or a live image loop; the D-Guard case re-adds the observer in
                // configureDguardView.
                removeDguardImageObservable()

                when (state) {
                    is CameraViewModel.State.Error -> {
                        stopRefreshing()
                        binding.fragmentCamerasSemCamerasConstraintLayout.visibility = View.VISIBLE
                        binding.fragmentCamerasImageView.visibility = View.GONE
                        // The fragment itself is passed so the handler can act on this screen.
                        errorHandler.handle(state.error, this@CamerasFragment)
                    }
                    is CameraViewModel.State.FilledWithGeneric -> {
                        setUpLayoutAdapter(2)
                        stopRefreshing()
                        configureHlsView()
                        updateCamList(state.cameras)
                        binding.fragmentCamerasImageView.visibility = View.GONE
                    }
                    is CameraViewModel.State.FilledWithDguard -> {
                        setUpLayoutAdapter(1)
                        stopRefreshing()
                        configureDguardView()
                        updateCamListDguard(state.cameras)
                    }
                    CameraViewModel.State.Loading -> {
                        // Only turns the spinner on if a pull gesture has not already done so.
                        if (!binding.fragmentCamerasSwipeRefreshLayout.isRefreshing) {
                            binding.fragmentCamerasSwipeRefreshLayout.isRefreshing = true
                        }
                    }
                    CameraViewModel.State.NoCameras -> {
                        stopRefreshing()
                        cleanRecyclerViewAdapters()
                        binding.fragmentCamerasImageView.visibility = View.GONE
                        binding.fragmentCamerasSemCamerasConstraintLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // 1 = D-Guard grid, 2 = generic HLS list
    internal fun setUpLayoutAdapter(dvwrTypeCode: Int) {
        // The type checks replace the layout manager or adapter only when the mode changes, so
        // repeated states of the same mode keep the current ones; codes other than 1 or 2 change
        // nothing.
        with(binding.fragmentCamerasRecyclerView) {
            when (dvwrTypeCode) {
                1 -> {
                    if (layoutManager !is StaggeredGridLayoutManager) {
                        layoutManager = getDguardGridLayoutManager()
                    }
                    if (adapter !is ListasDguardAdapter) {
                        adapter = adapterDguard
                    }
                }
                2 -> {
                    if (layoutManager !is LinearLayoutManager) {
                        layoutManager = getCamerasDefaultLinearLayoutManager()
                    }
                    if (adapter !is ListaCamerasAdapter) {
                        adapter = adapterHls
                    }
                }
            }
        }
    }

    internal fun removeDguardImageObservable() {
        viewModel.dGuardBitmap.removeObservers(viewLifecycleOwner)
    }

    internal fun stopRefreshing() {
        binding.fragmentCamerasSwipeRefreshLayout.isRefreshing = false
    }

    internal fun updateCamList(cameras: List<Camera>?) {
        cameras?.let {
            adapterHls.atualizaLista(it)
        }
    }

    internal fun updateCamListDguard(cameras: List<CameraDguard>?) {
        // The first camera becomes the selection before the list is replaced, and
        // updateDguardPrimaryImage then requests its image.
        dguardPosition.index = 0
        cameras?.let {
            adapterDguard.updateList(it)
        }
        updateDguardPrimaryImage()
    }

    internal fun configureDguardView() {
        setUpDguardAdapter()
        setUpDguardImageListener()
        observeUpdatesForDguardImage()
    }

    private fun setUpDguardImageListener() {
        binding.fragmentCamerasImageView.setOnClickListener {
            Intent(context, DguardActivity::class.java).apply {
                // The full current D-Guard list is passed under the key "camera".
                putParcelableArrayListExtra("camera", adapterDguard.getCameras() as ArrayList<CameraDguard>)
            }.also {
                startActivity(it)
            }
        }
    }

    private fun setUpRefreshListeners(onClick: () -> Unit) {
        binding.semCamerasButton.setOnClickListener { onClick.invoke() }
        binding.fragmentCamerasSwipeRefreshLayout.setOnRefreshListener { onClick.invoke() }
    }

    private fun observeUpdatesForDguardImage() {
        viewModel.dGuardBitmap.observe(
            viewLifecycleOwner,
            {
                if (it != null) {
                    binding.fragmentCamerasImageView.setImageBitmap(it).also {
                        // Each displayed bitmap immediately asks for another image of the selected
                        // camera, which is what keeps the preview live while this observer is
                        // attached.
                        updateDguardPrimaryImage()
                    }
                } else {
                    // A null bitmap shows a placeholder and requests nothing further, which ends
                    // the refresh loop.
                    binding.fragmentCamerasImageView.setImageResource(R.drawable.imagem_nao_encontrada)
                }
            })
    }

    private fun setUpDguardAdapter() {
        adapterDguard.setItemClick { position ->
            dguardPosition.index = position
            updateDguardPrimaryImage()
        }
    }

    private fun getDguardGridLayoutManager(): StaggeredGridLayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            // With GAP_HANDLING_NONE the grid does not shift items to fill gaps between columns.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
    }

    private fun getCamerasDefaultLinearLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    private fun updateDguardPrimaryImage() {
        if (adapterDguard.getCameras().isNotEmpty()) {
            // With three cameras, an index of 5 becomes 0. Any other index that has no camera is
            // left to getOrNull below, which then yields null and skips the request.
            if (dguardPosition.index > adapterDguard.itemCount) {
                dguardPosition.index = 0
            }
            // The preview is made visible as soon as there is a list, before any bitmap for it has
            // arrived.
            binding.fragmentCamerasImageView.visibility = View.VISIBLE

            adapterDguard.getCameras().getOrNull(dguardPosition.index)?.let { camera ->
                viewModel.setCamera(camera)
                // The camera is set on the view model first because getNewDguardImage takes no
                // argument.
                viewModel.getNewDguardImage()
            }
        }
    }

    internal fun configureHlsView() {
        // The HLS list has no preview, so the image is hidden.
        binding.fragmentCamerasImageView.visibility = View.GONE
        setUpAdapterHls()
    }

    private fun setUpAdapterHls() {
        adapterHls.setItemClick { acao, position ->
            when (acao) {
                CamerasViewHolder.Acao.REPRODZIR -> {
                    context?.let {
                        // The live player receives the whole HLS list plus the tapped position,
                        // not just the one camera.
                        startActivity(
                            PlayerAoVivoActivity.newInstance(it, adapterHls.cameras as ArrayList<Camera>, position)
                        )
                    }
                }
                // Any other action is ignored.
                CamerasViewHolder.Acao.GRAVACOES -> { openRecordsScreen(position) }

                else -> {}
            }
        }
    }

    internal fun cleanRecyclerViewAdapters() {
        // The adapter is detached before the lists are emptied; a later setUpLayoutAdapter call
        // sees a null adapter and attaches the matching one again.
        binding.fragmentCamerasRecyclerView.adapter = null
        adapterDguard.cameras.clear()
        adapterHls.cameras.clear()
        adapterDguard.notifyDataSetChanged()
        adapterHls.notifyDataSetChanged()
    }

    private fun openRecordsScreen(position: Int) {
        // NO_POSITION is what a view holder reports when it is no longer bound to an item.
        if (position == RecyclerView.NO_POSITION) return

        if (position <= adapterHls.itemCount) {
            try {
                // The cameras-to-recordings action is tried first; navigate throws
                // IllegalArgumentException when the current destination has no such action, which
                // leads to the fallback below.
                val action = CamerasFragmentDirections.acaoCamerasParaGravacoes(
                        adapterHls.cameras[position]
                )
                findNavController().navigate(action)
            } catch (badNav: IllegalArgumentException) {
                // Not hosted in the cameras destination; try the route from the start screen
                try {
                    val action = InicioFragmentDirections.acaoInicioParaGravacoes(
                            adapterHls.cameras[position]
                    )
                    findNavController().navigate(action)
                } catch (ex: Exception) {
                    // A failure of the fallback route is only logged, so the tap does nothing on
                    // screen.
                    Log.e(TAG, "openRecordsScreen: ", ex)
                }
            }
        }
    }
}
