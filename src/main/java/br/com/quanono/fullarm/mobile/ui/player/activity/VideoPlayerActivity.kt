/*
 * Plays a video full screen and, when it ends, can play a list of recordings passed with it in
 * sequence. newInstance packs the URL and optional recordings into one bundle, which the lazy
 * properties read back. The lifecycle callbacks create the player and release it through
 * armazenarDadosDoPlayer. An end-of-playback listener calls selecionaVideoGravacoes, which steps
 * through the recordings using proximo and linkAtual.
 */
package br.com.quanono.fullarm.mobile.ui.player.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import br.com.quanono.fullarm.mobile.databinding.ActivityFullScreenExoplayerVideoBinding
import br.com.quanono.fullarm.mobile.modelo.camera.Gravacao
import br.com.quanono.fullarm.mobile.player.Player
import br.com.quanono.fullarm.mobile.player.Player.PlayerBuilder
import br.com.quanono.fullarm.mobile.player.State

class VideoPlayerActivity : AppCompatActivity()
{
	
	private var _binding: ActivityFullScreenExoplayerVideoBinding? = null
	private val binding: ActivityFullScreenExoplayerVideoBinding get() = _binding!!
	private val linkDoVideo: String by lazy {
		val bundle = intent.getBundleExtra(VIDEO_PLAYER_BUNDLE)
		bundle?.getString(URL_LINK) ?: ""
	}
	
	/**
	 * Uses the typed getParcelableArrayList from API 33 on. If that throws, the untyped call is
	 * retried, and a second failure leaves the list null.
	 */
	private val gravacao: ArrayList<Gravacao>? by lazy {
		val bundle = intent.getBundleExtra(VIDEO_PLAYER_BUNDLE)
		var result: ArrayList<Gravacao>? = null
		
		if (bundle != null)
			try
			{
				result =
					if (Build.VERSION.SDK_INT >= 33)
					{
						bundle.getParcelableArrayList(
							GRAVACOES_BUNDLE,
							Gravacao::class.java
						)
					} else
					{
						bundle.getParcelableArrayList(GRAVACOES_BUNDLE)
					}
			} catch (e: Exception)
			{
				e.printStackTrace()
				try
				{
					result = bundle.getParcelableArrayList(GRAVACOES_BUNDLE)
				} catch (e: Exception)
				{
					e.printStackTrace()
				}
			}
		
		result
	}
	
	companion object
	{
		const val VIDEO_PLAYER_BUNDLE = "video_player_bundle"
		const val GRAVACOES_BUNDLE = "gravacoes_bundle"
		const val URL_LINK = "url_do_video"
		
		/**
		 *@param url url do vídeo a reproduzir
		 *
		 *@param gravacoes gravações reproduzidas em sequência ao fim do vídeo, ou null
		 */
		
		fun newInstance(context: Context, url: String, gravacoes: ArrayList<Gravacao>? = null)
		{
			val intent = Intent(context, VideoPlayerActivity::class.java)
			val bundle = Bundle()
			if (gravacoes != null)
				bundle.putParcelableArrayList(GRAVACOES_BUNDLE, gravacoes)
			bundle.putString(URL_LINK, url)
			
			// FLAG_ACTIVITY_NEW_TASK lets callers start the player from a context that is not an
			// Activity.
			with(intent) { putExtra(VIDEO_PLAYER_BUNDLE, bundle); flags = Intent.FLAG_ACTIVITY_NEW_TASK }
			context.startActivity(intent)
		}
	}
	
	private var player: Player? = null
	private var proximo: Int? = null
	private var linkAtual: String? = null
	
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		_binding = ActivityFullScreenExoplayerVideoBinding.inflate(layoutInflater)
		setContentView(binding.root)
	}
	
	/**
	 * From API 24 the player lives from onStart to onStop, and below it from onResume to onPause,
	 * as the version checks in these four callbacks pair up.
	 */
	override fun onStart()
	{
		super.onStart()
		if (Build.VERSION.SDK_INT >= 24) inicializarPlayer()
	}
	
	override fun onResume()
	{
		super.onResume()
		hideSystemUi()
		if (Build.VERSION.SDK_INT < 24 || player == null) inicializarPlayer()
	}
	
	override fun onPause()
	{
		super.onPause()
		if (Build.VERSION.SDK_INT < 24) armazenarDadosDoPlayer()
	}
	
	override fun onStop()
	{
		super.onStop()
		if (Build.VERSION.SDK_INT >= 24) armazenarDadosDoPlayer()
	}
	
	/**
	 * Defaults to linkAtual so that a restart after onStop reloads the recording that was playing,
	 * not the first video.
	 */
	private fun inicializarPlayer(link: String = linkAtual ?: linkDoVideo)
	{
		linkAtual = link
		
		player = PlayerBuilder.getInstance.apply {
			startWhenReady = true
		}.createPlayerWithFullScreenExit(this, binding.activityFullScreenExoplayerVideoPlayerView, link, true) {
			finish()
		}
		player?.play()
		player?.addListener(object : Player.Listener()
		{
			override fun onPlaybackStateChanged(playbackState: State)
			{
				if(playbackState is State.Ended)
				{
					if (gravacao == null || gravacao!!.isEmpty())
					{
					} else
					{
						selecionaVideoGravacoes()
					}
				}
			}
		})
	}
	
	private fun hideSystemUi()
	{
		binding.activityFullScreenExoplayerVideoPlayerView.systemUiVisibility =
			(View.SYSTEM_UI_FLAG_LOW_PROFILE
					or View.SYSTEM_UI_FLAG_FULLSCREEN
					or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
	}
	
	private fun armazenarDadosDoPlayer()
	{
		// The shared builder's saveCurrentTime gets the player before release. Setting the field
		// to null lets onStart or onResume build a new player.
		PlayerBuilder.getInstance.saveCurrentTime(player!!)
		player?.stop()
		player?.release()
		player = null
	}
	
	/**
	 * Example: with recordings [A, B, C] and the opening URL equal to A.filename, the first end
	 * finds index 0, sets proximo to 1, plays B and leaves proximo at 2. B's end plays C and
	 * leaves 3. C's end finds no item 3 and clears the list. If the URL matches no filename,
	 * proximo stays null and nothing more plays.
	 */
	private fun selecionaVideoGravacoes()
	{
		val index = verificaGravacaoSelecionada(gravacao)
		if (index != null)
		{
			proximo = index + 1
		}
		proximo?.let { position ->
			val item = gravacao?.getOrNull(position)
			if (item != null)
			{
				
				player!!.release()
				
				resetaEstadoPlayer()
				
				inicializarPlayer(gravacao!![position].filename)
				proximo = proximo?.plus(1)
			} else
			{
				// With the list empty, later Ended events do nothing, so the sequence stops here.
				gravacao?.clear()
			}
		}
	}
	
	private fun resetaEstadoPlayer()
	{
		// Zeroes the builder's shared start values so the next recording starts at time 0 and item
		// 0 rather than reusing the current values.
		PlayerBuilder.getInstance.apply {
			startWhen = 0L
			mediaItemIndex = 0
		}
	}
	
	/**
	 * Matches only while proximo is null, that is, on the first end of playback. After that,
	 * proximo alone drives the sequence.
	 */
	private fun verificaGravacaoSelecionada(list: ArrayList<Gravacao>?): Int?
	{
		if (proximo == null)
			list?.forEachIndexed { index, item ->
				if (item.filename == linkDoVideo) return index
			}
		
		return null
	}
}
