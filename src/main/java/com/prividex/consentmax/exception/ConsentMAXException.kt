/*
 * Exception subclass that carries only an error message.
 */
package com.prividex.consentmax.exception

class ConsentMAXException(errorMessage: String) : Exception(errorMessage)
