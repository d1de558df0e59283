/*
 * Renders one local store event as a scrolling detail page inside the app scaffold, with a fixed
 * title and a back button that calls onBack. The caller supplies the event, and when it is null
 * the body shows only the background and padding. Each optional field of the event (image, dates,
 * time, description, details, call to action) appears only when non-null, stacked from top to
 * bottom in a fixed order. Apart from back, the only interaction is the call-to-action button,
 * which passes its URL to the view model's redirectWebView.
 */
package com.elsavia.ui.store.event

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Spacer
import coil.compose.AsyncImage
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * The view model is resolved through Koin by default and is used here only for the call-to-action
 * redirect, so callers or previews can pass their own instance.
 */
@Composable
fun StoreEventScreen(
    modifier: Modifier = Modifier,
    event: StoreLocalEvent?,
    viewModel: StoreEventViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // The top padding from the scaffold is applied before the scroll modifier, so the content
    // starts below the top bar. The inner padding is applied after it, so that spacing scrolls
    // with the content.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.local_actuality),
                backgroundColor = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
                titleColor = MaterialTheme.dsColorsV2.textPrimary,
                navigationIcon = {
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = { onBack() }
                    )
                }
            )
        },
        content = { contentPadding ->
            StatusBarEffect(darkStatusBarIcons = true, darkNavigationBarIcons = true)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = contentPadding.calculateTopPadding())
                    .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                    .verticalScroll(rememberScrollState())
                    .padding(Spacing.XL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Inside this block the code reads event directly rather than through it, relying
                // on the smart cast from the null check.
                event?.let {
                    // The spacer sits inside this block, so when there is no image the card starts
                    // at the top with no empty gap.
                    event.image?.let {
                        // With fillMaxWidth and ContentScale.FillWidth, the image spans the full
                        // width and its height follows the image's own proportions. The null
                        // content description leaves it out of screen-reader output.
                        AsyncImage(
                            model = it.url,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(Radius.MD))
                                .background(MaterialTheme.dsColorsV2.gray.gray100),
                            contentScale = ContentScale.FillWidth,
                        )
                        Spacer(modifier = Modifier.size(Spacing.XL))
                    }
                    // This card groups the date, time, description and details on the tertiary
                    // background with XL_4 rounded corners. The call to action stays outside the
                    // card.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.XL_4))
                            .padding(Spacing.XL_3),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The time is nested in this block, so it is hidden whenever date is null,
                        // even if heure is set.
                        event.date?.let { date ->
                            // Dates are shown in French, e.g. "Lundi 05 mai"
                            val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRANCE)
                            // The French locale gives a lowercase day name, so only the first
                            // character is uppercased. For example, "mardi 12 mars" becomes "Mardi
                            // 12 mars". The string template around the call adds nothing to the
                            // result.
                            val dateString = "${date.format(formatter).replaceFirstChar { it.uppercase() }}"

                            // The empty fallback is never displayed, because the with-end resource
                            // below is chosen only when dateFin is non-null.
                            val fin = event.dateFin?.let { dateFin ->
                                val formatterFin = DateTimeFormatter.ofPattern("EEEE dd MMMM", Locale.FRANCE)
                                "${dateFin.format(formatterFin).replaceFirstChar { it.uppercase() }}"
                            } ?: ""

                            // The string resource is chosen by whether dateFin is present. The
                            // with-end variant takes the start and end strings in that order, and
                            // the single variant takes only the start.
                            Text(
                                text = if (event.dateFin != null) {
                                    stringResource(R.string.store_details_local_event_date_with_end, dateString, fin)
                                } else {
                                    stringResource(R.string.store_details_local_event_date, dateString)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Spacing.XL),
                                color = MaterialTheme.dsColorsV2.textSecondary,
                                fontSize = FontSize.TEXT_SM,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                            // The time is shown as it is stored, except that its first character
                            // is uppercased. It uses the same secondary style as the date line.
                            event.heure?.let { heure ->
                                Text(
                                    text = heure.replaceFirstChar { it.uppercase() },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = Spacing.XL),
                                    color = MaterialTheme.dsColorsV2.textSecondary,
                                    fontSize = FontSize.TEXT_SM,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            }
                            // This spacer separates the date block from the description and is
                            // added only when a date was shown.
                            Spacer(modifier = Modifier.size(Spacing.XL))
                        }
                        // The description is styled as the card's headline: large, bold and
                        // centered.
                        event.description?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.TEXT_LG,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.size(Spacing.XL))
                        }
                        // The details have no textAlign, so unlike the lines above they keep the
                        // default start alignment. No spacer follows them because they are the
                        // card's last item.
                        event.details?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.dsColorsV2.textPrimary,
                                fontSize = FontSize.TEXT_SM
                            )
                        }
                    }
                    // The spacer goes above the button and only when a call to action exists, so
                    // no trailing gap is left without one.
                    event.cta?.let {
                        Spacer(modifier = Modifier.size(Spacing.XL))
                        // A null label becomes an empty button text, and a null URL is passed to
                        // redirectWebView as an empty string.
                        ButtonPrimary(
                            modifier = Modifier.fillMaxWidth(),
                            size = CTASize.MD,
                            text = it.text ?: "",
                            onClick = { viewModel.redirectWebView(it.url ?: "") },
                        )
                    }
                }
            }
        },
    )
}
