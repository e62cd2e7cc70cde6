/*
 * Defines an Exception subclass whose only data is its message.
 */
package com.example.flutterimagecompress.exception

class CompressError(message: String) : Exception(message)
