package solutions.viae.coreutils.service

import solutions.viae.coreutils.domain.ErrorMessage
import solutions.viae.coreutils.domain.Response

interface HttpResponseService {


    /**
     * Any exception thrown here is logged and returned as a bad request.
     */
    fun <DT> httpify(response: Response<DT>): ViaeHttpResponse<DT> {

        return try {

            httpify(response) { it }

        } catch (e: Exception) {

            System.err.println("uncaught exception: ${e.localizedMessage}")
            e.printStackTrace()

            BadRequestResponseType<DT>(listOf(
                    ErrorMessage(HttpResponseService::class, "uncaught exception: ${e.localizedMessage}"))
            )

        }

    }

    fun <DT, RDT> httpify(response: Response<DT>, resultMapper: (DT) -> RDT): ViaeHttpResponse<RDT> {

        // A permission violation takes precedence over errors. Data is read and mapped only when
        // neither applies; Response.map hands null to the mapper for a response without data.
        return when {

            response.hasPermissionViolation()   -> UnAuthorizedResponseType(Pair("error-message", "Insufficient Permissions"))

            response.hasErrors()                -> BadRequestResponseType(response.errors)

            else                                -> OkResponseType(response.map(resultMapper).data)

        }

    }

}
