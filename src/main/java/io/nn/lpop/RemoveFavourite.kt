/*
 * Suspends for as long as removeFav does and lets its exceptions reach the caller.
 */
package io.nn.lpop

import com.evvavex.unknown.viewmodels.ViewModelFavourite

/**
 * Suspending wrapper that passes slug straight to dao.removeFav.
 */
suspend fun removeFavourite(viewModelFavourite: ViewModelFavourite,slug:String){

    viewModelFavourite.dao.removeFav(slug)

}
