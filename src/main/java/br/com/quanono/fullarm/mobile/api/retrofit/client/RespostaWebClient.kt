/*
 * Legacy result wrapper: a Status plus optional data or error text, built through the companion
 * factories. Only sucesso fills dados and only badRequest fills erro; every other factory leaves
 * both null, and no factory yields CONNECTIONERROR.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.client

class RespostaWebClient<T> (
    val status: br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient.Status,
    val dados: T? = null,
    val erro: String? = null
) {

    enum class Status {
        /**
         * convertToLegacyStatus maps RespostaWebClient2 statuses onto these by constant name, so
         * renaming or removing one changes the mapping; a name with no match here, such as
         * METHODNOTALLOWED, becomes SERVER.
         */
        SUCCESS , BAD , UNAUTHORIZED , SERVER , NOTALLOWED , DESELIALIZE , UNDETERMINED,FORBIDDEN,NOTFOUND,CONNECTIONERROR,CONFLICT
    }


    companion object {
        fun <T> sucesso(dados: T) = RespostaWebClient(
            Status.SUCCESS,
            dados,
            null
        )

        /**
         * erro may be null and is passed through unchanged.
         */
        fun <T> badRequest(erro: String?) =
            RespostaWebClient<T>(
                Status.BAD,
                null,
                erro
            )
        fun <T> authorizationError() = RespostaWebClient<T>(
            Status.UNAUTHORIZED,
            null,
            null
        )
        fun<T> serverError() = RespostaWebClient<T>(
            Status.SERVER,
            null,
            null
        )
        fun<T> notAllowed() = RespostaWebClient<T>(
            Status.NOTALLOWED,
            null,
            null
        )

        fun<T> deserialize() = RespostaWebClient<T>(
            Status.DESELIALIZE,
            null,
            null
        )
        fun<T> undetermined() = RespostaWebClient<T>(
            Status.UNDETERMINED,
            null,
            null
        )

        fun<T> forbidden() = RespostaWebClient<T>(
            Status.FORBIDDEN,
            null,
            null
        )

        fun<T> notfound() = RespostaWebClient<T>(
            Status.NOTFOUND,
            null,
            null
        )

        fun<T> conflict() = RespostaWebClient<T>(
            Status.CONFLICT,
            null,
            null
        )
    }
}
