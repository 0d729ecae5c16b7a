/*
 * Colour resource ids that StatusPainelController uses to tint the status label and icon.
 */
package br.com.quanono.fullarm.mobile.ui.modules.sistemaseguranca.controller

import br.com.quanono.fullarm.mobile.R

internal val BRANCO_ESCURO = R.color.brancoEscuro
internal val VERDE_AGUA = R.color.verdeAgua
internal val VERMELHO = R.color.vermelho
internal val AMARELO = R.color.amarelo
