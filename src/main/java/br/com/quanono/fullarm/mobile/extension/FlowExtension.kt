/*
 * Collects the flow in the owner's lifecycleScope, suspending while below STARTED and cancelling
 * when that scope ends.
 */
package br.com.quanono.fullarm.mobile.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T> Flow<T>.collectWhenStarted(lifecycleOwner: LifecycleOwner, collector: FlowCollector<T>) {
    lifecycleOwner.lifecycleScope.launchWhenStarted {
        collect(collector)
    }
}
