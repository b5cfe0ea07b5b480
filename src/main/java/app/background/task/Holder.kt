/*
 * Pairs a tag with a value in one of three shapes: a concurrent map with a counter, a Key with a
 * value made by ValueFactory, or a Component tagged with a String.
 */
package app.background.task

import app.support.Component
import app.support.Key
import app.support.ValueFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class Holder {
    val tag: Any
    val value: Any


    /**
     * Creates a holder with an empty map and a zero counter
     */
    constructor() {
        tag = ConcurrentHashMap<Any, Any>()
        value = AtomicInteger(0)
    }

    constructor(key: Key) {
        this.value = ValueFactory.create()
        this.tag = key
    }

    constructor(value: Component, tag: String) {
        this.value = value
        this.tag = tag
    }

}
