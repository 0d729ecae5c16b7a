/*
 * Shows tracked vehicles both as a list and as markers on a map inside a MapView, and lets the
 * user open one vehicle to draw its recent route. Each view model result first wipes the map
 * through resetMap, then adds markers that are recorded in markerPositionMap, so tapping a marker
 * can hand its Posicao to the info window adapter. The map arrives asynchronously, so every method
 * that touches googleMap first checks that it is initialized and skips drawing until then. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package br.com.quanono.fullarm.mobile.ui.modules.rastreado.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentRastreadosBinding
import br.com.quanono.fullarm.mobile.extension.mostraAvisoComConfirmacao
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao
import br.com.quanono.fullarm.mobile.ui.modules.rastreado.setStatus
import br.com.quanono.fullarm.mobile.ui.modules.rastreado.adapter.InfoWindowAdapter
import br.com.quanono.fullarm.mobile.ui.modules.rastreado.adapter.ListaRastreadosAdapter
import br.com.quanono.fullarm.mobile.ui.modules.rastreado.viewmodel.RastreadosViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class RastreadosFragment : Fragment() {

    private val viewModel: RastreadosViewModel by viewModel()

    private var _binding: FragmentRastreadosBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding; LiveData observers are tied to
     * viewLifecycleOwner, so their callbacks stop before that happens.
     */
    private val binding get() = _binding!!

    private lateinit var googleMap: GoogleMap

    private val adapter by lazy { ListaRastreadosAdapter() }

    /**
     * Null when there is no context at first use, and lazy then keeps that null for the fragment's
     * life.
     */
    private val infoWindowAdapter by lazy { context?.let { InfoWindowAdapter(it) } }
    /**
     * Links each drawn marker to its Posicao; it is emptied together with the map in resetMap, so
     * cleared markers never resolve.
     */
    private val markerPositionMap = HashMap<Marker, Posicao>()
    private val greenIcon by lazy { BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN) }
    private val redIcon by lazy { BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED) }

    /**
     * Built on each use, so it is anchored to the current view.
     */
    private val snackbar: Snackbar
        get() = Snackbar.make(
            binding.fragmentRastreadosMapView,
            "",
            Snackbar.LENGTH_LONG
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRastreadosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.title = getString(R.string.rastreados)

        configuraVisualizacaoMapa(savedInstanceState)
        configuraAdapter()
        configuraRefreshLayout()

        // If the map is not ready yet, this first load still fills the list but draws no markers.
        atualizaTodosVeiculos()

        binding.fragmentReastreadosDetalheImagem.setOnClickListener {
            atualizaTodosVeiculos()
        }

        configuraBotaoRecarregar()
    }

    override fun onDestroyView() {
        // MapView lifecycle is forwarded by hand, mirroring the onCreate and onResume in
        // configuraVisualizacaoMapa; it runs before _binding is nulled because it needs the
        // binding.
        binding.fragmentRastreadosMapView.onPause()
        binding.fragmentRastreadosMapView.onDestroy()
        super.onDestroyView()
        _binding = null
    }

    private fun configuraBotaoRecarregar() {
        binding.semRastreadosButton.setOnClickListener {
            atualizaTodosVeiculos()
        }
    }

    private fun configuraRefreshLayout() {
        binding.fragmentRastreadosSwipeRefreshLayout.setOnRefreshListener {
            atualizaTodosVeiculos()
        }
    }

    private fun configuraAdapter() {
        binding.fragmentRastreadosRecyclerView.adapter = adapter
        // A row tap loads the route with period 0 and opens the detail card for that vehicle.
        adapter.clickLister = {
            atualizaRotaVeiculo(it, 0)
            mostraDetalhe(it)
        }
        // Each row asks for its address through this callback; onResponse runs on every emission
        // until the view is destroyed.
        adapter.endereco = { posicao, onResponse ->
            viewModel.enderecoDaPosicao(
                posicao.latitude.toDouble(),
                posicao.longitude.toDouble()
            ).observe(viewLifecycleOwner) {
                onResponse(it)
            }
        }
    }

    private fun mostraDetalhe(posicao: Posicao) {
        with(binding) {
            fragmentReastreadosCardDetalhe.visibility = View.VISIBLE
            fragmentReastreadosDetalheDescricao.text = "${posicao.descricao} - ${posicao.placa}"
            fragmentReastreadosDetalheVelocidade.text = "${posicao.velocidade} km/h"
            fragmentReastreadosDetalheStatus.setStatus(posicao)
            configuraBotoes(posicao)
        }
    }

    /**
     * periodo is passed through unchanged; configuraBotoes supplies 0 to 3.
     */
    private fun atualizaRotaVeiculo(posicao: Posicao, periodo: Int) {
        binding.fragmentReastreadosProgress.visibility = View.VISIBLE
        viewModel.veiculoEspecifico(posicao.id, periodo)
            .observe(viewLifecycleOwner) {
                binding.fragmentReastreadosProgress.visibility = View.GONE
                // The map is cleared only when the data arrives, so the previous drawing stays
                // visible while loading.
                resetMap()
                if (it.isEmpty()) {
                    snackbar.mostraAvisoComConfirmacao(R.string.last_route_supplied_could_not_be_found)
                } else {
                    val polyLine = PolylineOptions()
                    // Centers on the first point of the route at zoom 14.
                    moveCamera(it[0], 14f)
                    // Every point gets a red marker and is appended to the polyline in list order,
                    // so the line follows that order.
                    it.forEach { posicao -> showMarkerInPosition(posicao, polyLine) }
                    // The first and last points get a second, green marker on top of the red one;
                    // for a one-point route both calls hit the same spot.
                    showMarkerInPosition(it[0], icon = greenIcon)
                    showMarkerInPosition(it[it.size - 1], icon = greenIcon)
                    with(polyLine) {
                        width(5f)
                        color(Color.RED)
                        // The polyline is drawn only once a map exists; without one,
                        // showMarkerInPosition returned early and added no points.
                        if (this@RastreadosFragment::googleMap.isInitialized) googleMap.addPolyline(this)
                    }
                }
            }
    }

    /**
     * Hides the detail card and the empty state, then shows the refresh spinner until the list
     * arrives.
     */
    private fun atualizaTodosVeiculos() {
        with(binding) {
            fragmentReastreadosCardDetalhe.visibility = View.GONE
            mostraLayoutDeSemRastreados(false)
            fragmentRastreadosSwipeRefreshLayout.isRefreshing = true

            viewModel.todosVeiculos()
                .observe(viewLifecycleOwner) {
                    fragmentRastreadosSwipeRefreshLayout.isRefreshing = false
                    adapter.atualizaLista(it)
                    resetMap()
                    if (it.isNotEmpty()) {
                        // Centers on the average position at zoom 13; all markers use the default
                        // red icon.
                        moveCamera(calculateCenter(it), 13f)
                        it.forEach { posicao ->
                            showMarkerInPosition(posicao)
                        }
                    } else {
                        mostraLayoutDeSemRastreados(true)
                    }
                }
        }
    }

    private fun resetMap() {
        // Data that arrives before the getMapAsync callback has no map to clear.
        if (!this::googleMap.isInitialized) return
        googleMap.clear()
        markerPositionMap.clear()
        // The info window adapter and click listener are set again after every clear.
        googleMap.setInfoWindowAdapter(infoWindowAdapter)
        setOnMarkerClickListener()
    }

    private fun setOnMarkerClickListener() {
        googleMap.setOnMarkerClickListener {
            // The info window reads the tapped vehicle's data, so it is set before showInfoWindow;
            // returning true consumes the click, so the map's default camera move and window do
            // not run.
            markerPositionMap[it]?.let { data ->
                infoWindowAdapter?.setPositionData(data)
                it.showInfoWindow()
            }
            true
        }
    }

    /**
     * Shown only when the vehicle list comes back empty; every refresh hides it first.
     */
    private fun mostraLayoutDeSemRastreados(mostrar: Boolean) {
        binding.fragmentRastreadosSemRastreados.visibility =
            if (mostrar) View.VISIBLE else View.GONE
    }

    /**
     * Does nothing when the map is not ready or the position is null.
     */
    private fun moveCamera(posicao: Posicao?, zoom: Float) {
        if (this::googleMap.isInitialized && posicao != null) {
            val position = LatLng(posicao.latitude.toDouble(), posicao.longitude.toDouble())
            val cameraPosition = CameraPosition.Builder().zoom(zoom).target(position).build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    /**
     * Accepts the nullable center from calculateCenter; null leaves the camera where it is.
     */
    private fun moveCamera(latLng: LatLng?, zoom: Float) {
        if (this::googleMap.isInitialized && latLng != null) {
            val position = LatLng(latLng.latitude, latLng.longitude)
            val cameraPosition = CameraPosition.Builder().zoom(zoom).target(position).build()
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    // Averages the parseable coordinates, dividing by the size of the whole list
    private fun calculateCenter(coordinates: List<Posicao>): LatLng? {
        // An empty list yields null, which moveCamera ignores.
        if (coordinates.isEmpty()) {
            return null
        }
        var totalLat = 0.0
        var totalLon = 0.0
        coordinates.forEach { posicao ->
            val latitude = posicao.latitude.toDoubleOrNull()
            val longitude = posicao.longitude.toDouble()
            if (latitude != null && longitude != null) {
                totalLat += latitude
                totalLon += longitude
            }
        }
        // For example, positions (10, 20) and (20, 40) give a center of (15, 30).
        val averageLat = totalLat / coordinates.size
        val averageLon = totalLon / coordinates.size
        return LatLng(averageLat, averageLon)
    }

    private fun configuraVisualizacaoMapa(savedInstanceState: Bundle?) {
        binding.fragmentRastreadosMapView.apply {
            // onCreate and onResume are forwarded at once, since the fragment forwards no other
            // MapView events until onDestroyView.
            onCreate(savedInstanceState)
            onResume()
            getMapAsync {
                // Only stores the map; nothing is redrawn here, so data that arrived earlier
                // appears on the map only after the next load.
                googleMap = it
            }
        }
    }

    private fun showMarkerInPosition(
        position: Posicao?,
        polylineOptions: PolylineOptions? = null,
        icon: BitmapDescriptor = redIcon
    ) {
        // Without a map nothing is drawn, and the polyline also gets no point.
        if (!this::googleMap.isInitialized) return
        googleMap.apply {
            position?.let {
                val coorde = LatLng(
                    position.latitude.toDouble(),
                    position.longitude.toDouble()
                )
                // Coordinates are appended in call order, which defines the route line.
                polylineOptions?.add(coorde)
                val options = MarkerOptions()
                    .position(coorde)
                    .icon(icon)

                // addMarker can return null; only markers that were actually added are registered
                // for clicks.
                addMarker(options)?.let { marker -> markerPositionMap[marker] = position }
            }
        }
    }

    /**
     * Marks "last location" as selected because the row tap just loaded period 0; the listeners
     * are replaced on each call and capture the current posicao.
     */
    private fun configuraBotoes(posicao: Posicao) {
        desselecionaTodos()
        with(binding) {
            fragmentReastreadosUltimaLocalizaco.isSelected = true
            // Each button clears all selections, reloads the route for its period and then marks
            // itself, so exactly one button is selected.
            fragmentReastreadosUltimaLocalizaco.setOnClickListener {
                desselecionaTodos()
                atualizaRotaVeiculo(posicao, 0)
                fragmentReastreadosUltimaLocalizaco.isSelected = true
            }
            fragmentReastreadosUltimaHora.setOnClickListener {
                desselecionaTodos()
                atualizaRotaVeiculo(posicao, 1)
                fragmentReastreadosUltimaHora.isSelected = true
            }
            fragmentReastreadosUltimasDuasHoras.setOnClickListener {
                desselecionaTodos()
                atualizaRotaVeiculo(posicao, 2)
                fragmentReastreadosUltimasDuasHoras.isSelected = true
            }
            fragmentReastreadosUltimasTresHoras.setOnClickListener {
                desselecionaTodos()
                atualizaRotaVeiculo(posicao, 3)
                fragmentReastreadosUltimasTresHoras.isSelected = true
            }
        }
    }

    /**
     * Used before any button is selected, so at most one stays highlighted.
     */
    private fun desselecionaTodos() {
        with(binding) {
            fragmentReastreadosUltimaLocalizaco.isSelected = false
            fragmentReastreadosUltimaHora.isSelected = false
            fragmentReastreadosUltimasDuasHoras.isSelected = false
            fragmentReastreadosUltimasTresHoras.isSelected = false
        }
    }
}
