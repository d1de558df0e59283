/*
 * Presenter contract for the review form: it prepares the form, submits a finished review and
 * exposes the terms page address.
 */
package com.elsavia.catalog.ui.product.review

import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import org.threeten.bp.LocalDate

interface ProductReviewFormPresenter : MvpPresenter<ProductReviewFormView> {
    fun initForm()
    fun sendReview(email: String, productId: String, rating: Int, title: String, pseudo: String, reviewText: String, firstUsageDate: LocalDate, sendEmailOnPublish: Boolean)
    val cguUrl: String
}
