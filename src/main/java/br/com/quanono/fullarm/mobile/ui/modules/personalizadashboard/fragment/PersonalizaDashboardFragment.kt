/*
 * Lets the user pick a dashboard background, either an image from the device gallery or a color
 * from a bottom sheet, and previews the saved choice. On view creation and on swipe-to-refresh it
 * asks the activity-scoped PersonalizaViewModel for the saved configuration, then redraws the
 * preview from the state flow it collects. Toasts come from a separate message flow. A picked
 * image URI or color is not applied here; it is passed in a bundle to the mostra_item_fragment
 * destination. The reset label calls restoreConfiguration on the view model.
 */
package br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.application.util.StringResource
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.databinding.FragmentPersonalizaDashboardBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.viewmodel.PersonalizaViewModel
import br.com.quanono.fullarm.mobile.ui.modules.personalizadashboard.viewmodel.PersonalizaViewModel.State
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PersonalizaDashboardFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment's view and keeps
     * its state across view recreation.
     */
    private val viewModel : PersonalizaViewModel by activityViewModel()
    private var _binding : FragmentPersonalizaDashboardBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView sets the backing field to null.
     */
    private val binding get() = _binding!!
    /**
     * Assigned only when the user taps the color option, and reassigned on every tap by
     * setUpColorBottomSheet.
     */
    private lateinit var bottomSheetSelecionaCor : BottomSheetDialogFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.setTitle(getString(R.string.personaliza_dashboard))
        _binding = FragmentPersonalizaDashboardBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setUpObservers()
        setUpSwipeToRefresh()
        getBackgroundConfiguration()

        binding.selecionarImagemGaleria.setOnClickListener { openImageSelector() }
        binding.selecionarImagemCor.setOnClickListener { openColorBottomSheet() }
        binding.apagarSelecionadoText.setOnClickListener { resetSelectedItem() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun getBackgroundConfiguration() {
        viewModel.getBackgroundConfiguration()
    }

    private fun setUpObservers() {
        viewModel.message.collectWhenStarted(viewLifecycleOwner) { resource -> showToastMessage(resource) }
        viewModel.state.collectWhenStarted(viewLifecycleOwner) { currentState ->
            binding.personalizaDashboardProgress.visibility = View.GONE
            binding.personalizaDashboardRefreshLayout.isRefreshing = false
            when(currentState) {
                State.Loading -> {
                    binding.personalizaDashboardProgress.visibility = View.VISIBLE
                    removeDeleteLabelVisibility()
                    removeSelectedItemVisibility()
                }
                is State.LoadedWithImageSelection -> {
                    // Drops any previously loaded drawable before the new selection is drawn.
                    clearSelectedItem()
                    showSelectedImage(currentState.image)
                    showResetSelectedItemLabel()
                    showItemSelected()
                }
                is State.LoadedWithColorSelection -> {
                    clearSelectedItem()
                    showSelectedColor(currentState.color)
                    showResetSelectedItemLabel()
                    showItemSelected()
                }
                State.LoadedEmpty -> {
                    removeSelectedItemVisibility()
                    removeDeleteLabelVisibility()
                }
                // Handled exactly like LoadedEmpty: the preview and the reset label are hidden.
                State.Error -> {
                    removeSelectedItemVisibility()
                    removeDeleteLabelVisibility()
                }
            }
        }
    }

    private fun setUpSwipeToRefresh() {
        binding.personalizaDashboardRefreshLayout.setOnRefreshListener { getBackgroundConfiguration() }
    }

    private fun showToastMessage(stringResource : StringResource) {
        Toast.makeText(requireContext(), getString(stringResource.resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Registered as a property initializer, during fragment construction, which the Activity
     * Result API requires before the fragment is started. A cancelled pick, with any result code
     * other than RESULT_OK, does nothing.
     */
    private val resultContractImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) navigateToShowImage(resolveImageFromGallery(result.data))
    }

    private fun openImageSelector() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        resultContractImage.launch(intent)
    }

    private fun resolveImageFromGallery(data : Intent?) : String {
        // Returns the picked content URI as text; if the intent or its URI is null, Kotlin's
        // nullable toString yields the literal "null", which is passed on unchanged.
        return data?.data.toString()
    }

    private fun setUpColorBottomSheet() {
        // The callback navigates with the chosen color string, then dismisses the sheet through
        // the property, which holds the instance created here.
        bottomSheetSelecionaCor = ConfiguraCorBottomSheet {
            cor -> navigateToShowColor(cor)
            bottomSheetSelecionaCor.dismiss()
        }
    }

    private fun openColorBottomSheet() {
        setUpColorBottomSheet()
        // A new sheet is built on every tap, so each show uses a fresh instance with its own
        // callback.
        bottomSheetSelecionaCor.show(parentFragmentManager, null)
    }

    private fun navigateToShowColor(cor : String) {
        Log.i("PersonalizaDashboard", "Cor Selecionada: $cor")
        val bundle = Bundle()
        // Both navigate methods target the same destination; only the bundle key, "color" here or
        // "image" for a gallery pick, tells the two kinds apart.
        bundle.putString("color", cor)
        findNavController().navigate(R.id.mostra_item_fragment, bundle)
    }

    private fun navigateToShowImage(imagem : String) {
        Log.i("PersonalizaDashboard", "Imagem Selecionada")
        val bundle = Bundle()
        bundle.putString("image", imagem)
        findNavController().navigate(R.id.mostra_item_fragment, bundle)
    }

    private fun showSelectedColor(cor : String?) {
        // Skipped silently when the fragment has no context; cor reaches getColorIntRes as is,
        // null included.
        context?.let {
            val ctx = it
            binding.itemSelecionadoGaleria.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    getColorIntRes(cor)
                )
            )
        }
    }

    private fun showSelectedImage(url : String?) {
        // A null url leaves the preview blank, since clearSelectedItem has just removed the
        // previous drawable.
        url?.let { GlideUtil.loadImage(requireContext(), it, binding.itemSelecionadoGaleria) }
    }

    private fun clearSelectedItem() {
        // Resource id 0 removes the drawable only; a background color set by showSelectedColor
        // stays on the view.
        binding.itemSelecionadoGaleria.setImageResource(0)
    }

    private fun resetSelectedItem() {
        viewModel.restoreConfiguration()
    }

    private fun showResetSelectedItemLabel() {
        // Assignment replaces all existing paint flags with underline alone rather than adding it
        // to them.
        binding.apagarSelecionadoText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.apagarSelecionadoText.setTextColor(ContextCompat.getColor(requireContext(), R.color.azul))
        binding.apagarSelecionadoText.visibility = View.VISIBLE
    }

    private fun removeDeleteLabelVisibility() {
        binding.apagarSelecionadoText.visibility = View.GONE
    }

    private fun showItemSelected() {
        binding.selecionadoText.visibility = View.VISIBLE
        binding.itemSelecionadoGaleria.visibility = View.VISIBLE
    }

    private fun removeSelectedItemVisibility() {
        binding.selecionadoText.visibility = View.GONE
        // The drawable is cleared as well as hidden, so the view holds no image while the preview
        // is gone.
        binding.itemSelecionadoGaleria.setImageResource(0)
        binding.itemSelecionadoGaleria.visibility = View.GONE
    }
    
}
