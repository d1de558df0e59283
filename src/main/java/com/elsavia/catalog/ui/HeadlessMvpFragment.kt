/*
 * Lets a fragment without its own layout run its view setup on its parent fragment's view,
 * replaying the bundle saved in onCreate into onViewCreated when it starts.
 */
package com.elsavia.catalog.ui

import android.os.Bundle
import android.view.View
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

abstract class HeadlessMvpFragment<V : MvpView, P : MvpPresenter<V>> : BaseMvpFragment<V, P>() {

    private var savedInstanceState : Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
    }

    override fun onStart() {
        val view = requireParentFragment().requireView()
        onViewCreated(view, savedInstanceState)
        // Every start repeats the setup, but only the first start after creation gets the bundle.
        savedInstanceState = null
        super.onStart()
    }
}
