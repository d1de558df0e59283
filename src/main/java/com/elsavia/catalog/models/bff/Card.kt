/*
 * Describes a card by its id, its program and optional start and end dates, as a Parcelable value.
 */
package com.elsavia.catalog.models.bff

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class Card(
    val cardId: String,
    val program: Program,
    val startDate: LocalDate?,
    val endDate: LocalDate?
) : Parcelable {
    enum class Program {
        B,
        BPLUS
    }

    /**
     * True only when the program is BPLUS.
     */
    val isBPLUS: Boolean
        get() = program == Program.BPLUS

    companion object {
        /**
         * These are the string forms "B" and "B+", kept apart from the enum names.
         */
        const val B = "B"
        const val BPLUS = "B+"
    }
}
