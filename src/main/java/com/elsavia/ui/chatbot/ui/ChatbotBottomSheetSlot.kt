/*
 * Shows a bottom sheet in which the user picks an appointment day on a calendar, then a time slot,
 * then confirms the choice. ChatbotBottomSheetSlot holds the only selection state, the chosen date
 * and slot, and passes it down. The calendar sets the date and clears the slot. TimeSlotGrid
 * splits that day's slots into morning and afternoon TimeSlotSection lists of TimeSlotBox cells.
 * ValidateSlot shows a summary and hands the chosen slot back through onValidateClick, while the
 * caller supplies the days and the isLoading flag for the confirm button.
 */
package com.elsavia.ui.chatbot.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.combo1.calendar.DSCalendar
import com.elsavia.data.repo.chatbotRepo.AppointmentDay
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentTimeSlot
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * Builds the whole slot-picking sheet from appointmentDay. When that list is null or empty, no
 * calendar is drawn, no day or slot can be chosen, and the confirm button does nothing. The sheet
 * never loads or books anything itself: it only reports the chosen slot through onValidateClick
 * and closing through onClosed.
 */
@Composable
public fun ChatbotBottomSheetSlot(
  appointmentDay: List<AppointmentDay>?,
  onClosed: () -> Unit,
  onValidateClick: (slot: ChatbotAppointmentTimeSlot) -> Unit,
  isLoading: Boolean,
) {
  DSBottomSheet(
    skipPartiallyExpanded = true, onDismissRequest = {
      onClosed()
    }
  ) {
    // Both selections are remembered inside the sheet content, so they start at null whenever the
    // sheet enters composition and are lost when it leaves.
    val selectedDate = remember { mutableStateOf<LocalDateTime?>(null) }
    val selectedSlot = remember { mutableStateOf<ChatbotAppointmentTimeSlot?>(null) }
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.XL)
    ) {
      // This 24 dp spacer matches the 24 dp close icon on the other side, so the weighted title is
      // centred across the full sheet width.
      Spacer(modifier = Modifier.size(24.dp))
      Text(
        text = stringResource(R.string.chatbot_slot_title_bottomsheet),
        fontSize = FontSize.TEXT_MD,
        fontWeight = FontWeight.W600,
        lineHeight = FontSize.DISPLAY_XS,
        color = MaterialTheme.dsColorsV2.textPrimary,
        textAlign = TextAlign.Center,
        modifier = Modifier.weight(1F),
      )
      // Tapping the close icon goes through the same onClosed callback as dismissing the sheet by
      // gesture, so the caller handles both the same way.
      Image(
        painter = painterResource(id = R.drawable.picto_close),
        contentDescription = stringResource(id = R.string.close),
        modifier = Modifier
          .size(24.dp)
          .clickable { onClosed() },
        colorFilter = ColorFilter.tint(color = MaterialTheme.dsColorsV2.textPrimary),
      )
    }
    Spacer(modifier = Modifier.size(Spacing.XL))
    // Only this column scrolls; the title row above it stays fixed at the top of the sheet.
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.spacedBy(8.dp),
      modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(state = rememberScrollState())
        .padding(horizontal = Spacing.XL)
    ) {
      Text(
        text = stringResource(R.string.chatbot_calendar_select_day),
        fontSize = FontSize.TEXT_MD,
        fontWeight = FontWeight.W600,
        lineHeight = FontSize.DISPLAY_XS,
        color = MaterialTheme.dsColorsV2.textPrimary,
        textAlign = TextAlign.Start,
        modifier = Modifier.fillMaxWidth(),
      )

      Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
          .fillMaxWidth()
          .border(
            BorderStroke(width = 1.dp, color = MaterialTheme.dsColorsV2.purple.purple200),
            shape = RoundedCornerShape(Radius.XL_2)
          ),
      ) {
        // Days without availability, as start-of-day date-times for the calendar
        val availableDays =
          appointmentDay?.filter { it.isAvailable.not() }?.map { it.date.atStartOfDay() } ?: emptyList()
        // The calendar range runs from the first to the last entry of the list, so the days are
        // expected in date order; a null or empty list leaves an empty bordered box.
        appointmentDay?.takeIf { it.isNotEmpty() }?.let {
          // Picking a day also clears the slot, so a slot from a previously picked day cannot stay
          // selected while the grid shows another day's slots.
          DSCalendar(
            startDate = it.first().date,
            endDate = it.last().date,
            disabledDate = availableDays,
            onDayClick = {
              selectedDate.value = it
              selectedSlot.value = null
            },
            selectedDate = selectedDate.value
          )
        }
      }

      // The slot section and its title appear only once a day has been picked on the calendar.
      if (selectedDate.value != null) {
        Text(
          text = stringResource(R.string.chatbot_calendar_select_time_slot),
          fontSize = FontSize.TEXT_MD,
          fontWeight = FontWeight.W600,
          lineHeight = FontSize.DISPLAY_XS,
          color = MaterialTheme.dsColorsV2.textPrimary,
          textAlign = TextAlign.Start,
          modifier = Modifier.fillMaxWidth(),
        )
        Box(
          contentAlignment = Alignment.TopStart,
          modifier = Modifier
            .fillMaxWidth(),
        ) {
          // Takes the first day whose date equals the picked date-time's date and joins the slots
          // of all its periods in order; if no day matches, the grid gets an empty list.
          val slots = appointmentDay
            ?.firstOrNull { day -> day.date == selectedDate.value?.toLocalDate() }
            ?.periods
            ?.flatMap { it.slots } ?: emptyList()
          TimeSlotGrid(
            slotTime = slots,
            selectedSlotTime = selectedSlot.value,
            onClickSelectedSlotTime = { selectedSlot.value = it },
          )
        }
      }

      Spacer(modifier = Modifier.size(Spacing.XL))
      // The day shown in the summary is found from the selected slot's id rather than from
      // selectedDate, taking the first day that has any slot with that id.
      val dayToBook = appointmentDay?.firstOrNull { day ->
        day.periods.any { period ->
          period.slots.any { slot -> slot.id == selectedSlot.value?.id }
        }
      }
      ValidateSlot(
        selectedSlotTime = selectedSlot.value,
        onValidateClick = { onValidateClick(it) },
        selectedDate = dayToBook,
        isLoading = isLoading,
      )
    }
  }
}

