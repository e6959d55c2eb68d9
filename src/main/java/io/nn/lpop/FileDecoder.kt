package io.nn.lpop

/**
 * Registration of one of the built-in fetchers, by kind: 0 asset Uri, 1 Bitmap, 2 ByteBuffer,
 * 3 content Uri, 4 Drawable, 5 File, 6 resource Uri.
 */
class FileDecoder(val kind: Int)
