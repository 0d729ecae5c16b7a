/*
 * Lets the user pick the notification sound for one event channel from the app's raw resources,
 * preview it and save it. Navigation arguments supply the channel id and the current sound.
 * onViewCreated sets the title and builds a single-choice list with the current sound preselected.
 * Tapping a row plays that sound through one MediaPlayer that is replaced on each tap. The save
 * menu item sends the checked name to SomViewModel and navigates back once the observed result is
 * non-null.
 */
package br.com.quanono.fullarm.mobile.ui.modules.configuracao.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.constantes.geTipo
import br.com.quanono.fullarm.mobile.databinding.FragmentListaSomBinding
import br.com.quanono.fullarm.mobile.ui.modules.configuracao.viewmodel.SomViewModel
import org.koin.android.ext.android.inject

class ListaSomFragment : Fragment() {
    private var _binding: FragmentListaSomBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only set
     * between those two calls.
     */
    private val binding get() = _binding!!
    private var mediaPlayer: MediaPlayer? = null

    private val viewModel: SomViewModel by inject()

    private val args by navArgs<ListaSomFragmentArgs>()
    /**
     * Lazy, so the navigation arguments are read only on first use, which happens in
     * onViewCreated.
     */
    private val tipoEvento: String by lazy {
        args.channelId
    }

    private val somAtual: String by lazy {
        args.somNotificacao
    }

    /**
     * Indices match the ListView rows because the adapter is built directly on this list.
     */
    private val listaDeSom = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu is not invoked and the save item never appears.
        setHasOptionsMenu(true)
        _binding = FragmentListaSomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle()
        preencheListaComTodosSons()
    }

    private fun setTitle() {
        // Any other channel id leaves the activity title unchanged.
        when (tipoEvento) {
            "CHANNEL_ID_DESARME" -> activity?.setTitle(getString(R.string.desarme))
            "CHANNEL_ID_RONDA" -> activity?.setTitle(getString(R.string.evento_ronda))
            "CHANNEL_ID_ALARME" -> activity?.setTitle(getString(R.string.alarme))
            "CHANNEL_ID_OUTROS" -> activity?.setTitle(getString(R.string.outros))
            "CHANNEL_ID_PROBLEMAS_FALHAS" -> activity?.setTitle(getString(R.string.problemas_falhas))
            "CHANNEL_ID_PANICO_EMERGENCIA" -> activity?.setTitle(getString(R.string.panico_emergencia))
            "CHANNEL_ID_ABERTURA_FECHAMENTO_PROTAO" -> activity?.setTitle(
                getString(R.string.abertura_fechamento_portao)
            )
            "CHANNEL_ID_ARME" -> activity?.setTitle(getString(R.string.arme))
        }
    }

    private fun preencheListaComTodosSons() {
        // Reflection yields one field per raw resource, and the field name is the resource name
        // that reproduzSom later resolves with getIdentifier.
        val campos = R.raw::class.java.fields
        // The list outlives the view, so clearing it stops duplicates when the view is recreated.
        listaDeSom.clear()
        var posicao: Int? = null
        campos
            .indices
            .forEach { posicaoDoCampo ->
                val nomeDoCampo = campos[posicaoDoCampo].name
                // Sons do OneSignal ficam fora da lista
                if (!nomeDoCampo.contains("onesignal")) {
                    listaDeSom.add(nomeDoCampo)
                    if (somAtual == nomeDoCampo) {
                        // Because of the filter, the index comes from the filtered list, not from
                        // campos. For example, fields a, onesignal_x and b with somAtual b give
                        // position 1. If nothing matches, it stays null and no row is checked.
                        posicao = listaDeSom.lastIndex
                    }
                }
            }
        configuraListView(posicao)
    }

    private fun configuraListView(posicao: Int?) {
        binding.fragmentListaSomListView.also { listView ->
            listView.adapter = ArrayAdapter(
                listView.context,
                android.R.layout.simple_list_item_single_choice,
                listaDeSom
            )
            listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            posicao?.let {
                listView.setItemChecked(it, true)
                listView.smoothScrollToPosition(it)
            }
            // This posicao shadows the parameter and is the tapped row.
            listView.setOnItemClickListener { _, _, posicao, _ ->
                val somSelecionado = listaDeSom[posicao]
                reproduzSom(somSelecionado)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_salvar, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The super result is still returned after saving, so the item is not reported as consumed
        // here.
        if (item.itemId == R.id.menu_salvar) {
            salvaSomDaNotificacao()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun salvaSomDaNotificacao() {
        val posicaoSelecionada = binding.fragmentListaSomListView.checkedItemPosition
        // With no row checked, checkedItemPosition is -1, getOrNull returns null, and the save is
        // skipped.
        val somSelecionado = listaDeSom.getOrNull(posicaoSelecionada) ?: return
        binding.fragmentListaSomProgressBar.visibility = View.VISIBLE
        viewModel
            .alteraSom(
                geTipo(tipoEvento),
                somSelecionado
            )
            .observe(
                this
            ) { som ->
                if (som != null) {
                    // Both branches hide the progress bar, but only a non-null result closes the
                    // screen.
                    binding.fragmentListaSomProgressBar.visibility = View.GONE
                    activity?.onBackPressed()
                } else binding.fragmentListaSomProgressBar.visibility = View.GONE
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released in onDestroy, not onDestroyView, so playback can outlive a view
        // recreation.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun reproduzSom(nome: String) {
        try {
            // getIdentifier returns 0 when no resource matches. MediaPlayer.create then returns
            // null, and the let block skips start.
            val resourceId = resources.getIdentifier(nome, "raw", context?.packageName)

            // The previous player is stopped and released first, so at most one player is alive at
            // a time.
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(context, resourceId)
            mediaPlayer?.let {
                it.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
