/*
 * Shows a full-screen dialog for picking a company from paged search results, or a no-result
 * screen offering a manual form when the list is empty. The caller owns the loaded list and the
 * total count, and the dialog reports back only through callbacks: onLoadMore when the trailing
 * loader slot appears, onCompanySelected after a chosen row is confirmed, onManualForm from either
 * screen, and onClosed from the close icon, back press or a tap outside. The chosen row is held
 * inside the results list and reaches the caller only when the confirm button is pressed.
 */
package com.elsavia.ui.account.creation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.elsavia.core.R
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.RadioOption
import com.elsavia.core.utils.siretFormat
import com.elsavia.data.models.user.rcu.CompanyInfo

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.size.Stroke
import fr.elsavia.designsystem.theme.dsColorsV2

@Composable
fun CompanySearchDialog(
    companyList: List<CompanyInfo>,
    totalResults: Int,
    onLoadMore: () -> Unit,
    onClosed: () -> Unit,
    onCompanySelected: (CompanyInfo) -> Unit,
    onManualForm: () -> Unit,
) {
    // usePlatformDefaultWidth = false lets the fillMaxSize column span the whole window instead of
    // the platform's narrower default dialog width; back press and outside taps both route to the
    // same onClosed as the close icon.
    Dialog(
        onDismissRequest = onClosed,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.dsColorsV2.white,
                    shape = RoundedCornerShape(Radius.XL_5)
                )
                .padding(Spacing.XL_3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.picto_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .align(Alignment.End)
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable {
                        onClosed()
                    },
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            )
            Spacer(modifier = Modifier.size(Spacing.XL_3))
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.user_company_dialog_title),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
            )
            Spacer(modifier = Modifier.size(Spacing.XL_4))
            // Only emptiness decides the screen; totalResults is not consulted here, so an empty
            // list shows the no-result screen even when totalResults is above zero, and no load is
            // requested in that state.
            if (companyList.isNotEmpty()) {
                CompanySearchResultsList(
                    companyList = companyList,
                    totalResults = totalResults,
                    onLoadMore = onLoadMore,
                    onCompanySelected = onCompanySelected,
                    onManualForm = onManualForm,
                )
            } else {
                CompanySearchNoResult(
                    onManualForm = onManualForm
                )
            }
        }
    }
}

