/*
 * Playback states that Player.Listener receives; only Ended is defined.
 */
package br.com.quanono.fullarm.mobile.player

sealed class State {
    object Ended : State()
}
