package expo.modules.retenosdk

import android.os.Looper
import expo.modules.kotlin.Promise
import expo.modules.retenosdk.example.Host
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.robolectric.Shadows.shadowOf

/** Runs the lines through the example host and returns what it printed, line by line. */
fun Host.output(vararg lines: String): List<String> {
    val buffer = ByteArrayOutputStream()
    val stdout = System.out
    System.setOut(PrintStream(buffer, true))
    try {
        lines.forEach(::run)
    } finally {
        System.setOut(stdout)
    }
    return buffer.toString().lines().filter { it.isNotEmpty() }
}

/** Calls a one-argument form with a promise, as the runtime would, and returns how it was settled. */
fun settle(function: (Array<Any?>) -> Unit): List<String> {
    val settled = mutableListOf<String>()
    function(arrayOf(object : Promise {
        override fun resolve(value: Any?) { settled += "resolved $value" }

        override fun reject(code: String, message: String?, cause: Throwable?) { settled += "rejected $code $message" }
    }))
    shadowOf(Looper.getMainLooper()).idle()
    return settled
}
