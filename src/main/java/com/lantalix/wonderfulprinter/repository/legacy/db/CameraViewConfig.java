package com.lantalix.wonderfulprinter.repository.legacy.db;

/**
 * Declares no members, so its instances carry no state.
 */
public class CameraViewConfig
{
}
