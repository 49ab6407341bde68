package com.lanmenex.smartlife.smart.constant

/** How a condition compares a device's value. */
enum class SceneConditionMatchRule(val value: String) {
    EQ("==")
}
