/*
 * Shows one conversation's chat, loading its messages through ChatViewModel, which is built with
 * an MQTT client configured from the launching intent's extras. onCreate wires the adapter
 * callbacks, the observers and the bottom input area in that order, and the view model's LiveData
 * then drives the progress indicator, the message list and the switch between send and record
 * buttons. Text, gallery images, camera photos and recorded audio each end in a view-model send
 * call, and one shared observer turns failed file sends into a toast. The MQTT connection is
 * resumed in onStart and dropped in onStop, and the camera's temp file path survives activity
 * recreation through the saved state.
 */
package br.com.quanono.fullarm.mobile.ui.modules.chat.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.RecordAudioManager
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.databinding.ActivityChatBinding
import br.com.quanono.fullarm.mobile.helper.LocalHelper
import br.com.quanono.fullarm.mobile.modelo.chat.Extras
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.mqtt.client.ChatMqttClient
import br.com.quanono.fullarm.mobile.player.Player
import br.com.quanono.fullarm.mobile.ui.modules.chat.adapter.MessagesAdapter
import br.com.quanono.fullarm.mobile.ui.modules.chat.viewmodel.ChatViewModel
import br.com.quanono.fullarm.mobile.ui.modules.imagem.activity.PagerImagemActivity

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.devlomi.record_view.OnRecordListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChatActivity : AppCompatActivity() {

    private var _binding: ActivityChatBinding? = null
    /**
     * Throws if read before onCreate inflates the layout.
     */
    private val binding get() = _binding!!
    /**
     * The player most recently reported as playing; it is paused in onPause and when a different
     * player starts.
     */
    private var player: Player? = null

    /**
     * Lazy, so originId is read from the intent only when the adapter is first touched in
     * onCreate.
     */
    private val adapter: MessagesAdapter by lazy { MessagesAdapter(originId) }
    /**
     * The MQTT client is built only on first access to viewModel, which happens in onCreate once
     * the intent extras can be read.
     */
    private val viewModel: ChatViewModel by viewModel { parametersOf(buildMqttClient()) }

    private val arg: Bundle? by lazy { intent.extras }

    // The id may arrive either as a String or as an Int extra
    private val monitoringId: Int? by lazy {
        (arg?.getString("idMonitoramento")?.toInt() ?: arg?.getInt("idMonitoramento"))
    }

    /**
     * A missing extra falls back to "0", giving origin 0; newInstance stores this value as a
     * String, matching the getString read here.
     */
    private val originId: Int by lazy {
        (arg?.getString("idOrigem") ?: "0").toInt()
    }

    /**
     * Empty when the extra is absent.
     */
    private val conversationId: String by lazy {
        (arg?.getString("idConversa") ?: "")
    }

    /**
     * Any exception while querying is treated as no camera, so the camera button stays hidden.
     */
    private val cameraIsAvailable: Boolean by lazy {
        try {
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * When true, the input area is hidden and the finalized banner shown; newInstance stores its
     * chatIsEnable argument under this key and defaults it to false.
     */
    private val finalizedOccurrence: Boolean by lazy {
        arg?.getBoolean(IS_ENABLED_TO_SEND_MESSAGE) ?: false
    }

    /**
     * The lambda hands each recording result to sendAudio, which wraps it as an audio extra.
     */
    private val audioManager = RecordAudioManager(this) { base -> sendAudio(base) }

    private val pickImageFromGalleryForResult =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                // use closes the picked content stream after decoding.
                val bitmap =
                    contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                sendImage(bitmap)
            }
        }

    private val takePictureResult =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {

                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                // currentPhotoPath is set by openCamera before launch, or restored in onCreate if
                // the activity was recreated while the camera app was open.
                var bitmap: Bitmap = BitmapFactory.decodeFile(currentPhotoPath, options)

                // Rotate the photo according to its EXIF orientation
                val exif = ExifInterface(currentPhotoPath)
                val orientation: Int = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )

                // For example, ORIENTATION_ROTATE_90 turns the bitmap 90 degrees; every other
                // value, including undefined and the flip values, sends the bitmap unchanged.
                val rotatedBitmap = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> TransformationUtils.rotateImage(bitmap, 90)
                    ExifInterface.ORIENTATION_ROTATE_180 -> TransformationUtils.rotateImage(bitmap, 180)
                    ExifInterface.ORIENTATION_ROTATE_270 -> TransformationUtils.rotateImage(bitmap, 270)
                    else -> bitmap
                }

                sendImage(rotatedBitmap)
            }
        }

    /**
     * lateinit: reading it before openCamera or a restore throws, which is why onSaveInstanceState
     * checks isInitialized.
     */
    private lateinit var currentPhotoPath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else so a pending camera result can still find its file.
        savedInstanceState?.getString(KEY_CURRENT_PHOTO_PATH)?.let { currentPhotoPath = it }
        _binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        LocalHelper.onAttach(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        title = getString(R.string.chat_da_ocorrencia)

        // Adapter callbacks are set before the list is attached, and updateMessages runs last,
        // after the messages observer exists to hide the progress indicator.
        configureRecyclerView()
        setUpMessageUpdates()
        setUpBottomViews()
        updateMessages()
        setCameraButtonVisibility()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only set once the camera has been opened in this activity's lifetime.
        if (::currentPhotoPath.isInitialized) {
            outState.putString(KEY_CURRENT_PHOTO_PATH, currentPhotoPath)
        }
    }

    private fun setCameraButtonVisibility() {
        // The typing observer also checks cameraIsAvailable, so a hidden camera button is never
        // shown again.
        binding.chatCameraButton.visibility = if (cameraIsAvailable) VISIBLE else GONE
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
    }

    private fun updateMessages() {
        viewModel.updateMessages(conversationId)
        // Stays visible until the messages observer receives a non-null list.
        binding.chatProgress.visibility = VISIBLE
    }

    /**
     * In the finalized case INVISIBLE keeps the layout's space, and no listeners or text observers
     * are attached at all.
     */
    private fun setUpBottomViews() = with(binding) {
        if (finalizedOccurrence) {

            chatBottomLayout.visibility = INVISIBLE
            chatBottomFinalizada.visibility = VISIBLE

        } else {

            chatBottomLayout.visibility = VISIBLE
            chatBottomFinalizada.visibility = GONE

            configureRecordView()

            setUpEditText()

            chatAnexoButton.setOnClickListener {
                chooseImageFromGallery()
            }

            chatCameraButton.setOnClickListener {
                openCamera()
            }

            chatEnviarButton.setOnClickListener {
                sendMessage()
            }
        }
    }

    private fun sendMessage() {
        viewModel.sendText(binding.chatEditText.text.toString())
        // Clearing the field fires afterTextChanged, so viewModel.text becomes the empty string
        // too.
        binding.chatEditText.setText("")
    }

    private fun openCamera() {
        // The pattern yields year-to-second digits, and createTempFile adds its own unique part,
        // so two photos in the same second still get separate files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = cacheDir
        val imageFilePath = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
        // The content URI lets the camera app write into this app's private cache file.
        val photoURI: Uri = FileProvider.getUriForFile(
            this,
            "br.com.brasillike.liketech.mobile.fileprovider",
            imageFilePath
        )
        // Stored before launching so the result callback decodes this same file.
        currentPhotoPath = imageFilePath.absolutePath
        takePictureResult.launch(photoURI)
    }

    private fun setUpEditText() {

        // typing true shows the send button and removes record, attach and camera; false reverses
        // that, touching the camera button only when a camera exists.
        viewModel.typing.observe(this) { typing ->

            with(binding) {
                chatEnviarButton.visibility = if (typing) View.VISIBLE else View.INVISIBLE
                recordButton.visibility = if (typing) View.GONE else View.VISIBLE
                chatAnexoButton.visibility = if (typing) View.GONE else View.VISIBLE
                if (cameraIsAvailable) {
                    chatCameraButton.visibility = if (typing) View.GONE else View.VISIBLE
                }
            }
        }

        binding.chatEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The full current text is pushed to the view model after every edit.
                viewModel.text = s.toString()
            }

        })
    }

    private fun setUpMessageUpdates() {
        // Null values are skipped, leaving the progress indicator up; each new list scrolls to its
        // last item.
        viewModel.messages.observe(this) { messages ->
            if (messages != null) {
                binding.chatProgress.visibility = GONE
                adapter.updateMessages(messages)
                binding.chatRecyclerView.scrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * The image is shown alone as a one-item list starting at index 0.
     */
    private fun openFullscreenImage(image: Imagem) {
        startActivity(
            PagerImagemActivity.newInstance(
                this,
                arrayListOf(image),
                0,
                false
            )
        )
    }

    private fun configureRecyclerView() {
        configureAdapter()
        binding.chatRecyclerView.adapter = adapter
        // Keeps up to 20 off-screen item views cached.
        binding.chatRecyclerView.setItemViewCacheSize(20)
        binding.chatRecyclerView.findViewHolderForItemId(0L)
    }

    private fun configureAdapter() {
        // Every bind call creates a fresh getFile LiveData observed for this activity's lifecycle;
        // a null result tells the item to show its error state.
        adapter.bindExtrasData = { extra, listener ->
            val file = viewModel.getFile(conversationId, extra)
            file.observe(this) {
                if (it != null) {
                    listener.bindView(it)
                } else {
                    listener.erro()
                }
            }
        }

        adapter.showImage = { image ->
            openFullscreenImage(image)
        }

        // Keeps a single active player: when a different one reports playing, the previous one is
        // paused first.
        adapter.audioIsPlaying = {
            if (it != player) {
                player?.playWhenReady = false
                player = it
            }
        }
    }

    private fun configureRecordView() = with(binding) {

        recordButton.setRecordView(recordView)
        recordView.setSoundEnabled(false)

        recordView.setOnRecordListener(object : OnRecordListener {
            override fun onStart() {
                // Input views are moved out of sight while the record view takes over.
                hideViewToRecordAudio()
                audioManager.onRecord(true)
            }

            // Views are not restored here; the basket animation end listener below does it.
            override fun onCancel() {
                audioManager.cancelRecord()
            }

            override fun onFinish(recordTime: Long, limitReached: Boolean) {
                showSendTextViews()
                audioManager.onRecord(false)
            }

            // Recordings shorter than a second are discarded, not sent.
            override fun onLessThanSecond() {
                showSendTextViews()
                audioManager.cancelRecord()
            }
        })

        recordView.setOnBasketAnimationEndListener {
            showSendTextViews()
        }
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so the connection is held only while the activity is visible,
        // including the first start.
        viewModel.mqttDisconnect()
    }

    override fun onStart() {
        super.onStart()
        viewModel.mqttResume()
    }

    fun hideViewToRecordAudio() = with(binding) {
        // An instant jump of 500 px; showSendTextViews animates them back to 0 over 300 ms.
        chatEditText.translationY = 500F
        chatAnexoButton.translationY = 500F
        chatCameraButton.translationY = 500F
    }

    fun showSendTextViews() {
        with(binding) {
            chatEditText.animate().translationY(0F).setDuration(300).start()
            chatAnexoButton.animate().translationY(0F).setDuration(300).start()
            chatCameraButton.animate().translationY(0F).setDuration(300).start()
        }
    }

    private fun chooseImageFromGallery() {
        pickImageFromGalleryForResult.launch("image/*")
    }

    private fun sendImage(bitmap: Bitmap) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // JPEG at quality 50; the whole image is held in memory before encoding.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT wraps the output with line breaks.
        val base64 = Base64.encodeToString(byteArray, Base64.DEFAULT)

        // Each send observes its own new LiveData with the shared fileObserver.
        viewModel.sendFile(conversationId, Extras.newImagemExtra(base64)).observe(this, fileObserver)

    }

    private fun sendAudio(base64: String) {
        viewModel.sendFile(conversationId, Extras.newAudioExtra(base64)).observe(this, fileObserver)
    }

    private val fileObserver = Observer<Boolean>{ success ->
        if (!success) {
            Toast.makeText(this, R.string.erro_enviar_arquivo, Toast.LENGTH_SHORT).show()
        }
    }

    private fun buildMqttClient(): ChatMqttClient {

        // The origin description is the stored user's name, or empty when it is null, and
        // monitoringId is passed on even if null.
        return ChatMqttClient.Builder(applicationContext)
            .setOriginDescription(
                (getKoinScope().get<PreferencesRepository>()).usuario.nome ?: ""
            )
            .setOrigin(originId)
            .setConversationId(conversationId)
            .setIndex(monitoringId)
            .build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the chat but the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val IS_ENABLED_TO_SEND_MESSAGE = "ENVIAR_MENSAGEM_PARA_O_CHAT"

        private const val KEY_CURRENT_PHOTO_PATH = "currentPhotoPath"

        fun newInstance(
            context: Context,
            monitoringId: Int,
            conversationId: String,
            originId: Int,
            chatIsEnable: Boolean = false
        ): Intent {
            val bundle = Bundle().apply {
                // Stored as an Int, which monitoringId reads through its getInt fallback.
                putInt("idMonitoramento", monitoringId)
                putString("idOrigem", originId.toString())
                putString("idConversa", conversationId)
                putBoolean(IS_ENABLED_TO_SEND_MESSAGE, chatIsEnable)
            }
            return Intent(context, ChatActivity::class.java).putExtras(bundle)
        }
    }
}
