/*
 * Builds the notifications screen: it reads NotificationsViewModel.uiState and shows an opt-in
 * banner, a paged list of messages or an empty state, plus an options bottom sheet and a
 * delete-all confirmation dialog. All taps, long presses, swipes and checkbox changes call the
 * view model and change nothing locally, so what the screen shows comes entirely from uiState.
 * Each row can be swiped to reveal delete and mark-as-read buttons, and a long press enters select
 * mode, where checkboxes and a deletion header appear and swiping is turned off. The next page is
 * requested when the item pageSize places from the end of the list is composed.
 */
package com.elsavia.ui.account.notifications

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.CircularLoader
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSCheckBox
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.combo1.EmptyScreenObject
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.AnchoredButton
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.AnchoredDraggableBox
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.DragAnchors
import com.elsavia.core.ui.compose.designsystem.combo1.anchoreddraggable.rememberAnchoredDraggableState
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun NotificationsScreen(
    modifier: Modifier = Modifier,
    viewModel: NotificationsViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    StatusBarEffect(false, true)

    // Keyed on Unit, so the check runs once when the screen enters composition and not on later
    // recompositions; the banner and the empty state both depend on uiState.notificationsEnabled.
    LaunchedEffect(Unit) {
        viewModel.checkNotificationsEnabled()
    }

    // Reading .value here means every new uiState emission recomposes the whole screen, and
    // collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

    // The handler is enabled only in select mode, so there back leaves select mode and stays on
    // the screen; otherwise back goes to the next handler in the dispatcher.
    BackHandler(uiState.selectMode) {
        viewModel.changeSelectMode(isActive = false)
    }

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.notifications_entry),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    if (!uiState.selectMode) {
                        // The back arrow is hidden in select mode, so the only ways out of select
                        // mode are the Close action, system back or one of the deletion and open
                        // actions.
                        Back {
                            onBack()
                        }
                    }
                },
                actions = if (uiState.messageList.isNotEmpty()) { listOf({
                    if (!uiState.selectMode)
                        // Opens the options bottom sheet; select mode and mark-all-as-read are
                        // only reachable from that sheet.
                        NotificationUpdateCard {
                            viewModel.changeBottomSheetOptionsVisibility(
                                show = true
                            )
                        }
                }, {
                    if (uiState.selectMode)
                        Close {
                            viewModel.changeSelectMode(isActive = false)
                        }
                }) } else emptyList(),
            )
        },
    ) { scaffoldInnerPadding ->
        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
        ) {
            // Only the scaffold's top padding is applied; no bottom inset is added to this column.
            Column(
                modifier = Modifier.padding(top = scaffoldInnerPadding.calculateTopPadding())
            ) {

                // The banner does not depend on the list, so an empty list with notifications off
                // shows both the banner and the disabled empty state.
                if (!uiState.notificationsEnabled)
                    IncentiveBanner(
                        onRedirectNotificationSettings = { viewModel.openNotificationSettings() }
                    )

                // individual notifications
                if (uiState.messageList.isNotEmpty())
                    // NotificationsList is a ColumnScope extension so its LazyColumn can take
                    // weight(1f) and fill the height left under the banner.
                    NotificationsList(
                        uiState.selectMode,
                        uiState.messageList,
                        uiState.hasMoreContent,
                        viewModel
                    )

                else EmptyList(
                    uiState.notificationsEnabled,
                    { viewModel.openNotificationSettings(isFromDisconnected = true) }
                )
            }

            // The sheet is composed only while showNotificationOptions is true; dismissing it only
            // clears that flag.
            if (uiState.showNotificationOptions)
                DSBottomSheet(
                    skipPartiallyExpanded = true,
                    onDismissRequest = { viewModel.changeBottomSheetOptionsVisibility(false) },
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Select mode is switched on first, then the sheet is hidden.
                        ClickableText(
                            labelId = R.string.notifications_option_select,
                            onClick = {
                                viewModel.changeSelectMode(true)
                                viewModel.changeBottomSheetOptionsVisibility(show = false)
                            }
                        )
                        // Mark-all-as-read is offered only if at least one message is new, and its
                        // divider sits inside the same branch so two dividers never stack.
                        if (uiState.messageList.any { it.isNew }) {
                            HorizontalDivider()
                            ClickableText(
                                labelId = R.string.notifications_option_mark_all_as_read,
                                onClick = {
                                    viewModel.markAllAsReadNotification()
                                    viewModel.changeBottomSheetOptionsVisibility(show = false)
                                }
                            )
                        }
                        HorizontalDivider()
                        // Cancel only hides the sheet and changes nothing else.
                        ClickableText(
                            labelId = R.string.cancel,
                            fontWeight = FontWeight.SemiBold,
                            onClick = {
                                viewModel.changeBottomSheetOptionsVisibility(false)
                            }
                        )
                    }
                }

            // Delete all is a two-step flow: the header button only raises this dialog, and
            // messages are deleted only on confirm, which also hides the dialog and leaves select
            // mode, in that order.
            if (uiState.showConfirmDialog)
                ConfirmDeleteAllDialog(
                    dismiss = { viewModel.showConfirmDialog(false) },
                    onConfirmationClick = {
                        viewModel.showConfirmDialog(false)
                        viewModel.deleteAllMessages()
                        viewModel.changeSelectMode(isActive = false)
                    })
        }
    }
}

