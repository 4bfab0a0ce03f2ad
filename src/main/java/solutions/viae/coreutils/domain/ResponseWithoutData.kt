/*
 * Represents a response with no value, used for failures and for successes without a value;
 * reading data from it always throws.
 */
package solutions.viae.coreutils.domain

class ResponseWithoutData<T>(override val errors: List<ErrorMessage>): Response<T> {
    override fun isWithData(): Boolean = false

    override val data: T
        get() {
            if (errors.isNotEmpty()) {
                throw IllegalStateException("can't get data: there are exceptions: ${errors.joinToString(";")}")
            }
            // Reaching here means the errors list is empty, so a caller read data from a success
            // without a value. The stack trace is printed to stderr before throwing.
            System.err.println("the used response doesn't contain a data object")
            System.err.println(this.errors.joinToString(";"))
            System.err.println(Thread.currentThread().stackTrace.joinToString("\n"))
            throw UnsupportedOperationException("the used response doesn't contain a data object")
        }
}
