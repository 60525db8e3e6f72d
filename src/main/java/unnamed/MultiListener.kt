/*
 * Implements four listener interfaces on one object. The constructor's kind code chooses the
 * target: onRefresh serves the gallery and news-list kinds, test reads an AtomicBoolean flag, map
 * clicks go to the address dialog, and menu clicks go to the products fragment. Only onRefresh
 * checks kind; the other callbacks cast target directly, so only the callback that matches the
 * constructor used may be invoked.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.torvifen.fidelity.ui.gallery.GalleryFragment
import com.torvifen.fidelity.ui.news.list.NewListFragment
import com.torvifen.mc.core.R
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.products.products.ProductsFragment
import io.reactivex.functions.Predicate
import java.util.concurrent.atomic.AtomicBoolean

// One listener shared by several screens; [kind] selects which target and behaviour apply.
class MultiListener private constructor(private val kind: Int, private val target: Any) :
	SwipeRefreshLayout.OnRefreshListener, Predicate<Any>, GoogleMap.OnMapClickListener, Toolbar.OnMenuItemClickListener {
	@Suppress("Unused") constructor(target: GalleryFragment) : this(0, target)
	@Suppress("Unused") constructor(target: NewListFragment) : this(1, target)
	constructor(target: AtomicBoolean) : this(2, target)
	constructor(target: McAddressDialog) : this(3, target)
	constructor(target: ProductsFragment) : this(4, target)

	override fun onRefresh() {
		when (kind) {
			// Subscribes to the view model's refresh and hands the subscription to thenDispose.
			0 -> (target as GalleryFragment).run { viewModel.refresh().subscribe().thenDispose() }
			else -> (target as NewListFragment).run { viewModel.refresh().subscribe().thenDispose() }
		}
	}

	/**
	 * Lets items through only while the flag is false; the item itself is not inspected.
	 */
	override fun test(item: Any) = !(target as AtomicBoolean).get()

	override fun onMapClick(point: LatLng) = (target as McAddressDialog).onMapClick(point)

	/**
	 * Returns true only for the search item, marking the click handled; any other item returns
	 * false.
	 */
	override fun onMenuItemClick(item: MenuItem) = (target as ProductsFragment).run { if (item.itemId == R.id.search) { navigator.goTo(Screen.McScreen.ProductsScreen.Search); true } else false }
}
