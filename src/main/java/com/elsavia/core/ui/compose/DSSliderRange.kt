/*
 * Renders a range picker with two numeric text fields above a Material3 RangeSlider, both
 * reporting a min/max pair through one callback. The slider keeps a local range, seeded from
 * selectedMin/selectedMax and rebuilt when they change, so a drag moves it freely and only the
 * finished gesture is reported. Each text field keeps its own text, follows the displayed value
 * when it changes, and commits on focus loss or the Done key; the parent then pairs the typed
 * bound with the other selected bound in order. The caller must feed reported values back as
 * selectedMin/selectedMax for the fields and slider to settle on them.
 */
package com.elsavia.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

import timber.log.Timber

@Composable
fun DSSliderRange(
    modifier: Modifier = Modifier,
    minValue: Float,
    maxValue: Float,
    selectedMin: Float,
    selectedMax: Float,
    onValueChangeFinished: (min: Float, max: Float) -> Unit,
    thumbColor: Color = MaterialTheme.dsColorsV2.purple.purple700,
    activeTrackColor: Color = MaterialTheme.dsColorsV2.purple.purple700,
    inactiveTrackColor: Color = MaterialTheme.dsColorsV2.gray.gray500,
    unit: String? = "",
) {
    // Keyed on selectedMin/selectedMax, so new parent values replace any local drag position. The
    // range is built in order, so selectedMin 500 with selectedMax 200 gives 200..500.
    val sliderState = remember(selectedMin, selectedMax) {
        mutableStateOf(
            Math.min(selectedMin, selectedMax).let { safeMin ->
                safeMin..Math.max(selectedMin, selectedMax).coerceAtLeast(safeMin)
            }
        )
    }

    // toInt truncates toward zero, so 149.9 shows as "149". These strings become the fields'
    // initialText, so dragging the slider rewrites both fields live.
    val minDisplay = sliderState.value.start.toInt().toString()
    val maxDisplay = sliderState.value.endInclusive.toInt().toString()

    // Keeps valueRange from being inverted: maxValue 10 with minValue 50 gives a 50..50 range.
    val safeMaxValue = maxValue.coerceAtLeast(minValue)

    Column(
        modifier = modifier
            .border(1.dp, MaterialTheme.dsColorsV2.purple.purple200, RoundedCornerShape(Radius.MD))
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the custom track below reads these colors; the thumbs draw their own theme colors.
        val colors = SliderDefaults.colors(
            thumbColor = thumbColor,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor
        )
        // One source per thumb, shared so the RangeSlider emits press and drag events into it and
        // SliderRangeThumb collects them.
        val interactionSourceStart = remember { MutableInteractionSource() }
        val interactionSourceEnd = remember { MutableInteractionSource() }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.XL),
            verticalAlignment = Alignment.Top
        ) {
            BracketTextInput(
                modifier = Modifier.weight(1f),
                label = stringResource(id = com.elsavia.core.R.string.filter_price_min),
                initialText = minDisplay,
                unit = unit,
                onValueChangedDone = {
                    try {
                        // toFloat throws NumberFormatException on unparsable text;
                        // BracketTextInput already swaps such text for initialText, so the catch
                        // only logs what slips through.
                        val newMin = it.toFloat()
                        // Pairs the typed min with the parent's selectedMax, not the slider's
                        // local range, swapping when needed: typing 800 with selectedMax 500
                        // reports (500, 800). Typed values are not clamped to minValue..maxValue.
                        val safeMin = Math.min(newMin, selectedMax)
                        val safeMax = Math.max(newMin, selectedMax)
                        onValueChangeFinished(safeMin, safeMax)
                    } catch (e: NumberFormatException) {
                        Timber.w(e, "Error while parsing new min value")
                    }
                })
            // Mirrors the min field with the roles swapped.
            BracketTextInput(
                modifier = Modifier.weight(1f),
                label = stringResource(id = com.elsavia.core.R.string.filter_price_max),
                initialText = maxDisplay,
                unit = unit,
                onValueChangedDone = {
                    try {
                        val newMax = it.toFloat()
                        // Same ordering against selectedMin: typing 100 with selectedMin 300
                        // reports (100, 300).
                        val safeMin = Math.min(selectedMin, newMax)
                        val safeMax = Math.max(selectedMin, newMax)
                        onValueChangeFinished(safeMin, safeMax)
                    } catch (e: NumberFormatException) {
                        Timber.w(e, "Error while parsing new max value")
                    }
                })
        }
        Spacer(modifier = Modifier.size(Spacing.XL))
        // onValueChange only updates the local state, and onValueChangeFinished reports that state
        // once per gesture. The track lambda's sliderState parameter is the slider's own
        // RangeSliderState, which shadows the outer state.
        RangeSlider(
            value = sliderState.value,
            onValueChange = {
                val safeMin = Math.min(it.start, it.endInclusive)
                val safeMax = Math.max(it.start, it.endInclusive).coerceAtLeast(safeMin)
                sliderState.value = safeMin..safeMax
            },
            modifier = Modifier.fillMaxWidth(),
            valueRange = minValue..safeMaxValue,
            onValueChangeFinished = {
                onValueChangeFinished(sliderState.value.start, sliderState.value.endInclusive)
            },
            startInteractionSource = interactionSourceStart,
            endInteractionSource = interactionSourceEnd,
            startThumb = {
                SliderRangeThumb(interactionSourceStart)
            },
            endThumb = {
                SliderRangeThumb(interactionSourceEnd)
            },
            track = { sliderState ->
                SliderDefaults.Track(
                    rangeSliderState = sliderState,
                    modifier = Modifier.height(4.dp),
                    colors = colors,
                    drawStopIndicator = {},
                    thumbTrackGapSize = 0.dp,
                    trackInsideCornerSize = 0.dp)
            },
        )
    }
}

