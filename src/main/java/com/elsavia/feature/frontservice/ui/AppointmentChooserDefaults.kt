/*
 * Lays out appointment choices as one card per calendar day, for plain time slots, appointments
 * and appointment slots. Each function groups its list by date and marks a card selected when that
 * day's group holds the selected item. It then hands the group to an inner composable that draws
 * the entries and passes clicks back to the caller.
 */
package com.elsavia.feature.frontservice.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.elsavia.feature.frontservice.modelui.AppointmentSlotUi
import com.elsavia.feature.frontservice.modelui.AppointmentUi
import com.elsavia.feature.frontservice.modelui.TimeSlotUi
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object AppointmentChooserDefaults {

	/**
	 * The selected card is found with contains, so it is matched by equality. A null selection
	 * leaves every card unselected.
	 */
	@Composable
	fun Time(
		timeSlots: ImmutableList<TimeSlotUi>,
		modifier: Modifier = Modifier,
		selectedTimeSlot: TimeSlotUi? = null,
		onTimeSlotClick: (timeSlot: TimeSlotUi) -> Unit = {},
	) {
		// One card per day, holding that day's slots
		val groupedSlots = timeSlots.groupBy { it.date }
		// Cards follow the order in which each date first appears, not sorted date order. For
		// example, slots dated 5th, 3rd, 5th give two cards: the 5th, then the 3rd.
		groupedSlots.forEach { (date, timeSlots) ->
			AppointmentCard(
				date = date,
				modifier = modifier,
				selected = selectedTimeSlot != null && timeSlots.contains(selectedTimeSlot),
			) {
				Time(
					timeSlots = timeSlots.toImmutableList(),
					selectedTimeSlot = selectedTimeSlot,
					onTimeSlotClick = onTimeSlotClick,
				)
			}
		}
	}

	/**
	 * The same modifier is applied to every day card, not to a surrounding container.
	 */
	@Composable
	fun Period(
		appointments: ImmutableList<AppointmentUi>,
		modifier: Modifier = Modifier,
		selectedAppointment: AppointmentUi? = null,
		onAppointmentClick: (appointment: AppointmentUi) -> Unit = {},
	) {
		val groupedSlots = appointments.groupBy { it.date }
		groupedSlots.forEach { (date, appointments) ->
			AppointmentCard(
				date = date,
				modifier = modifier,
				selected = selectedAppointment != null && appointments.contains(selectedAppointment),
			) {
				Period(
					appointments = appointments.toImmutableList(),
					selectedAppointment = selectedAppointment,
					onAppointmentClick = onAppointmentClick,
				)
			}
		}
	}

	@Composable
	fun Appointment(
		appointmentSlots: ImmutableList<AppointmentSlotUi>,
		modifier: Modifier = Modifier,
		selectedTimeSlot: AppointmentSlotUi? = null,
		onTimeSlotClick: (timeSlot: AppointmentSlotUi) -> Unit = {},
	) {
		// Slots are keyed by the date part of their start, so 09:00 and 15:00 on one day share one
		// card.
		val groupedSlots = appointmentSlots.groupBy { it.startDateTime.date }
		groupedSlots.forEach { (date, timeSlots) ->
			AppointmentCard(
				date = date,
				modifier = modifier,
				selected = selectedTimeSlot != null && timeSlots.contains(selectedTimeSlot),
			) {
				AppointmentSlotTime(
					appointmentSlots = timeSlots.toImmutableList(),
					selectedTimeSlot = selectedTimeSlot,
					onTimeSlotClick = onTimeSlotClick,
				)
			}
		}
	}
}
