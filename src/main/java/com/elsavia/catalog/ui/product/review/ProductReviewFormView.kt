/*
 * The calls the review presenter makes to update the form screen.
 */
package com.elsavia.catalog.ui.product.review

import com.hannesdorfmann.mosby3.mvp.MvpView

interface ProductReviewFormView : MvpView {

    /**
     * The presenter uses this to resolve string resources by id.
     */
    fun getString(bazaar_voice_cgu : Int) : String

    fun setEmail(email : String?)

    fun showLoader(show : Boolean)

    fun onError(message : String?)

    fun displayBirthdateMissingWarning()

    fun displaySuccessThenFinish()
}
