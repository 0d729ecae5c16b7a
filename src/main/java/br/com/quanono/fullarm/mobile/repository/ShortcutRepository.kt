/*
 * Wraps each shortcut call on the web client in a ResourceNew. On a SUCCESS status it returns the
 * response data, or true for calls that only report an outcome; on any other status it returns an
 * error state that RequestErrorUtil builds from the failed response. Create and update first
 * flatten the shortcut's users, actions, cameras and icon into maps of indexed form-field keys,
 * then pass those maps to the client together with the shortcut. The repository keeps no state of
 * its own besides its two collaborators.
 */
package br.com.quanono.fullarm.mobile.repository

import br.com.quanono.fullarm.mobile.api.helper.RequestErrorUtil
import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient2
import br.com.quanono.fullarm.mobile.api.retrofit.client.ShortcutWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.AtalhoLogin
import br.com.quanono.fullarm.mobile.api.retrofit.modelo.ShortcutList
import br.com.quanono.fullarm.mobile.modelo.Usuario
import br.com.quanono.fullarm.mobile.modelo.action.ActionTriggerModel
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.shortcut.Shortcut
import br.com.quanono.fullarm.mobile.modelo.shortcut.ShortcutConfigFormModel
import br.com.quanono.fullarm.mobile.resource.ResourceNew
import okhttp3.ResponseBody

class ShortcutRepository(private val webClient: ShortcutWebClient, private val errorUtil: RequestErrorUtil){

    suspend fun getShortcuts(): ResourceNew<ShortcutList> {

        val response = webClient.getShortcuts()

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            // On success the data is passed through unchanged, without checks on its content.
            ResourceNew(response.data)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }


    }

    suspend fun getShortcutById(id: Int): ResourceNew<ShortcutConfigFormModel> {

        val response = webClient.getShortcutById(id)

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            ResourceNew(response.data)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }


    }

    suspend fun getLoginShortcuts(): ResourceNew<List<AtalhoLogin>>{

        val response = webClient.getShortcutByUserLogin()

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            ResourceNew(response.data)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }


    }

    /**
     * The body of a successful reorder is handed back raw, for the caller to read or ignore.
     */
    suspend fun postLoginOrder(shortcuts: List<AtalhoLogin>): ResourceNew<ResponseBody?>{

        val response = webClient.changeShortcutLoginOrder(shortcuts)

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            ResourceNew(response.data)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }

    }

    suspend fun triggerShortcut(id: Int): ResourceNew<Boolean>{

        val response = webClient.triggerShortcut(id)

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            // The response data is discarded, so callers only learn whether the trigger succeeded.
            ResourceNew(true)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }
    }

    suspend fun deleteShortcut(id: Int): ResourceNew<Boolean> {

        val response = webClient.deleteShortcut(id)

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            ResourceNew(true)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }
    }

    /**
     * The four maps are built independently of one another, so the order of these steps does not
     * matter; only the order of arguments in the client call does.
     */
    suspend fun createNewShortcut(shortcut: Shortcut): ResourceNew<Boolean>{


        val shared_users = converteUsuarioParaServidor(shortcut.sharedUsers)

        val action = mapActionsToAPI(shortcut.actions)

        val cameras = converteCamerasParaServidor(shortcut.cameras)

        val icon = mapIconToAPI(shortcut)

        val response = webClient.createShortcut(shortcut, action, shared_users, cameras, icon)

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            ResourceNew(true)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }


    }

    suspend fun updateShortcut(shortcut: Shortcut): ResourceNew<Boolean>{

        val cameras = converteCamerasParaServidor(shortcut.cameras)

        val action = mapActionsToAPI(shortcut.actions)

        val shared_users = converteUsuarioParaServidor(shortcut.sharedUsers)

        val icon = mapIconToAPI(shortcut)


        // Cameras come before shared users here, the reverse of createNewShortcut, so the two
        // calls cannot be copied into each other without checking the client's parameter order.
        val response = webClient.updateShortcut(shortcut, action, cameras, shared_users, icon)

        return if(response.status == RespostaWebClient2.Status.SUCCESS){
            ResourceNew(true)
        }else{
            ResourceNew(error = errorUtil.getViewErrorStateByResponse(response))
        }


    }

    /**
     * Always yields exactly two entries, "icone[src]" and "icone[cor]", taken from the shortcut's
     * icon and color.
     */
    private fun mapIconToAPI(shortcut: Shortcut): MutableMap<String, String> {
        val icon = mutableMapOf<String, String>()

        icon["icone[src]"] = shortcut.icon
        icon["icone[cor]"] = shortcut.color

        return icon
    }

    /**
     * The list position becomes the key index: two cameras with ids 7 and 9 give
     * "cameras[0][id]"=7 and "cameras[1][id]"=9. An empty list gives an empty map, so no camera
     * fields are sent.
     */
    private fun converteCamerasParaServidor(cameras: List<Camera>): MutableMap<String, Int> {
        val cameraConvertida = mutableMapOf<String, Int>()

        cameras.withIndex().forEach {camera->

            val index = camera.index
            val value = camera.value

            cameraConvertida["cameras[$index][id]"] = value.id

        }

        return cameraConvertida
    }

    /**
     * Each action adds three string entries sharing one index, so two actions produce six keys,
     * from "acoes[0][id_dispositivo]" through "acoes[1][tipo_periferico]".
     */
    private fun mapActionsToAPI(actions: List<ActionTriggerModel>): MutableMap<String, String> {
        val actionConvertida = mutableMapOf<String, String>()

        actions.withIndex().forEach {action->

            val index = action.index
            val value = action.value

            actionConvertida["acoes[$index][id_dispositivo]"] = "${value.deviceId}"
            actionConvertida["acoes[$index][tipo_comando]"] = "${value.commandType}"
            actionConvertida["acoes[$index][tipo_periferico]"] = "${value.peripheralType}"

        }

        return actionConvertida
    }

    /**
     * Keys follow list order, so the first user becomes index 0, the second index 1, and so on.
     */
    private fun converteUsuarioParaServidor(usuarios: List<Usuario>): MutableMap<String, Int> {
        val usuariosConvertidos = mutableMapOf<String, Int>()

        usuarios.withIndex().forEach {user->

            val index = user.index
            val value = user.value

            // Falls back to id_login when the user has no id
            usuariosConvertidos["logins_compartilhados[$index][id_login]"] = if(value.id != 0) value.id else (value.id_login ?: 0)

        }

        return usuariosConvertidos
    }

}
