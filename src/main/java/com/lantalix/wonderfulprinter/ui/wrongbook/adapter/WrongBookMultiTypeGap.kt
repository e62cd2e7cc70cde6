/*
 * Marker item with no data in the multi-type wrong-book list.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

class WrongBookMultiTypeGap : IWrongBookMultiTypeInterface {
}
