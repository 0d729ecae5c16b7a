/*
 * Shows the details of one history event received as a navigation argument: a formatted date, a
 * type label, a description or address, a map and a grid of media. onViewCreated fills in the
 * texts first, then sets up the embedded MapView, the bottom sheet and the media list. Whether the
 * event has a localizacao decides which texts appear, how tall the sheet peeks and whether the map
 * gets a marker. The binding exists only between onCreateView and onDestroyView, and the MapView's
 * lifecycle is forwarded by hand from these callbacks.
 */
package br.com.quanono.fullarm.mobile.ui.modules.historico.fragment

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentDetalheEventoBinding
import br.com.quanono.fullarm.mobile.extension.formataDataComDiaMesAno
import br.com.quanono.fullarm.mobile.extension.formataParaHoraMinutoSegundo
import br.com.quanono.fullarm.mobile.extension.toDate
import br.com.quanono.fullarm.mobile.helper.ActivityUriHandler
import br.com.quanono.fullarm.mobile.modelo.historico.Historico
import br.com.quanono.fullarm.mobile.ui.modules.historico.adapter.MediaAdapter
import br.com.quanono.fullarm.mobile.ui.modules.historico.viewmodel.DetalheEventoViewModel
import br.com.quanono.fullarm.mobile.ui.modules.imagem.activity.PagerImagemActivity
import br.com.quanono.fullarm.mobile.ui.player.activity.VideoPlayerActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.androidx.viewmodel.ext.android.viewModel

class DetalheEventoFragment : Fragment() {

