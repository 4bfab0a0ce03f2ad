/*
 * Lists the environments the program can run in and parses a name into one, wrapped in a Response
 * instead of throwing.
 */
package solutions.viae.coreutils.domain

import solutions.viae.coreutils.domain.Response.Companion.failure
import solutions.viae.coreutils.domain.Response.Companion.success

enum class Environment {
    //Local dev
    IN_MEMORY,
    LOCAL_TESTING,
    DEBUG,

    //Deployments
    LOCAL,
    DEV,
    INT,
    TEST,
    QA,
    PROD,

    //parallel test setup on the same machine
    LOCAL_TESTING_1,
    LOCAL_TESTING_2,
    LOCAL_TESTING_3,

    //parallel test setup on a remote environment
    REMOTE_TESTING_1,
    REMOTE_TESTING_2,
    REMOTE_TESTING_3
    /**
     * The semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object {

        /**
         * Unknown names give a failure rather than an exception; the message lists every constant
         * name from values(), so it stays current when constants are added.
         */
        fun fromString(value: String): Response<Environment> {
            // Input is upper-cased before matching, so 'qa' or 'Qa' yields success(QA); whitespace
            // is not trimmed, so ' qa' falls to the failure branch.
            return when (value.toUpperCase()) {
                IN_MEMORY.name -> success(IN_MEMORY)
                DEBUG.name -> success(DEBUG)
                LOCAL_TESTING.name -> success(LOCAL_TESTING)

                LOCAL_TESTING_1.name -> success(LOCAL_TESTING_1)
                LOCAL_TESTING_2.name -> success(LOCAL_TESTING_2)
                LOCAL_TESTING_3.name -> success(LOCAL_TESTING_3)

                REMOTE_TESTING_1.name -> success(REMOTE_TESTING_1)
                REMOTE_TESTING_2.name -> success(REMOTE_TESTING_2)
                REMOTE_TESTING_3.name -> success(REMOTE_TESTING_3)

                LOCAL.name -> success(LOCAL)
                DEV.name -> success(DEV)
                INT.name -> success(INT)
                TEST.name -> success(TEST)
                QA.name -> success(QA)
                PROD.name -> success(PROD)
                else ->
                    failure(
                        ErrorMessage(
                            Environment::class,
                            "Environment '$value' is not supported, possible values are: ${values().map { it.name }}"
                        )
                    )
            }
        }
    }
}
