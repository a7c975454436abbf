package expo.modules.retenosdk

import expo.modules.retenosdk.example.Host
import java.io.ByteArrayOutputStream
import java.io.PrintStream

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
