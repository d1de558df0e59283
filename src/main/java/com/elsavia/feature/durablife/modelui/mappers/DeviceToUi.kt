/*
 * Maps a domain Device, with its optional support case status, into the DeviceUi model for a
 * Compose screen. Text that needs string resources is wrapped in lambdas, because stringResource
 * only runs inside composition. The header comes from StatusType?.toUi, which turns the case state
 * and its status date into a StatusTypeUi, and the header exists only when that result is
 * non-null.
 */
package com.elsavia.feature.durablife.modelui.mappers

import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.feature.durablife.domain.models.Device
import com.elsavia.feature.durablife.domain.models.StatusType
import com.elsavia.feature.durablife.modelui.entities.DeviceContentUi
import com.elsavia.feature.durablife.modelui.entities.DeviceHeaderUi
import com.elsavia.feature.durablife.modelui.entities.DeviceUi
import com.elsavia.feature.durablife.modelui.entities.StatusTypeUi
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal fun Device.toUi(): DeviceUi {
    // The header chain gives null when the device has no support case, no status or no state, so
    // DeviceUi then has no header; supportCaseId is null without a case.
    return DeviceUi(
        reference = this.reference,
        saleId = this.saleId,
        supportCaseId = this.supportCase?.id,
        saleLineItemId = this.saleLineItemId,
        buyingDate = this.buyingDate,
        header = this.supportCase?.status
            ?.state
            ?.toUi(this.supportCase?.status?.date)
            ?.let {
                // The saleId text is formatted from the support case id, with an empty string as
                // fallback, and resolvedAt holds the same status date that chose RESOLVED or
                // COMPLETED.
                DeviceHeaderUi(
                    saleId = {
                        stringResource(
                            R.string.durablife_item_id,
                            this.supportCase?.id ?: ""
                        )
                    },
                    statusType = it,
                    resolvedAt = this.supportCase?.status?.date
                )
            },
        content = DeviceContentUi(
            imgUrl = this.imgUrl,
            brand = this.brand,
            name = this.name,
            ref = { stringResource(R.string.durablife_item_ref, String.format(this.reference)) },
            buyingDate = {
                stringResource(
                    R.string.durablife_item_purchase,
                    this.buyingDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                )
            }
        )
    )
}

internal fun StatusType?.toUi(resolvedAt: LocalDate?): StatusTypeUi? {
    // Only null reaches else, since the when in toTimelineUi covers all four StatusType values
    // without one; a null result means no header.
    return when (this) {
        StatusType.IN_PROGRESS -> StatusTypeUi.IN_PROGRESS
        StatusType.RESOLVED -> {
            // Resolved more than one month before today shows as COMPLETED, with the header's date.
            // Exactly one month ago is not "before", so it stays RESOLVED. A null date always
            // stays RESOLVED.
            if (resolvedAt != null && resolvedAt.isBefore(LocalDate.now().minusMonths(1))) {
                StatusTypeUi.COMPLETED
            } else {
                StatusTypeUi.RESOLVED
            }
        }

        StatusType.READY -> StatusTypeUi.READY
        StatusType.CANCELED -> StatusTypeUi.CANCELED
        else -> null
    }
}
