/*
 * Tries to bring the device's TLS support up to date through Google Play services and then checks
 * that a TLSv1.2 SSLContext can be obtained. Every failure is caught and only logged or printed,
 * so callers continue even when the provider could not be updated.
 */
package com.quavitro.conversation.sdk.utils.security

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.log
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext

/**
 * To support TLS v1.2, it make sure that the SDK will works well on all old devices
 */
internal fun initSecurityProvider(context: Context) {
    try {
        // Updates the platform security provider through Play services. It throws the repairable
        // or not-available exceptions handled below when Play services cannot do so.
        ProviderInstaller.installIfNeeded(context)
        // The returned context is not kept; the call only checks availability and throws
        // NoSuchAlgorithmException if TLSv1.2 is missing.
        SSLContext.getInstance("TLSv1.2")
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: GooglePlayServicesRepairableException) {
        context.log(Logger.Level.VERBOSE, "Error while updating security provider: ${e.message}")
    } catch (e: GooglePlayServicesNotAvailableException) {
        context.log(Logger.Level.VERBOSE, "Error while updating security provider: ${e.message}")
    }
}
