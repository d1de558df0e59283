/*
 * Builds a card from string resources. Each question row calls back with its link and position,
 * and a full-width outline button calls back with the all-questions link. Every string is resolved
 * during composition before the card is laid out. The callbacks receive plain strings, so the
 * caller decides how to open them.
 */
package com.elsavia.feature.durablife.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.ButtonOutline
import com.elsavia.core.ui.compose.designsystem.CTASize

import fr.elsavia.designsystem.size.Spacing

/**
 * FAQ card of the dashboard and follow-up screens: four frequent questions, each opening its link
 * with its 1-based position, and a button opening the page of all frequent questions.
 */
@Composable
fun DashboardCardFAQ(
    onAllFAQClick: (String) -> Unit,
    onFAQLinkClick: (String, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pairs each question text with its link. The list order sets the position reported to
    // onFAQLinkClick, so reordering entries changes the numbers sent.
    val questions = listOf(
        stringResource(R.string.durablife_faq_question_1) to stringResource(R.string.durablife_faq_link_1),
        stringResource(R.string.durablife_faq_question_2) to stringResource(R.string.durablife_faq_link_2),
        stringResource(R.string.durablife_faq_question_3) to stringResource(R.string.durablife_faq_link_3),
        stringResource(R.string.durablife_faq_question_4) to stringResource(R.string.durablife_faq_link_4),
    )
    // Read here and not inside onClick, because stringResource is composable and cannot be called
    // from a click lambda.
    val allQuestionsLink = stringResource(R.string.durablife_faq_link_all_frequently_question)

    DurablifeCard(modifier = modifier) {
        Title(stringResource(R.string.durablife_faq_card_title)) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            ) {
                // index is 0-based, so the first row reports 1 and the fourth reports 4.
                questions.forEachIndexed { index, (question, link) ->
                    FaqRow(text = question) { onFAQLinkClick(link, index + 1) }
                }
            }
        }
        // Second child of the card, placed after the titled block of questions.
        ButtonOutline(
            modifier = Modifier.fillMaxWidth(),
            size = CTASize.MD,
            text = stringResource(R.string.durablife_faq_all_frequently_question),
            onClick = { onAllFAQClick(allQuestionsLink) },
        )
    }
}
