/*
 * Starts the example host: `ExampleHost [file of lines, or - for standard input] [intent extras as a
 * json object]`. Robolectric runs it as a test, so main hands it to JUnit.
 */
package expo.modules.retenosdk.example

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    @Test
    fun run() {
        val input = System.getProperty(INPUT_PROPERTY, "-")
        val extras = System.getProperty(EXTRAS_PROPERTY)?.let { Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type) }
        val host = Host(extras.orEmpty())
        val reader = if (input == "-") System.`in`.bufferedReader() else File(input).bufferedReader()
        reader.useLines { lines -> lines.forEach(host::run) }
    }

    companion object {
        private const val INPUT_PROPERTY = "example.input"
        private const val EXTRAS_PROPERTY = "example.extras"

        @JvmStatic
        fun main(args: Array<String>) {
            args.getOrNull(0)?.let { System.setProperty(INPUT_PROPERTY, it) }
            args.getOrNull(1)?.let { System.setProperty(EXTRAS_PROPERTY, it) }
            val result = JUnitCore.runClasses(ExampleHost::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
