/*
 * Describes where a lookup happened: a file path and a position within that file.
 */
package lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.Position

interface LookupLocation {
	fun getFilePath(): String
	fun getPosition(): Position
}
