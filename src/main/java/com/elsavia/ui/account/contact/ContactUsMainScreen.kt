/*
 * Renders the contact screen from ContactUsViewModel's uiState, showing the content, a skeleton or
 * an error view according to apiState. ContactUsMainScreen builds remembered click handlers and
 * passes them to ContactUsContent, which lays out an optional favorite-seller card, the contact
 * providers, the enabled help topics and the enabled legal links, in that order. Clicks go back to
 * the view model: a PHONE provider calls changeBottomSheetState(true), and while
 * state.bottomSheetState is true PhonePickerBottomSheet lists that provider's numbers and opens
 * the dialer; other entries go to onClickContactConfiguration. getTextForContactKind and
 * getIconForContactKind map each BLGContactKind to resources, and a null result hides the label,
 * the icon or the whole legal link.
 */
package com.elsavia.ui.account.contact

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import elsavia.network.models.contact.BLGContactConfigurationObject
import elsavia.network.models.contact.BLGContactKind
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ScreenDivider
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.data.models.favoriteseller.Employee
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

/**
 * Top-level screen: collects uiState with lifecycle awareness, so collection pauses while the
 * lifecycle is below STARTED, and decides which body to show. Navigation out of the screen is left
 * to onBackClick and onLegalClick, while every other action is forwarded to the view model.
 */
@Composable
fun ContactUsMainScreen(
    modifier: Modifier = Modifier,
    viewModel: ContactUsViewModel = koinViewModel(),
    onBackClick: () -> Unit,
    onLegalClick: () -> Unit,
) {
    val context = LocalContext.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Wrapping the handler in remember keyed on viewModel and context gives children the same
    // lambda instance across recompositions. A new lambda is built only when one of those keys
    // changes.
    val onEntryClick =
        remember(viewModel, context) {
            { provider: BLGContactConfigurationObject, label: String ->
                // Phone contacts open the number picker instead of being handled directly
                if (provider.kind == BLGContactKind.PHONE) {
                    viewModel.changeBottomSheetState(true)
                } else {
                    // The label shown on the row is passed along with the provider, unlike the
                    // topic and legal handlers, which pass only the object.
                    viewModel.onClickContactConfiguration(context, provider, label)
                }
            }
        }
    // onLegalClick is part of the key because the lambda captures it. Without it, a new navigation
    // callback from the caller would be ignored in favour of the first one.
    val onLegalEntryClick =
        remember(viewModel, context, onLegalClick) {
            { legal: BLGContactConfigurationObject ->
                if (legal.kind == BLGContactKind.LEGAL_NOTICES) {
                    // Only LEGAL_NOTICES leaves the screen through navigation, and tracking is
                    // sent after the navigation call. Other legal kinds, such as ILLEGAL_CONTENT,
                    // use the same onClickContactConfiguration path as topics.
                    onLegalClick()
                    viewModel.trackOpenLegalMentions()
                } else {
                    viewModel.onClickContactConfiguration(context, legal)
                }
            }
        }
    val onProblemEntryClick =
        remember(viewModel, context) { { topic: BLGContactConfigurationObject -> viewModel.onClickContactConfiguration(context, topic) } }

    StatusBarEffect(false, true)
    // Keyed on Unit, so the screen is tracked once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { viewModel.trackScreen() }

    if (state.bottomSheetState) {
        // Null when the configuration, its providers list or a PHONE entry is missing. In that
        // case the sheet renders only the Cancel option, because the numbers loop is skipped.
        val phoneProvider = state.blgContactConfiguration?.providers?.find { it.kind == BLGContactKind.PHONE }
        PhonePickerBottomSheet(
            phoneProvider = phoneProvider,
            onClose = { viewModel.changeBottomSheetState(false) },
            onClickPhone = { phoneNumber ->
                val dialIntent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:+$phoneNumber") }
                context.startActivity(dialIntent)
            },
        )
    }

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.contact_us),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back { onBackClick() }
                },
            )
        },
        content = { contentPadding ->
            Box(
                contentAlignment = Alignment.TopStart,
                modifier =
                    Modifier
                        .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                        .fillMaxSize()
                        .padding(top = contentPadding.calculateTopPadding()),
            ) {
                // Exactly one of the three bodies is shown according to apiState. Any other value
                // leaves the box empty.
                if (state.apiState == ApiState.IDLE) {
                    val redirectFavoriteSeller = remember(viewModel) { { viewModel.redirectFavoriteSeller() } }
                    ContactUsContent(
                        state = state,
                        onFavoriteSellerClick = redirectFavoriteSeller,
                        onEntryClick = onEntryClick,
                        onProblemEntryClick = onProblemEntryClick,
                        onLegalEntryClick = onLegalEntryClick,
                    )
                } else if (state.apiState == ApiState.LOADING) {
                    SkeletonLoader()
                } else if (state.apiState == ApiState.ERROR) {
                    // Passed as onErrorViewDisplay, so the view model's trackScreenView(true) runs
                    // for the error state, while Retry calls initialize() to load again.
                    val onRetryTrack = remember(viewModel) { { viewModel.trackScreenView(true) } }
                    val onInitialize = remember(viewModel) { { viewModel.initialize() } }
                    ErrorView(
                        onErrorViewDisplay = onRetryTrack,
                        onRetry = onInitialize,
                    )
                }
            }
        },
    )
}

