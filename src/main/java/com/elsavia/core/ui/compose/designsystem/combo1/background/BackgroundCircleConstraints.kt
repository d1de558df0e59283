package com.elsavia.core.ui.compose.designsystem.combo1.background

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

import fr.elsavia.designsystem.size.Spacing

/**
 * Placement rules of [BackgroundCircleScreen]: the waves are centred in the screen, the icon in
 * the middle of the waves, and the content column below, across the whole width.
 */
internal fun ConstrainScope.backgroundIconConstraint() {
    centerTo(parent)
}

internal fun ConstrainScope.backgroundIconTopConstraint(ref: ConstrainedLayoutReference) {
    centerTo(ref)
}

internal fun ConstrainScope.columnGuideConstraint(ref: ConstrainedLayoutReference) {
    top.linkTo(ref.bottom, margin = Spacing.XL_3)
}

internal fun ConstrainScope.columnGuideConstraintFromIcon(ref: ConstrainedLayoutReference) {
    top.linkTo(ref.bottom)
}

internal fun ConstrainScope.columnConstraint(ref: ConstrainedLayoutReference) {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