@Composable
private fun CompanySearchResultsList(
    companyList: List<CompanyInfo>,
    totalResults: Int,
    onLoadMore: () -> Unit,
    onCompanySelected: (CompanyInfo) -> Unit,
    onManualForm: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The selection lives in remember inside the results list. It survives recomposition and
        // new pages, but resets if the list leaves composition, for example when the dialog
        // switches to the no-result screen.
        val selected = remember { mutableStateOf<CompanyInfo?>(null) }
        // Worked example: 20 loaded of 45 gives isEnded false and itemCount 21, so index 20 is the
        // loader slot. Once all 45 are loaded, itemCount is 45 and no loader shows. A totalResults
        // below the list size also counts as ended.
        val isEnded = companyList.size >= totalResults
        // One extra slot for the loader while more results remain
        val itemCount = if (isEnded) companyList.size else (companyList.size + 1)
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(Spacing.MD),
            contentPadding = PaddingValues(bottom = Spacing.XL),
        ) {
            items(itemCount) { index ->
                val pageSize = 10
                // Request the next page when the trailing loader slot is composed
                if (!isEnded && index == companyList.size) {
                    // Calling onLoadMore from LaunchedEffect keeps the callback out of composition;
                    // it runs once per loaded size, not on every recomposition.
                    LaunchedEffect(companyList.size) {
                        // Keyed on companyList.size, the effect reruns only when the loaded size
                        // changes, or when the loader slot is composed again after scrolling out
                        // of view. If a load adds no items while the slot stays visible, no
                        // further request is made.
                        onLoadMore()
                    }
                }
                // When not ended, index >= itemCount - 1 matches only index == companyList.size,
                // so the loader fills exactly the trailing slot. Every other index is below
                // companyList.size, which keeps the companyList[index] lookup in range.
                if (!isEnded && index >= (itemCount - 1)) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.XL_3),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularLoader()
                    }
                } else {
                    val info = companyList[index]
                    // Highlighting compares with ==, so CompanyInfo's own equality decides which
                    // rows look selected. A choice stays highlighted after more pages load as long
                    // as an equal entry is still in the list.
                    val isSelected = selected.value == info
                    CompanyItem(
                        isSelected = isSelected,
                        info = info,
                        onSelected = {
                            selected.value = info
                        }
                    )
                }
            }
        }
        HorizontalDivider(
            thickness = 0.5.dp,
            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue200,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        // The button is disabled until a row is chosen. The let guard still skips the callback if
        // selection is null, so onCompanySelected never receives null.
        ButtonPrimary(
            modifier = Modifier
                .fillMaxWidth(),
            enabled = selected.value != null,
            text = stringResource(R.string.confirm),
        ) {
            selected.value?.let { info ->
                onCompanySelected(info)
            }
        }
        Spacer(modifier = Modifier.size(Spacing.XL))
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.user_company_dialog_manual_label),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            textAlign = TextAlign.Center,
        )
        // The manual-form link is plain clickable text, reachable whether or not a company is
        // selected, and it bypasses the confirm step entirely.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable {
                    onManualForm()
                },
            text = stringResource(R.string.user_company_dialog_manual_cta),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun CompanyItem(
    isSelected: Boolean,
    info: CompanyInfo,
    onSelected: () -> Unit,
) {
    // Modifier order matters here. The background and border are drawn with the same rounded
    // shape, clip comes before clickable so the ripple stays inside the rounded card, and padding
    // comes last so the whole card, padding included, is the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .let {
                if (isSelected) {
                    it.background(
                        color = MaterialTheme.dsColorsV2.backgroundTertiary,
                        shape = RoundedCornerShape(Radius.MD)
                    )
                } else {
                    it
                }
            }
            .border(
                width = Stroke.SMALL,
                color = when {
                    // A selected row gets a darker border plus a tertiary background; unselected
                    // rows keep only the light border.
                    isSelected -> MaterialTheme.dsColorsV2.deepBlue.deepBlue500
                    else -> MaterialTheme.dsColorsV2.deepBlue.deepBlue100
                },
                shape = RoundedCornerShape(Radius.MD)
            )
            .clip(RoundedCornerShape(Radius.MD))
            .clickable {
                onSelected()
            }
            .padding(Spacing.XL),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The radio has empty text and no text padding, so it renders as a bare indicator. Its
        // onClick is the same onSelected as the row, so tapping either selects the item.
        RadioOption(
            selected = isSelected,
            text = "",
            textPadding = 0.dp,
            onClick = onSelected
        )
        Spacer(modifier = Modifier.size(Spacing.MD))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier,
                text = info.companyName,
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(modifier = Modifier.size(Spacing.XXS))
            // SIRET takes precedence over VAT: the VAT line appears only when SIRET is null or
            // empty. When both are missing, neither line nor its spacer is drawn, and the address
            // sits directly under the name. The ?: "" only satisfies nullability, since emptiness
            // was already checked.
            if (!info.siret.isNullOrEmpty()) {
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.user_company_dialog_siret, (info.siret ?: "").siretFormat()),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    fontSize = FontSize.TEXT_SM,
                )
                Spacer(modifier = Modifier.size(Spacing.XXS))
            } else if (!info.intraCommunityVat.isNullOrEmpty()) {
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.user_company_dialog_vat, info.intraCommunityVat ?: ""),
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                    fontSize = FontSize.TEXT_SM,
                )
                Spacer(modifier = Modifier.size(Spacing.XXS))
            }
            // The address is shown through toString, so its wording and format come entirely from
            // the address type's toString.
            Text(
                modifier = Modifier,
                text = info.address.toString(),
                color = MaterialTheme.dsColorsV2.deepBlue.deepBlue600,
                fontSize = FontSize.TEXT_SM,
            )
        }
    }
}

/**
 * The no-result screen has a single action, the manual form. Closing still goes through the
 * dialog's close icon, back press or an outside tap, all handled by the enclosing dialog.
 */
@Composable
private fun CompanySearchNoResult(
    onManualForm: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        Image(
            modifier = Modifier.size(106.dp),
            painter = painterResource(R.drawable.picto_oups),
            contentDescription = stringResource(R.string.no_result),
            contentScale = ContentScale.Fit,
        )
        Spacer(modifier = Modifier.size(Spacing.XL))
        Text(
            text = stringResource(R.string.generic_error),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.LARGE_3,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_4))
        Text(
            modifier = Modifier
                .padding(horizontal = Spacing.XL_3),
            text = stringResource(R.string.user_company_search_no_result),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.MEDIUM_1,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        // The button fills the width and calls onManualForm directly. There is no confirm step or
        // enabled check, unlike the results screen.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.user_company_search_btn_manual),
            onClick = onManualForm,
        )
    }
}
