/*
 * Sealed analytic status with a fixed integer type for each state: 1 on, 2 off, 0 unknown.
 */
package br.com.quanono.fullarm.mobile.constantes

sealed class StatusAnalytic (val type : Int){
    object ON : StatusAnalytic(1)
    object OFF : StatusAnalytic(2)
    object UNKNOWN : StatusAnalytic(0)
}
