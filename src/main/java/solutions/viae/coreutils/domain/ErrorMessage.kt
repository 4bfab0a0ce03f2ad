package solutions.viae.coreutils.domain

import kotlin.reflect.KClass

data class ErrorMessage(
    val classSource: KClass<*>,
    val message: String,
    val errorGroup:String = "default",
    val errorType: ErrorType = ErrorType.FUNCTIONAL //only use PermissionError in hard cases, so we can log it
) {
    /**
     * qualifiedName is null for local and anonymous classes, so construction throws for those.
     */
    val source = classSource.qualifiedName!!

    companion object {
        /**
         * Always FUNCTIONAL; use permissionError for PERMISSION_FAILURE.
         */
        fun error( classSource: KClass<*>,
                   message: String,
                   errorGroup:String = "default"):ErrorMessage = ErrorMessage(classSource, message, errorGroup, ErrorType.FUNCTIONAL)

        /**
         * only use this if a malicious call to internal services was detected
         * */
        fun permissionError( classSource: KClass<*>, message: String, errorGroup:String = "default"):ErrorMessage = ErrorMessage(classSource, message, errorGroup, ErrorType.PERMISSION_FAILURE)
    }
}
