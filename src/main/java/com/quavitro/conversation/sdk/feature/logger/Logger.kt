package com.quavitro.conversation.sdk.feature.logger

import android.util.Log
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * The SDK's log: each line goes to logcat under the caller's class name, from QuaviTroSDK.logLevel
 * up.
 */
@Keep
object Logger {
    private const val PREFIX = "[Conversation SDK]"
    private const val MAX_LOG_LENGTH = 4_000

    @Keep
    enum class Level {
        @Keep VERBOSE,
        @Keep INFO,
        @Keep WARNING,
        @Keep ERROR
    }

    internal fun log(level: Level, tag: String, message: String, error: Throwable? = null) {
        if (level.ordinal < QuaviTroSDK.logLevel.ordinal) return
        val tagLog = tag.take(23)
        var logMessage = "$PREFIX $message"
        if (error != null) {
            logMessage = "$logMessage: ${error.message}. Caused by ${error.cause}\n${error.stackTraceToString()}"
        }
        logMessage = logMessage.take(MAX_LOG_LENGTH)
        when (level) {
            Level.VERBOSE -> Log.v(tagLog, logMessage)
            Level.INFO -> Log.i(tagLog, logMessage)
            Level.WARNING -> Log.w(tagLog, logMessage)
            Level.ERROR -> Log.e(tagLog, logMessage)
        }
    }
}

internal inline fun <reified T> T.log(level: Logger.Level, message: String, error: Throwable? = null) {
    Logger.log(level, T::class.java.simpleName, message, error)
}

internal inline fun <reified T> T.log(level: Logger.Level, error: Throwable? = null, message: () -> String) {
    if (level.ordinal >= QuaviTroSDK.logLevel.ordinal) Logger.log(level, T::class.java.simpleName, message(), error)
}
