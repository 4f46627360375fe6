package org.dorvaro.access_point.utils

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.dorvaro.access_point.R

class ExceptionConverter {
    companion object {
        fun convertException(exception: Throwable):ErrorMessage{
               val networkExceptions = listOf(
                   SocketTimeoutException::class,
                   SocketException::class,
                   UnknownHostException::class,
                   NoRouteToHostException::class,
                   ConnectException::class

               )
               // An exact class match means subclasses of the listed types are not counted as
               // network errors.
               val isNetworkException = networkExceptions.any {
               exception::class == it
           }

            // The network check wins over the message check. A null message is treated as empty,
            // and "all tests failed" may appear anywhere in it.
            return when{
                isNetworkException ->
                         ErrorMessage(
                             id = R.string.internet_exception,
                             args =  listOf(exception::class.simpleName ?:""))
                "all tests failed" in (exception.message?: "") ->
                    ErrorMessage(id = R.string.proxy_exception)

                else -> ErrorMessage(
                    id = R.string.common_exception,
                    args = listOf(exception.message ?: ""))
            }

        }
    }
}
