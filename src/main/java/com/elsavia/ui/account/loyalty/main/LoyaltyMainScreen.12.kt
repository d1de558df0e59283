/*
 * Renders two parts of the loyalty account screen. The first is a bordered card that lists the
 * user's email, civility, first name and last name, each on a row with an edit icon. The second is
 * a bottom sheet for the second step of leaving a loyalty program. ProfileInfoEntry builds its
 * four rows with ProfileInfoItem and passes each row a click callback. The sheet keeps one piece
 * of local state, a confirmation flag, which gates its validate button.
 */
package com.elsavia.ui.account.loyalty.main

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.data.models.graphql.type.ProgramLoyalty
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.utils.Gender
import com.elsavia.ui.account.loyalty.LoyaltyData
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun ProfileInfoEntry(
    info: UserAccountInfo?,
    onUpdateEmailClick: () -> Unit,
    onUpdateProfileClick: () -> Unit,
) {
    // This holds Resources rather than a Context, and it is only used so that Gender.getLabel can
    // resolve a localized civility label.
    val context = LocalResources.current
    // Falls back to MALE when the civility is missing or not recognised
    val gender = info?.civility?.let { Gender.fromRCU(it) } ?: Gender.MALE

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = Stroke.SMALL,
                color = MaterialTheme.dsColorsV2.purple.purple200,
                shape = RoundedCornerShape(Radius.XL_2),
            )
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.XL),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the email row goes to onUpdateEmailClick, and the other three rows share
        // onUpdateProfileClick. When info is null, each text row shows an empty string.
        ProfileInfoItem(stringResource(R.string.email_update), info?.contactEmail().orEmpty(), onUpdateEmailClick)

        // This row always shows a label, even with no account info, because gender has already
        // fallen back to MALE.
        ProfileInfoItem(stringResource(R.string.user_title), gender.getLabel(context), onUpdateProfileClick)

        ProfileInfoItem(stringResource(R.string.user_firstname), info?.firstName.orEmpty(), onUpdateProfileClick)

        ProfileInfoItem(stringResource(R.string.user_lastname), info?.lastName.orEmpty(), onUpdateProfileClick)
    }
}

@Composable
fun ProfileInfoItem(label: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XL_2),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            fontSize = FontSize.TEXT_MD,
        )
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
            fontSize = FontSize.TEXT_MD,
            textAlign = TextAlign.End,
            maxLines = 2,
        )
        Icon(
            painter = painterResource(R.drawable.picto_edit),
            contentDescription = "",
            modifier = Modifier
                .size(20.dp)
                .clickable { onClick() },
            tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        )
    }
}

@Composable
fun UnsubscribeSecondStepBottomSheet(
    data: LoyaltyData?,
    isLoading: Boolean,
    onUnsubscribeClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Starts false, so the validate button is disabled when the sheet opens. Because it is held
    // with remember, the flag is lost once the sheet leaves composition.
    val checked = remember { mutableStateOf(false) }
    // A null data counts as not CLUB, so the sheet then falls back to the Premium wording and to
    // clubNumber.
    val isClub = data?.program == ProgramLoyalty.CLUB

    // Dismissing the sheet, for example by swiping it down, is reported through the same callback
    // as cancelling.
    DSBottomSheet(skipPartiallyExpanded = true, onDismissRequest = { onCancelClick() }) {
        Text(
            text = buildAnnotatedString {
                append("Je choisis de me désabonner du programme ")
                append(if (isClub) "Clubmix" else "Lagravère Premium")
            },
            fontSize = FontSize.TEXT_MD,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
        )

        Text(
            text = buildAnnotatedString {
                append("Vous perdrez ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    // Club members see the amount from clubmixNumber, passed through
                    // removeLastZeros and followed by a euro sign. Other members see clubNumber as
                    // a count of points.
                    append(if (isClub) "${data?.clubmixNumber?.removeLastZeros()}€" else "${data?.clubNumber}")
                }
                append(" ")
                append(if (isClub) "Clubmix" else "points club")
                append(" et vos avantages Premium au fil des 10 prochains mois.")
            },
            fontSize = FontSize.TEXT_XS,
            textAlign = TextAlign.Start,
        )

        HorizontalDivider(
            color = MaterialTheme.colorScheme.outline,
            thickness = Stroke.SMALL,
        )

        // The same checked state is handed over here, and the button below reads it.
        ConfirmationField(
            title = "Je confirme l'avoir compris.",
            checked = checked,
        )

        // isEnabled follows checked.value, so onUnsubscribeClick can only fire after confirmation.
        // While isLoading is true, the button shows a spinner.
        DsButton(
            buttonText = stringResource(R.string.validate_capital),
            type = ButtonVariant.BASIC_ICE_BLUE,
            isLoading = isLoading,
            displayLoader = true,
            loaderType = ButtonLoaderType.SPINNER_PRIMARY,
            onClick = onUnsubscribeClick,
            isEnabled = checked.value
        )
    }
}
