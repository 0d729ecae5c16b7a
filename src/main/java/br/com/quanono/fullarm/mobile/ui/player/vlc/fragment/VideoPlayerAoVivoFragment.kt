/*
 * Declares one private constant holding the argument key string camera.
 */
package br.com.quanono.fullarm.mobile.ui.player.vlc.fragment

private const val KEY_CAMERA = "camera"
