/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.lantalix.wonderfulprinter.entity;

public final class PlaceholderEntity {
}
