/*
 * Fetches the registered problems for the current system and reports a chosen problem with a
 * free-text description. Both methods read the system from preferences at call time and build the
 * request on a lazily created OrdemServicoService. Each hands the request to executaRequisicao
 * along with a new MutableLiveData, then returns that LiveData for the caller to observe.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.RetrofitClient
import br.com.quanono.fullarm.mobile.api.retrofit.service.OrdemServicoService
import br.com.quanono.fullarm.mobile.modelo.Problema
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OrderServiceWebClient(private val preferences: PreferencesRepository) : WebClient, KoinComponent {
    /**
     * Created on first access through Koin with the Auth client type, so constructing this class
     * does not touch the Retrofit setup.
     */
    private val service by lazy {
        get<RetrofitClient>().getRetrofitWithHttpClient(RetrofitClient.Companion.ClientType.Auth)
                .create(OrdemServicoService::class.java)
    }

    fun getAllRegisteredProblems(): MutableLiveData<RespostaWebClient<List<Problema>>> {
        val data = MutableLiveData<RespostaWebClient<List<Problema>>>()
        val system = preferences.sistema

        executaRequisicao(service.getAllRegisteredProblems(system.id), data)

        return data
    }

    fun sendProblem(problem: Problema, description: String): MutableLiveData<RespostaWebClient<ResponseBody>> {
        val data = MutableLiveData<RespostaWebClient<ResponseBody>>()
        val system = preferences.sistema

        // The problem supplies both its id and its descricao, while description carries the user's
        // own text.
        executaRequisicao(service.sendProblem(system.id, problem.id, problem.descricao, description), data)

        return data
    }
}
