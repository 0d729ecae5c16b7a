/*
 * Shows a dashboard with one pager page per system and a backdrop panel holding a searchable list
 * for switching the current system. Systems come from the users view model as LiveData, and each
 * delivery rebuilds the pager adapter, refreshes the list adapter and re-attaches the backdrop
 * observer. Whether the user swipes pages or taps the list, the chosen system is saved through the
 * preferences repository and the matching DashboardFragment is told it is being shown. The
 * backdrop's open state drives the activity title and the toolbar icon. The binding exists only
 * between onCreateView and onDestroyView, so code that uses it must run inside that window.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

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
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.FragmentBaseDashboardBinding
import br.com.quanono.fullarm.mobile.modelo.Sistema
import br.com.quanono.fullarm.mobile.ui.adapter.UserSystemListSelectorAdapter
import br.com.quanono.fullarm.mobile.ui.animation.MainBackDrop
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.UsuariosViewModel
import br.com.quanono.fullarm.mobile.ui.modules.dashboard.adapter.DashboardPagerAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BaseDashboardFragment : Fragment() {

    /**
     * These are the return codes of defineTituloSistema, which the backdrop observer's when uses
     * to pick the activity title.
     */
    companion object {
        private const val TITULO_SISTEMA = 1
        private const val TITULO_TROCA_SISTEMA = 2
        private const val TITULO_SEM_ALTERARACAO = 3
    }

    private var _binding: FragmentBaseDashboardBinding? = null
    /**
     * This non-null accessor throws once onDestroyView has cleared _binding, so callbacks that can
     * outlive the view use _binding with a safe call instead.
     */
    private val binding: FragmentBaseDashboardBinding get() = _binding!!

    private val usuariosViewModel by viewModel<UsuariosViewModel>()
    private val preferencesRepository by inject<PreferencesRepository>()

    private lateinit var menuHost: MenuHost
    /**
     * It is assigned only in onCreateMenu, so every reader checks isInitialized first.
     */
    private lateinit var itemTrocarSistema: MenuItem
    private lateinit var backDrop: MainBackDrop

    /**
     * Holds the last list delivered by either refresh path and stays null until the first load;
     * pager positions index into it.
     */
    private var sistemas: List<Sistema>? = null

    /**
     * Kept so atualizaSistemas can detach sistemasObserver from the previous LiveData before
     * observing the new one from getSistemas, so older instances stop delivering to it.
     */
    private var sistemasLiveData: LiveData<List<Sistema>>? = null

    /**
     * Null deliveries are ignored and leave the pager spinner running; the pager is rebuilt before
     * the backdrop observer is re-attached, and the list adapter is updated last.
     */
    private val sistemasObserver = Observer<List<Sistema>?> {
        it?.let { sistemas: List<Sistema> ->
            this.sistemas = sistemas
            binding.dashboardViewPagerRefreshLayout.isRefreshing = false
            atualizaPageAdapter(sistemas)
            configuraObserverBackDropAberto()
            atualizaAdapter(sistemas)
        }
    }

    private val adapter: UserSystemListSelectorAdapter by lazy {
        UserSystemListSelectorAdapter(preferencesRepository)
    }

    /**
     * It is created once with the fragment, so the same instance goes to both addMenuProvider and
     * removeMenuProvider.
     */
    private val menuProvider = getMenuProvider()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBaseDashboardBinding.inflate(inflater, container, false)
        // The backdrop wraps the pager's refresh layout, so it is rebuilt with each new view.
        backDrop =
            MainBackDrop(binding.dashboardViewPagerRefreshLayout, AccelerateDecelerateInterpolator())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMenuHost must run before addMenu, because addMenu reads the lateinit menuHost; the
        // cast throws if the activity is not a MenuHost.
        initMenuHost()
        addMenu()
        configureSearchItem()

        binding.let {
            it.dashboardViewPager.registerOnPageChangeCallback(pagerCallback)
            it.dashboardViewPagerRefreshLayout.setOnRefreshListener { atualizaSistemas() }
        }

        configuraListViewDeSistemas()
        atualizaSistemas()
        configureRefreshSystemList()
    }

    private fun configureRefreshSystemList() {
        binding.dashboardSistemaSwipeRefreshLayout.setOnRefreshListener {
            binding.dashboardSistemaSwipeRefreshLayout.isRefreshing = true
            // Each swipe adds a new view-lifecycle observer to whatever getSistemas returns; this
            // path updates only sistemas and the list, not the pager pages.
            usuariosViewModel.getSistemas().observe(viewLifecycleOwner) {
                binding.dashboardSistemaSwipeRefreshLayout.isRefreshing = false
                it?.let { list ->
                    sistemas = list
                    adapter.updateList(list)
                    clearSearchView()
                }
            }
        }
    }

    private fun configureSearchItem() {
        // The cast throws if the fragment has no activity.
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        binding.let {
            with(it.dashboardSearchView) {
                setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
                setOnQueryTextListener(
                    object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String): Boolean = false
                        override fun onQueryTextChange(newText: String): Boolean {
                            // Each keystroke reruns the adapter's filter; returning true marks the
                            // change as handled.
                            adapter.filter.filter(newText)
                            return true
                        }
                    }
                )

                // Once the layout settles after a focus change, realign the backdrop and stop listening
                setOnQueryTextFocusChangeListener { _, _ ->
                    lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
                    globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                        backDrop.updateLayoutViewTranslation()
                        // Removing the listener inside its own callback makes it fire once per
                        // focus change; the lateinit local lets the lambda refer to itself.
                        rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                    }
                    rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                }
            }
        }
    }

    private fun initMenuHost() {
        menuHost = activity as MenuHost
    }

    private fun addMenu() {
        menuHost.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun removeMenu() {
        menuHost.removeMenuProvider(menuProvider)
    }

    private fun configuraListViewDeSistemas() {
        binding.let {
            with(it.dashboardSistemasRecyclerView) {
                adapter = this@BaseDashboardFragment.adapter
            }
        }
        // Goes through _binding with a safe call, so a result published after onDestroyView does
        // nothing; onDestroyView also clears this callback.
        adapter.onPublishResult = { visible ->
            val visibility = if (visible) View.VISIBLE else View.GONE
            _binding?.withoutSystemSearchTextView?.let {
                with(it) {
                    this.visibility = visibility
                }
            }
        }
        adapter.clickListener = sistemaClickListener
    }

    /**
     * Saves the tapped system first, then asks the repository for its position in sistemas, moves
     * the pager there without animation and notifies that page; if sistemas is still null, only
     * the save and list update happen.
     */
    private val sistemaClickListener: (Sistema) -> Unit = {
        backDrop.executar()
        clearSearchView()
        preferencesRepository.salvaSistema(it)
        adapter.updateSystem()
        sistemas?.let { list ->
            val currentSystemPositionInList = preferencesRepository.getCurrentSystemPositionInList(list)
            binding.dashboardViewPager.setCurrentItem(currentSystemPositionInList, false)
            updateDashboardPage(currentSystemPositionInList)
        }
    }

    private val pagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            sistemas?.let { list ->
                list.getOrNull(position)?.let {
                    preferencesRepository.salvaSistema(it)
                }

                // An out-of-range position gives a null title instead of throwing.
                activity?.title = list.getOrNull(position)?.descricao
                adapter.updateSystem()
                updateDashboardPage(position)

                val openedBackdrop = backDrop.backdropAberto.value
                // Keeps the toolbar icon in step with the backdrop after a page change; it is
                // skipped before the menu exists or while the backdrop has no value.
                if (openedBackdrop != null && this@BaseDashboardFragment::itemTrocarSistema.isInitialized) {
                    changeTopActionIconSettings(openedBackdrop, itemTrocarSistema)
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            // Pull-to-refresh is disabled while a page is being dragged or settling, so a
            // horizontal swipe cannot start a reload.
            binding.dashboardViewPagerRefreshLayout.isEnabled =
                state == ViewPager2.SCROLL_STATE_IDLE
        }
    }

    private fun updateDashboardPage(position: Int) {
        (binding.dashboardViewPager.adapter as? DashboardPagerAdapter)?.dashboards?.get(position)
            ?.let {
                // If the page at that position is not a DashboardFragment, the method returns
                // without doing anything.
                with(it as? DashboardFragment ?: return) {
                    showThisPage()
                }
            }
    }

    private fun atualizaAdapter(sistemas: List<Sistema>) {
        adapter.updateList(sistemas)
    }

    /**
     * Shows the pager spinner and hides the list spinner; sistemasObserver clears the pager
     * spinner when data arrives.
     */
    private fun atualizaSistemas() {
        binding.dashboardViewPagerRefreshLayout.isRefreshing = true
        binding.dashboardSistemaSwipeRefreshLayout.isRefreshing = false
        sistemasLiveData?.removeObserver(sistemasObserver)
        val liveData = usuariosViewModel.getSistemas()
        sistemasLiveData = liveData
        liveData.observe(viewLifecycleOwner, sistemasObserver)
    }

    private fun atualizaPageAdapter(sistemas: List<Sistema>) {
        // Keeps one page on each side of the current one alive.
        binding.dashboardViewPager.offscreenPageLimit = 1
        // A new adapter is built on every delivery, so all pages are recreated from the full list.
        binding.dashboardViewPager.adapter =
            DashboardPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
                addSystems(sistemas)
            }
        // The block runs when the pager index is at most the list size; for example, with 3
        // systems an index of 3 still passes.
        if (binding.dashboardViewPager.currentItem <= sistemas.size) {
            val currentSystemPositionInList =
                preferencesRepository.getCurrentSystemPositionInList(sistemas)
            // The page is notified before the pager moves to it, and the title is taken from the
            // same saved position, or null if that position is out of range.
            updateDashboardPage(currentSystemPositionInList)
            with(binding.dashboardViewPager) {
                setCurrentItem(currentSystemPositionInList, false)
                activity?.title = sistemas.getOrNull(currentSystemPositionInList)?.descricao
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, the saved system's page is notified again, once a list
        // has loaded.
        sistemas?.let {
            updateDashboardPage(
                preferencesRepository.getCurrentSystemPositionInList(
                    it
                )
            )
        }
    }

    private fun configuraObserverBackDropAberto() {
        // This runs on every system delivery, so it first drops every observer this view owner has
        // on backdropAberto; otherwise each load would stack another observer.
        backDrop.backdropAberto.removeObservers(viewLifecycleOwner)
        backDrop.backdropAberto.observe(viewLifecycleOwner) {
            activity?.let { hostActivity ->
                when (defineTituloSistema(it, sistemas)) {
                    TITULO_SISTEMA -> {
                        // The title follows the pager's current index, not the saved system.
                        val titulo = sistemas?.getOrNull(binding.dashboardViewPager.currentItem)
                            ?.descricao
                        hostActivity.title = titulo
                    }
                    TITULO_TROCA_SISTEMA -> {
                        hostActivity.title = hostActivity.getString(R.string.trocar_sistema)
                    }
                    TITULO_SEM_ALTERARACAO -> {}
                }
            }
            if (this::itemTrocarSistema.isInitialized) {
                changeTopActionIconSettings(it, itemTrocarSistema)
            }
        }
    }

    /**
     * Closing the backdrop also clears the search, so the list is refiltered from an empty query.
     */
    private fun changeTopActionIconSettings(open: Boolean, changeSystemItem: MenuItem) {
        if (open) {
            changeSystemItem.setIcon(R.drawable.ic_close)
        } else {
            changeSystemItem.setIcon(R.drawable.ic_trocar_white)
            clearSearchView()
        }
    }

    private fun clearSearchView() {
        // Setting the query fires the change listener, which refilters the list; clearFocus then
        // triggers the focus listener that realigns the backdrop, if the view had focus.
        binding.dashboardSearchView.setQuery("", true)
        binding.dashboardSearchView.clearFocus()
    }

    /**
     * An open backdrop takes precedence, so for example aberto=true with any list gives
     * TITULO_TROCA_SISTEMA; aberto=false with two systems gives TITULO_SISTEMA; aberto=false with
     * a null or empty list gives TITULO_SEM_ALTERARACAO.
     */
    fun defineTituloSistema(aberto: Boolean, sistemas: List<Sistema>?): Int {
        return when {
            aberto -> {
                TITULO_TROCA_SISTEMA
            }
            !sistemas.isNullOrEmpty() -> {
                TITULO_SISTEMA
            }
            else -> {
                TITULO_SEM_ALTERARACAO
            }
        }
    }

    private fun getMenuProvider(): MenuProvider {
        return object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_inicial, menu)

                // The item is captured each time the menu is created, so the observers can swap
                // its icon.
                itemTrocarSistema = menu.findItem(R.id.menu_trocar_sistema)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_trocar_sistema -> {
                        // Hands the tap to the backdrop; any title and icon change comes from the
                        // backdropAberto observer.
                        backDrop.executar()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }
    }

    /**
     * Clears the adapter callback and the binding, and removes the menu provider explicitly even
     * though it is also bound to the view lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.onPublishResult = null
        _binding = null
        removeMenu()
    }
}
