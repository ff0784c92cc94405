/*
 * Drives a single-activity UI by combining the view model's categories and current-screen flows
 * and rebuilding the whole content view on every emission. Home lists category names, and tapping
 * one navigates to that category's word list. The options menu navigates to Settings, which shows
 * the launcher icon. Back goes to the view model first and falls back to the default Activity
 * behaviour when it returns false. The activity owns its own ViewModelStore and coroutine scope
 * and tears both down in onDestroy.
 */
package com.obtevex.app

import android.app.Activity
import android.os.Bundle
import android.view.Menu
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class MainActivity : Activity(), ViewModelStoreOwner {
    /**
     * A plain Activity has no store, so this one is created per activity instance and cleared in
     * onDestroy.
     */
    override val viewModelStore = ViewModelStore()
    private val scope = MainScope()
    /**
     * Lazy, so applicationContext is only read on first use in onCreate, after the context is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, MainViewModelFactory(DictionaryRepository(applicationContext)))[MainViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // combine waits until both flows have emitted once, then calls show on each change of
        // either; MainScope runs it on the main thread.
        combine(viewModel.categories, viewModel.currentScreen, ::show).launchIn(scope)
    }

    private fun show(categories: List<Category>, screen: Screen) {
        when (screen) {
            Screen.Home -> showList(applicationInfo.loadLabel(packageManager), categories.map { it.name }) {
                // The tap position indexes categories directly because the rows were mapped from
                // the same list in the same order.
                viewModel.navigateTo(Screen.CategoryDetail(categories[it]))
            }
            is Screen.CategoryDetail -> showList(screen.category.name, screen.category.words.map {
                // listOfNotNull drops a missing pronunciation, so a word without one renders as
                // two lines instead of three.
                listOfNotNull(it.korean, it.pronunciation, it.nepali).joinToString("\n")
            }) {}
            Screen.Settings -> {
                title = "Settings"
                setContentView(ImageView(this).apply { setImageResource(R.mipmap.ic_launcher) })
            }
        }
    }

    private fun showList(title: CharSequence, items: List<String>, onTap: (Int) -> Unit) {
        this.title = title
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
            setOnItemClickListener { _, _, position, _ -> onTap(position) }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add("Settings").setOnMenuItemClickListener { viewModel.navigateTo(Screen.Settings); true }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onBackPressed() {
        // true means the view model handled back, for example by leaving a detail screen; false
        // lets the Activity finish.
        if (!viewModel.onBackPressed()) super.onBackPressed()
    }

    override fun onDestroy() {
        // The scope is cancelled first so no late emission calls setContentView, then the store is
        // cleared to release the view model.
        scope.cancel()
        viewModelStore.clear()
        super.onDestroy()
    }
}