@Composable
private fun EmptyList(
    notificationsEnabled: Boolean,
    onRedirectNotificationSettings: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With notifications off, the empty state adds an activate button that opens the settings;
        // with them on, it shows only a title, because subtitle is null.
        if (!notificationsEnabled) {
            NotificationDisable(
                title = buildAnnotatedString { append(stringResource(R.string.notif_stay_connected)) },
                subtitle = buildAnnotatedString { append(stringResource(R.string.notif_active_notification_description)) },
                modifier = Modifier.fillMaxSize(),
                extraContent = {
                    Spacer(modifier = Modifier.height(Spacing.XL_5))
                    ButtonPrimary(
                        text = stringResource(R.string.notif_activate_notification_button),
                        onClick = { onRedirectNotificationSettings() }
                    )
                }
            )
        } else {
            NotificationActivated(
                title = buildAnnotatedString { append(stringResource(R.string.notif_center_empty)) },
                subtitle = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
private fun ColumnScope.NotificationsList(
    isSelectMode: Boolean,
    messageList: List<NotificationMessage>,
    hasMoreContent: Boolean,
    model: NotificationsViewModel
) {

    // The deletion header slides in above the list only in select mode and sits outside the
    // LazyColumn, so it does not scroll away.
    AnimatedVisibility(isSelectMode) {
        DeletionButtons(messageList, model)
    }

    // weight(1f) gives the lazy list a bounded height (the rest of the column), so it scrolls
    // inside that space instead of taking the full screen.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(Spacing.XL),
        verticalArrangement = Arrangement.spacedBy(Spacing.MD)
    ) {
        // Every item runs the pagination check, but only one index matches. For example, with 10
        // messages and pageSize 3, composing index 7 asks for the next page.
        itemsIndexed(messageList) { index, message ->
            NotificationMessage(isSelectMode, message, model)

            lazyContentPagination(
                index = index,
                pageSize = 3,
                size = messageList.size,
                hasMoreContent = hasMoreContent,
                callBack = { model.fetchNextPage() },
            )
        }
        // A loader item is added after the messages only while more content exists and the view
        // model reports that a page is loading.
        if (hasMoreContent && model.isLoadingMoreContent)
            item {
                LoadingMoreContent()
            }
    }
}

@Composable
private fun DeletionButtons(
    messageList: List<NotificationMessage>,
    model: NotificationsViewModel
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button never deletes anything itself; it only raises the confirmation dialog
            // handled in NotificationsScreen.
            Text(
                modifier = Modifier
                    .clickable { model.showConfirmDialog() }
                    .padding(Spacing.XL),
                text = stringResource(R.string.notif_center_delete_all),
                fontSize = FontSize.TEXT_SM,
                color = MaterialTheme.dsColorsV2.textBrandPrimary,
            )

            Spacer(modifier = Modifier.weight(1f))

            // Recomputed on each composition from the messages' selection flags; when nothing is
            // selected, the button gets no clickable modifier and is drawn in the disabled color.
            val isEnabled = messageList.any { it.isSelected }

            Text(
                modifier = Modifier
                    .then(
                        if (isEnabled) Modifier.clickable {
                            // The selected messages are deleted and select mode is then left, so
                            // the checkboxes disappear after the deletion.
                            model.deleteSelectedMessages()
                            model.changeSelectMode(isActive = false)
                        } else Modifier
                    )
                    .padding(Spacing.XL),
                text = stringResource(R.string.notif_center_delete_selected),
                fontSize = FontSize.TEXT_SM,
                fontWeight = FontWeight.W600,
                color = if (isEnabled) MaterialTheme.dsColorsV2.textBrandPrimary
                else MaterialTheme.dsColorsV2.textDisabled
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun NotificationMessage(
    isSelectMode: Boolean,
    message: NotificationMessage,
    viewModel: NotificationsViewModel,
) {
    // Each swipe button is 110dp wide, and the drag distance is that width times the number of
    // buttons: with two buttons the row opens by 220dp.
    val anchoredButtonWidth = 110.dp

    // The first button keeps AnchoredButton's default look and deletes this message; the second
    // marks it as read. The list order sets the order in which they are laid out and the drag
    // width.
    val anchored: List<@Composable () -> Unit> = listOf(
        {
            AnchoredButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = Spacing.MD)
                    .width(anchoredButtonWidth),
            ) {
                viewModel.deleteMessageBySwipe(message)
            }
        },
        {
            AnchoredButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = Spacing.MD)
                    .width(anchoredButtonWidth),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                iconId = R.drawable.ic_check,
                textId = R.string.notifications_read_entry,
            ) {
                viewModel.markAsReadNotification(message)
            }
        }
    )

    val state = rememberAnchoredDraggableState(anchoredButtonWidth * anchored.size)

    val scope = rememberCoroutineScope()

    // Keyed on isSelectMode, so it runs only when the flag changes: entering select mode closes
    // any row left swiped open, and leaving it does nothing.
    LaunchedEffect(isSelectMode) {
        if (isSelectMode)
            scope.launch {
                state.animateTo(DragAnchors.Start)
            }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.XS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In select mode each row gets a checkbox on its left; checking it sends the opposite of
        // the message's current isSelected to the view model.
        AnimatedVisibility(isSelectMode) {
            DSCheckBox(
                isChecked = message.isSelected,
                onCheckedChange = { viewModel.updateMessageSelection(message, !message.isSelected) }
            )
        }

        // Swiping is disabled in select mode, so rows cannot be opened while selecting and taps go
        // to selection instead.
        AnchoredDraggableBox(
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSelectMode,
            firstContent = { NotificationItem(isSelectMode, message, viewModel) },
            contentList = anchored,
            contentItemWidth = anchoredButtonWidth,
            state = state
        )
    }
}

