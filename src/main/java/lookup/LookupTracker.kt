/*
 * Receives name lookups with their file, position and enclosing scope. NoOp ignores every lookup
 * and reports that positions are not required.
 */
package lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.Position
import kotlin.reflect.jvm.internal.impl.incremental.components.ScopeKind

interface LookupTracker {
	object NoOp : LookupTracker {
		
		override
		fun requiresPosition(): Boolean = false
		override
		fun track(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String) {
		}
	}
	
	fun requiresPosition(): Boolean
	
	/**
	 *@param filePath file path
	 */
	fun track(filePath: String, position: Position, scopeFqName: String, scopeKind: ScopeKind, name: String)
}
