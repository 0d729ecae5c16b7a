/*
 * A bottom sheet that walks the user through three lists in one ListView: first a peripheral type,
 * then a device of that type, then a command. Together these fill one ActionTriggerModel, which is
 * passed to the constructor callback before the sheet closes. onCreateDialog inflates the binding,
 * wires the views, starts collecting the view model's state and then asks it for devices. Each
 * Success map is copied into five cached lists and into the device adapter recorded in
 * peripheralsAdapter. At each step the back button's listener is replaced so that it rebuilds the
 * previous list.
 */
package br.com.quanono.fullarm.mobile.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Device
import br.com.quanono.fullarm.mobile.databinding.FragmentConfiguraAcaoBinding
import br.com.quanono.fullarm.mobile.extension.collectWhenStarted
import br.com.quanono.fullarm.mobile.extension.setParentViewTransparent
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel
import br.com.quanono.fullarm.mobile.modelo.automacao.Pgm
import br.com.quanono.fullarm.mobile.modelo.automacao.Portao
import br.com.quanono.fullarm.mobile.modelo.automacao.Rele
import br.com.quanono.fullarm.mobile.ui.bottomsheet.viewmodel.AddActionViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The callback always receives the same ActionTriggerModel instance, and the sheet dismisses
 * itself right after calling it.
 */
class AddActionBottomSheet(private val actionCallback: (ActionTriggerModel) -> Unit) : BottomSheetDialogFragment() {

    private val viewModel: AddActionViewModel by viewModel()
    /**
     * Pairs a type with the adapter most recently built for that type's device list, so a refresh
     * knows which map entry to load into it. It stays null until a device list is shown and is not
     * reset when going back to the type list.
     */
    private var peripheralsAdapter: Pair<AddActionViewModel.PeripheralsType, ArrayAdapter<Any>>? = null
    /**
     * The cached lists are filled from the view model's map, and the device click handlers index
     * into them by list position, so their order must match what the adapters show.
     */
    private val panels = arrayListOf<PainelVirtual>()
    private val gates = arrayListOf<Portao>()
    private val pgms = arrayListOf<Pgm>()
    private val sonoffs = arrayListOf<Device>()
    private val reles = arrayListOf<Rele>()
    /**
     * Built up across the steps: the device step sets deviceId, peripheralType and
     * deviceDescription, and the command step sets commandType.
     */
    private val action = ActionTriggerModel()
    private var _binding: FragmentConfiguraAcaoBinding? = null
    /**
     * Valid once onCreateDialog has inflated the binding; reading it earlier throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in setupView during onCreateDialog, which runs before onStart reads it.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The binding is inflated without a parent and set as the dialog content later, in
     * setupDialog. It must exist before the apply block, because every setup step reads it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FragmentConfiguraAcaoBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // The refresh listener and the state collector are wired before updateDevices is called,
        // so the first Loading and Success emissions find the views ready.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setupView(this)
            showPeripheralTypesList()
            setUpRefreshLayout()
            collectStateChanges()
            setCancelOnTouchOutside(this)
            viewModel.updateDevices()
        }
    }

    /**
     * Touching the dim area outside the sheet calls dismiss directly, so it skips onCancel and
     * isCancelable and closes the sheet even while a load is running.
     */
    private fun setCancelOnTouchOutside(dialog: BottomSheetDialog) {
        dialog.window?.decorView?.findViewById<View>(
            com.google.android.material.R.id.touch_outside
        )?.setOnTouchListener { _, _ ->
            dialog.dismiss()
            // Returning true consumes the touch event, so the default touch_outside handling does
            // not also run.
            true
        }
    }

    /**
     * On every state change the sheet becomes non-cancelable during Loading and the spinner stops
     * on any other state. A Success carrying a map updates the caches and the visible adapter on
     * the main thread. Other states only stop the spinner.
     */
    private fun collectStateChanges() {
        viewModel.getState().collectWhenStarted(this) {
            // While loading, back press cannot cancel the sheet.
            isCancelable = it != AddActionViewModel.State.Loading
            if (it != AddActionViewModel.State.Loading)
                binding.swipeRefreshActionsBottomSheet.isRefreshing = false
            when (it) {
                AddActionViewModel.State.Loading -> {
                    // A pull gesture has already turned the spinner on, so this emission returns
                    // early and leaves it alone.
                    if (binding.swipeRefreshActionsBottomSheet.isRefreshing) return@collectWhenStarted else binding.swipeRefreshActionsBottomSheet.isRefreshing =
                        true
                }
                is AddActionViewModel.State.Success<*> -> withContext(Dispatchers.Main) {
                    (it.data as? MutableMap<AddActionViewModel.PeripheralsType, Any>)?.run {
                        populatePeripheralsFromMap(this@run)
                        updateDevicesOnList(this@run)
                    }
                }
            }
        }
    }

