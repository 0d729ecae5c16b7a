/*
 * Shows a searchable list of countries. Tapping an entry stores its DDI in AreaPreferences, sets
 * RESULT_OK and closes the screen, so the caller reads the choice from preferences rather than
 * from result data. The adapter is built lazily with the callback from clickDaLista, and the
 * action-bar search view filters that same adapter as the text changes. The up button closes the
 * screen without setting a result.
 */
package br.com.quanono.fullarm.mobile.ui.modules.login.activity

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

import br.com.quanono.fullarm.mobile.R
import br.com.quanono.fullarm.mobile.api.preferences.dispositivo.AreaPreferences
import br.com.quanono.fullarm.mobile.databinding.ActivityListaPaisesBinding
import br.com.quanono.fullarm.mobile.ui.modules.login.adapter.ListaPaisesAdapter

class ListaPaisesActivity : AppCompatActivity() {

    private var _binding: ActivityListaPaisesBinding? = null
    /**
     * This non-null accessor is valid only after onCreate assigns _binding. Reading it earlier
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * The adapter is lazy, so one instance with its click callback is shared by the RecyclerView
     * and the search filter.
     */
    private val adapter: ListaPaisesAdapter by lazy {
        ListaPaisesAdapter(clickDaLista())
    }

    private val preferencias: AreaPreferences by lazy {
        AreaPreferences(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityListaPaisesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        configuraLista()
    }

    private fun configuraLista() {
        binding.activityListaPaisesRecyclerView.adapter = adapter
    }

    private fun clickDaLista(): (ddi: String) -> Unit {
        return { ddi ->
            preferencias.salvaDDI(ddi)
            // No Intent is attached, so the chosen DDI reaches the caller only through the saved
            // preferences.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_procurar, menu)

        val menuBuscar = menu.findItem(R.id.action_search)
        val searchView = menuBuscar.actionView as SearchView
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs on every text change. onQueryTextSubmit returns false, so the
                // search view's default handling of a submit still applies.
                adapter.filter.filter(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }
}
