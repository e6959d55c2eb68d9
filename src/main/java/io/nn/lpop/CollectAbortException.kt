package io.nn.lpop

import java.util.concurrent.CancellationException

/** Thrown by the collector [owner] to stop collecting a flow early. */
class CollectAbortException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
