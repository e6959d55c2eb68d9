package io.nn.lpop

import coil.decode.ExifOrientationPolicy

/** Settings of an image loader. */
class ImageLoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean,
    val networkObserverEnabled: Boolean,
    val respectCacheHeaders: Boolean,
    val bitmapFactoryMaxParallelism: Int,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy
)
