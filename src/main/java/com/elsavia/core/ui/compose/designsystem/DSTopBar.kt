/*
 * Builds the app's Jetpack Compose top bars as composables grouped under one object: a home header
 * plus centered, login-step, web-view and chatbot app bars. Home hands its content to
 * ScrollableToolBar and picks one of three header layouts from login state and loyalty data. The
 * other bars wrap Material3 CenterAlignedTopAppBar or TopAppBar, and their navigation and action
 * lambdas run with DSTopBarActions as receiver. Main and Chatbot each come in two overloads: the
 * shorter one forwards to the longer with a null scrollBehavior and a different default
 * background.
 */
package com.elsavia.core.ui.compose.designsystem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.elsavia.core.R
import com.elsavia.core.models.StoreData
import com.elsavia.core.ui.compose.designsystem.combo1.header.Account
import com.elsavia.core.ui.compose.designsystem.combo1.header.GreetingsAndStoreInfos
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.isClub
import com.elsavia.data.models.bff.isClubPlus
import com.elsavia.data.models.bff.isInfinity
import com.elsavia.data.models.bff.isNoProgram
import com.elsavia.data.models.user.rcu.UserAccountInfo
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2

/**
 * Stateless holder for the top-bar composables; every input arrives as a parameter and every user
 * interaction leaves through a callback.
 */
object DSTopBar {

    /**
     * Passes scrollBehavior straight to ScrollableToolBar and places HomeTopBarContent in it; all
     * other arguments are forwarded unchanged.
     */
    @Composable
    fun Home(
        scrollBehavior: TopAppBarScrollBehavior? = null,
        isUserLogged: Boolean,
        userAccountInfo: UserAccountInfo?,
        loyalty: ClubLoyalty?,
        amount: Amount?,
        store: StoreData?,
        hasNewNotifications: Boolean,
        onAccountClicked: () -> Unit,
        onLoyaltyClicked: () -> Unit,
        onStoreClicked: () -> Unit
    ) = ScrollableToolBar(scrollBehavior) {
        HomeTopBarContent(
            isUserLogged = isUserLogged,
            userAccountInfo = userAccountInfo,
            loyalty = loyalty,
            amount = amount,
            store = store,
            hasNewNotifications = hasNewNotifications,
            onAccountClicked = onAccountClicked,
            onLoyaltyClicked = onLoyaltyClicked,
            onStoreClicked = onStoreClicked
        )
    }

