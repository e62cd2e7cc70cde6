/*
 * Attaches a throwable as suppressed through cached reflection rather than a direct call. The
 * nested object resolves the Throwable methods on first access, and addSuppressedSafely invokes
 * the cached one.
 */
package app.suppression

import java.lang.reflect.Method

open class ThrowableSuppressor {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // If no matching method was found, the call is skipped and exception is dropped; anything
        // thrown by addSuppressed itself arrives wrapped in InvocationTargetException.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    // Throwable methods looked up once by reflection; null where the platform lacks them
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.find {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }

            // Matched by name only, so the first public method with that name is taken.
            getSuppressedMethod = throwableMethods.find {
                it.name == "getSuppressed"
            }
        }
    }

    open fun createRandom(): kotlin.random.Random {
        return kotlin.random.Random.Default
    }
}
