package br.com.quanono.fullarm.mobile.ui.modules.app.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentExpiradoBinding
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity

/**
 * Shown (as the new start of the graph) when the session could not be renewed. The user either
 * logs in again, or tries again: the main screen starts anew, which clears the could-not-renew
 * flag (MainViewModel) so the next request tries to renew the token again.
 */
class ExpiradoFragment : Fragment() {

    private var _binding: FragmentExpiradoBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = getString(R.string.sessao_expirada)
        _binding = FragmentExpiradoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentExpiradoIrParaLogin.setOnClickListener {
            (activity as? MainActivity)?.deslogar()
        }
        binding.fragmentExpiradoTentarNovamente.setOnClickListener {
            activity?.let {
                val intent = Intent(it, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
