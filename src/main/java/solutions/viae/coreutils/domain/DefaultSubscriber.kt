/*
 * Subscribes to a java.util.concurrent.Flow publisher, logs each lifecycle signal at debug level
 * and errors at error level, and passes each item to the mapper, ignoring its return value.
 */
package solutions.viae.coreutils.domain

import java.util.concurrent.Flow

import solutions.viae.coreutils.service.Logger

/**
 * Generic subscriber that logs every event it receives.
 * */
class DefaultSubscriber<T>(
    private val logger: Logger,
    private val actionName: String,
    private val onNextMapper: (T) -> Any
) : Flow.Subscriber<T> {
    override fun onSubscribe(subscription: Flow.Subscription) {
        logger.debug("subscribed for $actionName")
        // Requesting Long.MAX_VALUE asks for unbounded demand, so the publisher never waits for
        // further requests.
        subscription.request(Long.MAX_VALUE)
    }

    override fun onNext(item: T) {
        logger.debug("got next item for $actionName: $item")
        onNextMapper(item)
    }

    override fun onError(throwable: Throwable) {
        logger.error(throwable, "error on subscription for $actionName")
    }

    override fun onComplete() {
        logger.debug("completed subscription for $actionName")
    }

}
