/*
 * Holds one row for a camera bottom sheet, which can be turned back into a Camera.
 */
package br.com.quanono.fullarm.mobile.modelo.camera

class CamerasBottomSheetModel(val id: Int, val descricao: String, val thumb: String, val previamenteAdicionada: Boolean, val online: Boolean, val rtsp: Boolean) {

    lateinit var mCamera: Camera

    /**
     * Returns mCamera once it has been set. Otherwise it builds a new Camera from id, descricao,
     * thumb and online, and leaves rtsp and the other fields at their defaults, so each call in
     * that case returns a distinct object.
     */
    fun toCamera(): Camera{
        return if(::mCamera.isInitialized){
            this.mCamera
        } else{
            return Camera().apply {
                id = this@CamerasBottomSheetModel.id
                descricao = this@CamerasBottomSheetModel.descricao
                thumb = this@CamerasBottomSheetModel.thumb
                online = this@CamerasBottomSheetModel.online
            }
        }

    }

}
