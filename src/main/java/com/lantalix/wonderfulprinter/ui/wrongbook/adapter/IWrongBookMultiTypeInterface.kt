/*
 * Empty marker type that lets several row kinds share one adapter list.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.adapter

interface IWrongBookMultiTypeInterface {
}
