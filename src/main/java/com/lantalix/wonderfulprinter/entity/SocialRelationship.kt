/*
 * Holds a single mutable followed flag for one relationship.
 */
package com.lantalix.wonderfulprinter.entity

class SocialRelationship(var followed: Boolean) {
}
