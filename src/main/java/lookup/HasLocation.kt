/*
 * Marks objects that may expose a lookup location, or null when they have none.
 */
package lookup

interface HasLocation {
	val location: LookupLocation?
}
