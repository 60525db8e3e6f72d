package unnamed

// Suspending lambda that returns its argument unchanged.
val identitySuspend: suspend (Any?) -> Any? = { a -> a }