/**
 * Draws a divider, a summary of the chosen slot when there is one, and the confirm button. The
 * button is shown even with no selection, but its click forwards only when selectedSlotTime is
 * non-null; otherwise the tap does nothing.
 */
@Composable
private fun ValidateSlot(
  selectedSlotTime: ChatbotAppointmentTimeSlot?,
  onValidateClick: (slot: ChatbotAppointmentTimeSlot) -> Unit,
  selectedDate: AppointmentDay?,
  isLoading: Boolean,
) {
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(Spacing.MD),
    modifier = Modifier.fillMaxWidth(),
  ) {
    HorizontalDivider(
      modifier = Modifier.fillMaxWidth(),
      thickness = 1.dp,
      color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100
    )
    if (selectedSlotTime != null) {
      Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text(
          text = stringResource(R.string.chatbot_slot_selected),
          color = MaterialTheme.dsColorsV2.textPrimary,
          fontSize = FontSize.TEXT_MD,
          fontWeight = FontWeight.W400,
          lineHeight = FontSize.DISPLAY_XS,
        )
        // Formats the day as full weekday name, two-digit day of month and full month name, always
        // in French whatever the device locale.
        val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRENCH)
        val dayText = selectedDate?.date?.format(formatter)
        Text(
          text = stringResource(
            R.string.chatbot_day_of_slot_selected,
            dayText.toString(),
            selectedSlotTime.startTime,
            selectedSlotTime.endTime
          ),
          color = MaterialTheme.dsColorsV2.textPrimary,
          fontSize = FontSize.TEXT_MD,
          fontWeight = FontWeight.W700,
          lineHeight = FontSize.DISPLAY_XS,
        )
      }
    }
    ButtonPrimary(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = Spacing.XL),
      text = stringResource(id = R.string.chatbot_slot_validate_button),
      isLoading = isLoading,
      onClick = {
        if (selectedSlotTime != null) {
          onValidateClick(selectedSlotTime)
        }
      }
    )
  }
}

/**
 * Shows a collapsible list of slots under a title. expanded is local to each section and starts
 * false, so every section opens collapsed and toggles on a tap anywhere on the column, header row
 * included. Selection is not stored here: each cell's highlight comes from comparing its slot with
 * selectedSlotTime, and clicks go up through onClickSelectedSlotTime.
 */
@Composable
fun TimeSlotSection(
  title: String,
  slots: List<ChatbotAppointmentTimeSlot>,
  selectedSlotTime: ChatbotAppointmentTimeSlot?,
  onClickSelectedSlotTime: (slot: ChatbotAppointmentTimeSlot) -> Unit,
  modifier: Modifier,
) {
  var expanded by remember { mutableStateOf(false) }
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
      .fillMaxWidth()
      .clickable { expanded = !expanded }
      .padding(vertical = Spacing.MD),
  ) {
    Row(
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.fillMaxWidth(),
    ) {
      Text(
        text = title,
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.W600,
        lineHeight = FontSize.TEXT_XL,
      )
      Image(
        painter = painterResource(R.drawable.down_arrow),
        contentDescription = null,
        Modifier.size(16.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
      )
    }
    if (expanded) {
      Spacer(modifier = Modifier.size(Spacing.MD))
      // The grid sits inside the sheet's verticalScroll column, which measures children with
      // unbounded height. heightIn(max = 300.dp) gives the lazy grid a bounded height, beyond
      // which it scrolls on its own. With four fixed columns, 10 slots fill rows of 4, 4 and 2.
      LazyVerticalGrid(
        columns = GridCells.Fixed(count = 4),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
        userScrollEnabled = true,
        modifier = Modifier
          .heightIn(max = 300.dp)
          .fillMaxWidth(),
      ) {
        // Lazy item keys must be unique within the grid, so every slot in one section needs a
        // distinct toString result.
        items(
          items = slots,
          key = {
            it.toString()
          },
        ) { slotTime ->
          TimeSlotBox(
            slotTime = slotTime,
            isSelected = selectedSlotTime == slotTime,
            onClickSelectedSlotTime = onClickSelectedSlotTime,
          )
        }
      }
    }
  }
}

