/*
 * Sets the host activity's title, inflates the blocked-screen layout and wires its single button
 * to the system-switch navigation action; the view binding exists only between onCreateView and
 * onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentBloqueadoBinding

/**
 * First screen when the current system is blocked by the monitoring centre. The only way on is
 * to switch to another system of the user.
 */
class BloqueadoFragment : Fragment() {

    private var _binding: FragmentBloqueadoBinding? = null
    /**
     * Throws NullPointerException if read outside onCreateView..onDestroyView, so only use it
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = getString(R.string.sistema_bloqueado)
        _binding = FragmentBloqueadoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentBloqueadoTrocarDeSistema.setOnClickListener {
            // The action must be reachable from this destination in the current navigation graph,
            // or navigate throws.
            findNavController().navigate(R.id.acao_bloqueado_para_trocar_de_sistema)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped to
        // release the view hierarchy.
        _binding = null
    }
}
