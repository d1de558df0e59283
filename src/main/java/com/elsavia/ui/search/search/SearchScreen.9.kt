package com.elsavia.ui.search.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleLiteScreen
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing

/**
 * Shown when a search returns nothing. An empty keyword still renders the title, just with nothing
 * in the placeholder.
 */
@Composable
fun NoResultQuery(keyword: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal =  Spacing.XL_2,
                vertical =  Spacing.XL_3
            ),
        contentAlignment = Alignment.TopStart
    ) {
        BackgroundCircleLiteScreen(R.drawable.picto_search) {
            Spacer(modifier = Modifier.height(Spacing.XL))
            // stringResource formats keyword into search_no_result_for_with_param, so that string
            // must not expect more than one argument.
            Text(
                text = stringResource(id = R.string.search_no_result_for_with_param, keyword),
                fontSize = FontSize.DISPLAY_SM,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
            )
            // size sets width as well as height, giving a square Spacing.MD gap between title and
            // description.
            Spacer(modifier = Modifier.size(Spacing.MD))
            Text(
                text = stringResource(id = R.string.search_no_result_description),
                fontSize = FontSize.TEXT_MD,
                textAlign = TextAlign.Center,
            )
        }
    }
}