/**
 * Draws one tappable cell showing the slot's start time. isSelected is nullable, and only true
 * counts as selected: null and false both get the plain style of white fill, black border and
 * regular weight. The selected style is a tertiary background, transparent border and bold
 * secondary text.
 */
@Composable
fun TimeSlotBox(
  slotTime: ChatbotAppointmentTimeSlot,
  isSelected: Boolean?,
  onClickSelectedSlotTime: (slot: ChatbotAppointmentTimeSlot) -> Unit,
) {
  Row(
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
    modifier = Modifier
      .fillMaxWidth()
      .clickable {
        // The cell reports its own slot and keeps no state; the parent decides what becomes
        // selected and passes it back as isSelected.
        onClickSelectedSlotTime(slotTime)
      }
      .background(
        color = if (isSelected == true) {
          MaterialTheme.dsColorsV2.backgroundTertiary
        } else {
          MaterialTheme.dsColorsV2.white
        },
        shape = RoundedCornerShape(Radius.XS)
      )
      .border(
        width = 1.dp,
        color = if (isSelected == true) {
          MaterialTheme.dsColorsV2.transparent
        } else {
          MaterialTheme.dsColorsV2.black
        },
        shape = RoundedCornerShape(Radius.XS)
      ),
  ) {
    Text(
      slotTime.startTime.toString(),
      color = if (isSelected == true) {
        MaterialTheme.dsColorsV2.textSecondary
      } else {
        MaterialTheme.dsColorsV2.textPrimary
      },
      fontSize = FontSize.TEXT_SM,
      fontWeight = if (isSelected == true) {
        FontWeight.W700
      } else {
        FontWeight.W400
      },
      lineHeight = FontSize.TEXT_XL,
      modifier = Modifier.padding(
        horizontal = Spacing.XL,
        vertical = Spacing.MD,
      )
    )
  }
}

/**
 * Splits one day's slots by start hour into a morning section and an afternoon section, each
 * inside a bordered rounded box. Both sections get the same selectedSlotTime and forward clicks
 * unchanged to the caller.
 */
@Composable
fun TimeSlotGrid(
  slotTime: List<ChatbotAppointmentTimeSlot>,
  selectedSlotTime: ChatbotAppointmentTimeSlot?,
  onClickSelectedSlotTime: (slot: ChatbotAppointmentTimeSlot) -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = Modifier.fillMaxWidth()
  ) {
    // A start hour below 12 counts as morning and anything else as afternoon, so each slot lands
    // in exactly one list: 11:45 goes to morning and 12:00 to afternoon. Order inside each list
    // follows the input.
    val morningSlots = slotTime.filter { it.startTime.hour < 12 }
    val afternoonSlots = slotTime.filter { it.startTime.hour >= 12 }
    // Border and background are applied before padding in this chain, so they cover the whole box
    // and the Spacing.XL padding insets the header and grid inside the frame.
    TimeSlotSection(
      title = stringResource(R.string.chatbot_slot_title_morning),
      slots = morningSlots,
      selectedSlotTime = selectedSlotTime,
      onClickSelectedSlotTime = { onClickSelectedSlotTime(it) },
      modifier = Modifier
        .border(
          BorderStroke(
            width = 1.dp,
            color = MaterialTheme.dsColorsV2.purple.purple200,
          ),
          shape = RoundedCornerShape(Radius.XL_2)
        )
        .background(
          color = if (morningSlots.any { it.startTime == selectedSlotTime }) {
            MaterialTheme.dsColorsV2.gray.gray400.copy(alpha = 0.8f)
          } else
            MaterialTheme.dsColorsV2.transparent,
          shape = RoundedCornerShape(Radius.XL_2)
        )
        .padding(Spacing.XL),
    )
    Spacer(modifier = Modifier.size(Spacing.XL))
    TimeSlotSection(
      title = stringResource(R.string.chatbot_slot_title_afternoon),
      slots = afternoonSlots,
      selectedSlotTime = selectedSlotTime,
      onClickSelectedSlotTime = { onClickSelectedSlotTime(it) },
      modifier = Modifier
        .border(
          BorderStroke(
            width = 1.dp,
            color = MaterialTheme.dsColorsV2.purple.purple200,
          ),
          shape = RoundedCornerShape(Radius.XL_2)
        )
        .padding(Spacing.XL),
    )
  }
}
