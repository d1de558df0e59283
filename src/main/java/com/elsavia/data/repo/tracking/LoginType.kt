package com.elsavia.data.repo.tracking

/**
 * pages who log selection
 * */
enum class LoginType {
    /**
     * Selected login with an email
     * */
    EMAIL,

    /**
     * Selected login with a phone number
     * */
    PHONE,

    /**
     * A third login choice besides email and phone.
     */
    SLO
}
