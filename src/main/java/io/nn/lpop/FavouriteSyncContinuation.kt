package io.nn.lpop

import com.evvavex.unknown.viewmodels.ViewModelFavourite

/**
 * Suspending wrapper that passes s straight to dao.retry.
 */
suspend fun FavouriteSyncContinuation(viewModelFavourite: ViewModelFavourite,s:String){

    viewModelFavourite.dao.retry(s)

}