@Composable
private fun NotificationItem(
    isSelectMode: Boolean,
    message: NotificationMessage,
    model: NotificationsViewModel
) {
    // A tap toggles selection in select mode, and otherwise leaves select mode and opens the
    // content. A long press enters select mode with this message as the initial one. The modifier
    // order matters: clip first keeps the ripple inside the rounded shape, and the translucent
    // selection tint is drawn after the white background, so a selected row shows as lightly
    // tinted white.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .combinedClickable(
                onClick = {
                    if (isSelectMode) model.updateMessageSelection(message, !message.isSelected)
                    else {
                        // Select mode is switched off before openContent runs.
                        model.changeSelectMode(false)
                        model.openContent(message)
                    }
                },
                onLongClick = {
                    model.changeSelectMode(
                        isActive = true,
                        initialMessage = message
                    )
                }
            )
            .background(MaterialTheme.dsColorsV2.white, RoundedCornerShape(Radius.XL_2))
            .then(
                if (isSelectMode && message.isSelected)
                    Modifier.background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800.copy(alpha = 0.1f))
                else Modifier
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = Spacing.XL,
                    top = Spacing.XL,
                    bottom = Spacing.XL
                )
        ) {
            // Title
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // New messages get an orange dot before the title, plus darker and heavier title
                // and body text; read messages use the secondary color and regular weight.
                if (message.isNew) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(
                                color = MaterialTheme.dsColorsV2.orange.orange800,
                                shape = CircleShape
                            )
                    )
                    Spacer(modifier = Modifier.size(Spacing.MD))
                }

                // Title and body are nullable, and a missing one is simply left out; the row still
                // shows the date.
                message.notification.title?.let {
                    Text(
                        text = it,
                        fontSize = FontSize.TEXT_MD,
                        color = if (message.isNew) MaterialTheme.dsColorsV2.textPrimary else
                            MaterialTheme.dsColorsV2.textSecondary,
                        fontWeight = if (message.isNew) FontWeight.W600 else FontWeight.W400
                    )
                }
            }

            Spacer(modifier = Modifier.size(Spacing.MD))

            // The body adds its own trailing spacer, so when a body is present there are two MD
            // gaps before the date, and only one when it is absent.
            message.notification.body?.let {
                Text(
                    text = it,
                    fontSize = FontSize.TEXT_XS,
                    color = if (message.isNew) MaterialTheme.dsColorsV2.textPrimary
                    else MaterialTheme.dsColorsV2.textSecondary,
                    fontWeight = if (message.isNew) FontWeight.Medium
                    else FontWeight.Normal
                )

                Spacer(modifier = Modifier.size(Spacing.MD))
            }

            Spacer(modifier = Modifier.size(Spacing.MD))

            // Date
            Text(
                text = message.displayDate,
                fontSize = FontSize.TEXT_XS,
                color = MaterialTheme.dsColorsV2.textSecondary
            )
        }

        // The chevron is drawn only for a non-null, non-empty deeplink, so it marks rows that lead
        // somewhere; the tap handler itself does not check the deeplink.
        if (!message.deeplink.isNullOrEmpty()) {
            Spacer(modifier = Modifier.size(Spacing.MD))

            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
            )

            Spacer(modifier = Modifier.size(Spacing.XL))
        }
    }
}

