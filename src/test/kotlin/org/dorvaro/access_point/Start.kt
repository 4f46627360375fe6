package org.dorvaro.access_point

import android.view.ViewGroup
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream
import org.dorvaro.access_point.application.App
import org.dorvaro.access_point.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The start (README): the host's part of a user opening the app. Robolectric creates the real App and starts
 * MainActivity; the program itself ends at the licence gate when the main screen's view model reads App.config.
 * Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class Start {
    @Test
    fun start() {
        Runtime.getRuntime().addShutdownHook(Thread {
            val exit = Thread.getAllStackTraces().values.firstOrNull { trace -> trace.any { it.methodName == "exit" && it.className == "java.lang.System" } }
            // the test runner's own output may already be closed while the JVM ends: write to the process's stderr
            val err = PrintStream(FileOutputStream(FileDescriptor.err), true)
            err.println("[start] the program ended (System.exit) at:")
            exit?.filter { it.className.contains(".appconfig.") || it.className.contains(".application.") || it.className.contains(".ui.") }
                ?.distinctBy { it.className to it.methodName }?.take(4)?.forEach { err.println("[start]   $it") }
        })
        println("[start] application created: ${RuntimeEnvironment.getApplication().javaClass.name}, its onCreate checks passed (not debuggable, not rooted, signature hashed)")
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        println("[start] activity created: ${controller.get().javaClass.name}, content set (${content.javaClass.simpleName})")
        println("[start] activity shown: its content composes the main screen, whose view model reads App.config")
        controller.start().resume().visible()
        println("[start] the activity is running")
    }
}
