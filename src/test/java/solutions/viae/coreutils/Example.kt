/*
 * Runs a few of the library's helpers once and prints what each gives. It prints the errors a
 * validation block collects, the HTTP result for a successful Response, a bounding box around a
 * point, and a timestamp as text. StdoutLogger is the caller's Logger: it prints the level and the
 * message, and appends the cause after a colon where one is given. The vararg args are not
 * printed.
 */
package solutions.viae.coreutils

import solutions.viae.coreutils.domain.ErrorMessage
import solutions.viae.coreutils.domain.LatLng
import solutions.viae.coreutils.domain.Response
import solutions.viae.coreutils.service.HttpResponseService
import solutions.viae.coreutils.service.Logger
import solutions.viae.coreutils.utils.DateUtils
import solutions.viae.coreutils.utils.GeoUtils
import solutions.viae.coreutils.utils.runValid

/**
 * Example of a caller, run with `mvn -B -q test-compile exec:java`. The caller's part is its own
 * Logger, here one that prints to standard output.
 */
object StdoutLogger : Logger {
    override fun trace(message: String, vararg args: String) = println("TRACE $message")
    override fun debug(message: String, vararg args: String) = println("DEBUG $message")
    override fun info(message: String, vararg args: String) = println("INFO $message")
    override fun warn(message: String, vararg args: String) = println("WARN $message")
    override fun warn(cause: Throwable, message: String, vararg args: String) = println("WARN $message: $cause")
    override fun error(message: String, vararg args: String) = println("ERROR $message")
    override fun error(cause: Throwable, message: String, vararg args: String) = println("ERROR $message: $cause")
}

fun main() {
    val checked = runValid {
        // This check passes, because "viae" is not blank.
        isNotBlank("viae", ErrorMessage.error(StdoutLogger::class, "name is blank"))
        // This check fails, so checked.errors holds "one is not greater than two". The respond
        // block then does not run.
        isTrue(1 > 2, ErrorMessage.error(StdoutLogger::class, "one is not greater than two"))
        respond { "valid" }
    }
    println("runValid errors: ${checked.errors.map { it.message }}")

    // An anonymous object with no members compiles here, so every member of HttpResponseService
    // has a default body.
    val service = object : HttpResponseService {}
    println("httpify: ${service.httpify(Response.success(42)) { "answer $it" }}")

    // The radius is in metres, so 1000 gives points 1 km north, south, east and west of the
    // centre.
    GeoUtils.getBoundingBoxFor(LatLng(47.0, 8.0), 1000).print(StdoutLogger)

    println("date: ${DateUtils.toString(DateUtils.of(2026, 12, 17, 9, 30))}")
}
