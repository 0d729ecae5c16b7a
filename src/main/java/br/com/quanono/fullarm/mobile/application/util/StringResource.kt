/*
 * Wraps a string resource id; the annotation lets lint check that the value is one.
 */
package br.com.quanono.fullarm.mobile.application.util

import androidx.annotation.StringRes

data class StringResource(@StringRes val resId: Int)
