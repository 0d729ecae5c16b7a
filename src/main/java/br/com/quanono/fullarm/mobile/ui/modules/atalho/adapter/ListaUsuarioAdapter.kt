/*
 * Lists the users that are not yet selected. atualizaUsuarios copies the given users, leaves out
 * each one whose id is in the selected array and redraws the list. Each row passes its Usuario to
 * clickListener, which must be set before binding.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemUsuarioBinding
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.ui.modules.atalho.viewholder.UsuarioViewHolder

class ListaUsuarioAdapter(
    private val context: Context
) : RecyclerView.Adapter<UsuarioViewHolder>() {

    private val usuarios = ArrayList<Usuario>()
    lateinit var clickListener: (Usuario) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsuarioViewHolder {
        val binding = ItemUsuarioBinding.inflate(LayoutInflater.from(context), parent, false)
        return UsuarioViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return usuarios.size
    }

    override fun onBindViewHolder(holder: UsuarioViewHolder, position: Int) {
        holder.bindView(usuarios[position], clickListener)
    }

    fun atualizaUsuarios(usuarios: List<Usuario>, usuariosSelecionado: IntArray) {
        this.usuarios.clear()
        for (usuario in usuarios) {
            // Example: with users whose ids are 1, 2 and 3 and a selected array of [2], the list
            // keeps 1 and 3. An empty array keeps everyone.
            if(!usuariosSelecionado.contains(usuario.id))
                this.usuarios.add(usuario)
        }
        notifyDataSetChanged()
    }
}