@Composable
private fun SliderRangeThumb(interactionSource: MutableInteractionSource) {

    // Tracks ongoing presses and drags so the thumb can show its highlighted state
    val interactions = remember { mutableStateListOf<Interaction>() }
    // Keyed on the source, so passing a different source restarts collection. Release and Cancel
    // remove the matching Press, and Stop and Cancel remove the matching Start, so the list is
    // empty only when no press or drag is outstanding.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Start -> interactions.add(interaction)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
            }
        }
    }
    // The highlighted thumb stacks three circles: a 34dp ring, a 28dp white disc and a 26dp core.
    // Against the 26dp idle thumb this adds a 1dp white gap, (28-26)/2, and a 3dp outer ring,
    // (34-28)/2.
    return if (interactions.isNotEmpty()) {
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size(34.dp)
                    .background(MaterialTheme.dsColorsV2.purple.purple300, CircleShape)
            )
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .background(MaterialTheme.dsColorsV2.white, CircleShape)
            )
            Box(
                modifier = Modifier
                    .size(26.dp)
                    .background(MaterialTheme.dsColorsV2.purple.purple700, CircleShape)
            )
        }
    } else {
        // The idle thumb matches the highlighted core, so the thumb's center stays put when the
        // ring appears.
        Box(
            modifier = Modifier
                .size(26.dp)
                .background(MaterialTheme.dsColorsV2.purple.purple700, CircleShape)
        )
    }
}

/**
 * A labelled numeric field that reports a committed value as text. The text must parse as a Float
 * for the field to keep it.
 */
@Composable
private fun BracketTextInput(
    modifier: Modifier,
    label: String,
    initialText: String,
    unit: String?,
    onValueChangedDone: (newValue: String) -> Unit,
) {
    // Remembered without a key, so the user's edits survive recomposition; the effect below pulls
    // in new initialText instead of rebuilding the state.
    val textValue = remember { mutableStateOf(TextFieldValue(initialText)) }

    // Runs on first composition too, rewriting the same text. copy(text) keeps the current
    // selection fields and replaces only the text.
    LaunchedEffect(initialText) {
        textValue.value = textValue.value.copy(text = initialText)
    }

    // May be null when no software keyboard controller is available, hence the safe call in
    // onDone.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            fontSize = FontSize.TEXT_XXS,
            fontWeight = FontWeight.W500,
            fontFamily = BLGFonts.poppins
        )
        Spacer(modifier = Modifier.size(Spacing.XS))

        Row(
            modifier = Modifier
                .border(
                    Stroke.SMALL,
                    MaterialTheme.dsColorsV2.deepBlue.deepBlue800, RoundedCornerShape(Radius.MD)
                )
                .padding(Spacing.XL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Focus loss commits only when the text differs from initialText, so passing through
            // an unchanged field reports nothing. With initialText "200", typing "350" and leaving
            // reports "350"; typing "abc" reverts to "200" and reports "200".
            BasicTextField(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState ->
                        if (!focusState.isFocused && textValue.value.text != initialText) {
                            val newText = textValue.value.text.let {
                                // Text that is not a number, blank included, is reverted to
                                // initialText, and that value is reported.
                                if (it.toFloatOrNull() != null) it else {
                                    textValue.value = textValue.value.copy(text = initialText)
                                    initialText
                                }
                            }
                            // Reports the parsed-valid text, or initialText after a revert; in
                            // both cases the parent's parse in DSSliderRange sees a number.
                            onValueChangedDone(newText)
                        }
                    },
                value = textValue.value,
                onValueChange = { textValue.value = it },
                textStyle = LocalTextStyle.current.copy(
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Medium,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        softwareKeyboardController?.hide()
                        textValue.value = if (textValue.value.text.toFloatOrNull() != null) {
                            // Done reports even when the text equals initialText, unlike the
                            // focus-loss path.
                            textValue.value
                        } else {
                            // Done with a blank or non-numeric field restores initialText before
                            // reporting, so the callback never receives such text from this path.
                            textValue.value.copy(text = initialText)
                        }
                        onValueChangedDone(textValue.value.text)
                    }
                )
            )
            // A null unit shows no suffix; the default empty string still composes an empty Text.
            unit?.let {
                Text(
                    text = it,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
