/*
 * Sealed base for rating-form questions, each with a code, label and mandatory flag.
 */
package com.elsavia.data.models.mkp.rating

import android.os.Parcelable

sealed class AbstractAssessment(
    open val code: String,
    open val label: String,
    open val mandatory: Boolean
) : Parcelable
