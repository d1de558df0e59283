package com.elsavia.catalog

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Starts the application as Android does: the manifest's content providers (androidx.startup's,
 * which sets up WorkManager, Firebase's, ML Kit's, the file provider) are created before the
 * application's onCreate. Robolectric's test environment does that only when told to.
 */
class AppStartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The JVM is one process: what the providers start (ML Kit's context, which refuses a second
        // start, WorkManager, Firebase) stays started for the next tests of the class.
        val first = !started
        started = true
        // The environment and the application are loaded by the sandbox's class loader: reached by reflection.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, first)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // Android names the app's process after its package when the manifest names none; Robolectric
        // leaves the name out from SDK 28 on, and WorkManager then takes the app for a secondary
        // process and runs no work (it reads the name when it schedules the first).
        val app = sandbox.bootstrappedClass<Any>(RuntimeEnvironment::class.java).getMethod("getApplication").invoke(null)
        val info = app.javaClass.getMethod("getApplicationInfo").invoke(app)
        val processName = info.javaClass.getField("processName")
        if (processName.get(info) == null) processName.set(info, app.javaClass.getMethod("getPackageName").invoke(app))
    }

    private companion object {
        var started = false
    }
}
