/*
 * Converts the slot filter into the Apollo AppointmentSlotFilter and passes startDate unchanged as
 * from. A null modes list becomes Absent, while an empty list stays Present and empty.
 */
@file:JvmName("BLGChatbotAppointmentSlotFilterKt")

package elsavia.network.models.chatbot.request

import elsavia.network.models.chatbot.toAppointmentMode
import com.apollographql.apollo.api.Optional
import com.elsavia.apollo.queries.type.AppointmentSlotFilter

fun BLGChatbotAppointmentSlotFilter.toChatbotAppointmentSlotFilter() =
    AppointmentSlotFilter(
        type = type.toAppointmentSlotType(),
        modes = Optional.presentIfNotNull(modes?.map { it.toAppointmentMode() }),
        from = startDate,
    )