/**
 * Stateless body of the screen, scrollable as a whole. It reads only from state and reports clicks
 * through the four callbacks. Sections whose data is null or empty are left out, but the MD
 * spacers between the later sections are always emitted.
 */
@Composable
fun ContactUsContent(
    state: ContactUsUiState,
    onFavoriteSellerClick: () -> Unit,
    onEntryClick: (BLGContactConfigurationObject, String) -> Unit,
    onProblemEntryClick: (BLGContactConfigurationObject) -> Unit,
    onLegalEntryClick: (BLGContactConfigurationObject) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(Spacing.XL_3),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Spacing.XL).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.listening_you),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.W800,
                fontFamily = BLGFonts.workSans,
                lineHeight = FontSize.DISPLAY_MD,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(
            modifier = Modifier.size(Spacing.XL_3),
        )
        // The seller card and the spacer after it are both skipped when there is no favorite
        // seller.
        if (state.favoriteSeller != null) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_2)),
            ) {
                EmployeePart(state.favoriteSeller, state.isSellerAvailable, onFavoriteSellerClick)
            }
            Spacer(modifier = Modifier.size(Spacing.MD))
        }

        // Providers are not filtered before the isNotEmpty check; the isEnabled test runs per item
        // inside the loop. The white card is therefore composed whenever any provider exists,
        // enabled or not.
        val providers = state.blgContactConfiguration?.providers.orEmpty()
        if (providers.isNotEmpty()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_2)),
            ) {
                providers.forEach { blgContactConfigurationObject ->
                    if (blgContactConfigurationObject.isEnabled) {
                        Entry(
                            blgContactConfigurationObject = blgContactConfigurationObject,
                            onClick = { text -> onEntryClick(blgContactConfigurationObject, text) },
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(Spacing.MD))
        // Filtering happens before the loop, so lastIndex below refers to enabled topics only, and
        // the section header appears only if at least one topic is enabled.
        val topics = state.blgContactConfiguration?.topics?.filter { it.isEnabled }.orEmpty()
        if (topics.isNotEmpty()) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_2)),
            ) {
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = Spacing.XL),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = stringResource(id = R.string.contact_need_help),
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontWeight = FontWeight.W700,
                        fontSize = FontSize.TEXT_SM,
                        lineHeight = FontSize.DISPLAY_XL,
                        textAlign = TextAlign.Start,
                    )
                }
                topics.forEach { problem ->
                    ProblemEntry(problem, onClick = { onProblemEntryClick(problem) })
                    // Divider between entries, not after the last one
                    if (topics.lastIndex != topics.indexOf(problem)) {
                        // With three topics, indices 0 and 1 differ from lastIndex 2, so two
                        // dividers are drawn. indexOf compares by equals and returns the first
                        // match.
                        Row(
                            modifier = Modifier.padding(bottom = Spacing.XL),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            ScreenDivider()
                        }
                    }
                }
            }
        }
        Spacer(modifier = Modifier.size(Spacing.MD))
        // Only enabled legals are kept. Each one still needs a text mapping to be displayed.
        val legals = state.blgContactConfiguration?.legals?.filter { it.isEnabled }.orEmpty()
        if (legals.isNotEmpty()) {
            legals.forEach { legal ->
                val legalId = getTextForContactKind(legal.kind) ?: return@forEach
                ClickableText(textId = legalId, onClickItem = { onLegalEntryClick(legal) })
                // The spacer follows every displayed link, including the last.
                Spacer(modifier = Modifier.height(Spacing.MD))
            }
        }
    }
}

