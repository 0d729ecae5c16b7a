package br.com.quanono.fullarm.mobile.ui.modules.app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentSemInternetBinding
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity

/**
 * Shown when a request fails without internet access, or as the first screen when the system's
 * modules could not be loaded. "Try again" goes back to the screen that failed, or, when this is
 * the first screen, starts the main screen again so that it loads everything anew.
 */
class SemInternetFragment : Fragment() {

    private var _binding: FragmentSemInternetBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = getString(R.string.sem_internet)
        _binding = FragmentSemInternetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentSemInternetTentarNovamenteButton.setOnClickListener {
            if (!findNavController().popBackStack()) {
                reiniciaTelaPrincipal()
            }
        }
    }

    private fun reiniciaTelaPrincipal() {
        activity?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
