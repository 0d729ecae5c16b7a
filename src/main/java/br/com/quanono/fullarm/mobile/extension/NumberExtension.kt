package br.com.quanono.fullarm.mobile.extension

/**
 * The complementary percentage (30 becomes 70), for curtains whose motor runs in the opposite
 * direction.
 */
fun Int.invertPercentage(): Int = 100 - this
