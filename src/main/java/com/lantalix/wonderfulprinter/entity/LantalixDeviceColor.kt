/*
 * Lists the device colors: six fixed ones plus a Custom value.
 */
package com.lantalix.wonderfulprinter.entity

enum class LantalixDeviceColor {
    Green,
    Blue,
    Red,
    Yellow,
    Pink,
    White,
    Custom
}
