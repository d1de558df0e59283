package com.quavitro.conversation.ui.utils

object StringUtils {

    /**
     * <p>Returned when the two strings do not differ.</p>
     */
    const val INDEX_NOT_FOUND = -1

    /**
     * <p>
     * Compares two Strings, and returns the index at which the
     * Strings begin to differ.
     * </p>
     *
     * <p>
     * For example,
     * {@code indexOfDifference("i am a machine", "i am a robot") -> 7}
     * </p>
     *
     * <pre>
     * StringUtils.indexOfDifference("", "") = 0
     * StringUtils.indexOfDifference("", "abc") = 0
     * StringUtils.indexOfDifference("abc", "") = 0
     * StringUtils.indexOfDifference("abc", "abc") = INDEX_NOT_FOUND
     * StringUtils.indexOfDifference("ab", "abxyz") = 2
     * StringUtils.indexOfDifference("abcde", "abxyz") = 2
     * StringUtils.indexOfDifference("abcde", "xyz") = 0
     * </pre>
     *
     * @param s1
     *            the first String
     * @param s2
     *            the second String
     * @return the index where s1 and s2 begin to differ; 0 if one of them is empty; -1 if they are equal
     */
    fun indexOfDifference(s1: String, s2: String): Int {
        // This check runs before the equality test, so two empty strings return 0, not
        // INDEX_NOT_FOUND.
        if (s1.isEmpty() || s2.isEmpty()) {
            return 0
        }
        if (s1 == s2) {
            return INDEX_NOT_FOUND
        }
        var i = 0
        while (i < s1.length && i < s2.length) {
            if (s1[i] != s2[i]) {
                break
            }
            i++
        }
        // The loop stopped without a mismatch, so one string is a prefix of the other and they
        // differ at the shorter length. For example, "ab" and "abxyz" give 2.
        return if (i < s2.length || i < s1.length) {
            i
        } else INDEX_NOT_FOUND

    }

}
