/*
 * Checks how ExceptionConverter.convertException turns a throwable into an ErrorMessage: a string
 * resource id plus format arguments, which text() resolves against the app's resources.
 */
package org.dorvaro.access_point.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.IOException
import java.net.SocketTimeoutException
import org.dorvaro.access_point.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExceptionConverterTest {
    private fun text(message: ErrorMessage): String =
        ApplicationProvider.getApplicationContext<Context>().getString(message.id, *message.args.toTypedArray())

    @Test
    fun mapsNetworkProxyAndOtherFailuresToTheirMessages() {
        // A network exception becomes internet_exception with the exception's simple class name as
        // its one argument, which the string shows in parentheses.
        val network = ExceptionConverter.convertException(SocketTimeoutException("slow"))
        assertEquals(ErrorMessage(R.string.internet_exception, listOf("SocketTimeoutException")), network)
        assertEquals("Нет соединения (SocketTimeoutException)", text(network))

        val proxy = ExceptionConverter.convertException(IOException("dial: all tests failed"))
        assertEquals(ErrorMessage(R.string.proxy_exception), proxy)

        val other = ExceptionConverter.convertException(IllegalStateException("boom"))
        assertEquals("Ошибка: boom", text(other))
        // only the listed classes themselves count as network errors, not their subclasses
        val subclass = ExceptionConverter.convertException(object : SocketTimeoutException("sub") {})
        assertEquals(R.string.common_exception, subclass.id)
    }
}
