package com.evbelor.lib_ft800.config

/** FT800 status flags, in the bit order of the printer's two status bytes. */
enum class ErrorCode {
    OFFLINE,
    MISSPAPER,
    UNCAP,
    HIGH_TEMPERATURE,
    BATTERY_LOW,
    PAPER_NOT_PICK,
    CUTTER_ERROR,
    POSTION_FAIL,
    STUCK_PAPER,
    CACHED,
    ILLEGAL_SUPPLIES,
    SUPPLIES_END,
    PAUSE,
    TPH_ERROR,
    RIBBON_END
}
