/*
 * Handles an order event that has been sent. It logs the event to analytics, navigates to the
 * request-tracking screen with the event as its argument, and sets the activity title to the
 * event's description.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.modelo.event.OrderEventRequest
import br.com.quanono.fullarm.mobile.ui.modules.solicitacao.fragment.AcompanhamentoSolicitacaoFragmentArgs

internal class SendOrderEventAction(private val eventReq: OrderEventRequest,
                                    private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        // The event is packed into the destination's argument bundle first; that bundle is what
        // navigate receives.
        AcompanhamentoSolicitacaoFragmentArgs.Builder(eventReq.event).build().toBundle().let {
            fragment.analytics.eventOrderEventSent(eventReq, true)
            fragment.findNavController().navigate(R.id.action_global_para_acompanhamento_solicitacoes_fragment, it)
            // activity is nullable here, so the title is left unchanged when it is null.
            fragment.activity?.title = fragment.getString(eventReq.description)
        }
    }
}
