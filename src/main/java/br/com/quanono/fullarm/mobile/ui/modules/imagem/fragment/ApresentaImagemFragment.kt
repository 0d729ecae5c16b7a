/*
 * Shows one image passed in through the fragment arguments, loads it with Glide, and offers back,
 * share, download and delete actions on it. The bitmap handed to the load callback is kept in
 * bitMap, and sharing and saving both read it, so they do nothing until that callback has run. A
 * successful save stores the resulting Uri in caminhoDaImagem, and later saves check it to report
 * that the image is already stored. Deleting asks for confirmation, calls the activity-scoped view
 * model, and on success sets the activity result with the image id before finishing the activity.
 * Tapping the photo shows or hides the top and bottom bars.
 */
package br.com.quanono.fullarm.mobile.ui.modules.imagem.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.databinding.FragmentApresentaImagemBinding
import br.com.quanono.fullarm.mobile.extension.formataDataParaExibirComTempo
import br.com.quanono.fullarm.mobile.extension.mostraAvisoComConfirmacao
import br.com.quanono.fullarm.mobile.extension.saveImageGallery
import br.com.quanono.fullarm.mobile.extension.toImageUrl
import br.com.quanono.fullarm.mobile.modelo.imagens.Imagem
import br.com.quanono.fullarm.mobile.ui.imagem.compartilharImagem
import br.com.quanono.fullarm.mobile.ui.imagem.glide.GlideUtil
import br.com.quanono.fullarm.mobile.ui.modules.imagem.viewmodel.ImagensViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ApresentaImagemFragment : Fragment() {

    companion object {
        /**
         * Puts the image under CONSTANTE_IMAGEM and the delete flag under PERMISSAO_EXCLUIR. A
         * null image is accepted; it leaves the view without a picture or a date, and the delete
         * button then does nothing.
         */
        fun newInstance(imagem: Imagem?, podeExcluirImagem: Boolean): Fragment {
            val apresentaImagemFragment = ApresentaImagemFragment()
            val args = Bundle()
            args.putParcelable(CONSTANTE_IMAGEM, imagem)
            args.putBoolean(PERMISSAO_EXCLUIR, podeExcluirImagem)
            apresentaImagemFragment.arguments = args
            return apresentaImagemFragment
        }

        const val PERMISSAO_EXCLUIR = "PODE_EXCLUIR_IMAGEM"
        const val CONSTANTE_IMAGEM = "IMAGEM_PARA_APRESENTAR"
        /**
         * Key of the result extra that carries the deleted image id back to the activity's caller.
         */
        const val ID_EXCLUIR = "EXCLUIR_ID"
    }

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that uses ImagensViewModel.
     */
    private val viewModel by activityViewModel<ImagensViewModel>()

    private var _binding: FragmentApresentaImagemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Built on the first message and then reused for every later message from this fragment.
     */
    private val snackbar: Snackbar by lazy {
        Snackbar.make(binding.fragmentApresentaImagemFotoAbertaPhotoView, "", Snackbar.LENGTH_LONG)
    }

    /**
     * Set by the Glide callback. It stays null until the load reports, and falls back to the
     * not-found drawable when the callback passes a null bitmap.
     */
    private var bitMap: Bitmap? = null

    private val imagem: Imagem? by lazy {
        arguments?.getParcelable(CONSTANTE_IMAGEM)
    }

    /**
     * A non-null value means this fragment has already saved the image, so repeated downloads
     * don't create another copy.
     */
    private var caminhoDaImagem: Uri? = null
    /**
     * True while the bars are visible; the photo tap handler reads it to choose between hiding and
     * showing them.
     */
    private var apresentaDados = true

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. It is launched only on devices below API 29, and a
     * granted result goes straight on to the save.
     */
    private val checkPermissionWritePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGaranted ->
            if (isGaranted) {
                salvaImagem()
            } else {
                snackbar.mostraAvisoComConfirmacao(getString(R.string.erro_ao_salvar_imagem))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApresentaImagemBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imagem?.let {
            val imagemNaoEncontrada =
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.imagem_nao_encontrada,
                    requireContext().theme
                )
            // When the formatted date contains the text "null", the raw date string is shown
            // instead.
            val data = it.data.formataDataParaExibirComTempo(requireContext())
            binding.fragmentApresentaImagemDataTextView.text =
                if (data.contains("null")) it.data else data
            val url = it.nome.toImageUrl(it.versao)
            context?.let {
                // Glide draws into the photo view itself. The callback only keeps a bitmap for
                // sharing and saving, replacing a missing result with the not-found drawable
                // rendered at its intrinsic size.
                GlideUtil.loadImage(
                    context =  it,
                    image = url,
                    imageToPut =  binding.fragmentApresentaImagemFotoAbertaPhotoView,
                    onResourceReady =  { bitmap ->
                        bitMap = bitmap ?: imagemNaoEncontrada!!.toBitmap(
                            imagemNaoEncontrada.intrinsicWidth,
                            imagemNaoEncontrada.intrinsicHeight,
                            Bitmap.Config.ARGB_8888
                        )
                    }
                )
            }
        }
        configuraApresentadorDeImagem()
        configuraBotaoVoltar()
        configurarBotaoCompartilhar()
        configurarBotaoDownload()
        configuraBotaoExcluir()
    }

    private fun configuraBotaoExcluir() {
        // A missing argument counts as false, which hides the button.
        val podeExcluir = arguments?.getBoolean(PERMISSAO_EXCLUIR) ?: false

        binding.fragmentApresentaImagemDeleteButton.apply {
            visibility = if (podeExcluir) View.VISIBLE else View.GONE
            setOnClickListener {
                imagem?.let { it1 -> solicitaConfirmacaoParaExcluir(it1.id) }
            }
        }
    }

    private fun solicitaConfirmacaoParaExcluir(idImagem: Int) {
        activity?.let {
            AlertDialog.Builder(it).apply {
                setTitle(R.string.confirmar)
                setMessage(getString(R.string.excluir_imagem))
                setPositiveButton(R.string.sim) { _, _ ->
                    excluiImagem(idImagem)
                }
                setNegativeButton(R.string.nao) { _, _ -> }
            }.create().show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun excluiImagem(idImagem: Int) {
        // Each call observes the LiveData returned for that request. The result is set before
        // finish() so the caller receives the deleted id; on failure the screen stays open and
        // shows an error.
        viewModel.excluirImagem(idImagem).observe(viewLifecycleOwner) {
            if (it) {
                removeImagemAdapter()
                activity?.finish()
            } else {
                snackbar.mostraAvisoComConfirmacao(getString(R.string.erro_excluir_imagem))
            }
        }
    }

    /**
     * Returns RESULT_OK with the image id under ID_EXCLUIR; if there is no image, the extra is
     * null.
     */
    private fun removeImagemAdapter() {
        val intent = Intent()
        intent.putExtra(ID_EXCLUIR, imagem?.id)
        activity?.setResult(RESULT_OK, intent)
    }

    private fun configuraApresentadorDeImagem() {
        binding.fragmentApresentaImagemFotoAbertaPhotoView.apply {
            setOnClickListener {
                if (apresentaDados) {
                    escondeBarras()
                } else {
                    apresentaBarras()
                }

            }
            // Any zoom or pinch hides the bars so they don't cover the image.
            setOnScaleChangeListener { _, _, _ ->
                escondeBarras()
            }
        }
    }

    private fun configurarBotaoDownload() {
        binding.fragmentApresentaImagemDownloadButton.apply {
            setOnClickListener {
                // From API 29 the save runs without requesting WRITE_EXTERNAL_STORAGE. Below that,
                // a missing permission is requested first and the launcher callback continues the
                // save.
                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    salvaImagem()
                    return@setOnClickListener
                }
                val checkPermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val permissionGranted = PackageManager.PERMISSION_GRANTED
                if (checkPermission == permissionGranted) {
                    salvaImagem()
                } else {
                    checkPermissionWritePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    private fun configurarBotaoCompartilhar() {
        binding.fragmentApresentaImagemCompartilharButton.apply {
            setOnClickListener {
                // A tap before the bitmap has loaded is ignored.
                bitMap?.let { compartilharImagem(requireContext(), it) }
            }
        }
    }

    /**
     * Checks twice: it returns early if a Uri already exists, and after populaCaminhoDaImagem it
     * shows success only if a Uri was obtained. The failure message is shown inside
     * populaCaminhoDaImagem.
     */
    private fun salvaImagem() {
        if (imagemSalva()) {
            snackbar.mostraAvisoComConfirmacao(
                getString(
                    R.string.imagem_ja_esta_salva,
                    getString(R.string.caminho_pasta_imagens, getString(R.string.app_name))
                )
            )
            return
        }
        populaCaminhoDaImagem()
        if (imagemSalva()) {
            snackbar.mostraAvisoComConfirmacao(
                getString(
                    R.string.imagem_salva_com_exito,
                    getString(R.string.caminho_pasta_imagens, getString(R.string.app_name))
                )
            )
        }
    }

    private fun populaCaminhoDaImagem() {
        if (!imagemSalva()) {
            // Stays null when there is no bitmap or no context, or when saveImageGallery returns
            // null; any of these counts as not saved.
            caminhoDaImagem = bitMap?.let { bmp -> context?.let { it.saveImageGallery(bmp) } }
        }
        if (!imagemSalva()) {
            snackbar.mostraAvisoComConfirmacao(getString(R.string.erro_ao_salvar_imagem))
        }
    }

    /**
     * The Uri is the only record of a save, so this flag does not survive recreation of the
     * fragment.
     */
    private fun imagemSalva() = caminhoDaImagem != null

    private fun configuraBotaoVoltar() {
        binding.fragmentApresentaImagemVoltarButton.apply {
            setOnClickListener {
                activity?.finish()
            }
        }
    }

    /**
     * Both bars are hidden together, and the flag is updated so the next tap shows them again.
     */
    private fun escondeBarras() {
        binding.fragmentApresentaImagemBarraSuperiorConstraintLayout.visibility = View.GONE
        binding.fragmentApresentaImagemBarraInferiorConstraintLayout.visibility = View.GONE
        apresentaDados = false
    }

    private fun apresentaBarras() {
        binding.fragmentApresentaImagemBarraSuperiorConstraintLayout.visibility = View.VISIBLE
        binding.fragmentApresentaImagemBarraInferiorConstraintLayout.visibility = View.VISIBLE
        apresentaDados = true
    }
}
