/*
 * RecyclerView adapter that shows one row per Posicao: description and plate, speed, status, last
 * GPS time, vehicle icon and an address. The owner supplies the address through a callback. Both
 * lateinit lambdas, clickLister and endereco, must be assigned before the first bind, because
 * onBindViewHolder reads them. After that, atualizaLista replaces the whole list and redraws every
 * row.
 */
package br.com.quanono.fullarm.mobile.ui.modules.rastreado.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.ItemRastreadosBinding
import br.com.quanono.fullarm.mobile.extension.setIcone
import br.com.quanono.fullarm.mobile.modelo.rastreado.Posicao
import br.com.quanono.fullarm.mobile.ui.modules.rastreado.setImagem
import br.com.quanono.fullarm.mobile.ui.modules.rastreado.setStatus

class ListaRastreadosAdapter : RecyclerView.Adapter<ListaRastreadosAdapter.RastreadosViewHolder>() {
    /**
     * atualizaLista copies into this list, so later changes to the caller's list are not seen
     * until the next call.
     */
    private val posicoes: MutableList<Posicao> = mutableListOf()

    lateinit var clickLister: (Posicao) -> Unit

    /**
     * Receives a Posicao and a callback through which the address text is delivered, possibly
     * later.
     */
    lateinit var endereco: (Posicao, (String) -> Unit) -> Unit


    class RastreadosViewHolder(val binding: ItemRastreadosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var posicao: Posicao? = null

        lateinit var clickLister: (Posicao) -> Unit

        lateinit var endereco: (Posicao, (String) -> Unit) -> Unit

        /**
         * posicao and the lambdas are stored first because every configura step reads these
         * fields.
         */
        fun bindView(
            posicao: Posicao?,
            clickLister: (Posicao) -> Unit,
            endereco: (Posicao, (String) -> Unit) -> Unit
        ) {
            this.clickLister = clickLister
            this.posicao = posicao
            this.endereco = endereco
            configuraDescricao()
            configuraVelocidade()
            configuraStatusVeiculo()
            configuraDataDeComunicacao()
            configuraClick()
            configuraImagemVeiculo()
            configuraEnderecoDoVeiculo()
        }

        // The address is supplied by the owner of the adapter and written back through the callback
        private fun configuraEnderecoDoVeiculo() {
            posicao?.let {
                // The reply may arrive after the holder was rebound to another row. The identity
                // check drops an address that belongs to the old Posicao.
                endereco(it) { enderecoTexto ->
                    if (posicao === it) {
                        binding.itemReastreadosLocalizacao.text = enderecoTexto
                    }
                }
            }
        }

        private fun configuraClick(){
            binding.root.setOnClickListener {
                // posicao is read at click time, so the click reflects the latest bind. A null
                // position does nothing.
                posicao?.let (clickLister)
            }
        }

        private fun configuraDataDeComunicacao() {
            // With no position, the literal text "Null" is shown.
            val ultimaAtualizacao =
                posicao?.data_ultima_comunicacao_gps ?: "Null"
            binding.itemReastreadosUltimaAtualizacao.text = ultimaAtualizacao
        }

        private fun configuraDescricao() {
            // For example, descricao "Truck 1" and placa "ABC1234" give "Truck 1 - ABC1234".
            val descricao = posicao?.let {
                "${it.descricao} - ${it.placa}"
            } ?: binding.itemReastreadosDescricao.context.getString(R.string.informacoes_invalidas_valide)
            binding.itemReastreadosDescricao.text = descricao
        }

        private fun configuraVelocidade() {
            if (posicao != null) {
                binding.itemReastreadosVelocidade.text =
                    "${posicao?.velocidade} km/h"
            } else {
                binding.itemReastreadosVelocidade.text = "Null"
            }
        }

        private fun configuraStatusVeiculo() {
            posicao?.let {
                // setStatus changes nothing for state codes other than 1, 2 or 3.
                binding.itemReastreadosStatus.setStatus(it)
            } ?: run {
                binding.itemReastreadosStatus.text = "Null"
            }
        }

        private fun configuraImagemVeiculo() {
            posicao?.let {
                binding.itemReastreadosImagem.setImagem(it)
            } ?: run {
                binding.itemReastreadosImagem.setIcone(R.drawable.ic_localizacao)
            }

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RastreadosViewHolder {
        val binding =
            ItemRastreadosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RastreadosViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return posicoes.size
    }

    /**
     * Items come from a non-null list, so the null fallbacks inside the holder are not reached
     * from this adapter.
     */
    override fun onBindViewHolder(holder: RastreadosViewHolder, position: Int) {
        holder.bindView(posicoes[position], clickLister, endereco)
    }

    fun atualizaLista(posicoes: List<Posicao>) {
        this.posicoes.clear()
        this.posicoes.addAll(posicoes)
        // The whole list changes at once, so every visible row is rebound.
        notifyDataSetChanged()
    }

}
