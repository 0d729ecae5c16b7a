package br.com.quanono.fullarm.mobile.widgetandroid.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

import androidx.core.app.ActivityCompat

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Alert
import br.com.quanono.fullarm.mobile.widgetandroid.utils.GerenciadorDadosWidget
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Permissons
import br.com.quanono.fullarm.mobile.widgetandroid.utils.Tradutor

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

class RequestLocationPermEmergencyWidgetActivity : Activity() {

    companion object {
        const val REQUISICAO_LIGAR_GPS = 1000
        const val TEM_LOCALIZACAO : String = "tem_localizacao"
        private const val TIPO_EVENTO : String = "tipo_evento"
        const val SOLICITAR_PERMISSAO_PARA_ACESSAR_LOCALIZACAO = 22

        fun currentLocation(activity: Activity, callback: (Boolean) -> Unit) {
            // Builds a high-accuracy request with a 5 * 1000 = 5000 ms interval, only to check the
            // device's location settings.
            val locationRequest = LocationRequest.Builder(5 * 1000L)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .build()
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            // Always shows the enable-location dialog, without the option to never ask again.
            builder.setAlwaysShow(true)

            val task = LocationServices.getSettingsClient(activity)
                .checkLocationSettings(builder.build())

            // The callback receives true only when the settings report GPS as usable.
            task.addOnSuccessListener { response ->
                callback.invoke(response.locationSettingsStates?.isGpsUsable == true)
            }.addOnFailureListener { exception ->
                if ((exception as ApiException).statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // The user's answer to this dialog arrives in onActivityResult with
                        // REQUISICAO_LIGAR_GPS, not through the callback. The callback gets false
                        // only if the dialog cannot be opened.
                        val resolvable = exception as ResolvableApiException
                        resolvable.startResolutionForResult(
                            activity,
                            REQUISICAO_LIGAR_GPS
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        callback.invoke(false)
                    }
                } else {
                    // Any other settings failure reports no location.
                    callback.invoke(false)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        val intent = intent
        val idWidget = intent.getIntExtra("KEY_ID", -1)
        // The widget id comes from the KEY_ID extra, with -1 when it is absent. The stored "id"
        // value is the event type, which is forwarded as an integer.
        eventType = GerenciadorDadosWidget().carregarDados(this, idWidget, "id")

        // For "ic_error" only an alert is shown. The emergency screen is never started from here.
        if (eventType == "ic_error"){
            icError()
        } else {
            solocitaPermissaoParaLocalizacao() //chama a requisição para o callback abaixo
        }

    }

    private var eventType: String? = null

    /**
     * A null event type is sent as -1. This is the single exit toward
     * ExecuteEmergencyWidgetActivity, and it closes this screen.
     */
    private fun finishCallback(eventType: Int?, hasLocation: Boolean) {

        val bundle = Bundle()
        bundle.putBoolean(TEM_LOCALIZACAO, hasLocation) //seta se a localização está ligada
        bundle.putInt(TIPO_EVENTO, eventType ?: -1)

        val intent = Intent(this, ExecuteEmergencyWidgetActivity::class.java)
        // NEW_TASK with CLEAR_TASK replaces the task, so Back cannot return to this transparent
        // screen. setPackage keeps the intent inside this app.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.setPackage(packageName)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    private fun icError () {
        val alert = Alert(this)
        val traduzir = Tradutor(this)
        val idioma = GerenciadorDadosWidget().getData(this.baseContext, "USER_IDIOMA")
        alert.showAlert(traduzir.traduzir("message_widget_invalido", idioma))
    }

    //volta do solicitar o GPS
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, including cancel, is treated as no location.
        if (requestCode == REQUISICAO_LIGAR_GPS && resultCode == RESULT_OK) { //se a pessoa ligar o gps devolve com sucessso
            finishCallback(eventType?.toInt(), true)
        } else { //se não conseguir ligar devolve false
            finishCallback(eventType?.toInt(), false)
        }
    }

    //volta da resposta da requisição de permissão
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked. An empty result, which happens when the request
        // is interrupted, counts as denied.
        if (requestCode == SOLICITAR_PERMISSAO_PARA_ACESSAR_LOCALIZACAO
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //se a permissão for permitida então abre o alerta para ligar o GPS
            //a resposta vai cair na function onActivityResult acima
            currentLocation(this) { hasLocation: Boolean ->
                finishCallback(eventType?.toInt(), hasLocation)
            }
        } else {
            //se não tiver a permissão devolve false
            finishCallback(eventType?.toInt(), false)
        }
    }

    //inicia a solicitação da permissão
    private fun solocitaPermissaoParaLocalizacao() {
        // A permission request is made only when neither fine nor coarse location is held. If
        // either one is granted, the flow goes straight to the settings check.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if(!Permissons.checkFineLocation(this) &&
                !Permissons.checkCoarseLocation(this))
            {
                // Both permissions are requested under the same code, so a single
                // onRequestPermissionsResult call handles the answer.
                Permissons.requestFineCoarseLocation(
                    this, SOLICITAR_PERMISSAO_PARA_ACESSAR_LOCALIZACAO
                )
            }
            else {

                if (!Permissons.checkFineLocation(this)){
                    Permissons.requestFineLocation(this, SOLICITAR_PERMISSAO_PARA_ACESSAR_LOCALIZACAO)
                }

                if (!Permissons.checkCoarseLocation(this)){
                    Permissons.requestCoarseLocation(this, SOLICITAR_PERMISSAO_PARA_ACESSAR_LOCALIZACAO)
                }
            }

            // caso não exista nenhuma permissão aproveita para sair fora fora do metodo e
            // aguarda o usuário dar uma resposta a permissão que esta sendo requerida
            // isso vai levar ele na function onRequestPermissionsResult
            // acima onde ele vai verificar se ele deu permissão ou não
            return
        }
        else {//caso já tenha permissão apenas chama o currentLocation
            //que ele vai ver se o GPS está ligado ou não
            currentLocation(this) { isGpsReady: Boolean ->  //callback
                finishCallback(eventType?.toInt(), isGpsReady)
            }
        }
    }

}
