/*
 * Extends oj by gating its screen-opening calls on a settable ml handler and a cached flag in
 * shared preferences, then passing the activity's fragment manager to hl.
 */
package io.didomi.sdk

import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.MutableStateFlow

class ll : oj {

    private var handler: ml? = null

    private val firstState = MutableStateFlow(false)
    private val secondState = MutableStateFlow(false)

    fun a(handler: ml?) {
        this.handler = handler
    }

    override fun a(sharedPreferences: SharedPreferences): Boolean {
        // Returns true unless the stored Didomi_WebSdk_Cached flag is true; a missing key counts
        // as false.
        return !(sharedPreferences.getBoolean("Didomi_WebSdk_Cached", false))
    }

    override fun g(): Boolean {
        // Elvis binds tighter than &&, so a null handler makes this false.
        return super.g() && handler?.b() ?: false && !(handler?.c() ?: false)
    }

    override fun h(): MutableStateFlow<Boolean> {
        return firstState
    }

    override fun d(): MutableStateFlow<Boolean> {
        return secondState
    }

    override fun a(activity: FragmentActivity) {
        if (g()) {
            return
        }
        super.a(activity)
        hl.a(activity.supportFragmentManager)
    }

    override fun a(activity: FragmentActivity, subScreenType: vd) {
        // When a() holds, neither super nor hl is called.
        if (a()) return
        super.a(activity, subScreenType)
        // 1 selects the vendors sub screen, 0 any other
        val subScreenIndex = if (subScreenType == vd.Vendors) 1 else 0
        hl.a(activity.supportFragmentManager, subScreenIndex)
    }

    override fun a(): Boolean {
        return (super.g() || super.i()) && handler?.c() ?: false
    }

    override fun e() {
        super.e()
        if (c().value) {
            // handler.g() runs only when c() is set and the handler also reports c() true.
            if (handler?.c() == true) {
                handler?.g()
            }
        }
    }
}
