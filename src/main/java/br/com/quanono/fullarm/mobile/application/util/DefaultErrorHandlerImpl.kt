/*
 * Reacts to an ErrorState by showing a Snackbar, navigating, or restarting at LoginActivity, and
 * treats every UI target as optional: a null view skips the Snackbar and a null NavController
 * skips navigation. The Fragment overload takes the context, NavController and view from the
 * fragment and forwards them to the explicit overload, which delegates to handleError.
 * BlockedSystemErrorState gets no reaction here and is only recognized through isBlockedSystem.
 */
package br.com.quanono.fullarm.mobile.application.util

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.extension.haveActiveInternetAccess
import br.com.quanono.fullarm.mobile.resource.ErrorState
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity
import com.google.android.material.snackbar.Snackbar
import org.koin.core.component.KoinComponent

class DefaultErrorHandlerImpl : DefaultErrorHandler, KoinComponent {

    private fun handleError(errorState: ErrorState, context: Context, navController: NavController?, view: View?) {
        when (errorState) {
            is ErrorState.AccessDeniedErrorState -> {
                view?.let {
                    Snackbar.make(it, context.getString(R.string.mensagem_acesso_negado), Snackbar.LENGTH_SHORT)
                        .show()
                }
            }

            is ErrorState.AuthorizationErrorState -> {
                // Unlike TratadorDeErros, no preference is consulted here: an authorization error
                // always restarts at LoginActivity with the expired-session extra and clears the
                // task.
                val intent = Intent(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("SESSAO_EXPIRADA", true)
                val bundle = ActivityOptionsCompat.makeCustomAnimation(
                    context,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                ).toBundle()
                ContextCompat.startActivity(context, intent, bundle)
            }

            is ErrorState.BlockedSystemErrorState -> {}
            ErrorState.InternetConnectionErrorState -> {
                // Offline leads to the no-internet screen; online shows the connection Snackbar
                // instead.
                if (!context.haveActiveInternetAccess()) {
                    openNoInternetScreen(navController)
                } else {
                    view?.let {
                        Snackbar.make(it, context.getString(R.string.mensagem_erro_de_conexao), Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            is ErrorState.NotFoundErrorState -> {
                view?.let {
                    Snackbar.make(it, context.getString(R.string.nao_encontrado), Snackbar.LENGTH_SHORT).show()
                }
            }

            is ErrorState.UnexpectedErrorState -> {
                view?.let {
                    Snackbar.make(
                        it,
                        context.getString(R.string.mensagem_de_erro_padrao),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            // Resets navigation to start at expirado_fragment; with a null NavController nothing
            // is shown.
            ErrorState.CouldNotAuthErrorState -> {
                showTokenRenewError(navController)
            }

            else -> {
                view?.let {
                    Snackbar.make(
                        it,
                        context.getString(R.string.mensagem_de_erro_padrao),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun showTokenRenewError(navController: NavController?) {
        // The safe calls stop on a null controller, so the graph is replaced only when one exists;
        // assigning it resets the back stack to expirado_fragment.
        navController?.navInflater?.inflate(R.navigation.main_nav_graph)?.let { graph ->
            graph.setStartDestination(R.id.expirado_fragment)
            navController.graph = graph
        }
    }

    override fun handle(errorState: ErrorState, context: Context, navController: NavController?, view: View?) {
        this.handleError(errorState, context, navController, view)
    }

    override fun handle(errorState: ErrorState, fragment: Fragment) {
        // A detached fragment has no context, and the error is then dropped silently; otherwise
        // findNavController throws if the fragment is outside a NavHost, and requireView throws if
        // the fragment has no view yet.
        fragment.context?.let {
            this.handle(
                errorState = errorState,
                context = it,
                navController = fragment.findNavController(),
                view = fragment.requireView()
            )
        }
    }

    override fun isBlockedSystem(viewState: ErrorState): Boolean {
        // True only for BlockedSystemErrorState, so a caller can branch on it before calling
        // handle or instead of calling it.
        return viewState is ErrorState.BlockedSystemErrorState
    }

    private fun openNoInternetScreen(navController: NavController?) {
        try {
            // A null controller skips navigation; exceptions from an unreachable destination are
            // printed and swallowed.
            navController?.navigate(R.id.sem_internet_fragment)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
