/*
 * Converts support case domain models into UI models: a summary of one case, a detail view with
 * its step timeline, and a timeline status for each step. SupportCase.toUi and
 * SupportCaseDetail.toUi build the same header and product shapes and reuse StatusType?.toUi, so
 * the RESOLVED-to-COMPLETED rule applies here as well. Missing device fields become empty strings,
 * and displayed text is held in lambdas that call stringResource during composition.
 * SupportCaseDetail.toUi maps each step through SupportCaseStep.toUi into an immutable history
 * list in the steps' order.
 */
package com.elsavia.feature.durablife.modelui.mappers

import androidx.compose.ui.res.stringResource
import com.elsavia.core.R
import com.elsavia.data.utils.format
import com.elsavia.data.utils.toDeviceTimeZonedLocalDateTime
import com.elsavia.feature.durablife.domain.models.StatusType
import com.elsavia.feature.durablife.domain.models.SupportCase
import com.elsavia.feature.durablife.domain.models.SupportCaseDetail
import com.elsavia.feature.durablife.domain.models.SupportCaseStep
import com.elsavia.feature.durablife.modelui.entities.SupportCaseDetailHeaderUi
import com.elsavia.feature.durablife.modelui.entities.SupportCaseDetailProductUi
import com.elsavia.feature.durablife.modelui.entities.SupportCaseDetailUi
import com.elsavia.feature.durablife.modelui.entities.SupportCaseUi
import com.elsavia.feature.durablife.modelui.entities.TimelineItemUi
import kotlinx.collections.immutable.toImmutableList
import org.threeten.bp.LocalDateTime

internal fun SupportCase.toUi(): SupportCaseUi {
    val sc = this
    // The shown ref strips leading zeros, so "000123" shows as "123" and an all-zero reference
    // shows as empty, while the reference field keeps the raw value; brand and name are trimmed
    // after null becomes empty.
    return SupportCaseUi(
        folderId = sc.folderId,
        reference = sc.device?.reference ?: "",
        header = SupportCaseDetailHeaderUi(
            id = { stringResource(R.string.durablife_item_id, sc.id) },
            statusType = sc.status?.state?.toUi(sc.status?.date),
            resolvedAt = sc.status?.date
        ),
        product = SupportCaseDetailProductUi(
            ref = {
                stringResource(
                    R.string.durablife_item_ref,
                    sc.device?.reference?.trimStart('0') ?: ""
                )
            },
            brand = (sc.device?.brand ?: "").trim(),
            name = (sc.device?.name ?: "").trim(),
            imageUrl = sc.device?.imgUrl ?: ""
        )
    )
}

/**
 * Here the whole case may be null; then id, reference and image are empty, the header has no
 * status or date, and only history still comes from steps.
 */
internal fun SupportCaseDetail.toUi(): SupportCaseDetailUi {
    val supportCase = this.supportCase
    return SupportCaseDetailUi(
        id = supportCase?.id ?: "",
        reference = supportCase?.device?.reference ?: "",
        header = SupportCaseDetailHeaderUi(
            id = { stringResource(R.string.durablife_item_id, supportCase?.id ?: "") },
            statusType = supportCase?.status?.state?.let { it.toUi(supportCase.status?.date) },
            resolvedAt = supportCase?.status?.date
        ),
        product = SupportCaseDetailProductUi(
            ref = {
                stringResource(
                    R.string.durablife_item_ref,
                    supportCase?.device?.reference?.trimStart('0') ?: ""
                )
            },
            brand = (supportCase?.device?.brand ?: "").trim(),
            name = (supportCase?.device?.name ?: "").trim(),
            imageUrl = supportCase?.device?.imgUrl ?: ""
        ),
        history = steps.map { it.toUi() }.toImmutableList()
    )
}

/**
 * The date text is empty when the step has no period. A missing state shows as IN_PROGRESS.
 */
internal fun SupportCaseStep.toUi(): TimelineItemUi =
    TimelineItemUi(
        label = this.label,
        date = {
            this.period
                ?.let {
                    // Each time that is present is joined to the period's date and converted by
                    // toDeviceTimeZonedLocalDateTime; a missing time stays null and selects a
                    // different template below.
                    val startDateTime = it.startTime?.let { st ->
                        LocalDateTime
                            .of(it.date, st)
                            .toDeviceTimeZonedLocalDateTime()
                    }
                    val endDateTime = it.endTime?.let { et ->
                        LocalDateTime
                            .of(it.date, et)
                            .toDeviceTimeZonedLocalDateTime()
                    }
                    val startTime = startDateTime?.toLocalTime()
                    val endTime = endDateTime?.toLocalTime()
                    // Only the full-period branch uses this date: the converted end first, then
                    // the converted start, then the period's date; the single-time branches format
                    // it.date directly.
                    val date = endDateTime?.toLocalDate()
                        ?: startDateTime?.toLocalDate()
                        ?: it.date

                    // With both times, one template shows the date, the start time and the end
                    // time; a period with only a start time takes the start-period template, and
                    // one with neither time shows the date alone.
                    if (startTime != null && endTime != null) {
                        stringResource(
                            R.string.durablife_follow_up_timeline_full_period,
                            date.format(),
                            startTime.format(),
                            endTime.format()
                        )
                    } else if (startTime != null && endTime == null) {
                        stringResource(
                            R.string.durablife_follow_up_timeline_start_period,
                            it.date.format(),
                            startTime.format()
                        )
                    } else if (startTime == null && endTime != null) {
                        stringResource(
                            R.string.durablife_follow_up_timeline_end_period,
                            it.date.format(),
                            endTime.format()
                        )
                    } else {
                        stringResource(
                            R.string.durablife_follow_up_timeline_no_period,
                            it.date.format()
                        )
                    }
                } ?: ""
        },
        status = this.state?.toTimelineUi() ?: TimelineItemUi.Status.IN_PROGRESS
    )

/**
 * READY shows as COMPLETED and CANCELED as CLOSED; the when has no else branch, so a new
 * StatusType value stops this from compiling until it is mapped.
 */
internal fun StatusType.toTimelineUi(): TimelineItemUi.Status {
    return when (this) {
        StatusType.IN_PROGRESS -> TimelineItemUi.Status.IN_PROGRESS
        StatusType.RESOLVED -> TimelineItemUi.Status.RESOLVED
        StatusType.READY -> TimelineItemUi.Status.COMPLETED
        StatusType.CANCELED -> TimelineItemUi.Status.CLOSED
    }
}
