/*
 * Records every Logger call in lines as a level and message pair, in call order, so tests can
 * assert what a component logged. The args and any cause are dropped, so assertions see only the
 * message text.
 */
package solutions.viae.coreutils

import solutions.viae.coreutils.service.Logger

/**
 * Test helper: a Logger that keeps each message with its level.
 */
class RecordingLogger : Logger {
    /**
     * Public and mutable. Tests read it after the calls and destructure its pairs; a single error
     * call, for example, gives ("error", message).
     */
    val lines = mutableListOf<Pair<String, String>>()

    override fun trace(message: String, vararg args: String) { lines += "trace" to message }
    override fun debug(message: String, vararg args: String) { lines += "debug" to message }
    override fun info(message: String, vararg args: String) { lines += "info" to message }
    override fun warn(message: String, vararg args: String) { lines += "warn" to message }
    override fun warn(cause: Throwable, message: String, vararg args: String) { lines += "warn" to message }
    override fun error(message: String, vararg args: String) { lines += "error" to message }
    override fun error(cause: Throwable, message: String, vararg args: String) { lines += "error" to message }
}
