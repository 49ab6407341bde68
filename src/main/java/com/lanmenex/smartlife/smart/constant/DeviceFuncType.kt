package com.lanmenex.smartlife.smart.constant

/** What a device is picked for in a scene: a condition that triggers it, or an action it runs. */
enum class DeviceFuncType(val value: Int) {
    CONDITION(1),
    ACTION(2)
}
