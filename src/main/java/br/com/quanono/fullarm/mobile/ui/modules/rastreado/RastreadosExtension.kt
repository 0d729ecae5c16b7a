/*
 * Extension functions that turn a Posicao's numeric codes into what a list row shows. The vehicle
 * type code picks an icon, and the vehicle state code picks a label and a rounded background
 * colour.
 */
package br.com.quanono.fullarm.mobile.ui.modules.rastreado

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.extension.setIcone
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao

fun ImageView.setImagem(posicao: Posicao){
    // The type code is converted with toInt() and matched against 1 through 17. Any other value
    // matches no branch, so the ImageView keeps whatever drawable it already had.
    when(posicao.tipo_veiculo.toInt()){
        1->{
            this.setIcone(R.drawable.ic_carro)
        }
        2->{
            this.setIcone(R.drawable.ic_moto)
        }
        3->{
            this.setIcone(R.drawable.ic_caminhao)
        }
        4->{
            this.setIcone(R.drawable.ic_busao)
        }
        5->{
            this.setIcone(R.drawable.ic_trator)
        }
        6->{
            this.setIcone(R.drawable.ic_barco)
        }
        // Several codes share an icon. Codes 7, 11 and 13 show the location icon, and codes 3, 8,
        // 9 and 12 show the truck icon.
        7->{
            this.setIcone(R.drawable.ic_localizacao)
        }
        8->{
            this.setIcone(R.drawable.ic_caminhao)
        }
        9->{
            this.setIcone(R.drawable.ic_caminhao)
        }
        10->{
            this.setIcone(R.drawable.ic_bicicleta)
        }
        11->{
            this.setIcone(R.drawable.ic_localizacao)
        }
        12->{
            this.setIcone(R.drawable.ic_caminhao)
        }
        13->{
            this.setIcone(R.drawable.ic_localizacao)
        }
        14->{
            this.setIcone(R.drawable.ic_cachorro)
        }
        15->{
            this.setIcone(R.drawable.ic_pessoa)
        }
        16->{
            this.setIcone(R.drawable.ic_caixa)
        }
        17->{
            this.setIcone(R.drawable.ic_empilhadeira)
        }
    }

}

/**
 * The three checks are mutually exclusive, so at most one applies. State 1 gets a red background,
 * and states 2 and 3 both get green with different labels. Any other value leaves the text and
 * background untouched.
 */
fun TextView.setStatus(posicao: Posicao){
        if(posicao.estado_veiculo == 2){
            this.text = this.context.getString(R.string.ligado)
            this.background = ContextCompat.getDrawable(this.context,R.drawable.background_verde_arredondado)
        }
        if(posicao.estado_veiculo == 1){
            this.text = this.context.getString(R.string.desligado)
            this.background = ContextCompat.getDrawable(this.context,R.drawable.background_vermelho_arredondado)

        }
        if(posicao.estado_veiculo == 3) {
            this.text = this.context.getString(R.string.em_movimento)
            this.background = ContextCompat.getDrawable(this.context, R.drawable.background_verde_arredondado)
        }
}
