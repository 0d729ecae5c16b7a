/*
 * Fragment that runs a form to create or edit a shortcut, covering its description, icon and
 * color, actions, shared users, cameras and widget flag. The optional shortcut navigation argument
 * is passed to the Koin view model and decides every later branch. When it is null, the form
 * creates a new shortcut. When it is set, fillForm preloads the icon and description and asks the
 * view model to load the shortcut, and the three lists are filled when an UpdateShortcut action
 * arrives on the view model's channel. Saving validates the form, locks the button, calls create
 * or update and unlocks the button on the returned LiveData result. View-model messages are shown
 * as snackbars.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.getColorIntRes
import br.com.quanono.fullarm.mobile.constantes.getIconDrawableRes
import br.com.quanono.fullarm.mobile.databinding.FragmentFormularioAtalhoBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.extension.colocaUnderline
import br.com.quanono.fullarm.mobile.extension.mostraAvisoComConfirmacao
import br.com.quanono.fullarm.mobile.ui.bottomsheet.AddActionBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.ListaUsuarioSelecionadoAdapter
import br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter.SelectedCameraListAdapter
import br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet.CamerasBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet.ConfiguraIconeBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.atalho.bottomsheet.UsuariosBottomSheet
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.ShortcutFormViewModel
import br.com.quanono.fullarm.mobile.ui.modules.cenario.adapter.ListaAcaoSelecionadoAdapter

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.receiveAsFlow

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ShortcutFormFragment : Fragment() {
    private var _binding: FragmentFormularioAtalhoBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; touching it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: ShortcutFormFragmentArgs by navArgs()
    /**
     * Null means a new shortcut: saveForm then creates instead of updating, buildShortcut sends id
     * 0, and the ShortcutArg message falls back to the typed description.
     */
    private val shortcutToUpdate by lazy { args.shortcut }
    private val actionAdapter by lazy { ListaAcaoSelecionadoAdapter(context) }
    private val userAdapter by lazy { ListaUsuarioSelecionadoAdapter(requireContext()) }
    private val selectedCameraAdapter by lazy { SelectedCameraListAdapter() }
    /**
     * Built lazily with shortcutToUpdate as its constructor parameter, so the navigation arguments
     * must already be present on first access.
     */
    private val viewModel: ShortcutFormViewModel by viewModel {
        parametersOf(
            shortcutToUpdate
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormularioAtalhoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.configurar_atalho)

        binding.furmularioAtalhoAdicionarAcaoTexView.colocaUnderline()
        binding.furmularioAtalhoCompartilharAdicionarTexView.colocaUnderline()
        binding.furmularioAtalhoCameraAdicionarTexView.colocaUnderline()

        // Adapters are attached and the channel is being collected before fillForm asks the view
        // model for the stored shortcut.
        initializeAdapters()
        observeMessages()
        configureClicks()
        fillForm()
        configureSaveButton()
        configureIcon()
    }

    private fun observeMessages() {
        // Collection is tied to viewLifecycleOwner and only runs while the view is started; each
        // message is received and shown once.
        viewModel.uiMessage.receiveAsFlow().collectWhenStarted(viewLifecycleOwner) { message ->
            when (message) {
                is ShortcutFormViewModel.UiMessage.UiMessageResource -> handleErrMessageResource(
                    message
                )
                is ShortcutFormViewModel.UiMessage.UiMessageString -> handleErrMessageString(message)
            }
        }
    }

    private fun initializeAdapters() {
        configureActionAdapter()
        configureShareUserAdapter()
        configureCameraAdapter()

        // Only the lists and the widget switch come from here; the description is set in fillForm
        // from the navigation argument.
        viewModel.updateShortcutAttChannel.receiveAsFlow()
            .collectWhenStarted(viewLifecycleOwner) { action ->
                when (action) {
                    is ShortcutFormViewModel.Action.UpdateShortcut -> {
                        actionAdapter.addActions(action.shortcut.actions)
                        selectedCameraAdapter.addCameras(action.shortcut.cameras)
                        userAdapter.addUsers(action.shortcut.sharedUsers)

                        binding.furmularioAtalhoHabilitarWidgetSwitch.isChecked = action.shortcut.isEnabledAsWidget
                    }
                }
            }
    }

    private fun configureIcon() {
        // getContext() is null when detached, and the tint is then cleared with null.
        viewModel.color.observe(viewLifecycleOwner) {
            ViewCompat.setBackgroundTintList(
                binding.furmularioAtalhoImageView,
                getContext()?.let { nonNull ->
                    ContextCompat.getColorStateList(
                        nonNull,
                        it.getColorIntRes()
                    )
                }
            )
        }

        viewModel.icon.observe(viewLifecycleOwner) {
            // The !! throws if the icon LiveData ever emits null.
            binding.furmularioAtalhoImageView.setImageDrawable(
                context?.let { nonNull ->
                    ContextCompat.getDrawable(
                        nonNull,
                        it!!.getIconDrawableRes()
                    )
                }
            )
        }
    }

    private fun configureSaveButton() {
        binding.furmularioAtalhoSalvar.setOnClickListener {
            saveForm()
        }
    }

    private fun saveForm() {
        // On failure validateForm has already shown its snackbar, and the button stays enabled.
        if (validateForm()) {
            // Disabling the button keeps repeated taps from starting a second save while one is
            // pending.
            setSavingState(true)

            if (shortcutToUpdate == null) {
                createShortcut()
            } else {
                updateShortcut()
            }
        }
    }

    private fun updateShortcut() {
        // Every save creates and observes a new LiveData, and each emission it delivers runs
        // endSaving.
        viewModel.updateShortcut(buildShortcut()).observe(viewLifecycleOwner) {
            endSaving(it)
        }
    }

    private fun createShortcut() {
        viewModel.createShortcut(buildShortcut()).observe(viewLifecycleOwner) {
            endSaving(it)
        }
    }

    /**
     * On false only the button is restored; this method shows no message in that case.
     */
    private fun endSaving(success: Boolean) {
        setSavingState(false)

        // Read before popBackStack so the toast can name the saved shortcut.
        val description = binding.furmularioAtalhoDescricaoEditText.text.toString()

        if (success) {
            val toastMsg = getString(R.string.sucesso_salvar_atalho, description)
            Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT)
                .show()

            findNavController().popBackStack()
        }
    }

    private fun handleErrMessageResource(uiMessage: ShortcutFormViewModel.UiMessage.UiMessageResource) {
        when (uiMessage.stringResArgsType) {
            ShortcutFormViewModel.StringResArgsType.WithoutArgs -> getSnackbar().mostraAvisoComConfirmacao(
                getString(uiMessage.stringResource.resId)
            )
            // The stored description wins over the field. For example, editing a shortcut stored
            // as "Casa" and renamed to "Sala" in the form still formats the message with "Casa".
            ShortcutFormViewModel.StringResArgsType.ShortcutArg -> getSnackbar().mostraAvisoComConfirmacao(
                getString(
                    uiMessage.stringResource.resId,
                    shortcutToUpdate?.description
                        ?: binding.furmularioAtalhoDescricaoEditText.text.toString()
                )
            )
        }
    }

    private fun handleErrMessageString(uiMessage: ShortcutFormViewModel.UiMessage.UiMessageString) {
        getSnackbar().mostraAvisoComConfirmacao(uiMessage.message)
    }

    /**
     * Created with empty text; each caller passes the actual message to mostraAvisoComConfirmacao
     * instead.
     */
    private fun getSnackbar() = Snackbar.make(
        binding.root,
        "",
        Snackbar.LENGTH_LONG
    )
        .also {
            // Lets long messages wrap to up to five lines instead of the single line set here.
            it.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
                maxLines = 5
                isSingleLine = false
            }
        }

    /**
     * Pairs the button's loading animation with its enabled state, so the two always change
     * together.
     */
    private fun setSavingState(isSaving: Boolean) {
        if (isSaving) {
            binding.furmularioAtalhoSalvar.startAnimation()
            binding.furmularioAtalhoSalvar.isEnabled = false
            return
        }

        binding.furmularioAtalhoSalvar.revertAnimation()
        binding.furmularioAtalhoSalvar.isEnabled = true
    }

    /**
     * Checks run in order and stop at the first failure, which shows a single snackbar. isEmpty
     * only rejects "", so a description of spaces passes.
     */
    private fun validateForm(): Boolean {
        return when {
            binding.furmularioAtalhoDescricaoEditText.text.toString().isEmpty() -> {
                getSnackbar().mostraAvisoComConfirmacao(getString(R.string.atalho_sem_descricao))
                false
            }
            actionAdapter.actions.isEmpty() -> {
                getSnackbar().mostraAvisoComConfirmacao(getString(R.string.erro_sem_acao))
                false
            }
            else -> true
        }
    }

    /**
     * Lists are taken from the adapters' current contents, so removals made in the form are
     * included. New shortcuts get id 0.
     */
    private fun buildShortcut() = viewModel.buildShortcut(
        isEnabledAsWidget = binding.furmularioAtalhoHabilitarWidgetSwitch.isChecked,
        description = binding.furmularioAtalhoDescricaoEditText.text.toString(),
        id = shortcutToUpdate?.id ?: 0,
        sharedUsers = userAdapter.usuarios,
        actions = actionAdapter.actions,
        cameras = selectedCameraAdapter.cameras
    )

    private fun fillForm() {
        // Does nothing for a new shortcut. A shortcut without an icon keeps the layout's default
        // image.
        shortcutToUpdate?.let { selectedShortcut ->
            selectedShortcut.icon?.let { icon ->
                viewModel.updateColor(icon.color)
                viewModel.updateIcon(icon.src)
            }

            // The actions, cameras, users and widget flag are applied later by the UpdateShortcut
            // collector in initializeAdapters.
            viewModel.getShortcut(selectedShortcut.id)

            binding.furmularioAtalhoDescricaoEditText.setText(selectedShortcut.description)
        }
    }

    private fun openIconBottomSheet() {
        // Any exception while building or showing the sheet is only printed, so the tap simply
        // does nothing.
        try {
            ConfiguraIconeBottomSheet().apply {
                // Either value may be null, and that property is then left unchanged.
                bindClick { icon, color ->
                    icon?.let { viewModel.updateIcon(it) }
                    color?.let { viewModel.updateColor(it) }
                }
            }.show(parentFragmentManager, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun configureClicks() {
        binding.formularioAtalhoEscolheIconeText.setOnClickListener { openIconBottomSheet() }

        binding.furmularioAtalhoImageView.setOnClickListener { openIconBottomSheet() }

        binding.furmularioAtalhoAdicionarAcaoTexView.setOnClickListener { openAddActionBS() }

        binding.furmularioAtalhoCompartilharAdicionarTexView.setOnClickListener {
            openShareUserBottomSheet()
        }

        binding.furmularioAtalhoCameraAdicionarTexView.setOnClickListener { openCamerasBottomSheet() }
    }

    private fun openCamerasBottomSheet() {
        // The current selection is handed to the sheet, and each picked camera is appended to the
        // list adapter.
        CamerasBottomSheet(
            selecionado = { selectedCameraAdapter.adicionaCamera(it) },
            camerasPreviamenteSelecionadas = selectedCameraAdapter.cameras
        ).show(parentFragmentManager, null)
    }

    private fun configureCameraAdapter() {
        // Tapping a listed camera removes it from the selection.
        selectedCameraAdapter.clickListener = { selectedCameraAdapter.removeCamera(it) }
        binding.furmularioAtalhoCameraListView.adapter = selectedCameraAdapter
    }

    private fun configureShareUserAdapter() {
        userAdapter.clickListener = { userAdapter.removeUsuario(it) }
        binding.furmularioAtalhoCompartilharListView.adapter = userAdapter
    }

    private fun openShareUserBottomSheet() {
        // Opened with an empty user list; each chosen user is added to the adapter.
        UsuariosBottomSheet(
            selecionado = { userAdapter.adicionaUsuario(it) },
            usuarios = listOf()
        )
            .show(parentFragmentManager, null)
    }

    private fun configureActionAdapter() {
        // Only click type 0 removes the action; other values are ignored.
        actionAdapter.setClickListener { n, action ->
            when (n) {
                0 -> actionAdapter.removeAction(action)
            }
        }
        binding.furmularioAtalhoAconteceListView.adapter = actionAdapter
    }

    private fun openAddActionBS() {
        val addActionBottomSheet =
            AddActionBottomSheet(actionCallback = { actionAdapter.addAction(it) })
        // Shown on childFragmentManager, unlike the other sheets, which use parentFragmentManager.
        addActionBottomSheet.show(childFragmentManager, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}
