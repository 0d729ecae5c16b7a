/*
 * Shows the user's shortcuts in a two-column grid with tabs for own and shared shortcuts, and lets
 * the user run, edit, delete and add them. onViewCreated wires every observer and listener to
 * AtalhosViewModel, then calls updateList. updateList turns on the refresh spinner and asks the
 * view model to reload. The shortcuts observer then fills the adapter, picks the empty state and
 * turns the spinner off. The selected tab index is passed to both the adapter and the view model,
 * so the two stay in step. Run, edit and delete come from taps in the adapter, through
 * clickListener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.AnalyticsEvents
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.databinding.FragmentAtalhosBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.extension.fadeInFadeOut
import br.com.quanono.fullarm.mobile.extension.mostraDialog
import br.com.quanono.fullarm.mobile.extension.showConfirmDialog
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ShortcutFlatListAdapter
import br.com.quanono.fullarm.mobile.ui.modules.atalho.model.ShortcutListModel
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.AtalhosViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.receiveAsFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Depends on Koin to supply the view model, analytics and error handler, and on the navigation
 * graph for the form action.
 */
class AtalhosFragment: Fragment() {

    private var _binding: FragmentAtalhosBinding? = null

    private val analytics: AnalyticsEvents by inject()

    private val viewModel: AtalhosViewModel by viewModel()

    /**
     * Lazy because requireContext only works once the fragment is attached. Building the adapter
     * while the field initialises would throw.
     */
    private val adapter by lazy {
        ShortcutFlatListAdapter(requireContext())
    }

    private val errorHandler: DefaultErrorHandler by inject()

