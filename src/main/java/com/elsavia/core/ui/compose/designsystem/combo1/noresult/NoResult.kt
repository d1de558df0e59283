/*
 * Shows an empty-search state: a centered title and an optional subtitle, drawn as the content of
 * BackgroundCircleScreen, which gets the search pictogram as its icon.
 */
package com.elsavia.core.ui.compose.designsystem.combo1.noresult

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun NoResultScreen(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    subtitle: AnnotatedString?
) {
    BackgroundCircleScreen(
        iconId = R.drawable.picto_search,
    ) {
        Text(
            title,
            fontSize = FontSize.DISPLAY_XS,
            color = MaterialTheme.dsColorsV2.black,
            textAlign = TextAlign.Center,
        )
        // The 8dp gap is added whether or not a subtitle follows, so a null subtitle still leaves
        // this space below the title.
        Spacer(modifier = Modifier.height(8.dp))
        // A null subtitle skips only this Text; when present it uses a fixed 14sp size rather than
        // a design-system FontSize.
        subtitle?.let {
            Text(
                it,
                color = MaterialTheme.dsColorsV2.black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
