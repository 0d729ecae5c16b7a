/*
 * Lists the user's systems so one can be picked, with swipe refresh and text filtering.
 * onViewCreated wires the refresh gesture, attaches the adapter, starts the load, then sets the
 * adapter callbacks and the search view. Picking a system stores it in preferences and restarts
 * MainActivity in a new task. Search text goes to the adapter's filter, and the adapter reports
 * back through onPublishResult, which toggles the empty-search message.
 */
package br.com.quanono.fullarm.mobile.ui.modules.trocasistema.fragment

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.FragmentTrocarSistemaBinding
import br.com.quanono.fullarm.mobile.ui.adapter.UserSystemListSelectorAdapter
import br.com.quanono.fullarm.mobile.ui.modules.app.activity.MainActivity
import br.com.quanono.fullarm.mobile.ui.modules.trocasistema.viewmodel.TrocarSistemaViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrocarSistemaFragment :
    Fragment() {
    private var _binding: FragmentTrocarSistemaBinding? = null
    private val viewModel: TrocarSistemaViewModel by viewModel()
    private val preferencias: PreferencesRepository by inject()
    /**
     * The getter throws when called between onDestroyView and the next onCreateView, so it is only
     * usable while the view exists.
     */
    private val binding: FragmentTrocarSistemaBinding get() = _binding!!

    /**
     * The adapter is created once per fragment instance and outlives each view, which is why
     * onDestroyView clears its callbacks.
     */
    private val adapter: UserSystemListSelectorAdapter by lazy {
        UserSystemListSelectorAdapter(preferencias)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        activity?.setTitle(getString(R.string.trocar_sistema))
        _binding = FragmentTrocarSistemaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configuraRefreshLayout()
        configuraRecyclerView()
        atualizaListaDeSistemas()
        setUpAdapter()
        setUpSearchView()
    }

    private fun setUpAdapter() {
        setUpClickListener()
        // The null-safe access ignores a filter result published after the view is gone. The
        // message is shown when the adapter passes true.
        adapter.onPublishResult = {
            _binding?.withoutSystemSearchTextView?.visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }

    private fun setUpClickListener() {
        adapter.clickListener = {
            preferencias.salvaSistema(it)
            val intent = Intent(context, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK drops the current task's activities, so
                // MainActivity starts over with the newly saved system.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            ContextCompat.startActivity(requireContext(), intent, null)
        }
    }

    private fun configuraRecyclerView() {
        binding.fragmentTrocarSistemaRecyclerView.adapter = adapter
    }

    private fun configuraRefreshLayout() {
        binding.fragmentTrocarSistemaSwipeRefreshLayout.setOnRefreshListener {
            atualizaListaDeSistemas()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.onPublishResult = null
        adapter.clickListener = null
        _binding = null
    }

    private fun atualizaListaDeSistemas() {
        // The spinner stays on until a non-null list arrives. A null emission leaves it spinning.
        binding.fragmentTrocarSistemaSwipeRefreshLayout.isRefreshing = true
        val listaDeSistemas = viewModel.getListaDeSistemas()
        // Each call, including each swipe refresh, observes the LiveData returned at that moment,
        // scoped to the view lifecycle.
        listaDeSistemas.observe(viewLifecycleOwner) { sistema ->
            sistema?.let { listaDeSistemas ->
                adapter.updateList(listaDeSistemas)
                binding.fragmentTrocarSistemaSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun setUpSearchView() {
        // Links the search view to the hosting activity's searchable configuration.
        with(activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager) {
            with(binding.trocaSistemaSearchView) {
                setSearchableInfo(getSearchableInfo(activity?.componentName))
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String): Boolean {
                        // Returning false leaves a submit to default handling, since filtering
                        // already runs on every text change.
                        return false
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        adapter.filter.filter(newText)
                        return true
                    }
                })
            }
        }
    }
}
