/*
 * Flags that ArmorStandSummoner.Flag writes onto a stack as lowercase true tags.
 */
package dev.kikugie.elytratrims.api.item

enum class ETItemFlag {
    BAD_APPLE,
    GATEWAY
}
