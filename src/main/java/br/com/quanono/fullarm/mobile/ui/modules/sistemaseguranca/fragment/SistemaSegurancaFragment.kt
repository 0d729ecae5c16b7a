/*
 * Shows the selected system's security panels in a swipeable pager with an "n/total" counter, a
 * placeholder when there are none, a maintenance banner, and a menu item that opens an icon legend
 * dialog. When the view is created it attaches the menu, registers the page listener, and wires
 * pull-to-refresh and the placeholder button to atualiza, then calls atualiza once. atualiza
 * reloads the panels from SistemaSegurancaViewModel and the maintenance flag from
 * UsuariosViewModel. The binding is only usable between onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.FragmentSistemaSegurancaBinding
import br.com.quanono.fullarm.mobile.modelo.PainelVirtual
import br.com.quanono.fullarm.mobile.mqtt.MediadorDePaineis
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewmodel.UsuariosViewModel
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.adapter.SistemaSegurancaPagerAdapter
import br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.viewmodel.SistemaSegurancaViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SistemaSegurancaFragment : Fragment() {

    private val mediadorDePaineis: MediadorDePaineis by inject()
    /**
     * Built once per fragment instance, so addMenu and removeMenu work on the same provider
     * object.
     */
    private val menuProvider = getMenuProvider()

    private var _binding: FragmentSistemaSegurancaBinding? = null
    private lateinit var menuHost: MenuHost

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: FragmentSistemaSegurancaBinding get() = _binding!!
    private val sistemaSegurancaViewModel: SistemaSegurancaViewModel by viewModel()
    private val usuariosViewModel: UsuariosViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.title = getString(R.string.sistema_seguranca)
        _binding = FragmentSistemaSegurancaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMenuHost()
        addMenu()
        configuraViewPager()
        binding.sistemaSegurancaSwipeRefreshLayout.setOnRefreshListener {
            atualiza()
        }
        binding.semPaineisButton.setOnClickListener {
            atualiza()
        }
        atualiza()
    }

    private fun initMenuHost() {
        // Requires the hosting activity to implement MenuHost; otherwise the cast throws.
        menuHost = activity as MenuHost
    }

    private fun addMenu() {
        // Bound to the view lifecycle, so the menu item is shown only while the view is RESUMED.
        menuHost.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun removeMenu() {
        menuHost.removeMenuProvider(menuProvider)
    }

    private fun atualiza() {
        atualizarPaineis()
        configuraLayoutSistemaBloqueado()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeMenu()
        // Drops the view references so the fragment does not keep destroyed views alive.
        _binding = null
    }

    private fun configuraLayoutSistemaBloqueado() {
        usuariosViewModel.getSistemas().observe(viewLifecycleOwner) { sistemas ->
            if (sistemas != null) {
                for (sistema in sistemas) {
                    // Only the system whose id matches the session's selected system sets the
                    // banner. If no system matches, the banner keeps its previous visibility.
                    if (sistema.id == getKoinScope().get<PreferencesRepository>().sistema.id) {
                        binding.sistemaSegurancaSistemaManutencao.root.visibility =
                            if (sistema.manutencao)
                                View.VISIBLE
                            else
                                View.GONE
                    }
                }
            }
        }
    }

    private fun configuraViewPager() {
        binding.sistemaSegurancaViewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions start at 0, but the counter is 1-based: page 0 of 3 panels shows
                // "1/3".
                atualizaContador(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is turned off while a horizontal swipe is dragging or settling,
                // so the swipe is not read as a refresh gesture. It comes back once the pager is
                // idle.
                binding.sistemaSegurancaSwipeRefreshLayout.isEnabled = state == ViewPager.SCROLL_STATE_IDLE
            }
        })
    }

    fun atualizaContador(position: Int) {
        // The total comes from mediadorDePaineis.paineis, not from the adapter's list.
        binding.sistemaSegurancaContador.text = "$position/${mediadorDePaineis.paineis.size}"
    }

    private fun atualizarPaineis() {
        var paineis = listOf<PainelVirtual>()
        // Starts with an empty adapter, so the old pages are cleared while the reload runs.
        var adapter =
            SistemaSegurancaPagerAdapter(childFragmentManager, paineis)

        binding.sistemaSegurancaSwipeRefreshLayout.isRefreshing = true
        binding.sistemaSegurancaSemPaineisConstraintLayout.visibility = View.GONE

        // Page shown before reloading, restored once the new panels arrive
        var indice = binding.sistemaSegurancaViewPager.currentItem
        // currentItem is read before this line because swapping the adapter resets the pager.
        binding.sistemaSegurancaViewPager.adapter = adapter
        sistemaSegurancaViewModel.getPaineisVirtuais().observe(viewLifecycleOwner) { p ->
            if (p != null) {
                paineis = p

                adapter = SistemaSegurancaPagerAdapter(childFragmentManager, paineis)
                // Each non-null emission builds a fresh adapter, which moves the pager back to
                // page 0.
                binding.sistemaSegurancaViewPager.adapter = adapter

                // The previous page is restored only when the new list is not empty and has
                // more than indice entries.
                if (paineis.size > indice && paineis.isNotEmpty()) {
                    // Example: with indice 1 and 3 new panels, page 1 is restored and the counter
                    // shows "2/3". With indice 3 and 3 panels, the pager stays on page 0.
                    binding.sistemaSegurancaViewPager.currentItem = indice
                    atualizaContador(indice + 1)
                }

                validaExibicacaoDaMensagemSemPainel(paineis.size)

                // The spinner stops only on a non-null emission; a null value leaves it spinning.
                binding.sistemaSegurancaSwipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * A count of zero hides the header and shows the placeholder; any other count does the
     * reverse.
     */
    fun validaExibicacaoDaMensagemSemPainel(quantidadePaineis: Int) {
        binding.apply {
            if (quantidadePaineis == 0) {
                sistemaSegurancaHeader.visibility = View.GONE
                sistemaSegurancaSemPaineisConstraintLayout.visibility = View.VISIBLE
            } else {
                sistemaSegurancaHeader.visibility = View.VISIBLE
                sistemaSegurancaSemPaineisConstraintLayout.visibility = View.GONE
            }
        }
    }

    private fun getMenuProvider() = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_sistema_seguranca, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                // Returns true to consume the legend item. Other ids return false so other menu
                // handlers can process them.
                R.id.menu_sistema_seguranca_informacao -> {
                    abreLegendaDosIcones()
                    return true
                }
            }
            return false
        }
    }

    private fun abreLegendaDosIcones() {
        context?.let { it ->
            LayoutInflater.from(it).run {
                // The decor view is passed only to resolve the root layout params. With
                // attachToRoot false, the dialog attaches the view itself.
                inflate(
                    R.layout.layout_legenda_sistema_seguranca,
                    activity?.window?.decorView as ViewGroup,
                    false
                )
            }?.let { v ->
                AlertDialog.Builder(it)
                    .setView(v)
                    .setTitle(getString(R.string.legenda))
                    .show()
                    .window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
            }
        }
    }
}
