/*
 * A ViewPager whose touch interception catches any exception from the base class, prints its stack
 * trace and reports the event as not intercepted.
 */
package br.com.quanono.fullarm.mobile.ui.custom.hack

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

//Contornar erro do ViewPager
class HackyViewPager: ViewPager {

    /**
     * The non-null assertion throws when a null context is passed.
     */
    constructor(context: Context?): super(context!!)
    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

}
