/*
 * Converts between two gender constants, their r5 and rcuType string codes and a display label.
 * getLabel prefers the civility field's long label from the user repository and falls back to the
 * bundled string resource. Both lookups return null for null, empty or unmatched codes.
 */
package com.elsavia.data.utils

import android.content.res.Resources
import com.elsavia.data.R
import com.elsavia.data.models.graphql.type.UserFieldType
import com.elsavia.data.repo.user.UserRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

enum class Gender(
    val r5: String,
    val rcuType: String,
    val labelResId: Int
) : KoinComponent {

    MALE(r5 = "male", rcuType = "3", labelResId = R.string.male),
    FEMALE(r5 = "female", rcuType = "1", labelResId = R.string.female);

    /**
     * Koin resolves this lazily on first use, so Koin must be started before getLabel runs.
     */
    private val userRepo: UserRepo by inject()

    fun getLabel(resources: Resources): String {
        val label = userRepo.getFieldsConfiguration()
            ?.firstOrNull { it.field == UserFieldType.CIVILITY }
            ?.values
            ?.firstOrNull { it.code == if (this == MALE) MALE.rcuType else FEMALE.rcuType }
            ?.longLabel ?: resources.getString(labelResId)

        return label
    }

    companion object {
        fun fromR5(r5: String?): Gender? {
            if (r5.isNullOrEmpty()) return null
            return values().firstOrNull { it.r5 == r5 }
        }

        fun fromRCU(type: String?): Gender? {
            if (type.isNullOrEmpty()) return null
            return values().firstOrNull { it.rcuType == type }
        }
    }
}
