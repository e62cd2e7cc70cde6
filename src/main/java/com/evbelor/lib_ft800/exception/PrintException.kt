package com.evbelor.lib_ft800.exception

/** A print that the FT800 refused or could not finish; code 0 when the printer gave none. */
class PrintException(val code: Int, message: String) : Exception(message)
