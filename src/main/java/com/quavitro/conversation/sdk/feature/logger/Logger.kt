/*
 * Routes SDK messages to Android's log and, for warnings and errors, to Graylog. Logger.log
 * prefixes and truncates the text, prints it to Logcat when its level reaches
 * QuaviTroSDK.logLevel, and sends WARNING and ERROR records to Graylog regardless of that setting.
 * The log extensions tag each message with the caller's class name. The lambda form builds the
 * message only at a printed level, so below that level even Graylog gets nothing.
 */
package com.quavitro.conversation.sdk.feature.logger

import android.util.Log
import androidx.annotation.Keep
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.kotlingraylog.Graylog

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

    internal fun invalidParameterLog(parameterName: String): String {
        val message = "Invalid parameter: $parameterName should not be empty."
        log(Level.ERROR, message = message)
        return message
    }

    internal fun log(
        level: Level = Level.VERBOSE,
        tag: String = "",
        message: String = "",
        error: Throwable? = null
    ) {
        // Tags are cut to 23 characters, the log-tag length limit of older Android releases.
        val tagLog = tag.take(23)
        var logMessage = "$PREFIX $message"

        if (error != null) {
            logMessage = "$logMessage: ${error.message}. Caused by ${error.cause}\n${error.stackTraceToString()}"
        }

        // Truncation comes after the error details are appended, so a long stack trace is what
        // gets cut.
        logMessage = logMessage.take(MAX_LOG_LENGTH)

        // With logLevel set to WARNING, INFO is skipped and ERROR is printed. VERBOSE never
        // reaches Logcat, because it has no branch below.
        if (level.ordinal >= QuaviTroSDK.logLevel.ordinal) {
            when (level) {
                Level.INFO -> Log.i(tagLog, logMessage)
                Level.WARNING -> Log.w(tagLog, logMessage)
                Level.ERROR -> Log.e(tagLog, logMessage)
                else -> { }
            }
        }

        if (level.ordinal >= Level.WARNING.ordinal) {
            // First SDK frame outside of the logger package
            val sdkPackageName = Logger::class.java.`package`?.name
            val launcherStackElement = Thread.currentThread().stackTrace.filter {
                sdkPackageName == null || !it.className.startsWith(sdkPackageName)
            }.firstOrNull { it.className.startsWith("com.quavitro.conversation.sdk") }

            val logRecord = GraylogManager.format(
                level = level,
                message = logMessage,
                stackTraceElement = launcherStackElement
            )
            Graylog.log(logRecord)
        }
    }
}

internal inline fun <reified T> T.log(level: Logger.Level, message: String, error: Throwable? = null) {
    Logger.log(level, T::class.java.simpleName, message, error)
}

internal inline fun <reified T> T.log(level: Logger.Level, error: Throwable? = null, message: () -> String) {
    if (level.ordinal >= QuaviTroSDK.logLevel.ordinal) Logger.log(level, T::class.java.simpleName, message(), error)
}
