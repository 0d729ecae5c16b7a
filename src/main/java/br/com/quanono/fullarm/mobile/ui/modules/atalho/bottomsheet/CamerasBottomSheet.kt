/*
 * Shows a bottom-sheet list of cameras and reports the one the user taps to the `selecionado`
 * callback, then closes. `onCreateDialog` inflates the binding, sizes the sheet and wires the
 * refresh, empty-state and click handling, and it must run before `onStart` because `onStart` uses
 * the `behavior` captured while sizing. Each emission of the `Modulos` LiveData from the Koin
 * scope fetches cameras from `CameraViewModel`. The fetched cameras are merged with
 * `camerasPreviamenteSelecionadas`, sorted with `ordenaPorNaoSelecionada` and handed to the
 * adapter, which turns off the refresh spinner.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.FragmentCamerasBottomSheetBinding
import br.com.quanono.fullarm.mobile.extension.addCameras
import br.com.quanono.fullarm.mobile.extension.ordenaPorNaoSelecionada
import br.com.quanono.fullarm.mobile.extension.setParentViewTransparent
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CamerasBottomSheetModel
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ListaCameraAdapter
import br.com.quanono.fullarm.mobile.ui.modules.camera.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both parameters are held only in this instance, so the callback and the preselected list exist
 * only when the caller builds the sheet directly.
 */
class CamerasBottomSheet(
    private val selecionado: ((camera: Camera) -> Unit) = {},
    private val camerasPreviamenteSelecionadas: List<Camera> = emptyList()
) : BottomSheetDialogFragment() {
    private val adapter by lazy { ListaCameraAdapter() }
    private val viewModel: CameraViewModel by viewModel()
    private var _binding: FragmentCamerasBottomSheetBinding? = null
    private val binding get() = _binding!!
    // Assigned in `configuraSizeDialog` during `onCreateDialog`, which runs before `onStart` reads
    // it.
    private lateinit var behavior: BottomSheetBehavior<View>

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully at its fixed half-screen height, not at the peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the framework (rotation, process restore) without the caller's callback,
        // so it closes; the user opens it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        _binding = FragmentCamerasBottomSheetBinding.inflate(layoutInflater, null, false)
        // Must come after the binding is inflated, because the refresh layout it touches belongs
        // to that binding.
        atualizaCameras()
        configuraRefreshLayout()
        configuraSizeDialog(dialog)
        listenerSemCameras()
        configuraAdapter()

        return dialog
    }

    private fun listenerSemCameras() {
        // The empty-state layout is driven only by whole-data-set change notifications: 0 items
        // shows it, and any other count hides it.
        adapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()

                if (adapter.itemCount == 0) binding.listItemCamerasLayoutSemCameras.visibility = View.VISIBLE
                else binding.listItemCamerasLayoutSemCameras.visibility = View.GONE
            }
        })
    }

    private fun configuraRefreshLayout() {
        binding.fragmentCamerasBottomSheetRefreshLayout.setOnRefreshListener {
            atualizaCameras()
        }
    }

    private fun atualizaCameras() {
        binding.fragmentCamerasBottomSheetRefreshLayout.isRefreshing = true
        // The observer is tied to this fragment's lifecycle, and each `Modulos` emission triggers
        // a fresh camera query.
        getKoinScope().get<MutableLiveData<Modulos>>().observe(this) {
            buscaCameras()
        }
    }

    private fun buscaCameras() {
        viewModel.getCamerasParaVinculoAtalho().observe(this) { cameras ->
            val lista = mutableListOf<CamerasBottomSheetModel>()
            // Combines the fetched cameras with the ones the caller already selected, so the
            // adapter can tell which are already chosen.
            lista.addCameras(cameras!!, camerasPreviamenteSelecionadas)
            lista.ordenaPorNaoSelecionada()
            adapter.atualizaCameras(lista)
            // Stops the spinner that `atualizaCameras` started once the list is delivered.
            binding.fragmentCamerasBottomSheetRefreshLayout.isRefreshing = false
        }
    }

    private fun configuraAdapter() {
        binding.fragmentCamerasBottomSheetRecyclerView.adapter = adapter
        // Dismisses right after reporting, so only one camera is picked per opening.
        adapter.clickListener = {
            selecionado(it)
            dismiss()
        }
    }

    private fun configuraSizeDialog(dialog: BottomSheetDialog) {
        val layoutParams = binding.fragmentCamerasBottomSheetRefreshLayout.layoutParams
        // Uses the whole display's metrics, so a 1920-pixel-tall screen gives a 960-pixel list.
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels / 2
        layoutParams.width = Resources.getSystem().displayMetrics.widthPixels
        binding.fragmentCamerasBottomSheetRefreshLayout.layoutParams = layoutParams
        dialog.setContentView(binding.root)
        binding.root.setParentViewTransparent()
        // Only works after `setContentView`, because the root's parent is the sheet container only
        // once it is attached to the dialog.
        behavior = BottomSheetBehavior.from(binding.root.parent as View)
    }
}
