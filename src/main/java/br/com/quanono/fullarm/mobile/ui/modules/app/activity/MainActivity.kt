/*
 * Hosts the app's navigation drawer, toolbar and navigation host, and decides which screen the
 * session opens on. In onCreate it loads the user's system, then fetches the module list and
 * builds the navigation graph from it exactly once, picking the start screen from the modules and
 * saved preferences. A destination listener keeps three things in step with the current screen:
 * the module refresh, the screen orientation and the MQTT connection. The view model's modulos
 * LiveData is the shared state: it updates the cached modules and which drawer items are enabled.
 * Drawer selections are routed by hand to navigation actions, a settings bundle or the logout
 * dialog.
 */
package br.com.quanono.fullarm.mobile.ui.modules.app.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.GravityCompat
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import br.com.quanono.fullarm.mobile.MainNavGraphDirections
import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.api.preferences.sessao.PreferencesRepository
import br.com.quanono.fullarm.mobile.api.retrofit.client.PushNotificationWebClient
import br.com.quanono.fullarm.mobile.application.TratadorDeErros
import br.com.quanono.fullarm.mobile.application.util.DefaultErrorHandler
import br.com.quanono.fullarm.mobile.databinding.ActivityMainBinding
import br.com.quanono.fullarm.mobile.databinding.NavHeaderBinding
import br.com.quanono.fullarm.mobile.extension.bloqueiaOrientacaoPortrait
import br.com.quanono.fullarm.mobile.extension.desbloqueiaOrientacao
import br.com.quanono.fullarm.mobile.helper.LocalHelper
import br.com.quanono.fullarm.mobile.modelo.Modulos
import br.com.quanono.fullarm.mobile.modelo.ocorrencias.Ocorrencia
import br.com.quanono.fullarm.mobile.mqtt.MqttManager
import br.com.quanono.fullarm.mobile.ui.modules.app.viewmodel.MainViewModel
import br.com.quanono.fullarm.mobile.ui.modules.login.activity.LoginActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the drawer item listener itself, so configureMenu can install this activity in place
 * of NavigationUI's default handler.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener  {

    /**
     * Null until onCreate inflates the layout; the binding getter below throws if it is read
     * before then.
     */
    private var _binding: ActivityMainBinding? = null
    private val binding: ActivityMainBinding
        get() {return _binding!!}

    /**
     * Holds the last module set emitted by viewModel.modulos, or null before the first one
     * arrives. The settings entry reads it to decide what to pass to the settings screen.
     */
    private var mModulos: Modulos? = null
    private val preferencias: PreferencesRepository by inject()
    private val areaPreferences by lazy { AreaPreferences(this) }
    private val tratador: TratadorDeErros by inject()
    private val errorHandler : DefaultErrorHandler by inject()
    private val viewModel: MainViewModel by viewModel()
    private val mqttClient: MqttManager by inject()
    /**
     * Lazy because the navigation fragment is found by id, which only exists after setContentView.
     * The first read comes after the layout is set.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.main_nav_fragment) }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.mainToolbar)

        FirebaseCrashlytics.getInstance()
        LocalHelper.onAttach(this@MainActivity)

        // The error handler receives the navigation controller and host view, so the controller is
        // resolved here for the first time.
        tratador.init(this, navController, findViewById(R.id.main_nav_fragment))
        // Must run during onCreate, because registerForActivityResult inside activatePush is only
        // allowed before the activity is started.
        activatePush()

        // Fires on every destination change, including the start screen that setUpNavGraph
        // navigates to. The three steps are independent of each other.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            configuraModulosSistemaTelaInicial(destination)
            blockOrUnblockOrientationIfNeeded(destination)
            updateMqttConnectionIfNeeded(destination)
        }

        // Registered before the system lookup starts, so the first module emission also fills
        // mModulos and the drawer menu.
        observeUserModuleChanges()

        configuraCabecalhoNavegacao()
        buscaSistemaDoUsuario()
    }

    private fun observeUserModuleChanges() {
        viewModel.modulos.observe(this){ modulos ->
            mModulos = modulos
            // Menu activation failures are caught and only printed, so a bad module set leaves the
            // drawer as it was instead of crashing the activity.
            modulos?.let{ modulosDoApp ->
                try {
                    modulosDoApp.ativaModulosNoMenuLateral(binding.mainNavigationView.menu)
                }catch (erro:Exception){
                    erro.printStackTrace()
                }
            }
        }
    }

    /**
     * Always writes mostraImagemDashboard, so the settings screen receives true or false once
     * modules are known. If mModulos is null the bundle stays empty.
     */
    private fun configuraBundleEditaDashboard(moduloMeuSistema: Modulos,bundle: Bundle){

        if(moduloMeuSistema.verificaPermissaoEditaDashboard()){
            bundle.putBoolean("mostraImagemDashboard", true)
        }else{
            bundle.putBoolean("mostraImagemDashboard",false)
        }

    }

    /**
     * Connects on the screens listed in ehTelaComMqtt and disconnects on every other one, so
     * leaving those screens drops the connection.
     */
    private fun updateMqttConnectionIfNeeded(destination: NavDestination) {
        if (ehTelaComMqtt(destination)) {
            mqttClient.connect()
        } else {
            mqttClient.disconnect()
        }
    }

    /**
     * The dashboard is the only destination that may rotate; every other destination is locked to
     * portrait.
     */
    private fun blockOrUnblockOrientationIfNeeded(destination: NavDestination) {
        if (destination.id == R.id.dashboard_fragment) {
            desbloqueiaOrientacao()
        } else {
            bloqueiaOrientacaoPortrait()
        }
    }

    /**
     * Runs on every arrival at inicio_fragment and subscribes a new observer to a fresh
     * getModulos() LiveData each time. The result can redirect to the blocked screen and is also
     * posted to modulos to refresh the drawer.
     */
    private fun configuraModulosSistemaTelaInicial(destination: NavDestination) {
        if (destination.id == R.id.inicio_fragment) {
            viewModel.getModulos().observe(this) { modulos ->
                atualizaNavGraphSeSistemaBloqueado(modulos)
                viewModel.modulos.postValue(modulos)
            }
        }
    }

    private fun buscaSistemaDoUsuario(){
        binding.mainProgressBar.visibility = View.VISIBLE
        viewModel.setUpUserSystems().observe(this) { rn ->
            if ((rn.data?.isNotEmpty() == true) || rn.error == null) {
                atualizaModulos()
            } else {
                binding.mainProgressBar.visibility = View.GONE
                // Passing null makes configureFirstScreen start the graph on the no-internet
                // screen before the error handler reacts.
                setUpNavGraph(null)

                errorHandler.handle(
                    errorState = rn.error,
                    context = this@MainActivity,
                    navController = navController,
                    view = window.decorView,
                )
            }
        }
    }

    /**
     * The top-level set comes from the graph, so only the current start destination shows the
     * drawer icon. The fallback returning false makes onSupportNavigateUp defer to super.
     */
    private fun configureMenu(){
        val config = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(binding.mainDrawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, config)
        // The menu is cleared and reinflated after setupWithNavController. The explicit listener
        // must come last because setupWithNavController installs its own item listener.
        binding.mainNavigationView.menu.clear()
        binding.mainNavigationView.setupWithNavController(navController)
        binding.mainNavigationView.inflateMenu(R.menu.menu_navegacao)
        binding.mainNavigationView.setNavigationItemSelectedListener(this)
    }

    private fun atualizaModulos() {
        viewModel.getModulos().observe(this) { modulos ->
            setUpNavGraph(modulos)
            binding.mainProgressBar.visibility = View.GONE
        }
    }

    /**
     * Returns immediately once a destination exists, so the graph and start screen are chosen only
     * once per activity instance. Later module emissions do not rebuild it.
     */
    private fun setUpNavGraph(modules: Modulos?) {
        if (navController.currentDestination != null) return

        val inflater = navController.navInflater
        val navGraph = inflater.inflate(R.navigation.main_nav_graph)

        configureFirstScreen(modules, navGraph)

        navController.graph = navGraph

        configureMenu()

        // Set synchronously with value here, whereas the inicio refresh uses postValue.
        if(modules != null){
            viewModel.modulos.value = modules
        }

        // On API 33+ the typed getParcelableExtra is tried first; if it throws, the untyped
        // deprecated call is retried. A second failure yields null, so no detail navigation
        // happens.
        val ocorrencia = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("ocorrencia", Ocorrencia::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("ocorrencia") as? Ocorrencia
            }
        } catch (erro: Exception) {
            erro.printStackTrace()

            try {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("ocorrencia") as? Ocorrencia
            } catch (erro: Exception) {
                null
            }
        }

        // When the launching intent carries an ocorrencia, the details screen is pushed on top of
        // the start screen that was just set.
        ocorrencia?.let { ocorrencia ->

            MainNavGraphDirections.acaoGlobalParaDetalhesOcorrencia(ocorrencia)
                .let { action ->

                    navController.navigate(action)
                }
        }
    }

    /**
     * Order decides precedence: no modules means the no-internet screen, then a blocked system,
     * then the saved dashboard preference, and inicio otherwise. A blocked system therefore wins
     * over the dashboard preference.
     */
    private fun configureFirstScreen(modules: Modulos?, navGraph: NavGraph){
        if(modules == null){
            navGraph.setStartDestination(R.id.sem_internet_fragment)
        }else if(modules.sistemaBloqueado.isAtivo ){
            navGraph.setStartDestination(R.id.bloqueado_fragment)
        }else if(areaPreferences.dashboard) {
            navGraph.setStartDestination(R.id.dashboard_fragment)
        }else {
            navGraph.setStartDestination(R.id.inicio_fragment)
        }
        navController.graph = navGraph
    }

    private fun atualizaNavGraphSeSistemaBloqueado(modulos: Modulos?) {
        // Treats a missing sistemaBloqueado as not blocked.
        val ehSistemaBloqueado = modulos?.sistemaBloqueado != null
                && modulos.sistemaBloqueado.isAtivo

        if (ehSistemaBloqueado) {
            val rootNavGraph = navController.graph
            rootNavGraph.setStartDestination(R.id.bloqueado_fragment)
            // Reassigning the graph makes the NavController rebuild its back stack at the new
            // start destination, which moves the user to the blocked screen.
            navController.graph = rootNavGraph
        }
    }

    private fun configuraCabecalhoNavegacao() {
        // The drawer layout supplies a single header, read at index 0.
        val navHeaderBinding = NavHeaderBinding
            .bind(binding.mainNavigationView.getHeaderView(0))

        navHeaderBinding.navHeaderUsuario.text = preferencias.usuario.nome
        // Formats the saved number as a plus sign, the dialling code, a space and the number.
        navHeaderBinding.navHeaderNumero.text = "+" + areaPreferences.ddiSalvo + " " + areaPreferences.numeroSalvo
        navHeaderBinding.navHeaderVersao.text = getString(R.string.versao,"2.23.1")
        navHeaderBinding.navHeaderUserId.text = getString(R.string.id_user_nav_header) +" "+preferencias.usuario.id
    }

    override fun onSupportNavigateUp(): Boolean {
        // Rebuilt on each call from the current graph, so a start destination changed by the
        // blocked check counts as top level here too.
        val config = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(binding.mainDrawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        return NavigationUI.navigateUp(navController, config) || super.onSupportNavigateUp()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes an open drawer and only navigates when the drawer is already closed.
        if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem):Boolean {
        // setupWithNavController keeps the current destination's item checked, so tapping it again
        // does not navigate and only closes the drawer.
        if(!item.isChecked) {
            when(item.itemId) {
                R.id.inicio_fragment -> {
                    // Single-top keeps repeated taps on Início from stacking copies of the same
                    // screen.
                    val options = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build()

                    navController.navigate(
                        R.id.action_main_to_inicioFragment, null, options)
                }
                R.id.dashboard_fragment -> {
                    navController.navigate(R.id.action_main_to_dashboardFragment)
                }
                R.id.sitema_seguranca_fragment -> {
                    navController.navigate(R.id.action_main_to_sitemaSegurancaFragment)
                }
                R.id.automacao_fragment -> {
                    navController.navigate(R.id.action_main_to_automacaoFragment)
                }
                R.id.atalhos_fragment -> {
                    navController.navigate(R.id.action_main_to_atalhosFragment)
                }
                R.id.cenarios_fragment -> {
                    navController.navigate(R.id.action_main_to_cenariosFragment)
                }
                R.id.imagens_fragment -> {
                    navController.navigate(R.id.action_main_to_imagensFragment)
                }
                R.id.cameras_fragment -> {
                    navController.navigate(R.id.action_main_to_camerasFragment)
                }
                R.id.pre_alarme_fragment -> {
                    navController.navigate(R.id.action_main_to_preAlarmeFragment)
                }
                R.id.lembrete_arme_fragment -> {
                    navController.navigate(R.id.action_main_to_lembreteArmeFragment)
                }
                R.id.cronograma_sistema_fragment -> {
                    navController.navigate(R.id.action_main_to_cronogramaSistemaFragment)
                }
                R.id.energia_fragment -> {
                    navController.navigate(R.id.action_main_to_energiaFragment)
                }
                R.id.rastreados_fragment -> {
                    navController.navigate(R.id.action_main_to_rastreadosFragment)
                }
                R.id.ordem_servico_fragment ->{
                    navController.navigate(R.id.action_main_to_ordemServicoFragment)
                }
                R.id.ocorrencias_fragment -> {
                    navController.navigate(R.id.action_main_to_ocorrenciasFragment)
                }
                R.id.configuracoes_fragment -> {
                    val dialogoPassaParam = Bundle()
                    mModulos?.let {
                        configuraBundleEditaDashboard(it, dialogoPassaParam)
                    }

                    navController.navigate(R.id.configuracao_fragment, dialogoPassaParam)
                }
                R.id.trocar_sistema -> {
                    navController.navigate(R.id.trocar_sistema)
                }
                // Logout only happens after the dialog is confirmed, via deslogar.
                R.id.deslogar -> configuraDialogSair().show()
            }
        }

        // The drawer closes and true is returned for every item, handled or not, so the tapped
        // item is shown as selected.
        binding.mainDrawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun configuraDialogSair() = AlertDialog.Builder(this)
        .setTitle(R.string.app_name)
        .setMessage(getString(R.string.encerrar_sessao_message))
        .setPositiveButton(R.string.confirmar) { _, _ -> deslogar() }
        .setNegativeButton(R.string.cancelar) { _, _ -> }
        .create()

    /**
     * These four destinations are the only ones that keep the MQTT connection open.
     */
    private fun ehTelaComMqtt(destination: NavDestination): Boolean {
        return destination.id == R.id.inicio_fragment
                || destination.id == R.id.dashboard_fragment
                || destination.id == R.id.sitema_seguranca_fragment
                || destination.id == R.id.automacao_fragment
    }

    @SuppressLint("HardwareIds")
    private fun activatePush() {
        val pushClient = PushNotificationWebClient(preferencias)
        // The device id is read before the branch because both paths register the same id.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // The notification permission only exists from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The callback registers the device only if notification permission is granted. A
            // denial skips registration silently.
            val launcher = registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) pushClient.registerDevice(deviceId)
            }
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            pushClient.registerDevice(deviceId)
        }
    }

    /**
     * The destination listener only fires on changes, so on returning to the foreground the
     * connection state is reapplied for whatever screen is already showing.
     */
    override fun onStart() {
        super.onStart()
        navController.currentDestination?.let {
            updateMqttConnectionIfNeeded(it)
        }
    }

    /**
     * The session is cleared before LoginActivity starts. CLEAR_TASK with NEW_TASK removes this
     * activity's task, so Back cannot return here after logout.
     */
    fun deslogar() {
        preferencias.desloga()
        val intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        val options = ActivityOptionsCompat.makeCustomAnimation(
            this,
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )

        startActivity(intent, options.toBundle())
    }
}