/**
 * One tappable provider row: icon, label, and a chevron pushed to the trailing edge. The label is
 * resolved once into text for the click callback, and resolved again for display only when a
 * mapping exists.
 */
@Composable
private fun Entry(
    blgContactConfigurationObject: BLGContactConfigurationObject,
    onClick: (String) -> Unit,
) {
    val textId = getTextForContactKind(blgContactConfigurationObject.kind)
    // Falls back to an empty string when the kind has no text mapping. onClick still fires in that
    // case, with "".
    val text = textId?.let { stringResource(id = it) }.orEmpty()
    val iconId = getIconForContactKind(blgContactConfigurationObject.kind)
    Column(
        modifier =
            Modifier.fillMaxWidth().clickable {
                onClick(text)
            },
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(Spacing.XL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is left out for kinds with no drawable mapping, such as ILLEGAL_CONTENT or
            // LEGAL_NOTICES. The LG spacer after it is still emitted.
            iconId?.let { painterResource(id = it) }?.let {
                Image(
                    painter = it,
                    modifier = Modifier.size(24.dp),
                    contentDescription = textId.toString(),
                )
            }
            Spacer(modifier = Modifier.width(Spacing.LG))
            textId?.let { stringResource(id = it) }?.let {
                Text(
                    it,
                    fontWeight = FontWeight.W500,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.TEXT_MD,
                )
            }
            // The weighted spacer takes all remaining width, which keeps the chevron aligned to
            // the end regardless of label length.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
            )
        }
    }
}

/**
 * Covers seven kinds. Every other kind returns null, which Entry treats as "draw no icon".
 */
fun getIconForContactKind(contactKind: BLGContactKind): Int? {
    return when (contactKind) {
        BLGContactKind.WHATSAPP -> R.drawable.whatsapp_icon
        BLGContactKind.MESSENGER -> R.drawable.messenger_icon
        BLGContactKind.CHAT -> R.drawable.message
        BLGContactKind.PHONE -> R.drawable.mobile_phone
        BLGContactKind.DEAF_HEARING_IMPAIRED -> R.drawable.hearing_impaired_customer_service
        BLGContactKind.SUGGESTION -> R.drawable.contact_us_chat_icon
        BLGContactKind.TECHNICAL_ISSUE -> R.drawable.contact_us_problem
        else -> null
    }
}

/**
 * Covers nine kinds, two more than the icon mapping: ILLEGAL_CONTENT and LEGAL_NOTICES. A null
 * result hides the label in Entry and ProblemEntry and drops the link entirely in the legals
 * section.
 */
fun getTextForContactKind(contactKind: BLGContactKind): Int? {
    return when (contactKind) {
        BLGContactKind.WHATSAPP -> R.string.whatsapp
        BLGContactKind.MESSENGER -> R.string.messenger
        BLGContactKind.CHAT -> R.string.contact_chat
        BLGContactKind.PHONE -> R.string.contact_us_phone
        BLGContactKind.DEAF_HEARING_IMPAIRED -> R.string.contact_customer_service_hearing_paired
        BLGContactKind.SUGGESTION -> R.string.contact_us_upgrade
        BLGContactKind.TECHNICAL_ISSUE -> R.string.contact_us_problem
        BLGContactKind.ILLEGAL_CONTENT -> R.string.contact_us_report
        BLGContactKind.LEGAL_NOTICES -> R.string.contact_us_legals
        else -> null
    }
}

/**
 * Text-only topic row with a trailing chevron. Kinds without a text mapping render just the
 * chevron.
 */
@Composable
private fun ProblemEntry(
    blgContactConfigurationObject: BLGContactConfigurationObject,
    onClick: () -> Unit,
) {
    val textIdPhone = getTextForContactKind(blgContactConfigurationObject.kind)
    // clickable comes after both paddings, so the horizontal and bottom padding lie outside the
    // touch target. Only the inner area reacts to taps.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.XL)
                .padding(bottom = Spacing.XL)
                .clickable { onClick() },
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.XXS),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            textIdPhone?.let { stringResource(id = it) }?.let {
                Text(
                    modifier = Modifier.weight(1f),
                    text = it,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.W400,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    lineHeight = FontSize.TEXT_XL,
                )
            }
            Image(
                modifier = Modifier.size(Spacing.XL),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
            )
        }
    }
}

