package io.nn.lpop

/** Removes the favourite with this slug through the DAO that holds the database. */
suspend fun clearFavorite(dao: DatabaseHolder, slug: String) = (dao as FavouriteDao).removeFav(slug)
