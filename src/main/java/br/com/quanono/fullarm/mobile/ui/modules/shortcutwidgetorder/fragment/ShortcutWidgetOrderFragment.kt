/*
 * Shows the user's widget shortcuts in a RecyclerView so they can be reordered by dragging, then
 * saved with an apply button or reverted with cancel. onViewCreated wires everything in order: the
 * adapter is attached, the view-model flows are collected, and then the first fetch is started, so
 * the collectors are already in place when it begins to emit. Drag moves go into the adapter, and
 * the adapter reports order changes to the view model. The view model switches edit mode on, which
 * slides in the apply and cancel buttons. Apply hands the adapter's current list back to the view
 * model, whose result messages become snackbars and analytics events.
 */
package br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.application.util.StringResource
import br.com.quanono.fullarm.mobile.databinding.FragmentShortcutOrderBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.adapter.OrderAdapter
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.adapter.OrderAdapter.OrderHashListener
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.helper.OrderTouchHelper
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.helper.OrderTouchHelperCallback
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.viewmodel.ShortcutWidgetOrderViewModel
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.viewmodel.ShortcutWidgetOrderViewModel.State
import br.com.quanono.fullarm.mobile.ui.modules.shortcutwidgetorder.viewmodel.ShortcutWidgetOrderViewModel.UiMessage
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShortcutWidgetOrderFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment drops its view references
     * while the view is gone.
     */
    private var _binding: FragmentShortcutOrderBinding? = null

    private val viewModel: ShortcutWidgetOrderViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives a recreated view and is attached again to
     * the new RecyclerView in setAdapter.
     */
    private val adapter = OrderAdapter()

    private val errorHandler: DefaultErrorHandler by inject()
    private val userPreferences: PreferencesRepository by inject()
    /**
     * Lazy because requireContext only succeeds once the fragment is attached, which holds by the
     * time the analytics methods run.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }

    /**
     * Throws if read outside the onCreateView to onDestroyView window; the collectors use
     * viewLifecycleOwner, which keeps their bodies inside it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShortcutOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.ordination))
        logOpenScreenAnalytics()
        setAdapter()
        setupObservers()
        performFirstShortcutsFetch()
        setRefreshLayout()
        configureTouchBehaviour()
        configureButtonsClick()
        configureButtonsListBehavior()
    }

    private fun setupObservers() {
        observeUiStateChanges()
        observeEditOrderMode()
        observeUiMessages()
        observeIsApplying()
    }

    private fun observeIsApplying() {
        viewModel.isApplying.collectWhenStarted(viewLifecycleOwner) { isApplying ->
            binding.apply {
                // The button stays disabled while a save is in progress, so repeated taps cannot
                // send the list again until the flow emits false.
                if (isApplying) {
                    btnApply.startAnimation()
                    btnApply.isEnabled = false
                } else if (!isApplying) {
                    btnApply.revertAnimation()
                    btnApply.isEnabled = true
                }
            }
        }
    }

    private fun observeEditOrderMode() {
        viewModel.isInEditOrderingMode.collectWhenStarted(viewLifecycleOwner) { inEditOrderingMode ->
            if (inEditOrderingMode) showOrderButtonsIfNeeded() else hideOrderButtons()
        }
    }

    private fun observeUiMessages() {
        viewModel.uiEvent.collectWhenStarted(viewLifecycleOwner) { message ->
            if (message is UiMessage.SaveOrderResult) logSaveOrderAnalytics(message.success)
            message.stringResource?.let { showSnackbar(it) }
            binding.swipeRefreshShortcutReorder.isRefreshing = false
        }
    }

    private fun showSnackbar(stringResource: StringResource) {
        with(
            Snackbar.make(
                requireView(),
                requireContext().getString(stringResource.resId),
                Snackbar.LENGTH_SHORT
            )
        ) {
            animationMode = Snackbar.ANIMATION_MODE_FADE
            // When the apply and cancel buttons are showing, the snackbar is anchored to them so
            // it appears above them instead of covering them.
            if (binding.orderButtonsLayout.isVisible) setAnchorView(binding.orderButtonsLayout)
            show()
        }
    }

    private fun configureButtonsListBehavior() {
        adapter.setHashListener(object : OrderHashListener {
            override fun onOrderChanged(initialOrder: Int, newOrder: Int?) {
                // newOrder is nullable and is passed to the view model unchanged.
                viewModel.onOrderListChanged(initialOrder, newOrder)
            }
        })
    }

    private fun configureButtonsClick() {
        with(binding) {
            // Sends the order the adapter holds right now, including unsaved drags; cancel and the
            // error reload button both just fetch the shortcuts again.
            btnApply.setOnClickListener { viewModel.applyChanges(adapter.shortcuts) }
            btnCancel.setOnClickListener { viewModel.getShortcuts() }
            reloadButtonErrorShortcut.setOnClickListener { viewModel.getShortcuts() }
        }
    }

    private fun observeUiStateChanges() {
        viewModel.uiState.collectWhenStarted(viewLifecycleOwner) { state ->
            hideRefreshIndicatorIfNeeded(state)
            showNoItemLayoutIfNeeded(state)
            binding.run {
                when {
                    // Loading is the only state that turns the spinner on;
                    // hideRefreshIndicatorIfNeeded turns it off for all the others.
                    state == State.Loading -> swipeRefreshShortcutReorder.isRefreshing = true
                    state == State.Empty -> shortcutErrorMessageTextView.text =
                        getString(R.string.without_widget_shortcuts)
                    state is State.FatalError -> {
                        shortcutErrorMessageTextView.text =
                            getString(R.string.falha_ao_buscar_atalhos)
                        adapter.updateShortcuts(emptyList())
                        errorHandler.handle(state.state, this@ShortcutWidgetOrderFragment)
                    }
                    state is State.Loaded -> adapter.updateShortcuts(state.data)
                    else -> Log.i(TAG, "observeStateChanges: State ${state.javaClass} not handled")
                }
            }
        }
    }

    private fun hideRefreshIndicatorIfNeeded(state: State) {
        if (state !is State.Loading) binding.swipeRefreshShortcutReorder.isRefreshing = false
    }

    private fun showNoItemLayoutIfNeeded(state: State) {
        binding.shortcutOrderNoItemLayout.isVisible = state.isLayoutWithNoItem()
    }

    private fun hideOrderButtons() {
        // The slide-down animation starts on the layout before it is hidden.
        binding.orderButtonsLayout.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.slide_down
            )
        )
        binding.orderButtonsLayout.isVisible = false
    }

    private fun showOrderButtonsIfNeeded() {
        // The visibility check stops slide_up from replaying when edit mode emits true again while
        // the buttons are already shown.
        if (!binding.orderButtonsLayout.isVisible) {
            binding.orderButtonsLayout.isVisible = true
            binding.orderButtonsLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_up
                )
            )
        }
    }

    /**
     * Empty and FatalError share one no-item layout; only the message text set in
     * observeUiStateChanges tells them apart.
     */
    private fun State.isLayoutWithNoItem() = this is State.FatalError || this is State.Empty

    private fun configureTouchBehaviour() {
        val itemTouchHelper =
            OrderTouchHelper(object : OrderTouchHelperCallback {
                override fun onMove(fromPosition: Int, toPosition: Int) {
                    adapter.onItemMove(fromPosition, toPosition)
                }
            })
        // OrderTouchHelper supplies the ItemTouchHelper callback and forwards each move to
        // adapter.onItemMove; the helper is attached to the RecyclerView so it can track drags.
        val itemTouchCallback = ItemTouchHelper(itemTouchHelper).apply {
            attachToRecyclerView(binding.rvShortcutReorder)
        }
        // Dragging starts from the item's drag icon instead of a long press
        adapter.setIconDraggingCallback { viewHolder -> itemTouchCallback.startDrag(viewHolder) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setRefreshLayout() {
        // tryRefreshShortcuts starts the reload; the spinner is later cleared by a non-Loading
        // state or by a UI message.
        binding.swipeRefreshShortcutReorder.setOnRefreshListener {
            viewModel.tryRefreshShortcuts()
        }
    }

    private fun setAdapter() {
        binding.rvShortcutReorder.adapter = adapter
    }

    private fun performFirstShortcutsFetch() {
        viewModel.getShortcutsInInitialState()
    }

    private fun logOpenScreenAnalytics() {
        // Any failure while reading the stored user or logging the event is recorded in
        // Crashlytics and not rethrown, so analytics cannot crash the screen.
        try {
            userPreferences.usuario.run {
                firebaseAnalytics.logEvent(
                    OPEN_SCREEN_LOG,
                    Bundle().apply {
                        putString("descricao_login", nome)
                        putInt("id_login", id)
                    }
                )
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun logSaveOrderAnalytics(sendCommandSuccess: Boolean) {
        try {
            // The same user name and id as the open-screen event are sent, plus whether the save
            // command succeeded.
            userPreferences.usuario.run {
                firebaseAnalytics.logEvent(
                    SAVE_ORDER_LOG,
                    Bundle().apply {
                        putString("descricao_login", nome)
                        putBoolean("comando_enviado_sucesso", sendCommandSuccess)
                        putInt("id_login", id)
                    }
                )
            }

        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    companion object {
        /**
         * Used only as the Log.i tag for states the when block does not handle.
         */
        private const val TAG = "ShortcutWidgetOrderFrag"
        private const val OPEN_SCREEN_LOG = "open_shortcut_order"
        private const val SAVE_ORDER_LOG = "save_widget_shortcut_order"
    }

}
