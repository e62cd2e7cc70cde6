package com.lantalix.wonderfulprinter.repository.legacy.db;

/**
 * Declares no fields or methods, so its instances carry no data.
 */
public class BlueTooth {
}