    /**
     * Throws NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding: FragmentAtalhosBinding get() = _binding!!

    /**
     * Makes a new Snackbar on every read, anchored to the root view. It throws when the fragment
     * has no view. The text starts empty and is set by the caller.
     */
    private val snackbar: Snackbar get() = Snackbar.make(view?.rootView ?: throw IllegalArgumentException(), "", Snackbar.LENGTH_LONG)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        _binding = FragmentAtalhosBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * configureList must run before updateList, since it sets the adapter and registers the
     * shortcuts observer that clears the spinner updateList turns on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.atalhos)
        updatePermissionChanges()
        configureList()
        updateList()
        setUpRefreshLayout()
        setUpFAB()
        setUpNavigationView()
        setUpErrorHandler()
    }

    private fun setUpErrorHandler() {
        // The flow receives from the error channel, so each error reaches one collector and is
        // handled once.
        viewModel.error.receiveAsFlow().collectWhenStarted(viewLifecycleOwner) {
            errorHandler.handle(it, this@AtalhosFragment)
        }
    }

    /**
     * Without permission the add button is hidden and the notice explains why. With permission the
     * notice falls back to the no-shortcut text.
     */
    private fun updatePermissionChanges() {
        viewModel.hasPermission.observe(viewLifecycleOwner) { hasPermission ->
            if(hasPermission) {
                binding.fragmentAtalhosAvisoTextView.text = getString(R.string.msg_nao_ha_atalho)
                binding.fragmentAtalhosFab.visibility = View.VISIBLE
            } else {
                binding.fragmentAtalhosFab.visibility = View.GONE
                binding.fragmentAtalhosAvisoTextView.text = getString(R.string.falha_visualizar_atalho_permissao)
            }
        }
    }

    /**
     * Returning true lets the navigation view mark the tapped item as selected.
     */
    private fun setUpNavigationView() {
        binding.fragmentAtalhosNavigationView.setOnItemSelectedListener {
            when(it.itemId) {
                R.id.meus_atalhos -> {
                    selectShortcutType(MEUS_ATALHOS_INDEX)
                    // The add button appears only on the own-shortcuts tab, and only with permission.
                    if (viewModel.hasPermission.value == true) binding.fragmentAtalhosFab.show()
                }
                R.id.atalhos_compartilhados -> {
                    selectShortcutType(ATALHOS_COMPARTILHADOS_INDEX)
                    binding.fragmentAtalhosFab.hide()
                }
            }
            return@setOnItemSelectedListener true
        }
    }

    /**
     * Index 0 means own shortcuts and 1 means shared. The same value goes to the adapter and the
     * view model so the list and the data source agree.
     */
    private fun selectShortcutType(index: Int) {
        adapter.setShortcutType(index)
        viewModel.selectShortcutsType(index)
        binding.fragmentAtalhosAvisoTextView.setText(if(index == ATALHOS_COMPARTILHADOS_INDEX) R.string.msg_nao_ha_atalhos_compartilhados else R.string.msg_nao_ha_atalhos)
    }

    private fun setUpFAB() {
        binding.fragmentAtalhosFab.setOnClickListener {
            openForm()
        }
    }

    /**
     * A null shortcut opens an empty form to create one, and a non-null one opens it for editing.
     * Navigation errors are caught and printed, so a tap never crashes the screen.
     */
    private fun openForm(shortcut: ShortcutListModel? = null) {
        try {
            val acao = AtalhosFragmentDirections.acaoAtalhosParaFormularioAtalho(shortcut)
            findNavController().navigate(acao)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpRefreshLayout() {
        binding.fragmentAtalhosSwipeRefreshLayout.setOnRefreshListener {
            updateList()
        }
    }

    private fun updateList() {
        // The empty-state view stays hidden until the shortcuts observer reports the new result.
        binding.fragmentAtalhosSwipeRefreshLayout.isRefreshing = true
        binding.fragmentAtalhosSemAtalhos.visibility = View.GONE
        viewModel.updateAllShortcuts()
    }

    private fun configureList() {

        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // around to close gaps between columns.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

        binding.fragmentAtalhosRecyclerView.layoutManager = layoutManager
        configureAdapter()
        setUpShortcutsUpdates()
    }

    private fun configureAdapter() {
        // The third argument is the tapped item's binding. Its image and description views are
        // animated once the shortcut is triggered.
        adapter.clickListener = { action, shortcutListModel, view ->

            val iconSrc = shortcutListModel.icon?.src.orEmpty()

            when (action) {
                ShortcutFlatListAdapter.UserAction.DELETE -> confirmDeleteOperation(shortcutListModel)
                ShortcutFlatListAdapter.UserAction.EXEC -> {
                    val title = getString(R.string.confirm_execute_shortcut_title)
                    val body = getString(R.string.confirm_execute_shortcut_body, shortcutListModel.description)

                    // Highlights the text after the first ":" in the body
                    val spannableStringBody = SpannableStringBuilder(body).apply {
                        setSpan(
                            ForegroundColorSpan(Color.BLACK),
                            body.indexOf(":") + 1,
                            this.lastIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            body.indexOf(":") + 1,
                            this.lastIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    val positiveButtonMessage = getString(R.string.executar)
                    val negativeButtonMessage = getString(R.string.cancelar)
                    view.apply {
                        showConfirmDialog(
                            title,
                            spannableStringBody,
                            positiveButtonMessage,
                            negativeButtonMessage,
                            {
                                triggerShortcut(shortcutListModel)
                                itemAtalhoImageView.fadeInFadeOut()
                                itemAtalhoDescricao.fadeInFadeOut()
                                it.cancel()
                            },
                            { it.cancel() },
                            iconSrc.getIconDrawableRes(),
                            "dark".getColorIntRes()
                        )
                    }
                }
                ShortcutFlatListAdapter.UserAction.EDIT -> openForm(shortcutListModel)
            }
        }
        binding.fragmentAtalhosRecyclerView.adapter = adapter
    }

    private fun confirmDeleteOperation(deleteShortcutListModel: ShortcutListModel) {
        // activity?.run skips the dialog when the fragment is detached. The negative button does
        // nothing beyond closing the dialog.
        activity?.run {
            val builder = AlertDialog.Builder(this)
            builder.apply {
                setTitle(R.string.confirmar)
                setMessage(getString(R.string.excluir_atalho))
                setPositiveButton(R.string.sim) { _, _ -> deleteShortcut(deleteShortcutListModel) }
                setNegativeButton(R.string.nao) { _, _ -> }
            }
            val alertDialog = builder.create()
            alertDialog.show()
        }

    }

    private fun deleteShortcut(deleteShortcutListModel: ShortcutListModel) {
        // Each call observes a new LiveData from the view model. The list is reloaded whether the
        // delete succeeded or not, and only the message differs.
        viewModel.deleteShortcut(deleteShortcutListModel.id).observe(viewLifecycleOwner) { success ->
            updateList()
            if (success) {
                Toast.makeText(
                    context,
                    getString(R.string.sucesso_deletar_atalho, deleteShortcutListModel.description),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val errorMessage = getString(R.string.falha_deletar_atalho, deleteShortcutListModel.description)
                mostraDialog(errorMessage)
            }
        }
    }

    private fun triggerShortcut(triggerShortcutListModel: ShortcutListModel) {
        viewModel.triggerShortcut(triggerShortcutListModel.id).observe(viewLifecycleOwner) { success ->
            analytics.eventoAtalho(triggerShortcutListModel.id, success, false)
            Toast.makeText(
                context,
                getString(if (success) R.string.sucesso_executar_atalho else R.string.falha_executar_atalho, triggerShortcutListModel.description),
                Toast.LENGTH_SHORT
            ).show()
            // Rebinds every item so the adapter can redraw any state that changed after the run.
            adapter.notifyDataSetChanged()
        }
    }

    private fun setUpShortcutsUpdates() {
        // Wired before the shortcuts observer, so the tab bar is already shown or hidden when the
        // first list arrives.
        setUpNavigationSharedShortcutChanges()
        viewModel.shortcuts.observe(viewLifecycleOwner) { shortcuts ->
            adapter.updateShortcuts(shortcuts)
            // An empty result on the shared tab switches back to the own tab and shows a snackbar.
            // An empty own tab just shows the empty state.
            if (shortcuts.isEmpty()) {
                viewModel.selected.value?.let { selectedShortcut ->
                    if (selectedShortcut == ATALHOS_COMPARTILHADOS_INDEX) {
                        snackbar.setText(R.string.msg_nao_ha_atalhos_compartilhados).show()
                        selectShortcutType(MEUS_ATALHOS_INDEX)
                        binding.fragmentAtalhosNavigationView.selectedItemId = R.id.meus_atalhos
                    }
                }
                binding.fragmentAtalhosSemAtalhos.visibility = View.VISIBLE
                // Runs on every empty result. Each call replaces the reload button's previous
                // listener, so only one stays attached.
                setUpReloadButton()
            } else {
                binding.fragmentAtalhosSemAtalhos.visibility = View.GONE
            }
            // The spinner stops after every delivered list, empty or not.
            binding.fragmentAtalhosSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun setUpReloadButton() {
        binding.recarregarButtonAtalho.setOnClickListener {
            binding.fragmentAtalhosSwipeRefreshLayout.isRefreshing = true
            updateList()
        }
    }

    private fun setUpNavigationSharedShortcutChanges() {
        // Applies the current value at once. While it is still null this hides the tab bar, before
        // the observer delivers a value.
        enableSharedShortcutNavigationView(viewModel.hasSharedShortcut.value)
        viewModel.hasSharedShortcut.observe(viewLifecycleOwner, ::enableSharedShortcutNavigationView)
    }

    private fun enableSharedShortcutNavigationView(enable: Boolean?) {
        // A null value counts as false, so the tabs show only when shared shortcuts are known to
        // exist.
        binding.fragmentAtalhosNavigationView.visibility = if(enable == true) View.VISIBLE else View.GONE
    }

    /**
     * Tab indices used by the adapter, the view model and the navigation listener. They must match
     * the order each of them expects.
     */
    companion object {
        private const val MEUS_ATALHOS_INDEX = 0
        private const val ATALHOS_COMPARTILHADOS_INDEX = 1
    }

}
