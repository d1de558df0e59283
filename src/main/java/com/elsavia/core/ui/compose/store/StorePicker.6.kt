package com.elsavia.core.ui.compose.store

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.elsavia.core.models.StoreData
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import fr.elsavia.designsystem.size.Spacing

// Skeleton placeholder: a title line followed by ten rectangle rows.
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.XL)
            .verticalScroll(rememberScrollState()),
    ) {
        SkeletonWording(SkeletonWidth.LARGE)
        Spacer(Modifier.size(Spacing.XL))
        for (i in 0 until 10) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                SkeletonRectangle(SkeletonHeight.MEDIUM)
            }
            // The gap follows every row, including the last, so the column ends with one
            // Spacing.XL gap below the tenth rectangle.
            Spacer(Modifier.size(Spacing.XL))
        }
    }
}

private fun setStoreState(state: MutableState<StoreData>, data: StoreData) {
    // Writing the state value recomposes every composable that reads it.
    state.value = data
}
