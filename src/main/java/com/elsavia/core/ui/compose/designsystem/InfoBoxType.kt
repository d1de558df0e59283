/*
 * Picks the colours and picto that InfoBox shows.
 */
package com.elsavia.core.ui.compose.designsystem

enum class InfoBoxType {
    Success,
    Error,
    Alert,
}
