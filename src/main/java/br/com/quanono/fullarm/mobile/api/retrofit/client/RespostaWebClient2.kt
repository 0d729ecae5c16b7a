/*
 * Newer result wrapper that also records the HTTP status code. The private constructor lets only
 * the nested Success and Error types extend it, so callers can branch on those two: Success always
 * has status SUCCESS and data, while Error carries a status with an optional message and code but
 * never data. The companion factories build the Error cases.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

abstract class RespostaWebClient2<T> private constructor(
    val data: T? = null,
    val message: String? = null,
    val status: Status? = null,
    val statusCode: Int? = null
) {
    class Success<T>(data: T, statusCode: Int) :
        RespostaWebClient2<T>(data = data, status = Status.SUCCESS, statusCode = statusCode)

    class Error<T>(status: Status,message: String? = null,statusCode: Int? = null) : RespostaWebClient2<T>(message=message, status=status, statusCode = statusCode)

    /**
     * CONNECTIONERROR is reported as SERVER when converted to the legacy status.
     */
    enum class Status {
        SUCCESS, BAD, UNAUTHORIZED, SERVER, METHODNOTALLOWED, DESELIALIZE, UNDETERMINED, FORBIDDEN, NOTFOUND, CONNECTIONERROR, CONFLICT
    }

    companion object {
        fun <T> sucesso(dados: T, statusCode: Int) = br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2.Success(
            data = dados,
            statusCode = statusCode
        )

        /**
         * erro defaults to an empty string rather than null, so a bad request built without a
         * message still has a non-null message.
         */
        fun <T> badRequest(erro: String? = "",statusCode: Int) =
            RespostaWebClient2.Error<T>(
                status = RespostaWebClient2.Status.BAD,
                statusCode = statusCode,
                message = erro
            )

        /**
         * Both this and notAllowed produce METHODNOTALLOWED, but only notAllowed records a
         * statusCode; conflict likewise leaves statusCode null.
         */
        fun <T> methodNotAllowed(message: String) = RespostaWebClient2.Error<T>(status = RespostaWebClient2.Status.METHODNOTALLOWED, message = message)

        fun <T> conflict(message: String) = RespostaWebClient2.Error<T>(status = RespostaWebClient2.Status.CONFLICT, message = message)

        fun <T> authorizationError(statusCode: Int) = RespostaWebClient2.Error<T>(status = RespostaWebClient2.Status.UNAUTHORIZED, statusCode = statusCode)

        fun <T> serverError(statusCode: Int) = RespostaWebClient2.Error<T>(
            status = RespostaWebClient2.Status.SERVER,
            statusCode = statusCode,
        )

        fun <T> notAllowed(statusCode: Int,error:String) = RespostaWebClient2.Error<T>(
            status = RespostaWebClient2.Status.METHODNOTALLOWED,
            statusCode = statusCode,
            message = error
        )

        /**
         * This factory, undetermined and connectionError set only the status, leaving message and
         * statusCode null.
         */
        fun <T> deserialize() = RespostaWebClient2.Error<T>(
            status = RespostaWebClient2.Status.DESELIALIZE,
        )

        fun <T> undetermined() = RespostaWebClient2.Error<T>(
            status = RespostaWebClient2.Status.UNDETERMINED,
        )

        fun <T> forbidden(statusCode: Int,error: String) = RespostaWebClient2.Error<T>(
            status = RespostaWebClient2.Status.FORBIDDEN,
            statusCode = statusCode,
            message = error
        )

        fun <T> notfound(statusCode: Int,error: String) = RespostaWebClient2.Error<T>(
            status = RespostaWebClient2.Status.NOTFOUND,
            statusCode = statusCode,
            message = error
        )

        fun <T> connectionError() = RespostaWebClient2.Error<T>(
            status = RespostaWebClient2.Status.CONNECTIONERROR,
        )
    }
}
