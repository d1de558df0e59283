/*
 * Holds one birthday check's amount, type, id and program status as a Parcelable value that can be
 * passed between Android components.
 */
package com.elsavia.catalog.models.bff

import android.os.Parcelable
import com.elsavia.catalog.models.graphql.type.CheckType
import com.elsavia.catalog.models.graphql.type.StatusProgram
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Burn date, expiration date and program status may be null.
 */
@Parcelize
data class BirthdayCheck(
    val amount: Amount,
    val birthdayCheckType: CheckType,
    val burnDate: LocalDate?,
    val expirationDate: LocalDate?,
    val id: String,
    val statusProgram: StatusProgram?
) : Parcelable