/**
 * Bottom sheet with one option per action of the phone provider, followed by a Cancel option that
 * is always present. onClose is passed as the dismiss request and is also used by Cancel, so both
 * paths close the sheet through the same callback.
 */
@Composable
fun PhonePickerBottomSheet(
    phoneProvider: BLGContactConfigurationObject?,
    onClose: () -> Unit,
    onClickPhone: (String) -> Unit,
) {
    val numbers = phoneProvider?.actions
    DSBottomSheet(
        onDismissRequest = onClose,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.dsColorsV2.white),
            ) {
                numbers?.forEach { action ->
                    val phoneNumber = action.label + " : " + action.value
                    SheetOption(phoneNumber) { onClickPhone(action.value) }
                    // A divider follows each number, including the last one, which separates the
                    // numbers from Cancel.
                    HorizontalDivider()
                }
                SheetOption(stringResource(id = R.string.cancel)) { onClose() }
            }
        },
    )
}

/**
 * Full-width centered option. clickable is placed before padding, so the 16dp vertical padding is
 * part of the touch area.
 */
@Composable
fun SheetOption(
    text: String,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(vertical = 16.dp),
        textAlign = TextAlign.Center,
        fontSize = FontSize.SMALL_3,
    )
}

/**
 * Underlined, centered link text that spans the full width, so a tap anywhere on the row triggers
 * onClickItem.
 */
@Composable
fun ClickableText(
    @StringRes textId: Int,
    onClickItem: () -> Unit,
) {
    val text = stringResource(id = textId)
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable { onClickItem() },
        textAlign = TextAlign.Center,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.W500,
        lineHeight = FontSize.TEXT_XL,
        textDecoration = TextDecoration.Underline,
    )
}

/**
 * Favorite-seller card: an icon, "vendor" text plus the employee's first name, an availability
 * badge and a description, with a trailing chevron.
 */
@Composable
fun EmployeePart(
    employee: Employee,
    isAvailable: Boolean,
    onClickVendor: () -> Unit,
) {
    // Background is applied before padding, so it covers the whole card. clickable comes after
    // padding(Spacing.XL), so taps on that outer padding do nothing.
    Row(
        modifier =
            Modifier
                .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.DP_16))
                .fillMaxWidth()
                .padding(Spacing.XL)
                .clickable { onClickVendor() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.MD),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(id = R.drawable.customer_support),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(id = R.string.contact_us_vendor) + " " + employee.firstName,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W700,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    lineHeight = FontSize.DISPLAY_XS,
                )
                // Availability badge
                Row(
                    modifier =
                        Modifier
                            .background(MaterialTheme.dsColorsV2.backgroundTertiary, RoundedCornerShape(Radius.FULL)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The same dot drawable is tinted with the success color when available and
                    // with the error color otherwise, matching the online or disconnected text
                    // beside it.
                    Icon(
                        modifier = Modifier.padding(horizontal = Spacing.MD).size(Spacing.MD),
                        painter = painterResource(R.drawable.green_dot),
                        contentDescription = "",
                        tint = if (isAvailable) MaterialTheme.dsColorsV2.success.success500 else MaterialTheme.dsColorsV2.error.error500,
                    )
                    Text(
                        modifier = Modifier.padding(end = Spacing.MD),
                        text = if (isAvailable) stringResource(R.string.contact_us_online) else stringResource(R.string.contact_us_disconnected),
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        lineHeight = FontSize.TEXT_LG,
                        fontSize = FontSize.TEXT_XS,
                        fontWeight = FontWeight.W600,
                    )
                }
                Spacer(modifier = Modifier.weight(1f))
            }
            Spacer(
                modifier = Modifier.height(Spacing.MD),
            )
            Text(
                text = stringResource(id = R.string.contact_us_vendor_text),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W400,
                color = MaterialTheme.dsColorsV2.textPrimary,
                lineHeight = FontSize.TEXT_XL,
            )
        }
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800),
        )
    }
}

/**
 * Placeholder shown while apiState is LOADING: one very large and one large skeleton block,
 * separated by an XL gap, inside a scrollable column.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(Spacing.LG)
                .verticalScroll(rememberScrollState()),
    ) {
        SkeletonRectangle(SkeletonHeight.VERY_LARGE)
        Spacer(modifier = Modifier.size(Spacing.XL))
        SkeletonRectangle(SkeletonHeight.LARGE)
    }
}
