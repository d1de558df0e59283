/*
 * Immutable form state for publishing a review, made Parcelable by @Parcelize so it can be written
 * to a Bundle.
 */
package com.elsavia.ui.article.productsheet.review.publish

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.threeten.bp.LocalDate

/**
 * Defaults are rating 0 and cgu false. dateUsage is set to today's date each time an instance is
 * built without one.
 */
@Parcelize
data class PublishForm(
  val email: String = "",
  val rating: Int = 0,
  val title: String = "",
  val text: String = "",
  val pseudo: String = "",
  val dateUsage: LocalDate = LocalDate.now(),
  val cgu: Boolean = false
) : Parcelable
