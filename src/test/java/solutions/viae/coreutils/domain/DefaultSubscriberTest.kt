/*
 * Drives a DefaultSubscriber through a JDK SubmissionPublisher. It checks the items passed to the
 * mapping lambda and the debug or error lines logged for each subscription event. Each test builds
 * its own publisher. JUnit creates a new instance of the test class for each test, so logger and
 * mapped start empty every time.
 */
package solutions.viae.coreutils.domain

import java.util.concurrent.Flow
import java.util.concurrent.SubmissionPublisher

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

import solutions.viae.coreutils.RecordingLogger

class DefaultSubscriberTest {
    private val logger = RecordingLogger()
    private val mapped = mutableListOf<String>()

    // Runs each delivery on the calling thread, so every event has arrived when a call returns.
    private fun publisher() = SubmissionPublisher<String>(Runnable::run, Flow.defaultBufferSize())
        .also { it.subscribe(DefaultSubscriber(logger, "test") { item -> mapped += item }) }

    @Test
    fun `logs the subscription, maps every item and logs the completion`() {
        // use closes the publisher after the two submits, and the close delivers onComplete. That
        // produces the final "completed subscription" line.
        publisher().use { it.submit("item"); it.submit("next") }
        assertEquals(listOf("item", "next"), mapped)
        assertEquals(
            listOf(
                "debug" to "subscribed for test",
                "debug" to "got next item for test: item",
                "debug" to "got next item for test: next",
                "debug" to "completed subscription for test"
            ),
            logger.lines
        )
    }

    @Test
    fun `an exceptional close is logged as an error`() {
        // closeExceptionally delivers onError instead of onComplete.
        publisher().closeExceptionally(IllegalStateException("boom"))
        // Only the last line is checked, because the subscription line is logged before it.
        assertEquals("error" to "error on subscription for test", logger.lines.last())
    }
}
