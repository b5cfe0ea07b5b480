/*
 * Attaches a throwable as suppressed on another through a reflectively found method, skipping the
 * step where Throwable lacks that method, and returns a new StoredRandomSource from an open
 * factory that subclasses may override.
 */
package app.errors

import java.lang.reflect.Method
import random.RandomSource
import random.StoredRandomSource

open class ThrowableSuppressor {

    // Throwable methods looked up by reflection, null where the platform lacks them
    private object AddSuppressedMethodHolder {
        /**
         * firstOrNull yields null, not an error, when Throwable has no public one-argument
         * addSuppressed.
         */
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { 
            it.name == "addSuppressed" && 
            it.parameterTypes.size == 1 && 
            it.parameterTypes[0] == Throwable::class.java 
        }
        
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull { 
            it.name == "getSuppressed" 
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        try {
            AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
        } catch (e: Throwable) {
            // Whatever invoke throws, including an InvocationTargetException wrapping the target
            // method's own exception, is rethrown as is.
            this.rethrow(e)
        }

    }

    open fun createFactory(): RandomSource{
        return StoredRandomSource()
    }

    private fun rethrow(thrown: Throwable): Nothing {
        throw thrown;
    }
}
