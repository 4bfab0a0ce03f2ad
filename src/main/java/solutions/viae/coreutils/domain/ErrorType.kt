/*
 * Classifies ErrorMessage failures: functional, permission failure, or not found.
 */
package solutions.viae.coreutils.domain

enum class ErrorType{
    FUNCTIONAL,
    PERMISSION_FAILURE,
    NOT_FOUND
}
