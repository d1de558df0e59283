/*
 * Two user categories, each with a stored code and a fallback label. displayLabel looks up the
 * contact-type field configuration in the repository on every access and matches the code PRO or
 * IND. If no configuration or value matches, it falls back to the built-in label. from maps a
 * stored code back to its category.
 */
package com.elsavia.data.utils

import com.elsavia.data.models.graphql.type.UserFieldType
import com.elsavia.data.repo.user.UserRepo

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

enum class UserCategory(val category: String, val label: String): KoinComponent {
    INDIVIDUAL("private_individual", "Particulier"),
    PROFESSIONAL("professional", "Professionnel");

    /**
     * Resolved through Koin on first access, so Koin must be started before displayLabel is read.
     */
    private val userRepo: UserRepo by inject()

    val displayLabel: String
        get() {
            return userRepo.getFieldsConfiguration().firstOrNull { it.field == UserFieldType.CONTACT_TYPE }?.let { userFieldConfiguration ->
                val code = if (this == PROFESSIONAL) "PRO" else "IND"
                userFieldConfiguration.values.firstOrNull { it.code == code }?.longLabel
            } ?: label
        }

    companion object {

        fun from(category: String): UserCategory? {
            // Exact, case-sensitive match on category; any unknown string returns null.
            values().forEach { if (it.category == category) return it }
            return null
        }
    }
}
