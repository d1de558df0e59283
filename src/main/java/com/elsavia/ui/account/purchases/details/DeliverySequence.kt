/*
 * Renders a purchase's delivery timeline: a title, a vertical list of status steps and a toggle
 * row that shows or hides the earlier and later steps. DeliverySequence splits the previous steps
 * into hidden ones and the last one, then draws each step through DeliverySequenceItem, joined by
 * DeliverySequenceSpacer line segments. The only state is the expanded flag, held in
 * DeliverySequence and flipped by the toggle. Each item's isFirst and isLast flags decide whether
 * its connector reaches above and below its icon, so the line looks continuous across spacers and
 * stops at the visible ends.
 */
package com.elsavia.ui.account.purchases.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import elsavia.network.models.purchase.BLGPurchaseDetailItemSequencer
import elsavia.network.models.purchase.BLGStatusType
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.VerticalDividerWithGap
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun DeliverySequence(
	previousStatusList: List<BLGPurchaseDetailItemSequencer>,
	currentStatus: BLGPurchaseDetailItemSequencer?,
	nextStatusList: List<BLGPurchaseDetailItemSequencer>
) {
	// Starts collapsed; plain remember keeps the flag across recompositions but not across
	// configuration changes.
	var isExpanded by remember { mutableStateOf(false) }

	Column {
		Text(
			stringResource(R.string.purchase_details_delivery_title),
			color = MaterialTheme.dsColorsV2.textPrimary,
			fontSize = FontSize.TEXT_LG,
			fontWeight = FontWeight.Bold
		)

		Spacer(Modifier.size(Spacing.XL))

		Box {
			// Drops the final element, so 3 previous steps give 2 hidden ones plus
			// lastPreviousStatus; the isNotEmpty guard avoids take(-1), which throws.
			val firstPreviousStatusList = if (previousStatusList.isNotEmpty()) previousStatusList.take(previousStatusList.size - 1) else emptyList()
			val lastPreviousStatus = previousStatusList.lastOrNull()

			Column {
				AnimatedVisibility(visible = isExpanded) {
					Column {
						// Only index 0 gets isFirst, hiding the line above the topmost step;
						// isLast stays false because more steps always follow.
						firstPreviousStatusList.forEachIndexed { index, item ->
							DeliverySequenceItem(item, false, index == 0, false)
							DeliverySequenceSpacer()
						}
					}
				}

				if (lastPreviousStatus != null) {
					// This step is the top of the timeline when collapsed or when no hidden steps
					// sit above it.
					DeliverySequenceItem(lastPreviousStatus, false, !isExpanded || firstPreviousStatusList.isEmpty(), false)
					DeliverySequenceSpacer()
				}

				if (currentStatus != null) {
					// The current step is first only with no previous steps, and last whenever
					// collapsed, because the next steps are hidden then.
					DeliverySequenceItem(currentStatus, true, lastPreviousStatus == null, !isExpanded)
				}

				AnimatedVisibility(visible = isExpanded) {
					Column {
						// Links the current step to the first next step; with no next steps no
						// spacer is drawn.
						if (nextStatusList.isNotEmpty()) {
							DeliverySequenceSpacer()
						}
						nextStatusList.forEachIndexed { index, item ->
							val isLast = index == nextStatusList.size - 1
							// Only the final next step closes the line below its icon, and spacers
							// go between items only, not after the last.
							DeliverySequenceItem(item, false, false, isLast)
							if (index < nextStatusList.size - 1) {
								DeliverySequenceSpacer()
							}
						}
					}
				}
			}
		}

		Spacer(Modifier.size(Spacing.XS))

		// clip comes before clickable so the click ripple is bounded by the rounded shape.
		Row(
			Modifier.align(Alignment.CenterHorizontally)
				.clip(RoundedCornerShape(Radius.MD))
				.clickable { isExpanded = !isExpanded }
				.padding(vertical = Spacing.MD),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				stringResource(if (isExpanded) R.string.purchase_details_see_less_steps else R.string.purchase_details_see_more_steps),
				color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
				fontSize = FontSize.TEXT_SM
			)
			Spacer(Modifier.size(Spacing.XS))
			// Rotated 90 degrees when collapsed and 270 when expanded, so the chevron flips
			// direction with the state.
			Image(
				painterResource(R.drawable.ic_chevron_right),
				"",
				Modifier.size(20.dp).rotate(if (isExpanded) 270f else 90f),
				colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
			)
		}
	}
}

