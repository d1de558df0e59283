/*
 * Packs a recipient's gender, first name and last name into one string joined by the literal
 * backslash-r sequence, and reads it back in the same order.
 */
package com.elsavia.data.utils

data class ProfileAddressRecipient(val gender: Gender?, val firstName: String?, val lastName: String?) {

    fun format(): String {
        return format(gender, firstName, lastName)
    }

    companion object {

        /**
         * Parse a recipient whose gender, first name and last name are separated by "\r"
         * @param recipientStr : recipient string
         */
        fun parse(recipientStr: String?): ProfileAddressRecipient {

            val recipientComponents = recipientStr?.split("\\r")
            var genderStr: String? = null
            var mFirstName: String? = null
            var mLastName: String? = null

            // Fewer than three slots leaves all three fields null, and slots after the third are
            // ignored; double quotes are stripped from each value.
            if (recipientComponents != null && recipientComponents.size > 2) {
                genderStr = recipientComponents[0].replace("\"", "")
                mFirstName = recipientComponents[1].replace("\"", "")
                mLastName = recipientComponents[2].replace("\"", "")
            }
            // A gender string that matches no Gender's r5 gives a null gender, so the empty slot
            // that format writes for a null gender comes back as null.
            val mGender = Gender.values().firstOrNull { it.r5 == genderStr }
            return ProfileAddressRecipient(mGender, mFirstName, mLastName)
        }

        fun format(gender: Gender?, firstName: String?, lastName: String?): String {
            return "${gender?.r5 ?: ""}\\r${firstName ?: ""}\\r${lastName ?: ""}"
        }
    }
}