    private var _binding: FragmentDetalheEventoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentDetalheEventoBinding get() = _binding!!
    private val argumentos: DetalheEventoFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only on first use, once the fragment already has
     * its arguments.
     */
    private val evento: Historico by lazy { argumentos.hitoricoEvento }
    private val viewModel: DetalheEventoViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDetalheEventoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(getString(R.string.detalhes_do_evento))
        configuraInformacoesEvento()
        // The saved state is passed on to MapView.onCreate so the map can restore itself.
        configuraVisualizacaoMapa(savedInstanceState)
        configuraBottomSheet()
        configuraListaComAsMedias()
    }

    private fun configuraBottomSheet() {
        val behavior = BottomSheetBehavior.from(binding.fragmentDetalheEventoCardView)
        // Without a location the sheet peeks at the larger dimension, since there is no marker to
        // leave room for. With a location it uses the smaller one, matching the space subtracted
        // in defineTamanhoMapa. Falls back to 1 px when there is no context.
        val tamanhoMinimo = when (evento.localizacao) {
            null -> context?.resources?.getDimensionPixelSize(R.dimen.dados_evento_bottomSheet_max_size) ?: 1
            else -> context?.resources?.getDimensionPixelSize(R.dimen.dados_evento_bottomSheet_min_size) ?: 1
        }
        behavior.peekHeight = tamanhoMinimo
        // Keeps the details card from being swiped fully out of view.
        behavior.isHideable = false
    }

    private fun configuraInformacoesEvento() = with(binding) {

        // If the date string cannot be parsed, the date text is left as the layout defines it.
        evento.data.toDate()?.let {
            fragmentDetalheEventoDataTextView.text =
                "${it.formataDataComDiaMesAno(requireContext())} - ${it.formataParaHoraMinutoSegundo()}"
        }

        // Events without localizacao are shown by numeric type and message. Events with one show
        // the requester and an address looked up asynchronously.
        when (evento.localizacao) {
            null -> {
                fragmentDetalheEventoTipo.text = with(fragmentDetalheEventoTipo) {
                    this.context.getString(
                        when (evento.tipo) {
                            1 -> R.string.alarme
                            2 -> R.string.arme_desarme
                            3 -> R.string.panico_emergencia
                            4 -> R.string.problemas_falhas
                            7 -> R.string.setor_inibindo
                            8 -> R.string.automacao
                            else -> R.string.outros
                        }
                    )
                }
                fragmentDetalheEventoSolicitadoPor.visibility = View.GONE
                fragmentDetalheEventoUsuarioTextView.visibility = View.GONE
                fragmentDetalheEventoDescriacaoEventoTextView.text = context?.getString(R.string.descricao_do_evento)
                fragmentDetalheEventoDescricao.text = evento.mensagem
            }
            else -> {
                fragmentDetalheEventoDescriacaoEventoTextView.text = context?.getString(R.string.endereco_da_solicitacao)
                fragmentDetalheEventoTipo.text = evento.localizacao?.tipo_evento
                fragmentDetalheEventoSolicitadoPor.visibility = View.VISIBLE
                fragmentDetalheEventoUsuarioTextView.visibility = View.VISIBLE
                fragmentDetalheEventoUsuarioTextView.text = evento.localizacao?.solicitado_por
                // This branch runs only when localizacao was non-null. The address LiveData is
                // observed with viewLifecycleOwner so updates stop once the view is destroyed. A
                // null address leaves the current text unchanged.
                viewModel.getEnderecoDaLocalizacao(evento.localizacao!!).observe(viewLifecycleOwner) { fragmentDetalheEventoDescricao.text = it ?: return@observe }
            }
        }
    }

    private fun configuraListaComAsMedias() = with(binding.fragmentDetalheEventoRecyclerView) {
        layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL).also {
                it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        val mediaAdapter = MediaAdapter(evento.imagens, evento.pre_alarme).also {
            // The listener receives an image and an alarm video, either possibly null. Each
            // non-null one is handled on its own, so both actions run if both are given.
            it.setClickListener { alarme, imagem ->


                imagem?.let { item ->

                    activity?.startActivity(
                        PagerImagemActivity.newInstance(
                            context,
                            arrayListOf(item),
                            0,
                            false
                        )
                    )
                }


                // A video flagged openExternalLink is handed to ActivityUriHandler by URI. Any
                // other video goes to VideoPlayerActivity.newInstance with its filename.
                alarme?.let { video ->

                    if (video.openExternalLink) {

                        // Any exception from opening the URI is caught and discarded, so the tap
                        // simply does nothing.
                        runCatching {
                            ActivityUriHandler.openUri(requireContext(), video.filename)
                        }

                    } else {
                        context?.let {
                            it.apply {
                                VideoPlayerActivity.newInstance(it, video.filename)
                            }
                        }
                    }
                }
            }
        }
        adapter = mediaAdapter


    }

    /**
     * The height is set before onCreate. The MapView then gets onCreate and onResume right away
     * because its lifecycle must be forwarded manually.
     */
    private fun configuraVisualizacaoMapa(savedInstanceState: Bundle?) = with(binding.fragmentDetalheEventoMapView) {
        defineTamanhoMapa()
        onCreate(savedInstanceState)
        onResume()
        getMapAsync {
            // If either coordinate is missing, the map stays with no camera move and no marker.
            val latitude = evento.localizacao?.latitude ?: return@getMapAsync
            val longitude = evento.localizacao?.longitude ?: return@getMapAsync
            mostraLocalizacaoNoMapa(it, LatLng(latitude, longitude))
        }
    }

    override fun onDestroyView() {
        // Pause and destroy mirror the onCreate/onResume calls in configuraVisualizacaoMapa. They
        // run while the binding is still set, and it is cleared only after super.
        binding.fragmentDetalheEventoMapView.onPause()
        binding.fragmentDetalheEventoMapView.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    /**
     * Animates to zoom 15 on the point and adds a marker titled with the requester's name.
     */
    private fun mostraLocalizacaoNoMapa(googleMap: GoogleMap, localizacao: LatLng?) {
        if (localizacao != null) {
            googleMap.run {
                animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition.builder()
                            .zoom(15f)
                            .target(localizacao)
                            .build()
                    )
                )
                addMarker(
                    MarkerOptions()
                        .apply { position(localizacao) }
                        .apply { title(evento.localizacao?.solicitado_por) }
                )
            }
        }
    }

    /**
     * The map height is the display height minus the smaller sheet dimension. For example, a 2000
     * px display with a 400 px dimension gives a 1600 px map, so the map fills the area above the
     * peeking sheet.
     */
    private fun defineTamanhoMapa() = with(activity?.windowManager?.defaultDisplay) {
        val size = Point()
        this?.getSize(size)
        context?.resources?.getDimensionPixelSize(R.dimen.dados_evento_bottomSheet_min_size)?.let { tamanhoMinimo ->
            binding.fragmentDetalheEventoMapView.layoutParams.height = size.y - tamanhoMinimo
        }
    }

}
