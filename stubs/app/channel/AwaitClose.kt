// Stand-in for kotlinx.coroutines' awaitClose (kotlinx-coroutines-core) as a Kotlin top-level function, so Kotlin code can
// import it: it hands on to ProduceKt.awaitClose.
package app.channel

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun ChannelHandle<*>.awaitClose(block: () -> Unit = {}) {
    val handle = this
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        ProduceKt.awaitClose(handle, object : () -> Unit {
            override fun invoke() = block()
        }, continuation)
    }
}
