/*
 * Immutable snapshot of build details; every field stays null until getBuildInformation fills it.
 */
package com.elsavia.ui.account.about.build

data class BuildUiState(
    val versionName: String? = null,
    val batchVersionId: String? = null,
    val privacyUserId: String? = null
)
