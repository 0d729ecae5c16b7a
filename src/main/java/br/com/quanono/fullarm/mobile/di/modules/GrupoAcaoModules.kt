/*
 * Registers AddActionViewModel with Koin, resolving both constructor arguments by type from the
 * container.
 */
package br.com.quanono.fullarm.mobile.di.modules

import br.com.quanono.fullarm.mobile.ui.bottomsheet.viewmodel.AddActionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val triggerActionsModules = module {
    viewModel {
        AddActionViewModel(
            get(),
            get()
        )
    }
}
