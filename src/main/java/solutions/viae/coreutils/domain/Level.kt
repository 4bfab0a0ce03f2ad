/*
 * Lists log severity levels, declared from ERROR down to TRACE.
 */
package solutions.viae.coreutils.domain

enum class Level {
    ERROR, INFO, WARN, DEBUG, TRACE
}
