package io.nn.lpop

import androidx.lifecycle.LiveData
import com.evvavex.unknown.models.Channel

/** The favourites table: channels kept by slug. */
interface FavouriteDao {
    /** Stores the channel as a favourite (replacing one with the same slug). */
    suspend fun updateFav(channel: Channel)

    /** Removes the favourite with this slug. */
    suspend fun removeFav(slug: String)

    /** Every stored favourite, updated when the table changes. */
    fun getAll(): LiveData<List<Channel>>
}
