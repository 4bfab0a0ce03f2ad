/*
 * Carries a value alongside an error list. The value is readable only while that list is empty;
 * otherwise reading it throws IllegalStateException.
 */
package solutions.viae.coreutils.domain

class ResponseWithData<T>(private val content: T, override val errors: List<ErrorMessage>):
        Response<T> {

    override fun isWithData(): Boolean = true

    override val data: T
        get() {
            if (errors.isNotEmpty()) {
                throw IllegalStateException("can't get data: there are exceptions: [${errors.joinToString(";")}]")
            }
            return content
        }
}
