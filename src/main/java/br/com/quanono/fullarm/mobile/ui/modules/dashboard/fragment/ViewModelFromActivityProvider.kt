/*
 * Resolves the MainViewModel through Koin into the ViewModelStore of whatever owner the producer
 * returns, so the fragment can share the instance held by that owner. The owner, the extras and
 * the Koin scope are all read again on each call.
 */
package br.com.quanono.fullarm.mobile.ui.modules.dashboard.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import br.com.quanono.fullarm.mobile.ui.modules.app.viewmodel.MainViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelFromActivityProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The owner is asked for at call time, not at construction, so it only has to be available
        // when the view model is first needed.
        val store = ownerProducer().viewModelStore
        // Extras from the producer take priority; without a producer, the fragment's default
        // creation extras are used.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        // The view model class is fixed to MainViewModel, and resolution uses the fragment's own
        // Koin scope together with the given qualifier and parameters.
        return resolveViewModel(MainViewModel::class, store, null, defaultExtras, qualifier, scope, parameters)
    }
}
