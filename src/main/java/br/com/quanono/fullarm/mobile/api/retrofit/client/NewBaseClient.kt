/*
 * Wraps suspend Retrofit calls so callers get a RespostaWebClient2 instead of a raw Response or an
 * exception. safeApiCall switches to the dispatcher, runs the request, and hands the Response to
 * handleApiResponse, which picks a result by HTTP status. Any Throwable other than cancellation or
 * an Error goes to handleApiCallException, which picks a result by exception class. Both handlers
 * log unexpected cases to Crashlytics, which comes from Koin, so Koin must provide
 * FirebaseCrashlytics before the first logged case.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

import android.annotation.SuppressLint
import com.fasterxml.jackson.databind.exc.MismatchedInputException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * The dispatcher defaults to Dispatchers.IO, and OccurrenceWebClient keeps that default.
 */
abstract class NewBaseClient(private val dispatcher: CoroutineDispatcher = Dispatchers.IO) :
    KoinComponent {

    /**
     * Resolved from Koin on first access, not when the client is constructed.
     */
    private val firebaseCrashlytics: FirebaseCrashlytics by inject()

    // Runs the request on the dispatcher and maps its response or failure to a RespostaWebClient2
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): RespostaWebClient2<T> {
        return withContext(dispatcher) {
            lateinit var response: Response<T>
            // Both the request and the mapping of its response are wrapped, so any Throwable from
            // either, except cancellation or an Error, comes back as a RespostaWebClient2.
            return@withContext try {
                response = apiCall.invoke()


                return@withContext try {
                    handleApiResponse(response)

                } catch (e: Throwable) {
                    // Rethrowing keeps coroutine cancellation working and lets Errors such as
                    // OutOfMemoryError propagate; catching them here would turn a cancelled
                    // request into an ordinary result.
                    if (e is CancellationException || e is Error) throw e
                    handleApiCallException(e, apiCall)
                }
            } catch (e: Throwable) {
                if (e is CancellationException || e is Error) throw e
                handleApiCallException(e, apiCall)
            }
        }
    }

    @SuppressLint("LogNotTimber")
    internal fun <T> handleApiResponse(call: Response<T>?): RespostaWebClient2<T> {
        // A null Response skips the when and falls through to undetermined at the end.
        call?.apply {
            // Branches are tried top to bottom, so a code inside SUCCESS returns success before
            // any specific code is checked. For example, 404 gives notfound with the error body
            // text, or an empty string when there is no error body.
            return when (code()) {
                in SUCCESS -> RespostaWebClient2.sucesso(body() as T, code())

                400 -> {
                    RespostaWebClient2.badRequest(call.errorBody()?.string(), call.code())
                }

                401 -> {
                    RespostaWebClient2.authorizationError(call.code())
                }

                403 -> {
                    // The string template turns a missing error body into the text null.
                    RespostaWebClient2.forbidden(call.code(), "${call.errorBody()?.string()}")
                }

                405 -> {
                    firebaseCrashlytics.log(
                        "Erro code: ${call.code()}\n" +
                                "${call.errorBody()?.string()} "
                    )

                    RespostaWebClient2.methodNotAllowed(
                        call.message()
                            ?: (call.errorBody()?.string() ?: "")
                    )
                }

                404 -> {
                    RespostaWebClient2.notfound(
                        call.code(), call.errorBody()?.string() ?: ""
                    )
                }
                409 -> {
                    RespostaWebClient2.conflict(call.message())
                }

                in SERVER_ERROR -> {
                    RespostaWebClient2.serverError(call.code())
                }

                else -> {
                    // Any code that no branch above matches is logged with its error body and
                    // mapped to undetermined.
                    firebaseCrashlytics.log(
                        "Erro code: ${call.code()}\n" +
                                "${call.errorBody()?.string()} "
                    )
                    RespostaWebClient2.undetermined()
                }
            }
        }
        return RespostaWebClient2.undetermined()
    }

    @SuppressLint("LogNotTimber")
    internal fun <T> handleApiCallException(
        e: Throwable,
        call: suspend () -> Response<T>
    ): RespostaWebClient2<T> {
        // Exceptions are matched by exact class name, so a subclass does not match. Jackson's
        // InvalidFormatException, which extends MismatchedInputException, falls to the else branch
        // and yields undetermined, not deserialize.
        val className = e.javaClass.name
        return when {

            className == MismatchedInputException::class.java.name -> {
                firebaseCrashlytics.log(
                    e.cause?.message ?: e.toString()
                )

                RespostaWebClient2.deserialize()
            }

            // A failed host lookup or a socket timeout counts as a connection error; other
            // IOExceptions, such as a refused connection, reach the else branch.
            className == UnknownHostException::class.java.name ||
                    className == SocketTimeoutException::class.java.name -> {
                firebaseCrashlytics.log(
                    e.cause?.message ?: e.toString()
                )

                RespostaWebClient2.connectionError()
            }

            else -> {

                // Logs the request lambda's class and the cause, which prints as null when the
                // exception has none.
                firebaseCrashlytics.log(
                    "Request: ${call.javaClass} \n ${e.cause} "
                )
                RespostaWebClient2.undetermined()
            }
        }
    }
}
