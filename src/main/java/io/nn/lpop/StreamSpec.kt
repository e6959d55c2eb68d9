package io.nn.lpop

/** What a data source opens: ExoPlayer's DataSpec. */
typealias StreamSpec = com.google.android.exoplayer2.upstream.DataSpec