    /**
     * Picks one of three layouts: logged in with a loyalty program (pill at the start, account at
     * the end, greeting on a second line), logged in without one (greeting inline, account at the
     * end), or logged out (login prompt, account in disconnected mode).
     */
    @Composable
    private fun HomeTopBarContent(
        isUserLogged: Boolean,
        userAccountInfo: UserAccountInfo?,
        loyalty: ClubLoyalty?,
        amount: Amount?,
        store: StoreData?,
        hasNewNotifications: Boolean,
        onAccountClicked: () -> Unit,
        onLoyaltyClicked: () -> Unit,
        onStoreClicked: () -> Unit
    ) {
        // A null loyalty counts the same as a program reported by isNoProgram. Either way the
        // pill is skipped and the inline-greeting layout is used.
        val hasLoyalty = loyalty != null && !loyalty.isNoProgram

        // Names fall back to empty strings when userAccountInfo is null, so Account and
        // GreetingsAndStoreInfos get non-null text even while account data is missing.
        val firstName = userAccountInfo?.firstName.orEmpty()
        val lastName = userAccountInfo?.lastName.orEmpty()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                .padding(horizontal = Spacing.XL)
                .padding(top = Spacing.XL, bottom = Spacing.LG),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Top row, shared by all three layouts; only its children change from one branch to
            // the next.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.MD),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // hasLoyalty being true means loyalty is non-null, so the loyalty flags below can
                // be read without a null check.
                if (isUserLogged && hasLoyalty) {
                    // Modifier order matters here: clip comes before clickable so the press ripple
                    // stays inside the rounded pill, and the padding comes after clickable so the
                    // padded area also reacts to taps.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(Radius.FULL))
                            .background(
                                color = MaterialTheme.dsColorsV2.purple.purple400,
                                shape = RoundedCornerShape(Radius.FULL)
                            )
                            .clickable { onLoyaltyClicked() }
                            .padding(horizontal = Spacing.XL, vertical = Spacing.MD),
                        verticalArrangement = Arrangement.spacedBy(Spacing.XXS),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The tier flags are checked in order (club, then club plus, then
                        // infinity), and the first one that is true picks the label; a loyalty
                        // value matching none of them goes to the else branch.
                        val text: String = when {
                            loyalty.isClub -> stringResource(R.string.home_loyalty_club)
                            loyalty.isClubPlus -> stringResource(R.string.home_loyalty_club_plus)
                            loyalty.isInfinity -> stringResource(R.string.home_loyalty_club_infinity)
                            else -> ""
                        }

                        // The tier label is inserted into a format resource, not shown on its own,
                        // so its wording and placement come from the string resource.
                        Text(
                            text = stringResource(
                                R.string.home_header_button_loyalty_type,
                                text
                            ),
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.SemiBold
                        )
                        // The jackpot line is shown only when an amount is present; a null amount
                        // leaves the pill with just the tier line.
                        if (amount != null) {
                            Text(
                                text = buildAnnotatedString {
                                    // The label and the value are split into separate spans so
                                    // that only the formatted amount is bold, with a plain space
                                    // between them.
                                    append(stringResource(R.string.home_header_button_jackpot_amount))
                                    append(" ")
                                    withStyle(SpanStyle(fontWeight = FontWeight.SemiBold)) {
                                        append(amount.format())
                                    }
                                },
                                fontSize = FontSize.TEXT_XXS
                            )
                        }
                    }
                    // The weighted spacer takes all the free width, which pushes Account to the
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))

