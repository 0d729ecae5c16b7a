/*
 * Turns the user's system query from UserWebClient into a MediatorLiveData the screen can observe.
 * SUCCESS publishes the returned list, BAD publishes null, and any other status goes to the error
 * handler without changing the value.
 */
package br.com.quanono.fullarm.mobile.ui.modules.trocasistema.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import br.com.quanono.fullarm.mobile.api.retrofit.client.RespostaWebClient
import br.com.quanono.fullarm.mobile.api.retrofit.client.UserWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.modelo.Sistema

class TrocarSistemaViewModel(
	internal val tratador: TratadorDeErros,
	private val client: UserWebClient,
) : ViewModel()
{
	
	fun getListaDeSistemas(): MediatorLiveData<List<Sistema>>
	{
		val sistemas = MediatorLiveData<List<Sistema>>()
		val consulta = client.consultarSistemasDoUsuario()
		consulta.observeForever {
			when (it.status)
			{
				RespostaWebClient.Status.SUCCESS ->
				{
					sistemas.value = it.dados
				}
				RespostaWebClient.Status.BAD ->
				{
					// Null lets observers tell a rejected query apart from an empty list of
					// systems.
					sistemas.value = null
				}
				else -> tratador.trata(it.status)
			}
		}
		return sistemas
	}
}
