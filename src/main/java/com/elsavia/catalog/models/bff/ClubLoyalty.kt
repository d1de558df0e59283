/*
 * Holds a customer's loyalty membership as an immutable value that Android can pass between
 * components as a Parcelable.
 */
package com.elsavia.catalog.models.bff

import android.os.Parcelable
import com.elsavia.catalog.models.graphql.type.ProgramLoyalty
import com.elsavia.catalog.models.graphql.type.StatusProgram
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * Only id is required; every other field is nullable.
 */
@Parcelize
data class ClubLoyalty(
    val birthdayCheck: BirthdayCheck?,
    val endDate: LocalDate?,
    val id: String,
    val jackpot: Jackpot?,
    val program: ProgramLoyalty?,
    val startDate: LocalDate?,
    val status: StatusProgram?,
    val terminable: Boolean?
) : Parcelable
