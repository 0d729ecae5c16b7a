/*
 * Keeps the Usuario entries picked for a RecyclerView, each row showing a description and a remove
 * button. adicionaUsuario appends one entry and skips duplicates. addUsers replaces the whole
 * list. removeUsuario drops one entry and may add ids to excluir. Each change sends the matching
 * notify call, so rows animate in place. clickListener must be assigned before the first bind,
 * because onBindViewHolder passes it to every row and the row's remove button calls it with that
 * row's user.
 */
package br.com.quanono.fullarm.mobile.ui.modules.atalho.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.quanono.fullarm.mobile.databinding.ItemUsuarioSelecionadoBinding
import br.com.quanono.fullarm.mobile.modelo.Usuario

class ListaUsuarioSelecionadoAdapter(private val context: Context) : RecyclerView.Adapter<ListaUsuarioSelecionadoAdapter.UsuarioSelecionadoViewHolder>()  {

    val usuarios : MutableList<Usuario> = mutableListOf()
    /**
     * Ids that removeUsuario gathers from entries matched by id_login. Nothing here clears it, so
     * ids pile up across removals.
     */
    val excluir : MutableList<Int> = mutableListOf()
    lateinit var clickListener : (Usuario) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsuarioSelecionadoViewHolder {
        val inflater = LayoutInflater.from(context)
        return UsuarioSelecionadoViewHolder(ItemUsuarioSelecionadoBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int {
        return usuarios.size
    }

    override fun onBindViewHolder(holder: UsuarioSelecionadoViewHolder, position: Int) {
        // Throws if clickListener has not been assigned yet, since it is lateinit.
        holder.bindView(usuarios[position], clickListener)
    }

    fun adicionaUsuario(usuario: Usuario){
        // Skip users already listed, either by id or by their linked login id
        for (user in usuarios){
            // Example: an entry with id 5 and id_login 9 blocks adding a user with id 5 or with id
            // 9. A null id_login falls back to -1 so the comparison stays non-null.
            if(user.id == usuario.id || (user.id_login?:-1)==usuario.id){
                return
            }
        }

        usuarios.add(usuario)
        notifyItemInserted(usuarios.size - 1)
    }


    fun addUsers(users: List<Usuario>) {
        // itemCount is read before clear, so the removal covers every old row before the new range
        // is inserted.
        notifyItemRangeRemoved(0, itemCount)
        usuarios.clear()
        usuarios.addAll(users)
        notifyItemRangeInserted(0, usuarios.size)
    }


    fun removeUsuario(usuario : Usuario) {
        var integer : Int? = null
        var contador = 0

        // Matches on id_login when the given user has one, else on id. integer keeps the last
        // matching index. With several matches, each one's id goes into excluir but only the last
        // entry is removed; with no match, nothing changes.
        for (user in usuarios){
            if(usuario.id_login!=null){
                if(user.id_login == usuario.id_login){
                    integer = contador
                    excluir.add(user.id)
                }
            }else{
                if(user.id == usuario.id){
                    integer = contador
                }
            }
            contador++
        }

        if (integer != null){
            usuarios.removeAt(integer)
            notifyItemRemoved(integer)
        }
    }

    class UsuarioSelecionadoViewHolder(val binding: ItemUsuarioSelecionadoBinding) : RecyclerView.ViewHolder(binding.root) {
        private lateinit var usuario: Usuario
        private lateinit var clickListener: (Usuario) -> Unit

        fun bindView(user: Usuario, clickListener: (Usuario) -> Unit) {
            // Storing the user and listener lets the click handler, set once per bind, act on
            // whichever user this recycled row now shows.
            this.usuario = user
            this.clickListener = clickListener
            configuraDescricao()
            configuraClick()
        }

        private fun configuraClick() {
            binding.itemUsuarioSelecionadoRemover.setOnClickListener {
                clickListener.invoke(usuario)
            }
        }

        private fun configuraDescricao() {
            binding.itemUsuarioSelecionadoDescricao.text = usuario.desc_login ?: usuario.descricao
        }
    }

}
