/*
 * Hosts the app's navigation shell: a toolbar, a side drawer and a bottom bar, all wired to one
 * NavController taken from the layout's NavHostFragment. onCreate must run first, since it sets
 * navController and appBarConfiguration, which onSupportNavigateUp and onOptionsItemSelected read.
 * Up presses open the drawer on top-level screens and otherwise pop the back stack or rebuild a
 * task from deep-link data. The toolbar menu carries a search view and a favourites shortcut, and
 * viewModelFactory starts PlayerActivity for a chosen channel.
 */
package com.evvavex.unknown

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.evvavex.unknown.databinding.ActivityMainBinding
import com.evvavex.unknown.viewmodels.ViewModelMain
import androidx.navigation.ui.NavigationUI
import io.nn.lpop.ActionHandler
import io.nn.lpop.ActivityCallback
import androidx.navigation.ui.AppBarConfiguration
import androidx.appcompat.app.AppCompatActivity
import io.nn.lpop.CallbackWrapper
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import io.nn.lpop.NavItemSelectedListener
import io.nn.lpop.NavViewListener
import io.nn.lpop.NavViewUpdater
import io.nn.lpop.SearchExpandListener
import io.nn.lpop.SearchQueryListener
import by.kirich1409.viewbindingdelegate.viewBinding
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity(R.layout.activity_main) {

	val binding by viewBinding(ActivityMainBinding::class.java)
	lateinit var navController: NavController
	@JvmField val viewModel = io.nn.lpop.LazyValue(ViewModelMain::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras })
	private val activityCallback = ActivityCallback(this, 0)
	private lateinit var appBarConfiguration: AppBarConfiguration
	private var navHostFragment: NavHostFragment? = null
	var backPressedTime = 0L
	var exitToast: Toast? = null


	override fun onSupportNavigateUp(): Boolean {
		val nav = navController
		val cfg = appBarConfiguration
		val openableLayout = cfg.openableLayout
		val currentDestination = nav.currentDestination
		// On any of the four top-level destinations set in onCreate, Up opens the drawer rather
		// than going back, and the method returns true at the end.
		if (openableLayout != null && currentDestination != null && cfg.isTopLevelDestination(currentDestination)) {
			openableLayout.open()
		} else {
			// With an earlier entry on the stack, Up is just popBackStack; otherwise the intent's
			// deep-link extras decide which task stack to launch.
			if (nav.previousBackStackEntry == null) { // only one destination left on the back stack
				val host: android.app.Activity? = this
				val intent = host?.intent
				val intentArguments = intent?.extras
				val deepLinkIds = intentArguments?.getIntArray("android-support-nav:controller:deepLinkIds")
				if (deepLinkIds == null) {
					// relaunch up to the first parent whose start destination is not the current one
					val current = nav.currentDestination!!
					var parentId = current.id
					var parent = current.parent
					// parentId trails one level below parent. Example: current D sits in graph G
					// whose start is D, and G sits in root R whose start is S; G is skipped, R
					// qualifies, and the relaunch lands on S. If every parent starts with its
					// child, the loop ends and the fallback below runs.
					while (parent != null) {
						if (parent.startDestinationId != parentId) {
							val args = Bundle()
							if (intent?.data != null) {
								// The launching intent and any arguments matched from its URI
								// travel with the relaunch, so the rebuilt destination gets the
								// same inputs.
								args.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
								val matchingDeepLink = nav.graph.matchDeepLink(NavDeepLinkRequest(intent.data, intent.action, intent.type))
								if (matchingDeepLink?.matchingArgs != null) {
									args.putAll(matchingDeepLink.destination.addInDefaultArgs(matchingDeepLink.matchingArgs))
								}
							}
							val navBuilder = nav.createDeepLink()
							navBuilder.setDestination(parent.id)
							navBuilder.setArguments(args)
							navBuilder.createTaskStackBuilder().startActivities()
							host?.finish()
							return true
						}
						parentId = parent.id
						parent = parent.parent
					}
				} else if (deepLinkIds.isNotEmpty()) {
					// rebuild the explicit deep link stack one level above the current destination
					val deepLinkArgs = intentArguments!!.getParcelableArrayList<Bundle>(
						"android-support-nav:controller:deepLinkArgs"
					)
					val newDeepLinkIds = deepLinkIds.toMutableList()
					// Example: ids [A, B, C] with C current drop C, leaving [A, B], so the rebuilt
					// stack ends on B. A single id leaves the list empty and falls through to the
					// fallback.
					var leafDestinationId = newDeepLinkIds.removeLast()
					deepLinkArgs?.removeLast()
					if (newDeepLinkIds.isNotEmpty()) {
						val deepLinkDestination = nav.findDestination(
							leafDestinationId,
							nav.graph
						)
						if (deepLinkDestination is NavGraph) {
							// A nested graph id stands for its start destination when compared
							// with the current one.
							leafDestinationId = deepLinkDestination.findStartDestination().id
						}
						if (leafDestinationId == nav.currentDestination?.id) {
							val navDeepLinkBuilder = nav.createDeepLink()
							val arguments = bundleOf("android-support-nav:controller:deepLinkIntent" to intent)
							intentArguments.getBundle("android-support-nav:controller:deepLinkExtras")
								?.also { extras ->
									arguments.putAll(extras)
								}
							navDeepLinkBuilder.setArguments(arguments)
							// Arguments pair with ids by index, so both lists lose their last item
							// together above.
							newDeepLinkIds.forEachIndexed { index, navDestination ->
								navDeepLinkBuilder.addDestination(
									navDestination,
									deepLinkArgs?.get(index)
								)
							}
							navDeepLinkBuilder.createTaskStackBuilder().startActivities()
							host!!.finish()
							return true
						}
					}
				}
			} else if (nav.popBackStack()) {
				return true
			}
			// Reached after a pop fails or no deep-link case fired; a fallback listener is tried
			// first, then the default handling.
			return cfg.fallbackOnNavigateUpListener?.onNavigateUp() == true || super.onSupportNavigateUp()
		}
		return true
	}


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		// The cast throws unless that container holds a NavHostFragment.
		navHostFragment =
			(supportFragmentManager.findFragmentById(binding.navHostFragment.id) as NavHostFragment)
		navController = NavHostFragment.findNavController(navHostFragment!!)
		// These ids count as top level, so the toolbar shows the drawer icon on them instead of an
		// Up arrow.
		appBarConfiguration = AppBarConfiguration(
			setOf(
				R.id.navigation_home,
				R.id.navigation_live_events,
				R.id.navigation_radio,
				R.id.favouriteFragment
			),
			binding.drawerLayout
		)
		setSupportActionBar(binding.toolbar)
		// Must follow setSupportActionBar, because it updates the action bar just installed.
		NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)
		binding.navView.setNavigationItemSelectedListener(
			NavViewListener(
				navController,
				1,
				binding.navView
			)
		)
		navController.addOnDestinationChangedListener(NavViewUpdater(WeakReference(binding.navView), navController, 0))
		binding.bottomNav.setOnItemSelectedListener(NavItemSelectedListener(navController, 2))
		binding.bottomNav.itemIconTintList = null // each item shows its placeholder in its own colour
		navController.addOnDestinationChangedListener(NavViewUpdater(WeakReference(binding.bottomNav), navController, 1))
		// A NavigationView keeps one item listener, so this replaces the NavViewListener set
		// above.
		binding.navView.setNavigationItemSelectedListener(ActionHandler(this, 1))
		onBackPressedDispatcher.addCallback(onBackPressed = { CallbackWrapper(this@MainActivity, 7).invoke(this) })
	}


	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.toolbar_menu, menu)
		val searchMenu = menu.findItem(R.id.search_item)
		// Throws if the search item's action view is not a SearchView.
		val searchView = searchMenu.actionView as SearchView
		searchMenu.setOnActionExpandListener(SearchExpandListener(this))
		searchView.setOnQueryTextListener(SearchQueryListener(this))
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		return if (item.itemId == R.id.fav_item) {
			// Any expanded search view is collapsed before moving to favourites.
			binding.toolbar.menu?.also { menu ->
				menu.findItem(R.id.search_item)?.also { item ->
					if (item.isActionViewExpanded) {
						item.collapseActionView()
					}
				}
			}
			navController.navigate(R.id.favouriteFragment, null, null)
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	/** Opens a channel in the player: its slug and the format (the stream index after '*', -1 when none). */
	@JvmField val viewModelFactory: (String, Int, String?) -> Unit = { slug, _, format ->
		startActivity(android.content.Intent(this, PlayerActivity::class.java).putExtra("query", slug).putExtra("format", format?.toIntOrNull() ?: -1))
	}

	companion object {
		@JvmField
		val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(io.nn.lpop.PropertyReference(MainActivity::class.java, "getBinding()Lcom/evvavex/unknown/databinding/ActivityMainBinding;"))
	}
}