    /**
     * Only the adapter recorded in peripheralsAdapter is reloaded, using the map entry of its own
     * type; if that entry is missing or not a List, nothing changes. The notice is updated only
     * while that adapter is still on the ListView, so a refresh during the type or command step
     * leaves the notice untouched.
     */
    private suspend fun updateDevicesOnList(map: MutableMap<AddActionViewModel.PeripheralsType, Any>) {
        peripheralsAdapter?.run {
            val adapter = this@run.second
            val peripheralsType = this@run.first
            val toList = map[peripheralsType] as? List<Any>
            toList?.let { list ->
                if (binding.actionBottomSheetListView.adapter == adapter)
                    showAdviceMessage(
                        getMessageWithoutItemByPeripheralType(peripheralsType),
                        list.isEmpty()
                    )
                with(adapter) {
                    // With auto-notify off, clear and each add stay silent, so the ListView gets
                    // one notifyDataSetChanged after the whole list is loaded; ArrayAdapter turns
                    // auto-notify back on during that call. The adapter was built over the cached
                    // field list itself, so clearing and re-adding work on that same list.
                    setNotifyOnChange(false)
                    withContext(Dispatchers.Main) {
                        clear()
                        list.forEach { add(it) }
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Any type not listed here falls back to the generic "no automations" message.
     */
    private fun getMessageWithoutItemByPeripheralType(peripheralsType: AddActionViewModel.PeripheralsType): String {
        return when (peripheralsType) {
            AddActionViewModel.PeripheralsType.Panel -> getString(R.string.nao_ha_paineis_cadastrado_no_sistema)
            AddActionViewModel.PeripheralsType.Gate -> getString(R.string.nao_ha_portao_cadastrados_no_sistema)
            AddActionViewModel.PeripheralsType.Pgm -> getString(R.string.nao_ha_pgm_cadastradas_no_sistema)
            AddActionViewModel.PeripheralsType.Sonoff -> getString(R.string.nao_ha_sonoff_cadastrados_no_sistema)
            AddActionViewModel.PeripheralsType.Rele -> getString(R.string.nao_ha_rele_cadastradas_no_sistema)
            else -> getString(R.string.nao_ha_automacoes_cadastradas_no_sistema)
        }
    }

    /**
     * A cached list is replaced only when its key holds a List, so a missing key keeps the earlier
     * contents. The casts are unchecked, so the element types are not verified here.
     */
    private fun populatePeripheralsFromMap(map: MutableMap<AddActionViewModel.PeripheralsType, Any>) {
        (map[AddActionViewModel.PeripheralsType.Panel] as? List<PainelVirtual>)?.let {
            panels.clear()
            panels.addAll(it)
        }

        (map[AddActionViewModel.PeripheralsType.Gate] as? List<Portao>)?.let {
            gates.clear()
            gates.addAll(it)
        }


        (map[AddActionViewModel.PeripheralsType.Pgm] as? List<Pgm>)?.let {
            pgms.clear()
            pgms.addAll(it)
        }

        (map[AddActionViewModel.PeripheralsType.Sonoff] as? List<Device>)?.let {
            sonoffs.clear()
            sonoffs.addAll(it)
        }

        (map[AddActionViewModel.PeripheralsType.Rele] as? List<Rele>)?.let {
            reles.clear()
            reles.addAll(it)
        }
    }

    private fun setUpRefreshLayout() {
        // A pull gesture asks for a reload; the collector turns the spinner off on the next state
        // that is not Loading.
        binding.swipeRefreshActionsBottomSheet.setOnRefreshListener {
            viewModel.updateDevices()
        }
    }

    /**
     * First step. There is nothing to go back to, so the back button is hidden and its listener
     * removed. The order of the labels must match getPeripheralTypeByAdapterIndex.
     */
    private fun showPeripheralTypesList() {
        binding.configuraAcaoVoltarButton.apply {
            visibility = View.GONE
            setOnClickListener(null)
        }

        binding.bottomSheetListaDispositivosTitulo.text = getString(R.string.tipo_dispositivo)

        binding.actionBottomSheetListView.apply {
            adapter =
                this@AddActionBottomSheet.adapter(
                    listOf<String>(
                        getString(R.string.painel),
                        getString(R.string.portao),
                        getString(R.string.pgm),
                        getString(R.string.sonoff),
                        getString(R.string.rele)
                    )
                )

            setOnItemClickListener { _, _, position, _ ->
                getPeripheralTypeByAdapterIndex(position)?.let { showPeripheralsInListView(it, position) }
            }
        }
    }

    /**
     * Positions 0 to 4 follow the label order of the type list. Any other position gives null, and
     * the click is ignored.
     */
    private fun getPeripheralTypeByAdapterIndex(index: Int) = when (index) {
        0 -> AddActionViewModel.PeripheralsType.Panel
        1 -> AddActionViewModel.PeripheralsType.Gate
        2 -> AddActionViewModel.PeripheralsType.Pgm
        3 -> AddActionViewModel.PeripheralsType.Sonoff
        4 -> AddActionViewModel.PeripheralsType.Rele
        else -> null
    }


    /**
     * Second step. index is the type's position in the first list; it is passed on so the command
     * step's back button can rebuild this list. Each branch builds a fresh adapter over its cached
     * list and records it for refreshes. Panels, gates, PGMs and relays set fixed peripheralType
     * codes 1, 2, 3 and 6, while a Sonoff device supplies its own tipo_periferico.
     */
    private fun showPeripheralsInListView(peripheralsType: AddActionViewModel.PeripheralsType, index: Int) {
        binding.configuraAcaoVoltarButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Going back to the type list also hides the notice that may be showing for an
                // empty device list.
                showPeripheralTypesList()
                binding.configuraAcaoAvisoTextView.visibility = View.GONE
            }
        }

        val message = getMessageWithoutItemByPeripheralType(peripheralsType)

        if (peripheralsType == AddActionViewModel.PeripheralsType.Panel) {
            binding.bottomSheetListaDispositivosTitulo.text = getString(R.string.selecione_painel)
            // The notice appears only when the list is empty and no load is running; see
            // showAdviceMessage.
            showAdviceMessage(message, panels.isEmpty())
            binding.actionBottomSheetListView.apply {
                adapter = this@AddActionBottomSheet.adapter(panels).also {
                    peripheralsAdapter = Pair(AddActionViewModel.PeripheralsType.Panel, it)
                }

                setOnItemClickListener { _, _, i, _ ->
                    action.deviceId = panels[i].id
                    action.peripheralType = 1
                    action.deviceDescription = panels[i].descricao
                    showActionTypeByGroup(`index`, i)
                }
            }
        } else if (peripheralsType == AddActionViewModel.PeripheralsType.Gate) {
            binding.bottomSheetListaDispositivosTitulo.text = getString(R.string.selecione_portao)
            showAdviceMessage(message, gates.isEmpty())
            binding.actionBottomSheetListView.apply {
                adapter = this@AddActionBottomSheet.adapter(gates).also {
                    peripheralsAdapter = Pair(AddActionViewModel.PeripheralsType.Gate, it)
                }

                setOnItemClickListener { _, _, i, _ ->
                    action.deviceId = gates[i].id
                    action.peripheralType = 2
                    action.deviceDescription = gates[i].descricao
                    showActionTypeByGroup(`index`, i)
                }
            }
        } else if (peripheralsType == AddActionViewModel.PeripheralsType.Pgm) {
            binding.bottomSheetListaDispositivosTitulo.text = getString(R.string.selecione_pgm)
            showAdviceMessage(message, pgms.isEmpty())
            binding.actionBottomSheetListView.apply {
                adapter = this@AddActionBottomSheet.adapter(pgms).also {
                    peripheralsAdapter = Pair(AddActionViewModel.PeripheralsType.Pgm, it)
                }

                setOnItemClickListener { _, _, i, _ ->
                    action.deviceId = pgms[i].id
                    action.peripheralType = 3
                    action.deviceDescription = pgms[i].descricao
                    showActionTypeByGroup(`index`, i)
                }
            }
        } else if (peripheralsType == AddActionViewModel.PeripheralsType.Sonoff) {
            binding.bottomSheetListaDispositivosTitulo.text = getString(R.string.selecione_sonoff)
            showAdviceMessage(message, sonoffs.isEmpty())
            binding.actionBottomSheetListView.apply {
                adapter = this@AddActionBottomSheet.adapter(sonoffs).also {
                    peripheralsAdapter = Pair(AddActionViewModel.PeripheralsType.Sonoff, it)
                }

                setOnItemClickListener { _, _, i, _ ->
                    val sonoff = sonoffs[i]
                    action.deviceDescription = sonoff.descricao
                    action.deviceId = sonoff.id
                    // The device's own code picks the command list. For example, 8 offers three
                    // options mapped to 61, 62 and 63, and 4 or 7 offer two options mapped to 47
                    // and 48.
                    action.peripheralType = sonoff.tipo_periferico
                    showActionTypeByGroup(`index`, i)
                }
            }
        } else if (peripheralsType == AddActionViewModel.PeripheralsType.Rele) {
            binding.bottomSheetListaDispositivosTitulo.text = getString(R.string.selecione_rele)
            showAdviceMessage(message, reles.isEmpty())
            binding.actionBottomSheetListView.apply {
                adapter = this@AddActionBottomSheet.adapter(reles).also {
                    peripheralsAdapter = Pair(AddActionViewModel.PeripheralsType.Rele, it)
                }

                setOnItemClickListener { _, _, i, _ ->
                    action.deviceId = reles[i].id
                    action.peripheralType = 6
                    action.deviceDescription = reles[i].descricao
                    showActionTypeByGroup(`index`, i)
                }
            }
        }
    }

    private fun showAdviceMessage(
        message: String,
        condition: Boolean
    ) {
        // The state is read from the view model's current value, so an empty list during a load
        // hides the notice instead of reporting "none registered" too early.
        if (condition && viewModel.getState().value != AddActionViewModel.State.Loading) {
            binding.configuraAcaoAvisoTextView.apply {
                visibility = View.VISIBLE
                text = message
            }
        } else {
            binding.configuraAcaoAvisoTextView.apply {
                visibility = View.GONE
                text = ""
            }
        }
    }

    /**
     * Third step. groupIndex is the type's position in the first list and index is the device's
     * position in its cached list. The back button reshows that device list and hides the device
     * description line.
     */
    private fun showActionTypeByGroup(groupIndex: Int, index: Int) {
        binding.bottomSheetListaDispositivosTitulo.text = getString(R.string.selecionar_acao)
        binding.configuraAcaoVoltarButton.visibility = View.VISIBLE
        val peripheralType = getPeripheralTypeByAdapterIndex(groupIndex) ?: return

        binding.configuraAcaoVoltarButton.setOnClickListener {
            showPeripheralsInListView(peripheralType, groupIndex)
            clearDeviceDescription()
        }

        setDeviceDescriptionBasedInAction(index)

        with(binding.actionBottomSheetListView) {
            // The options depend on action.peripheralType. For a PGM whose tipo_acionar is 3, only
            // "activate" is offered. For any code not listed, the device list's adapter and click
            // listener stay in place.
            when (action.peripheralType) {
                1 ->
                    adapter = this@AddActionBottomSheet.adapter(
                        listOf(
                            getString(R.string.desarmar),
                            getString(R.string.armar_stay),
                            getString(R.string.armar)
                        )
                    )

                2 ->
                    adapter = this@AddActionBottomSheet.adapter(
                        listOf(
                            getString(R.string.abrir),
                            getString(R.string.fechar)
                        )
                    )

                3 ->
                    adapter = this@AddActionBottomSheet.adapter(
                        when (pgms[index].tipo_acionar) {
                            3 ->
                                listOf(getString(R.string.ativate_device_add_action))

                            else -> listOf(
                                getString(R.string.ativate_device_add_action),
                                getString(R.string.deactivate_device_add_action)
                            )
                        }
                    )

                4 ->
                    adapter = this@AddActionBottomSheet.adapter(
                        listOf(
                            getString(R.string.ligar),
                            getString(R.string.desligar)
                        )
                    )

                6 ->
                    adapter = this@AddActionBottomSheet.adapter(
                        listOf(
                            getString(R.string.ativate_device_add_action),
                            getString(R.string.deactivate_device_add_action)
                        )
                    )

                8 -> adapter = this@AddActionBottomSheet.adapter(
                    listOf(
                        getString(R.string.abrir),
                        getString(R.string.fechar),
                        getString(R.string.parar)
                    )
                )

                7 ->
                    adapter = this@AddActionBottomSheet.adapter(
                        listOf(
                            getString(R.string.ligar),
                            getString(R.string.desligar)
                        )
                    )

                else -> return@with
            }

            // The clicked row becomes commandType according to the type. For example, panel row 1
            // gives 4 and row 2 gives 1, and gate row 0 gives 9. PGMs and relays share 5 and 6.
            // For a row that is not mapped, commandType keeps its earlier value.
            setOnItemClickListener { _, _, i, _ ->
                // Códigos de comando de cada opção
                when (action.peripheralType) {
                    1 ->
                        when (i) {
                            0 -> action.commandType = 2
                            1 -> action.commandType = 4
                            2 -> action.commandType = 1
                        }

                    2 ->
                        when (i) {
                            0 -> action.commandType = 9
                            1 -> action.commandType = 10
                        }

                    3 ->
                        when (i) {
                            0 -> action.commandType = 5
                            1 -> action.commandType = 6
                        }

                    8 ->
                        when (i) {
                            0 -> action.commandType = 61
                            1 -> action.commandType = 62
                            2 -> action.commandType = 63
                        }

                    4, 7 ->
                        when (i) {
                            0 -> action.commandType = 47
                            1 -> action.commandType = 48
                        }

                    6 ->
                        when (i) {
                            0 -> action.commandType = 5
                            1 -> action.commandType = 6
                        }
                }
                // The callback runs before dismiss, while the sheet is still attached.
                actionCallback(action)
                this@AddActionBottomSheet.dismiss()
            }
        }
    }

    /**
     * Hides the device name shown above the command list when returning to the device step.
     */
    private fun clearDeviceDescription() {
        binding.bottomSheetListaDispositivosDescDispositivo.apply {
            visibility = View.GONE
            text = ""
        }
    }

    /**
     * position indexes the cached list that matches peripheralType, so types 4, 7 and 8 all read
     * from sonoffs.
     */
    private fun setDeviceDescriptionBasedInAction(position: Int) {
        binding.bottomSheetListaDispositivosDescDispositivo.apply {
            visibility = View.VISIBLE
            when (action.peripheralType) {
                1 -> text = panels[position].descricao
                2 -> text = gates[position].descricao
                3 -> text = pgms[position].descricao
                4, 7, 8 -> text = sonoffs[position].descricao
                6 -> text = reles[position].descricao
            }
        }
    }

    /**
     * ArrayAdapter shows each item through toString(). requireContext throws if the fragment is
     * not attached.
     */
    fun adapter(list: List<Any>): ArrayAdapter<Any> =
        ArrayAdapter<Any>(
            requireContext(),
            android.R.layout.simple_selectable_list_item,
            list
        )

    /**
     * A cancel is passed on only when the refresh layout is found and not spinning; otherwise the
     * cancel is swallowed and the sheet stays open.
     */
    override fun onCancel(dialog: DialogInterface) {
        val isSwipeRefreshActive = this.dialog?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh_actions_bottomSheet)
        if (isSwipeRefreshActive != null && !isSwipeRefreshActive.isRefreshing) super.onCancel(dialog)
    }

    /**
     * Sizes the refresh layout to half the screen height and the full width, using system display
     * metrics. For example, a 2400 px tall screen gives 1200 px.
     */
    private fun setupView(dialog: BottomSheetDialog) {
        val layoutParams = binding.swipeRefreshActionsBottomSheet.layoutParams.apply {
            //Limita tamanho BottomSheet
            height = (Resources.getSystem().displayMetrics.heightPixels) / 2
            width = Resources.getSystem().displayMetrics.widthPixels
        }

        // The ListView gets the same LayoutParams instance, so both views share this height and
        // width.
        binding.actionBottomSheetListView.layoutParams = layoutParams

        setupDialog(dialog)
        binding.root.setParentViewTransparent()
        // The behavior comes from the card view inside the content set by setupDialog, which is
        // why it is read after that call.
        behavior = BottomSheetBehavior.from(binding.fragmentConfiguraAcaoCardView)
    }


    /**
     * Built-in cancel on outside touch is turned off, and setCancelOnTouchOutside then handles
     * those touches with a plain dismiss.
     */
    private fun setupDialog(dialog: BottomSheetDialog) = dialog.run {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
    }
}
