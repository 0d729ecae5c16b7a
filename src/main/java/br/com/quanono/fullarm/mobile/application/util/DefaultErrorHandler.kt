/*
 * Contract for turning an ErrorState into UI feedback, given either an explicit context with an
 * optional NavController and view, or a Fragment. It also offers a check for the blocked-system
 * state.
 */
package br.com.quanono.fullarm.mobile.application.util

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import br.com.quanono.fullarm.mobile.resource.ErrorState

interface DefaultErrorHandler {
    fun handle(errorState: ErrorState, context: Context, navController: NavController?, view: View?)
    fun handle(errorState: ErrorState, fragment: Fragment)
    fun isBlockedSystem(viewState: ErrorState) : Boolean
}