@Composable
internal fun DeliverySequenceSpacer() {
	// The 11.5dp start padding plus half of the 1dp width puts the line at 12dp, the center of the
	// 24dp icon column in DeliverySequenceItem.
	Spacer(
		Modifier.padding(start = 11.5.dp).height(Spacing.MD).width(1.dp).background(color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
	)
}

@Composable
private fun DeliverySequenceItem(
	item: BLGPurchaseDetailItemSequencer,
	isCurrent: Boolean,
	isFirst: Boolean,
	isLast: Boolean
) {
	// Error styling (close icon, error text color) applies only to the current step, not to
	// earlier or later ERROR steps.
	val isErrorItem = isCurrent && item.state == BLGStatusType.ERROR
	val iconSize = 24.dp
	// IntrinsicSize.Max lets the icon column fill the label's height, so the connector spans the
	// whole row.
	Row(Modifier.height(IntrinsicSize.Max)) {
		Box(Modifier.fillMaxHeight()) {
			// A transparent top or bottom segment hides the connector beyond the first or last
			// visible step.
			val topColor = if (isFirst) MaterialTheme.dsColorsV2.transparent else MaterialTheme.dsColorsV2.deepBlue.deepBlue800
			val bottomColor = if (isLast) MaterialTheme.dsColorsV2.transparent else MaterialTheme.dsColorsV2.deepBlue.deepBlue800
			VerticalDividerWithGap(
				Modifier.fillMaxHeight().align(Alignment.Center).width(1.dp),
				topColor,
				bottomColor,
				iconSize
			)

			val iconModifier = Modifier.align(Alignment.Center).size(iconSize)
			// Steps other than the current one get a ring in the background color around the icon.
			val modifierWithStroke = if (!isCurrent) iconModifier then Modifier.border(Stroke.SMALL, MaterialTheme.dsColorsV2.backgroundPrimary, CircleShape) else iconModifier
			// Incomplete SUCCESS gets a green fill, complete SUCCESS the background color, WARNING
			// and ERROR the error color, other states none.
			val iconBackgroundColor = if (item.state == BLGStatusType.SUCCESS) {
				if (!item.isComplete) {
					MaterialTheme.dsColorsV2.success.success600
				} else {
					MaterialTheme.dsColorsV2.backgroundPrimary
				}
			} else if (item.state == BLGStatusType.WARNING || item.state == BLGStatusType.ERROR) {
				MaterialTheme.dsColorsV2.error.error500
			} else {
				MaterialTheme.dsColorsV2.transparent
			}
			// Picks close for the current error, the future pictogram for non-current steps not in
			// SUCCESS, otherwise the check; the tint is white only for SUCCESS or the current
			// error, transparent otherwise.
			Image(
				painterResource(if (isErrorItem) R.drawable.picto_close else if (!isCurrent && item.state != BLGStatusType.SUCCESS) R.drawable.picto_delivery_future else R.drawable.ic_check),
				"",
				modifierWithStroke then Modifier.background(color = iconBackgroundColor, shape = CircleShape).padding(Spacing.XS),
				colorFilter = ColorFilter.tint(if (item.state != BLGStatusType.SUCCESS && !isErrorItem) MaterialTheme.dsColorsV2.transparent else MaterialTheme.dsColorsV2.white)
			)
		}

		Spacer(Modifier.size(Spacing.MD))

		// Steps with a colored fill (incomplete SUCCESS, WARNING, ERROR) get no visible border;
		// all others get a purple outline.
		val strokeColor = if ((item.state == BLGStatusType.SUCCESS && !item.isComplete) || item.state == BLGStatusType.ERROR || item.state == BLGStatusType.WARNING) MaterialTheme.dsColorsV2.transparent else MaterialTheme.dsColorsV2.purple.purple200
		val borderBackgroundColor = when (item.state) {
			BLGStatusType.SUCCESS -> if (!item.isComplete) {
				MaterialTheme.dsColorsV2.success.success100
			} else {
				MaterialTheme.dsColorsV2.transparent
			}

			BLGStatusType.WARNING, BLGStatusType.ERROR -> MaterialTheme.dsColorsV2.error.error200
			else -> MaterialTheme.dsColorsV2.transparent
		}
		// Label color: dark blue for SUCCESS, error color for the current error, lighter blue
		// otherwise; the current step is bold.
		Text(
			item.label,
			Modifier.fillMaxWidth().border(Stroke.SMALL, strokeColor, RoundedCornerShape(Radius.XL_2))
				.background(borderBackgroundColor, RoundedCornerShape(Radius.XL_2))
				.padding(horizontal = Spacing.XL, vertical = Spacing.LG),
			color = if (item.state == BLGStatusType.SUCCESS) MaterialTheme.dsColorsV2.deepBlue.deepBlue800 else if (isErrorItem) MaterialTheme.dsColorsV2.error.error500 else MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
			fontSize = FontSize.SMALL_3,
			fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Normal
		)
	}
}
