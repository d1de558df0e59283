/*
 * Builds sample SupportCaseDetail values: a support case from mockDurablifeSupportCase plus a
 * fixed timeline of four steps. Single-detail and list forms are also mapped to UI through toUi.
 * Across the steps, the DateSlot start and end times cover each mix of present and absent. A view
 * therefore sees a full slot, an end time only, a start time only and a bare date.
 */
package com.elsavia.feature.durablife.modelui.mocks

import com.elsavia.feature.durablife.domain.models.DateSlot
import com.elsavia.feature.durablife.domain.models.StatusType
import com.elsavia.feature.durablife.domain.models.SupportCaseDetail
import com.elsavia.feature.durablife.domain.models.SupportCaseStep
import com.elsavia.feature.durablife.modelui.entities.SupportCaseDetailUi
import com.elsavia.feature.durablife.modelui.mappers.toUi

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * The id and state reach only the nested support case. The steps never change with them, so every
 * detail carries the same timeline.
 */
internal fun mockDurablifeSupportCaseDetail(
    id: String = "R8013533366",
    state: StatusType = StatusType.IN_PROGRESS,
): SupportCaseDetail {
    // Steps run READY, IN_PROGRESS, CANCELED, RESOLVED. The last two share one date and differ
    // only in state and label.
    return SupportCaseDetail(
        supportCase = mockDurablifeSupportCase(
            id = id,
            state = state,
        ),
        steps = persistentListOf(
            SupportCaseStep(
                label = "Prêt",
                period = DateSlot(
                    date = LocalDate.of(2025, 6, 15),
                    startTime = LocalTime.of(8, 30),
                    endTime = LocalTime.of(9, 0),
                ),
                state = StatusType.READY,
            ),
            SupportCaseStep(
                label = "En cours",
                period = DateSlot(
                    date = LocalDate.of(2025, 6, 16),
                    startTime = null,
                    endTime = LocalTime.of(9, 0),
                ),
                state = StatusType.IN_PROGRESS,
            ),
            SupportCaseStep(
                label = "Annulé",
                period = DateSlot(
                    date = LocalDate.of(2025, 6, 17),
                    startTime = LocalTime.of(8, 30),
                    endTime = null,
                ),
                state = StatusType.CANCELED,
            ),
            SupportCaseStep(
                label = "Terminé",
                period = DateSlot(
                    date = LocalDate.of(2025, 6, 17),
                    startTime = null,
                    endTime = null,
                ),
                state = StatusType.RESOLVED,
            )
        ),
    )
}

/**
 * Relies on the defaults, so it maps the IN_PROGRESS case with id R8013533366.
 */
internal fun mockDurablifeSupportCaseDetailUi(): SupportCaseDetailUi {
    return mockDurablifeSupportCaseDetail().toUi()
}

/**
 * Builds one detail for each of the four states, using the same ids and order as
 * mockDurablifeSupportCases. Their step lists are identical.
 */
internal fun mockDurablifeSupportCasesDetail(): ImmutableList<SupportCaseDetail> {
    return persistentListOf(
        mockDurablifeSupportCaseDetail(id = "R8013533366", state = StatusType.IN_PROGRESS),
        mockDurablifeSupportCaseDetail(id = "R8013533367", state = StatusType.CANCELED),
        mockDurablifeSupportCaseDetail(id = "R8013533368", state = StatusType.READY),
        mockDurablifeSupportCaseDetail(id = "R8013533369", state = StatusType.RESOLVED),
    )
}

/**
 * Maps each detail in list order, so every UI entry holds the same four mapped steps.
 */
internal fun mockDurablifeSupportCasesDetailUi(): ImmutableList<SupportCaseDetailUi> {
    return mockDurablifeSupportCasesDetail().map { it.toUi() }.toImmutableList()
}
