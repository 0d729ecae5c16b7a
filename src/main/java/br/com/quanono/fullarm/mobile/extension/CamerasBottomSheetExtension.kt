/*
 * Builds the bottom-sheet camera entries from Camera objects and orders them so that cameras not
 * yet added come first.
 */
package br.com.quanono.fullarm.mobile.extension

import br.com.quanono.fullarm.mobile.helper.CameraHelper
import br.com.quanono.fullarm.mobile.modelo.camera.Camera
import br.com.quanono.fullarm.mobile.modelo.camera.CamerasBottomSheetModel

/**
 * Appends one entry per camera in input order, marking the ones CameraHelper finds among
 * camerasJaAdicionadas. A null thumb becomes an empty string, and mCamera keeps the source Camera.
 */
fun MutableList<CamerasBottomSheetModel>.addCameras(cameras: List<Camera>, camerasJaAdicionadas: List<Camera>){
    cameras.forEach {
        CamerasBottomSheetModel(
            it.id,
            it.descricao,
            it.thumb ?: "",
            previamenteAdicionada = CameraHelper.ehCameraJaAdicionada(
                it,
                camerasJaAdicionadas
            ),
            online = it.online,
            rtsp = it.rtsp
        ).apply {
            mCamera = it
        }.let{
            add(it)
        }
    }
}

/**
 * compareValues on Booleans puts false before true, so entries whose previamenteAdicionada is
 * false move to the front. The sort is stable, so input order is kept within each group.
 */
fun MutableList<CamerasBottomSheetModel>.ordenaPorNaoSelecionada() {
    if (this.size > 1) {
        this.sortWith { o1, o2 ->
            compareValues(o1.previamenteAdicionada, o2.previamenteAdicionada)
        }
    }
}
