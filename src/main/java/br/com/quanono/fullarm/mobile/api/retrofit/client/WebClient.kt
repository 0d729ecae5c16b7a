/*
 * Turns the outcome of an enqueued Retrofit call into a RespostaWebClient and writes it into the
 * caller's LiveData. executaRequisicao starts the call asynchronously and returns immediately. The
 * callback then sets exactly one value: on failure it is chosen by exception type, on a response
 * by HTTP status. Some unexpected cases are also logged to Crashlytics.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import androidx.lifecycle.MutableLiveData

import com.fasterxml.jackson.databind.exc.MismatchedInputException
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Deprecated("Use NewBaseClient")
interface WebClient {

    fun <T> executaRequisicao(
        call: Call<T>,
        liveData: MutableLiveData<RespostaWebClient<T>>
    ) {

        // LiveData.value may only be set on the main thread, so these assignments depend on the
        // callback being delivered there.
        call.enqueue(object : Callback<T> {

            override fun onFailure(call: Call<T>, t: Throwable) {
                // The class names are compared exactly, so a subclass of MismatchedInputException
                // falls through to the undetermined branch.
                when(t::class.java.name){
                    MismatchedInputException::class.java.name -> {
                        liveData.value = RespostaWebClient.deserialize()
                        FirebaseCrashlytics.getInstance().log(t.cause?.message ?: t.toString())

                    } else -> {
                    liveData.value = RespostaWebClient.undetermined()
                    FirebaseCrashlytics.getInstance().log("Request: $call \n ${t.cause} ")
                    }
                }
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Branches are tried top to bottom and the first match sets the value. A code that
                // matches none of them becomes undetermined and is logged along with its error
                // body.
                when(response.code()){
                    in SUCCESS -> liveData.value =
                        RespostaWebClient.sucesso(response.body() as T)

                    HttpURLConnection.HTTP_BAD_REQUEST -> {
                        // The error body is passed on as raw text. Because of the safe call, the
                        // message is null when no error body exists.
                        liveData.value = RespostaWebClient.badRequest(response.errorBody()?.string())
                    }

                    HttpURLConnection.HTTP_UNAUTHORIZED -> liveData.value = RespostaWebClient.authorizationError()

                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        liveData.value = RespostaWebClient.forbidden()
                    }


                    HttpURLConnection.HTTP_BAD_METHOD -> {
                        liveData.value = RespostaWebClient.notAllowed()
                        FirebaseCrashlytics.getInstance().log("Erro code: ${response.code()}\n${response.errorBody()?.string()} ")
                    }

                    HttpURLConnection.HTTP_NOT_FOUND-> liveData.value = RespostaWebClient.notfound()

                    HttpURLConnection.HTTP_CONFLICT-> liveData.value = RespostaWebClient.conflict()

                    in SERVER_ERROR-> liveData.value = RespostaWebClient.serverError()

                    else -> {
                        liveData.value = RespostaWebClient.undetermined()
                        FirebaseCrashlytics.getInstance().log("Erro code: ${response.code()}\n${response.errorBody()?.string()} ")
                    }

                }
            }
        })
    }
}
