/*
 * Declares the Retrofit calls for arm reminders (agendamento). They list a system's reminders for
 * one user, create or update a reminder from a LembreteArme request body, delete one, and snooze
 * it or cancel the snooze through PATCH sub-paths. Each returns a Call that the caller must
 * execute or enqueue.
 */
package br.com.quanono.fullarm.mobile.api.retrofit.service

import br.com.quanono.fullarm.mobile.api.retrofit.modelo.Soneca
import br.com.quanono.fullarm.mobile.modelo.lembrete.Agendamento
import br.com.quanono.fullarm.mobile.modelo.lembrete.LembreteArme
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ReminderService {
    @GET("v1/agendamento/sistema/{id_sistema}/login/{id_user}")
    fun getArmReminders(
        @Path("id_sistema") idSistema: Int,
        @Path("id_user") idUser: Int
    ): Call<Agendamento>

    /**
     * Here and in the methods below, the idSistema argument fills the id_agendamento path, so
     * callers pass the reminder's id, not a system id.
     */
    @DELETE("v1/agendamento/{id_agendamento}")
    fun deleteArmReminder(
        @Path("id_agendamento") idSistema: Int
    ): Call<ResponseBody>

    @POST("v1/agendamento")
    fun saveArmReminder(
        @Body lembrete: LembreteArme
    ): Call<ResponseBody>

    @PUT("v1/agendamento/{id_agendamento}")
    fun updateArmReminder(
        @Path("id_agendamento") idSistema: Int,
        @Body lembrete: LembreteArme
    ): Call<ResponseBody>

    @PATCH("v1/agendamento/{id_agendamento}/adiar")
    fun postponeArmReminder(
        @Path("id_agendamento") idSistema: Int,
        @Body soneca: Soneca
    ): Call<ResponseBody>

    @PATCH("v1/agendamento/{id_agendamento}/cancelar-soneca")
    fun cancelArmReminderDoze(
        @Path("id_agendamento") idSistema: Int
    ): Call<ResponseBody>

}
