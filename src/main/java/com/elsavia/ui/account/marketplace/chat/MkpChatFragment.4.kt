package com.elsavia.ui.account.marketplace.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.Fragment
import com.elsavia.core.R
import com.elsavia.core.ui.compose.RadioButton
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.data.models.mkp.chat.MkpChatSubject
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.core.component.KoinComponent

class MkpChatFragment : Fragment(), KoinComponent {

    // Chat header: the prompt, the list of selectable subjects and the create button.
    @Composable
    fun HeaderChat(modifier: Modifier, reasonCode: String?, subjects: List<MkpChatSubject>, onSubjectChange: (String) -> Unit, onClickCreate: () -> Unit) {
        // Stateless: the selected subject is the caller's reasonCode. A row tap only reports a
        // code through onSubjectChange, so nothing shows as selected until the caller passes it
        // back. The create button stays disabled while reasonCode is null. The first padding is an
        // outer margin outside the rounded background, and the second is the inner padding.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(Spacing.XL_3)
                .background(
                    MaterialTheme.dsColorsV2.backgroundTertiary,
                    RoundedCornerShape(Spacing.XL_3)
                )
                .padding(Spacing.XL_3),
            verticalArrangement = Arrangement.spacedBy(Spacing.XL),
            horizontalAlignment = Alignment.CenterHorizontally) {

            Text(
                text = stringResource(R.string.mkp_chat_thread_header_objects_prompt),
                fontSize = FontSize.TEXT_LG,
                fontWeight = FontWeight.Bold
            )

            // An empty subjects list leaves this column empty. The button still follows reasonCode
            // alone.
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(Spacing.MD),
                horizontalAlignment = Alignment.Start,
            ) {
                // Subjects
                for (subject in subjects) {
                    // clip comes before clickable so the ripple stays inside the rounded corners.
                    // Because padding comes after clickable, the whole padded row is the tap
                    // target.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radius.MD))
                        .border(Stroke.SMALL, MaterialTheme.dsColorsV2.deepBlue.deepBlue100, RoundedCornerShape(Radius.MD))
                        .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.MD))
                        .clickable(
                            onClick = {onSubjectChange(subject.reasonCode)}
                        )
                        .padding(
                            horizontal = Spacing.XL,
                            vertical = Spacing.XL_2
                        ),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                        verticalAlignment = Alignment.CenterVertically) {
                        // The row handles the click, so the radio only reflects state. A null
                        // reasonCode selects no row, and duplicate reasonCodes would select
                        // several rows at once.
                        RadioButton(
                            selected = subject.reasonCode == reasonCode
                        )
                        Text(
                            text = subject.label,
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }

            // Create Chat Button
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                size = CTASize.LG,
                enabled = reasonCode != null,
                onClick = {
                    onClickCreate()
                },
                text = stringResource(R.string.mkp_chat_thread_header_start)
            )
        }
    }
}