                    Account(
                        firstName = firstName,
                        lastName = lastName,
                        isConnected = true,
                        hasNewNotifications = hasNewNotifications,
                        onInfoClicked = onAccountClicked
                    )
                } else if (isUserLogged) {
                    // The greeting takes the weight itself, so it fills the width between the row
                    // start and Account and no spacer is needed in this branch.
                    GreetingsAndStoreInfos(
                        modifier = Modifier.weight(1f),
                        firstName = firstName,
                        store = store,
                        onStoreClicked = onStoreClicked
                    )

                    Account(
                        firstName = firstName,
                        lastName = lastName,
                        isConnected = true,
                        hasNewNotifications = hasNewNotifications,
                        onInfoClicked = onAccountClicked
                    )
                } else {
                    // The logged-out prompt calls onLoyaltyClicked, not onAccountClicked, so it
                    // shares a callback with the loyalty pill.
                    Row(
                        modifier = Modifier
                            .clickable { onLoyaltyClicked() },
                        horizontalArrangement = Arrangement.spacedBy(Spacing.XXS),
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringResource(R.string.home_header_button_login_prompt),
                            color = MaterialTheme.dsColorsV2.white,
                            fontSize = FontSize.TEXT_SM,
                            fontWeight = FontWeight.Bold
                        )
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = "",
                            tint = MaterialTheme.dsColorsV2.white
                        )
                    }
                    // Same end-alignment as the loyalty branch: the spacer pushes the disconnected
                    // Account to the end.
                    Spacer(modifier = Modifier.weight(1f))
                    // isConnected is false only in this branch; both logged-in branches pass true.
                    Account(
                        firstName = firstName,
                        lastName = lastName,
                        isConnected = false,
                        hasNewNotifications = hasNewNotifications,
                        onInfoClicked = onAccountClicked
                    )
                }
            }

            // The greeting is placed below the row only in the loyalty layout, because the pill
            // fills the top row there; without loyalty it is already inline above.
            if (isUserLogged && hasLoyalty) {
                GreetingsAndStoreInfos(
                    modifier = Modifier.padding(top = Spacing.XL, bottom = Spacing.MD),
                    firstName = firstName,
                    store = store,
                    onStoreClicked = onStoreClicked
                )
            }
        }
    }

    /**
     * A call that names neither scrollBehavior nor scrolledContainerColor resolves to this
     * overload, because Kotlin picks the candidate that leaves fewer default parameters unfilled.
     * Such calls therefore get the deepBlue800 background, while the longer overload defaults to
     * backgroundPrimary.
     */
    @Composable
    fun Main(
        modifier: Modifier = Modifier,
        title: String,
        titleColor: Color = MaterialTheme.dsColorsV2.white,
        maxLines: Int = 2,
        backgroundColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        navigationIcon: (@Composable DSTopBarActions.() -> Unit)? = null,
        actions: List<@Composable DSTopBarActions.() -> Unit> = emptyList()
    ) = Main(
        modifier = modifier,
        scrollBehavior = null,
        title = title,
        titleColor = titleColor,
        maxLines = maxLines,
        backgroundColor = backgroundColor,
        navigationIcon = navigationIcon,
        actions = actions
    )

    /**
     * Centered title bar. scrolledContainerColor defaults to backgroundColor, so with a
     * scrollBehavior the bar keeps one color while content scrolls under it unless a caller passes
     * a second color.
     */
    @Composable
    fun Main(
        modifier: Modifier = Modifier,
        scrollBehavior: TopAppBarScrollBehavior? = null,
        title: String,
        titleColor: Color = MaterialTheme.dsColorsV2.white,
        maxLines: Int = 2,
        backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundPrimary,
        scrolledContainerColor: Color = backgroundColor,
        navigationIcon: (@Composable DSTopBarActions.() -> Unit)? = null,
        actions: List<@Composable DSTopBarActions.() -> Unit> = emptyList()
    ) {
        // A null navigationIcon leaves the navigation slot empty. Actions are drawn in list order,
        // each invoked with DSTopBarActions as receiver.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    title,
                    color = titleColor,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines
                )
            },
            modifier = modifier,
            navigationIcon = { navigationIcon?.invoke(DSTopBarActions) },
            actions = { actions.forEach { it(DSTopBarActions) } },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                scrolledContainerColor = scrolledContainerColor,
                titleContentColor = titleColor
            ),
            scrollBehavior = scrollBehavior
        )
    }

    /**
     * Login top bar. The title area shows a step counter and a progress bar only when both
     * currentStep and maxStep are given; otherwise it stays blank and only the navigation and
     * action slots draw.
     */
    @Composable
    fun Login(
        modifier: Modifier = Modifier,
        currentStep: Int? = null,
        maxStep: Int? = null,
        backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand,
        navigationAction: (@Composable DSTopBarActions.() -> Unit)? = null,
        actions: List<@Composable DSTopBarActions.() -> Unit> = emptyList()
    ) {
        CenterAlignedTopAppBar(
            title = {
                if (currentStep != null && maxStep != null) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // The Text sets its own textPrimary color, which takes precedence over the
                        // white titleContentColor given to the bar below.
                        Text(
                            text = stringResource(R.string.login_step, currentStep, maxStep),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_XS,
                            textAlign = TextAlign.Center
                        )
                        // Fixed gap between the step label and the progress bar.
                        Spacer(Modifier.size(Spacing.DP_8))
                        // Progress is the ratio of the two steps, for example step 2 of 4 gives 2f
                        // / 4f = 0.5, so half of the 120dp track is filled. gapSize 0 and an empty
                        // drawStopIndicator make the bar draw as one continuous track with no end
                        // marker.
                        LinearProgressIndicator(
                            progress = { currentStep.toFloat() / maxStep.toFloat() },
                            modifier = Modifier
                                .width(120.dp)
                                .height(4.dp),
                            color = MaterialTheme.dsColorsV2.orange.orange800,
                            trackColor = MaterialTheme.dsColorsV2.purple.purple400,
                            strokeCap = StrokeCap.Round,
                            gapSize = 0.dp,
                            drawStopIndicator = {}
                        )
                    }
                }
            },
            modifier = modifier,
            navigationIcon = { navigationAction?.invoke(DSTopBarActions) },
            actions = { actions.forEach { it(DSTopBarActions) } },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                scrolledContainerColor = backgroundColor,
                titleContentColor = MaterialTheme.dsColorsV2.white
            )
        )
    }

    /**
     * Start-aligned bar with a fixed white background and a title, but no actions slot. Only a
     * navigation action can be supplied.
     */
    @Composable
    fun WebView(
        modifier: Modifier = Modifier,
        title: String,
        maxLines: Int = 2,
        navigationAction: (@Composable DSTopBarActions.() -> Unit)? = null
    ) {
        TopAppBar(
            title = {
                Text(
                    text = title,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_LG,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = maxLines
                )
            },
            modifier = modifier,
            navigationIcon = { navigationAction?.invoke(DSTopBarActions) },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.dsColorsV2.white,
                scrolledContainerColor = MaterialTheme.dsColorsV2.white,
                titleContentColor = MaterialTheme.dsColorsV2.textPrimary
            )
        )
    }

    /**
     * Forwards with a null scrollBehavior, the same way the short Main overload does. Calls that
     * leave out scrollBehavior and scrolledContainerColor land here and get the deepBlue800
     * default instead of backgroundPrimary.
     */
    @Composable
    fun Chatbot(
        modifier: Modifier = Modifier,
        title: String,
        titleColor: Color = MaterialTheme.dsColorsV2.white,
        maxLines: Int = 2,
        backgroundColor: Color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
        navigationAction: (@Composable DSTopBarActions.() -> Unit)? = null,
        actions: List<@Composable DSTopBarActions.() -> Unit> = emptyList()
    ) = Chatbot(
        modifier = modifier,
        scrollBehavior = null,
        title = title,
        titleColor = titleColor,
        maxLines = maxLines,
        backgroundColor = backgroundColor,
        navigationAction = navigationAction,
        actions = actions
    )

    /**
     * Start-aligned TopAppBar whose title row holds the title text followed by a beta badge.
     * Background and scroll behaviour work as in the long Main overload.
     */
    @Composable
    fun Chatbot(
        modifier: Modifier = Modifier,
        scrollBehavior: TopAppBarScrollBehavior? = null,
        title: String,
        titleColor: Color = MaterialTheme.dsColorsV2.white,
        maxLines: Int = 2,
        backgroundColor: Color = MaterialTheme.dsColorsV2.backgroundPrimary,
        scrolledContainerColor: Color = backgroundColor,
        navigationAction: (@Composable DSTopBarActions.() -> Unit)? = null,
        actions: List<@Composable DSTopBarActions.() -> Unit> = emptyList()
    ) {
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Ellipsis marks the cut when the title runs past maxLines lines.
                    Text(
                        title,
                        color = titleColor,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = maxLines
                    )

                    // Fixed space between the title and the badge.
                    Spacer(Modifier.width(Spacing.DP_8))

                    // The rounded blue300 background belongs to this inner Row, so it covers only
                    // the badge text and its padding.
                    Row(
                        modifier = Modifier.background(
                            shape = RoundedCornerShape(Radius.XS),
                            color = MaterialTheme.dsColorsV2.blue.blue300
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The explicit lineHeight keeps the badge height fixed by the small font
                        // rather than by the theme's default line height.
                        Text(
                            text = stringResource(R.string.chatbot_beta),
                            modifier = Modifier
                                .padding(horizontal = Spacing.XS, vertical = Spacing.XXS),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_XXS,
                            fontWeight = FontWeight.W500,
                            lineHeight = FontSize.TEXT_SM
                        )
                    }
                }
            },
            modifier = modifier,
            navigationIcon = { navigationAction?.invoke(DSTopBarActions) },
            actions = { actions.forEach { it(DSTopBarActions) } },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
                scrolledContainerColor = scrolledContainerColor,
                titleContentColor = titleColor
            ),
            scrollBehavior = scrollBehavior
        )
    }
}
