/*
 * Callbacks the rating presenter drives; each error callback defaults fatal to true exactly when
 * ErrorClassifier does not deem the error recoverable.
 */
package com.elsavia.catalog.ui.mkp.rating

import com.elsavia.catalog.ErrorClassifier
import com.elsavia.data.models.mkp.rating.MkpRatingForm
import com.hannesdorfmann.mosby3.mvp.MvpView

interface MkpRatingView : MvpView {

    fun displayForm(form: MkpRatingForm)

    fun notifyFormHasBeenSent()

    fun displayErrorLoadingForm(error: Throwable, fatal: Boolean = !ErrorClassifier.isRecoverable(error))

    fun displayErrorSendingForm(error: Throwable, fatal: Boolean = !ErrorClassifier.isRecoverable(error))
}
