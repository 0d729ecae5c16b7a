/*
 * Shows a user's descricao and login in a list row and reports taps on the row to the given
 * listener.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.viewholder

import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemUsuarioBinding
import br.com.quanono.fullarm.mobile.modelo.Usuario

class UsuarioViewHolder(
    val binding : ItemUsuarioBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(usuario: Usuario, clickListener: (Usuario) -> Unit) {
        binding.itemUsuarioNome.text = usuario.descricao
        binding.itemUsuarioLogin.text = usuario.login
        // Each bind replaces the row's listener, so a recycled row reports only its latest user.
        binding.root.setOnClickListener {
            clickListener(usuario)
        }
    }

}
