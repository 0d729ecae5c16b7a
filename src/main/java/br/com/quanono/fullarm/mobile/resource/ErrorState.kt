/*
 * Closed set of error outcomes carried by ResourceNew, so a when over ErrorState can cover every
 * case without an else branch.
 */
package br.com.quanono.fullarm.mobile.resource

sealed class ErrorState(
    open val message: String? = null
) {
    /**
     * The object cases take no argument, so their message is always the base null.
     */
    object CouldNotAuthErrorState : ErrorState()
    object InternetConnectionErrorState : ErrorState()
    object BlockedSystemErrorState : ErrorState()
    data class AccessDeniedErrorState(override val message: String? = null) : ErrorState()
    data class AuthorizationErrorState(override val message: String? = null) : ErrorState()
    data class NotFoundErrorState(override val message: String? = null) : ErrorState()
    data class ConflictErrorState(override val message: String? = null) : ErrorState()
    data class UnexpectedErrorState(override val message: String? = null) : ErrorState()
}
