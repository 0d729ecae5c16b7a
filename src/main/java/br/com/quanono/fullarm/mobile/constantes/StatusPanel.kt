/*
 * Panel states with their raw integer codes, from -1 for disconnected to 4 for burgled.
 */
package br.com.quanono.fullarm.mobile.constantes

enum class StatusPanel(val rawValue:Int){

    DISCONNECTED (-1),
    DISARMED (0),
    ARMED (1),
    FORCED_ARMED (2),
    ARMED_STAY (3),
    BURGLED (4)
}
