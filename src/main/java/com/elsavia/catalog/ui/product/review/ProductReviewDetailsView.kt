/*
 * Marker view contract combining the MVP view with HTTP error reporting; it adds no members.
 */
package com.elsavia.catalog.ui.product.review

import com.elsavia.catalog.ui.views.HttpErrorView
import com.hannesdorfmann.mosby3.mvp.MvpView

interface ProductReviewDetailsView : MvpView, HttpErrorView
