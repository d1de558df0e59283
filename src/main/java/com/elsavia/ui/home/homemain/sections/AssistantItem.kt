/*
 * Builds a home-screen promo card: a rounded green panel with three photos in a row, a title, and
 * a primary button that calls the caller's onClick. Two Modifier extensions use drawBehind to
 * paint filled half-discs behind content. backgroundArcGradient puts a gradient half-disc behind
 * the card's content, and backgroundArc puts a widened solid half-disc behind the caption on the
 * centre photo. Neither extension clips its drawing; only the centre photo's Box does.
 */
package com.elsavia.ui.home.homemain.sections

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Stateless; the click callback is its only input.
 */
@Composable
fun AssistantItem(onClick: () -> Unit) {

    // The 1dp padding sits outside the rounded background, and the XL_5 padding comes before the
    // arc, so the arc is drawn in the inset area above the solid fill but under the children.
    // bottomColor matches the fill, so the half-disc's flat lower edge blends in and only its
    // curved top shows in green300.
    Box(
        modifier = Modifier
            .padding(vertical = 1.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = MaterialTheme.dsColorsV2.green.green500,
                shape = RoundedCornerShape(Radius.XL_4),
            )
            .padding(vertical = Spacing.XL_5)
            .backgroundArcGradient(
                topPadding = 183.dp,
                bottomColor = MaterialTheme.dsColorsV2.green.green500,
                topColor = MaterialTheme.dsColorsV2.green.green300
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The two weighted Spacers share the leftover width equally, which keeps the centre
            // box centred. The 200dp side images are centred against the 240dp box, leaving 20dp
            // above and below each.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // rotate comes first, so it tilts the offset and clipped image as a whole. -5
                // turns it anticlockwise, and -20dp pushes it past the row's start edge, mirroring
                // the right image.
                Image(
                    painter = painterResource(id = R.drawable.assistant_home_image_1),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(-5f)
                        .width(107.dp)
                        .height(200.dp)
                        .offset(x = -20.dp)
                        .clip(RoundedCornerShape(Radius.FULL)),
                    contentScale = ContentScale.FillHeight
                )
                Spacer(Modifier.weight(1f))

                // This clip also trims the caption's oversized arc, which would otherwise spill
                // outside the 156x240dp box.
                Box(
                    modifier = Modifier
                        .width(156.dp)
                        .height(240.dp)
                        .clip(RoundedCornerShape(Radius.FULL)),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.assistant_home_image_2),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The arc is sized before the vertical padding, so it spans the padded text.
                    // Filling 156dp, the disc is 390dp wide and starts at x = -117dp, with its
                    // apex on the text's top edge. At the text's sides the curve sits about 16.3dp
                    // lower, giving a shallow dome whose lower part the box clip cuts off.
                    Text(
                        text = stringResource(R.string.home_section_assistant_repair),
                        modifier = Modifier
                            .fillMaxWidth()
                            .backgroundArc(
                                widthFactor = 2.5f,
                                color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand
                            )
                            .padding(vertical = Spacing.XL_2),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(Modifier.weight(1f))
                // Mirror of the left image: +5 turns it clockwise and 20dp pushes it past the
                // row's end.
                Image(
                    painter = painterResource(id = R.drawable.assistant_home_image_3),
                    contentDescription = null,
                    modifier = Modifier
                        .rotate(5f)
                        .width(107.dp)
                        .height(200.dp)
                        .offset(x = 20.dp)
                        .clip(RoundedCornerShape(Radius.FULL)),
                    contentScale = ContentScale.FillHeight
                )
            }
            Spacer(Modifier.size(Spacing.XL_4))
            // A lineHeight equal to the font size keeps wrapped title lines tight.
            Text(
                text = stringResource(R.string.home_section_assistant_title),
                modifier = Modifier.padding(horizontal = Spacing.XL_5),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_SM,
            )

            Spacer(Modifier.size(Spacing.XL_3))
            ButtonPrimary(
                text = stringResource(R.string.home_section_assistant_cta),
                onClick = { onClick() },
            )
            Spacer(Modifier.size(Spacing.XL_3))
        }
    }
}

/**
 * Fills the upper half of a circle whose diameter is the full draw width, with its top-left at (0,
 * topPadding). drawArc angles run clockwise from 3 o'clock, so the 180/180 defaults sweep over the
 * top, and useCenter = true closes the shape into a half-disc. It extends past the bounds when the
 * height is under topPadding plus half the width.
 */
fun Modifier.backgroundArcGradient(
    topPadding: Dp = 0.dp,
    startAngle: Float = 180f,
    sweepAngle: Float = 180f,
    bottomColor: Color,
    topColor: Color
): Modifier {
    // then appends this draw step after the receiver's modifiers, so size is whatever remains
    // after earlier padding.
    return this then Modifier.drawBehind {
        val topPaddingPx = topPadding.toPx()
        val halfWidth = size.width / 2f

        // Gradient runs from the arc's centre line up to its top edge
        val startYBrush = topPaddingPx + halfWidth
        // Example: a width of 360px and topPaddingPx of 366px give startY 546 (flat edge) and endY
        // 366 (apex), matching the half-disc's span; beyond that span the gradient clamps to its
        // end colours.
        val endYBrush = startYBrush - halfWidth
        val backgroundBrush = Brush.verticalGradient(
            colors = listOf(bottomColor, topColor),
            startY = startYBrush,
            endY = endYBrush,
        )

        val startArcPoint = Offset(
            x = 0f,
            y = topPaddingPx
        )
        // Square bounds keep the arc circular, so the painted height is width / 2.
        val startArcSize = Size(
            width = size.width,
            height = size.width
        )
        drawArc(
            brush = backgroundBrush,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = true,
            topLeft = startArcPoint,
            size = startArcSize,
            style = Fill
        )
    }
}

/**
 * Same half-disc in one colour, starting at the top edge, with its diameter set to widthFactor
 * times the width. A factor above 1 flattens the visible curve, because only the middle of the
 * wider circle falls inside the composable.
 */
fun Modifier.backgroundArc(
    widthFactor: Float = 1f,
    startAngle: Float = 180f,
    sweepAngle: Float = 180f,
    color: Color
): Modifier {
    return this then Modifier.drawBehind {
        val baseWidth = size.width
        // Example: a 100px base and a factor of 2.5 give 250px, so x = -75px and the disc
        // overhangs 75px on each side.
        val canvasWidth: Float = baseWidth * widthFactor
        // Centre the scaled arc horizontally on the composable
        val startArcPoint = Offset(
            x = (baseWidth - canvasWidth) / 2f,
            y = 0f
        )
        val startArcSize = Size(
            width = canvasWidth,
            height = canvasWidth
        )
        // Nothing here clips the overhang; it only disappears if a parent clips it.
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = true,
            topLeft = startArcPoint,
            size = startArcSize,
            style = Fill
        )
    }
}
