/*
 * Packs an address into one string and reads it back, using the two-character sequence backslash
 * followed by r, not a carriage return, as separator. parse and format agree on slot order: slots
 * 0 to 3 stay empty, then come complement, suite1, address and suite2, so format then parse gives
 * back the same four values, with nulls returned as empty strings.
 */
package com.elsavia.data.utils

/**
 * Address components stored in a single street address string,
 * whose parts are separated by the characters "\r"
 */
 data class ProfileAddressComponents (
    val address : String?,
  val complement : String?,
  val suite1 : String?,
  val suite2 : String?) {


    fun format(): String {
        return format(address, complement, suite1, suite2)
    }

    companion object {


        /**
         * Each field is read by fixed index, so a shorter string leaves the missing trailing
         * fields null. Double quotes are stripped from every value, and a null input gives all
         * nulls.
         */
        fun parse(streetAddress: String?): ProfileAddressComponents {

            val streetAddressComponents = streetAddress?.split("\\r")

            val mComplement = if (streetAddressComponents != null && streetAddressComponents.size > 4) {
                streetAddressComponents[4].replace("\"", "")
            } else {
                null
            }

            val mSuite1 = if (streetAddressComponents != null && streetAddressComponents.size > 5) {
                streetAddressComponents[5].replace("\"", "")
            } else {
                null
            }

            val mAddress = if (streetAddressComponents != null && streetAddressComponents.size > 6) {
                streetAddressComponents[6].replace("\"", "")
            } else {
                null
            }

            val mSuite2 = if (streetAddressComponents != null && streetAddressComponents.size > 7) {
                streetAddressComponents[7].replace("\"", "")
            } else {
                null
            }

           return ProfileAddressComponents(mAddress, mComplement, mSuite1, mSuite2)
        }

        fun format(address: String?, complement: String?, suite1: String?, suite2: String?): String {
            // The trailing separator adds a ninth slot that parse ignores.
            return "\\r\\r\\r\\r${complement ?: ""}\\r${suite1 ?: ""}\\r${address ?: ""}\\r${suite2 ?: ""}\\r"
        }
    }
}
