package br.com.quanono.fullarm.mobile.ui.modules.dashboard.energia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentEnergiaBinding

/**
 * The energy entry of the side menu. Its layout holds only an image, so the screen shows it
 * under the "Energia" title.
 */
class EnergiaFragment : Fragment() {

    private var _binding: FragmentEnergiaBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = getString(R.string.energia)
        _binding = FragmentEnergiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
