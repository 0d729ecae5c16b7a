/*
 * Home screen fragment that starts with its content hidden and reveals it when the module LiveData
 * emits a non-null value. On reveal it sets up a bottom navigation bar, a requests button, a
 * content frame and a searchable list of systems. Bottom navigation choices swap child fragments
 * into one frame under a single tag. Picking a system runs the backdrop, saves the choice, fetches
 * that system's modules and rebuilds the current child fragment. The options menu drives the
 * backdrop and mirrors its open state in the title and icon, and the binding is only valid between
 * onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.app.fragment

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.FragmentInicioBinding
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.ui.adapter.UserSystemListSelectorAdapter
import br.com.quanono.fullarm.mobile.ui.animation.MainBackDrop
import br.com.quanono.fullarm.mobile.ui.modules.app.viewmodel.MainViewModel
import br.com.quanono.fullarm.mobile.ui.modules.automacao.fragment.AutomacaoFragment
import br.com.quanono.fullarm.mobile.ui.modules.camera.fragment.CamerasFragment
import br.com.quanono.fullarm.mobile.ui.modules.historico.fragment.HistoricoFragment
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.fragment.SistemaSegurancaFragment
import br.com.quanono.fullarm.mobile.ui.modules.trocasistema.viewmodel.TrocarSistemaViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class InicioFragment : Fragment() {

    private lateinit var menuHost: MenuHost

    private var _binding: FragmentInicioBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; callbacks that can fire later go
     * through _binding instead.
     */
    private val binding
        get() = _binding!!

    private lateinit var backDrop: MainBackDrop
    private val trocarSistemaViewModel: TrocarSistemaViewModel
            by viewModel()
    private val preferencias: PreferencesRepository by inject()
    /**
     * Created on first use and kept across view recreation, so the callback it holds into the view
     * is cleared in onDestroyView.
     */
    private val adapterSistemas by lazy {
        UserSystemListSelectorAdapter(preferencias)
    }

    /**
     * Resolved from the Koin scope while the fragment is being constructed; its non-null values
     * trigger the reveal and setup in onViewCreated.
     */
    private val modules: MutableLiveData<Modulos> = getKoinScope().get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInicioBinding.inflate(inflater, container, false)
        binding.root.findViewById<View>(R.id.frament_inicio_layout).let { viewWhatWillAnimate ->
            val interpolator = AccelerateDecelerateInterpolator()
            // A new backdrop is built for each created view and wraps the layout found by id
            // inside the inflated root.
            backDrop = MainBackDrop(viewWhatWillAnimate, interpolator)
        }
        return binding.root
    }

    /**
     * Built at construction time, but its callbacks only touch backDrop when the menu is created
     * or clicked, which happens after onCreateView has set it.
     */
    private val menuProvider: MenuProvider = getMenuProvider()
    private val mainViewModel: MainViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.activity?.title = preferencias.sistema.descricao
        adapterSistemas.clickListener = systemChangeListener
        initMenuHost()
        addMenu()
        // Content is hidden before observing, so the views stay hidden until modules arrive and
        // mostraViews animates them in.
        escondeViews()
        configureSearchItem()
        modules.observe(viewLifecycleOwner) { modulos ->
            modulos?.let {
                mostraViews()
                configuraBotaoDeSolicitacoes(it)
                configuraBottonNavigationView(it)
                configuraListaDeSistemas()
                with(binding) {
                    // Pulling to refresh fetches the system list again; the refresh spinner is
                    // stopped once that list is delivered.
                    fragmentInicioSwipeRefreshLayout.setOnRefreshListener {
                        configuraListaDeSistemas()
                    }
                }
            }
        }
    }

    private fun initMenuHost() {
        menuHost = (activity as MenuHost)
    }

    private fun addMenu() {
        // Tied to viewLifecycleOwner with RESUMED, so the menu entries show only while this view
        // is resumed and go away with it.
        menuHost.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun removeMenu() {
        menuHost.removeMenuProvider(
            menuProvider
        )
    }

    private fun clearSearch() {
        // Passing true also fires the query listeners, so the adapter filter runs again on the
        // now-empty text.
        binding.telaInicialSearchView.setQuery("", true)
        binding.telaInicialSearchView.clearFocus()
    }

    private fun configureSearchItem() {
        // Requires an attached activity, because a null result cannot be cast to SearchManager.
        val searchManager =
            activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        with(binding.telaInicialSearchView) {
            setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submit handling to the SearchView default; filtering
                // happens only on text changes.
                override fun onQueryTextSubmit(query: String): Boolean = false

                override fun onQueryTextChange(newText: String): Boolean {
                    // Runs the adapter filter on every keystroke, and its results come back
                    // through onPublishResult.
                    adapterSistemas.filter.filter(newText)
                    return true
                }
            })
            // Recalculates the backdrop offset once the layout settles after a focus change
            setOnQueryTextFocusChangeListener { _, _ ->
                val observer = rootView.viewTreeObserver
                val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        backDrop.updateLayoutViewTranslation()
                        // Removes itself after the first layout pass, so each focus change
                        // triggers exactly one recalculation.
                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
                observer.addOnGlobalLayoutListener(listener)
            }
        }
    }

    /**
     * Rebuilds the current content fragment for a newly selected system. Automation or cameras
     * fall back to the security screen when the new modules disable them, and the bottom bar
     * selection is moved to match.
     */
    private fun recreateFragment(oldFragment: Fragment, modules: Modulos) {
        when (oldFragment) {
            is AutomacaoFragment -> {
                if (!modules.atomacao.isAtivo) {
                    binding.fragmentInicioBottomNavigationView.selectedItemId =
                        R.id.sitema_seguranca_fragment
                    return trocaFragmento(SistemaSegurancaFragment())
                }
            }
            is CamerasFragment -> {
                if (!modules.videoAtivo()) {
                    binding.fragmentInicioBottomNavigationView.selectedItemId =
                        R.id.sitema_seguranca_fragment
                    return trocaFragmento(SistemaSegurancaFragment())
                }
            }
        }
        // Creates a fresh instance of the same class by reflection, which requires a public
        // no-argument constructor.
        val newFragment = oldFragment::class.java.newInstance()
        trocaFragmento(newFragment)
    }

    private fun configuraBotaoDeSolicitacoes(
        modulos: Modulos
    ) {
        mostraBotaDeSolicitacoes(modulos)
        binding.fragmentInicioSolicitacaoButton.setOnClickListener {
            vaiParaSolicitacoes()
        }
    }

    private fun vaiParaSolicitacoes() {
        // Tries the generated navigation action first; if navigate throws, it navigates straight
        // to the destination id instead.
        try {
            findNavController().navigate(
                InicioFragmentDirections
                    .acaoInicioParaSolicitacoes()
            )
        } catch (e: Exception) {
            findNavController().navigate(R.id.solicitacoes_fragment)
        }
    }

    private fun mostraBotaDeSolicitacoes(
        modulos: Modulos
    ) {
        // For example, panic active with assisted entry inactive shows the button; when both are
        // inactive it is removed from layout.
        if (modulos.entradaAssistida.isAtivo || modulos.panico.isAtivo) {
            binding.fragmentInicioSolicitacaoButton.visibility =
                View.VISIBLE
        } else {
            binding.fragmentInicioSolicitacaoButton.visibility =
                View.GONE
        }
    }

    /**
     * Reverses escondeViews: the bars slide back from 500 to 1 pixel of offset and the frame fades
     * in, each over 500 ms.
     */
    private fun mostraViews() {
        binding.run {
            fragmentInicioBottomNavigationView.animate()
                .translationY(1f)
                .setDuration(500)
                .start()
            fragmentInicioSolicitacaoButton.animate()
                .translationY(1f)
                .setDuration(500)
                .start()
            fragmentInicioFrameLayout.animate()
                .alpha(1f)
                .setDuration(500)
                .start()
            // No start() call is made here; ViewPropertyAnimator starts on its own, and the list
            // fades in after a 500 ms delay, once the other animations end.
            fragmentInicioSistemasRecyclerView.animate()
                .alpha(1f)
                .setDuration(500)
                .setStartDelay(500)
        }
    }

    private fun escondeViews() {
        binding.run {
            fragmentInicioFrameLayout.alpha = 0f
            fragmentInicioSistemasRecyclerView.alpha = 0f
            // Shifts the bottom bar and button down by 500 pixels so mostraViews can slide them
            // back up.
            fragmentInicioBottomNavigationView.translationY = 500f
            fragmentInicioSolicitacaoButton.translationY = 500f
            // Kept hidden until the system list has loaded and the search view is shown again in
            // configuraListaDeSistemas.
            telaInicialSearchView.visibility = View.GONE
        }
    }

    private fun configuraBottonNavigationView(
        modulos: Modulos
    ) {
        // Menu items for camera and automation are hidden when the current modules do not enable
        // them.
        binding.fragmentInicioBottomNavigationView.menu.let { menu ->
            menu.findItem(
                R.id.cameras_fragment
            ).setVisible(modulos.videoAtivo())
            menu.findItem(
                R.id.automacao_fragment
            ).setVisible(modulos.atomacao.isAtivo)
        }
        binding.fragmentInicioBottomNavigationView.setOnItemSelectedListener { item ->
            val fragment: Fragment = when (item.itemId) {
                R.id.sitema_seguranca_fragment -> SistemaSegurancaFragment()
                R.id.automacao_fragment -> AutomacaoFragment()
                R.id.cameras_fragment -> CamerasFragment()
                R.id.historico_fragment -> HistoricoFragment()
                else -> SistemaSegurancaFragment()
            }
            trocaFragmento(fragment)
            true
        }
        // Only seeds the security screen when no tagged child exists, so a child fragment already
        // present, such as one restored by the child fragment manager, is kept.
        if (
            childFragmentManager.findFragmentByTag(
                KEY_CONTENT_INICIO_FRAGMENT
            ) == null
        ) {
            trocaFragmento(SistemaSegurancaFragment())
        }
    }

    /**
     * Every content fragment uses the same tag, which lets findFragmentByTag return the one
     * currently shown. commit is asynchronous.
     */
    private fun trocaFragmento(fragmento: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_inicio_frameLayout,
                fragmento,
                KEY_CONTENT_INICIO_FRAGMENT
            ).commit()
    }

    private fun removeFragmentFromScreen(fragment: Fragment) {
        childFragmentManager.beginTransaction().remove(fragment).commit()
    }

    private fun configuraListaDeSistemas() {
        // Each call observes the returned LiveData again, and each non-null list refills the
        // adapter and re-shows the list.
        with(trocarSistemaViewModel.getListaDeSistemas()) {
            observe(viewLifecycleOwner) { listaDeSistemas ->
                listaDeSistemas ?: return@observe
                adapterSistemas.updateList(listaDeSistemas)
                adapterSistemas.updateSystem()

                // Uses _binding because filter results may be published after the view is gone;
                // the text view is shown when the result is true.
                adapterSistemas.onPublishResult = { publishResult ->
                    val visibility = if (publishResult) View.VISIBLE else View.GONE
                    _binding?.withoutSystemSearchTextView?.visibility = visibility
                }

                // Clears any previous query so the new list is not left filtered by stale text.
                clearSearch()
                binding.run {
                    telaInicialSearchView.visibility = View.VISIBLE
                    fragmentInicioSistemasRecyclerView.adapter = adapterSistemas
                    fragmentInicioSwipeRefreshLayout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Handles a tap on a system in the list. The synchronous steps run inside try, which prints
     * and swallows any exception; the modules observer runs later, outside that try.
     */
    private val systemChangeListener = { selectedSystem: Sistema ->
        try {
            backDrop.executar()
            preferencias.salvaSistema(selectedSystem)
            adapterSistemas.updateSystem()
            clearSearch()
            escondeViews()
            mainViewModel.getModulos(selectedSystem.id)
                .observe(viewLifecycleOwner) { modulos ->
                    mainViewModel.modulos.postValue(modulos)
                    val contentFragment = childFragmentManager.findFragmentByTag(
                        KEY_CONTENT_INICIO_FRAGMENT
                    )
                    // The content is rebuilt only when modules arrived and a tagged content
                    // fragment exists; otherwise the screen is left as it is.
                    if (modulos != null && contentFragment != null) {
                        removeFragmentFromScreen(contentFragment)
                        recreateFragment(contentFragment, modulos)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getMenuProvider() = object : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_inicial, menu)
            val item = menu.findItem(
                R.id.menu_trocar_sistema
            )
            // Clears earlier observers first, because onCreateMenu can run more than once for the
            // same view and would otherwise stack observers.
            backDrop.backdropAberto.removeObservers(viewLifecycleOwner)
            backDrop.backdropAberto.observe(viewLifecycleOwner) { backdropAberto ->
                if (backdropAberto) {
                    activity?.title =
                        getString(R.string.trocar_sistema)
                    // Safe calls keep this from failing if the inflated menu lacks the item.
                    item?.setIcon(R.drawable.ic_close)
                } else {
                    item?.setIcon(R.drawable.ic_trocar_white)
                    activity?.title = preferencias.sistema.descricao
                }
            }
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.menu_trocar_sistema -> {
                    // Returning true marks the switch-system item as handled; other items return
                    // false so other providers can handle them.
                    backDrop.executar()
                    clearSearch()
                    true
                }
                else -> false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The menu provider, the adapter callback and the binding are released so nothing keeps
        // referring to the destroyed view.
        removeMenu()
        adapterSistemas.onPublishResult = null
        _binding = null
    }

    companion object {
        private const val KEY_CONTENT_INICIO_FRAGMENT = "INICIO FRAGMENT CONTENT FRAGMENT"
    }
}
