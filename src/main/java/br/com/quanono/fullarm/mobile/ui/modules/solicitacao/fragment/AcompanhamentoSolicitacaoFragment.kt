/*
 * Shows the user's position on a map and sends a request of the type from the navigation arguments
 * with those coordinates. The status text then shows whether it was sent, and a returned event may
 * enable a chat button. Control goes from onViewCreated to the map setup, which observes location.
 * Each location emission moves the camera, adds a marker and sends another request. Every send
 * result re-checks chat availability.
 */
package br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.FragmentAcompanhamentoSolicitacaoBinding
import br.com.quanono.fullarm.mobile.modelo.Evento
import br.com.quanono.fullarm.mobile.ui.LocationBaseFragment
import br.com.quanono.fullarm.mobile.ui.modules.chat.activity.ChatActivity
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.viewmodel.SolicitacaoViewModel

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AcompanhamentoSolicitacaoFragment : LocationBaseFragment() {

    private var _binding: FragmentAcompanhamentoSolicitacaoBinding? = null
    private val argumentos: AcompanhamentoSolicitacaoFragmentArgs by navArgs()
    private val tipoEvento by lazy { argumentos.tipoSolicitacao }
    private val viewModel: SolicitacaoViewModel by viewModel()
    private val preferencias: PreferencesRepository by inject()

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAcompanhamentoSolicitacaoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configuraVisualizacaoMapa(savedInstanceState)
        getLastLocation()

    }

    @SuppressLint("MissingPermission", "FullarmLogNotUsed")
    private fun configuraVisualizacaoMapa(savedInstanceState: Bundle?) {
        with(binding.fragmentAcompanhamentoSolicitacaoMapView) {
            // The MapView's lifecycle is forwarded by hand; onResume is called at once so the map
            // renders without waiting for the fragment's own resume.
            onCreate(savedInstanceState)
            onResume()
            getMapAsync {
                try {
                    // The observer is registered inside the map callback so the GoogleMap instance
                    // exists before any location is drawn; it is tied to viewLifecycleOwner and
                    // stops when the view is destroyed.
                    localizacao.observe(viewLifecycleOwner) { latLgn ->
                        mostraLocalizacaoNoMapa(it, latLgn)
                        enviarSolicitacao(latLgn)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun mostraLocalizacaoNoMapa(googleMap: GoogleMap, localizacao: LatLng?) {
        // A null location draws nothing, though enviarSolicitacao is still called with it.
        if (localizacao != null) {
            // Zoom 15 frames roughly street level around the point.
            val cameraPosition = CameraPosition.Builder().zoom(15f).target(localizacao).build()
            val markerOptions = MarkerOptions().apply {
                position(localizacao)
                title(preferencias.usuario.nome)
            }
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            googleMap.addMarker(markerOptions)
        }
    }

    fun enviarSolicitacao(latLgn: LatLng?) {
        // A null location sends null latitude and longitude rather than skipping the request.
        val liveData = viewModel.enviaEvento(tipoEvento, latLgn?.latitude, latLgn?.longitude)
        liveData.observe(viewLifecycleOwner) {
            // A null result counts as not sent and shows the red status; a non-null Evento shows
            // green and goes on to the chat check.
            atualizaStatusTextView(it != null)
            it?.let(::habilitaChat)
        }
    }

    private fun habilitaChat(evento: Evento) {
        // Availability is looked up by the stored system id, not by the event.
        val liveData = viewModel.chatEstaDisponivel(preferencias.sistema.id)
        liveData.observe(viewLifecycleOwner) {
            // A null emission throws here instead of being treated as unavailable.
            it!!
            // The button is only ever shown; a false value leaves it in whatever state it already
            // had.
            if (it) with(binding.fragmentAcompanhamentoSolicitacaoChatFab) {
                show()
                setOnClickListener { abreChat(evento) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Suppress("FullarmTextUsed")
    private fun atualizaStatusTextView(enviado: Boolean) {
        with(binding.fragmentAcompanhamentoSolicitacaoStatus) {
            if (enviado) {
                text = getString(R.string.enviado)
                setTextColor(ContextCompat.getColor(context, R.color.verde))
            } else {
                text = getString(R.string.nao_enviada)
                setTextColor(ContextCompat.getColor(context, R.color.vermelho))
            }
        }

    }

    private fun abreChat(evento: Evento) {
        // If the fragment is detached, context is null and the tap does nothing.
        context?.let { context ->
            startActivity(
                ChatActivity.newInstance(
                    context = context,
                    monitoringId = evento.id_monitoramento,
                    conversationId = evento.id_conversa,
                    originId = evento.id_origem
                )
            )
        }
    }

}