@Composable
private fun IncentiveBanner(onRedirectNotificationSettings: () -> Unit) {
    // The row holds an info icon, the explanation text, which takes the remaining width through
    // weight(1f), and a button-like label on the right.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_information_circle),
            contentDescription = "",
            Modifier
                .padding(start = Spacing.XL, top = Spacing.XL, end = Spacing.MD, bottom = Spacing.XL)
                .size(20.dp),
            tint = MaterialTheme.dsColorsV2.textPrimary
        )
        Text(
            text = stringResource(R.string.notif_center_enable_text),
            modifier = Modifier
                .weight(1f)
                .padding(end = Spacing.XL),
            fontSize = FontSize.TEXT_XS,
            color = MaterialTheme.dsColorsV2.textPrimary,
            lineHeight = FontSize.TEXT_LG
        )
        // Only this label is clickable, not the whole banner; padding comes after clickable, so
        // the padded area is part of the tap target.
        Text(
            text = stringResource(R.string.notif_center_enable_button),
            modifier = Modifier
                .clickable { onRedirectNotificationSettings() }
                .padding(Spacing.XL),
            fontSize = FontSize.TEXT_XS,
            color = MaterialTheme.dsColorsV2.textBrandPrimary,
            fontWeight = FontWeight.SemiBold,
            lineHeight = FontSize.TEXT_LG
        )
    }
}

/**
 * Padding is applied after clickable, so the whole full-width padded strip takes taps, not just
 * the text glyphs.
 */
@Composable
private fun ClickableText(
    labelId: Int,
    colorText: Color = MaterialTheme.dsColorsV2.textPrimary,
    fontWeight: FontWeight = FontWeight.Normal,
    onClick: () -> Unit,
) {
    Text(
        text = stringResource(labelId),
        fontSize = FontSize.TEXT_LG,
        color = colorText,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = Spacing.LG)
    )
}

/**
 * Same EmptyScreen setup as NotificationDisable except for the centered image; wrapContentHeight
 * centers the content vertically within the full-size modifier passed by EmptyList.
 */
@Composable
private fun NotificationActivated(
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    extraContent: (@Composable () -> Unit)? = null
) = EmptyScreenObject.EmptyScreen(
    title = title,
    subtitle = subtitle,
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(Alignment.CenterVertically),
    backgroundWavesColor = Color(0xFFC5C1F4),
    centeredImage = painterResource(R.drawable.notification_check),
    extraContent = extraContent
)

/**
 * Used for the disabled state; EmptyList passes the activate button through extraContent, which
 * EmptyScreen receives as is.
 */
@Composable
private fun NotificationDisable(
    title: AnnotatedString,
    subtitle: AnnotatedString? = null,
    modifier: Modifier = Modifier,
    extraContent: (@Composable () -> Unit)? = null
) = EmptyScreenObject.EmptyScreen(
    title = title,
    subtitle = subtitle,
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(Alignment.CenterVertically),
    backgroundWavesColor = Color(0xFFC5C1F4),
    centeredImage = painterResource(R.drawable.picto_notifications),
    extraContent = extraContent
)

// Asks for the next page once the item pageSize places from the end of the list is composed.
@Composable
private fun lazyContentPagination(index: Int, pageSize: Int, size: Int, hasMoreContent: Boolean, callBack: () -> Unit) {
    // Matching by equality means only one index fires. coerceAtLeast(0) covers lists shorter than
    // pageSize: with 2 items the target is index 0. Keying LaunchedEffect on size stops
    // recompositions of that item from asking again until the list grows, for example from 10 to
    // 20 items, which moves the target from 7 to 17. If the item leaves and re-enters composition
    // while size is unchanged, the effect starts again and calls back again.
    if (hasMoreContent && index == (size - pageSize).coerceAtLeast(0)) {
        LaunchedEffect(size) { callBack() }
    }
}

// Loader under the list while the next page loads.
@Composable
private fun LoadingMoreContent() {
    // Centered in a full-width, padded box so it shows as a separate last row under the messages.
    Box(modifier = Modifier.fillMaxWidth().padding(Spacing.XL), contentAlignment = Alignment.Center) {
        CircularLoader()
    }
}
