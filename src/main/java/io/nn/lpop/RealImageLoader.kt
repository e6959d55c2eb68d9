package io.nn.lpop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.withStarted
import coil.EventListener
import coil.decode.BitmapFactoryDecoder
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.request.NullRequestData
import coil.request.NullRequestDataException
import coil.request.SuccessResult
import coil.target.GenericViewTarget
import coil.target.Target
import coil.transition.Transition
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl

class RealImageLoader(context:Context,val defaults: DefaultRequestOptions,
                      val memoryCache: Lazy<MemoryCache?>, diskCache: Lazy<*>, callFactory: Lazy<*>, componentRegistry: Components, options: ImageLoaderOptions) : Callback {
    /**
     * SupervisorJob keeps one failed request from cancelling the others, and Main.immediate starts
     * a launched request at once when already on the main thread.
     */
    val scope : CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + WrapperContext(this))
    val requestService : RequestService

    val components : Components

    val interceptors : List<Any?>

    init {
        // These callbacks are registered with the context at the end of init, so they receive
        // memory and configuration events for the loader's lifetime.
        val systemCallbacks = PackageUtils(this, context, options.networkObserverEnabled)
        requestService = RequestService(this, systemCallbacks)

        val methodLogger = Registry(componentRegistry)
        methodLogger.addMapper(DataMapper(2), HttpUrl::class.java)
        methodLogger.addMapper(DataMapper(5), String::class.java)
        methodLogger.addMapper(DataMapper(1), Uri::class.java)
        methodLogger.addMapper(DataMapper(4), Uri::class.java)
        methodLogger.addMapper(DataMapper(3), Int::class.javaObjectType)
        methodLogger.addMapper(DataMapper(0), ByteArray::class.java)
        val keyers = methodLogger.keyers
        keyers.add(Pair(FileUriFetcher(), Uri::class.java))
        keyers.add(Pair(FileFetcher(options.addLastModifiedToFileCacheKey), File::class.java))
        methodLogger.addFetcher(UrlFetcher(callFactory, diskCache, options.respectCacheHeaders), Uri::class.java)
        methodLogger.addFetcher(FileDecoder(5), File::class.java)
        methodLogger.addFetcher(FileDecoder(0), Uri::class.java)
        methodLogger.addFetcher(FileDecoder(3), Uri::class.java)
        methodLogger.addFetcher(FileDecoder(6), Uri::class.java)
        methodLogger.addFetcher(FileDecoder(4), Drawable::class.java)
        methodLogger.addFetcher(FileDecoder(1), Bitmap::class.java)
        methodLogger.addFetcher(FileDecoder(2), ByteBuffer::class.java)
        val decoders = methodLogger.decoders
        decoders.add(BitmapFactoryDecoder.Factory(options.bitmapFactoryMaxParallelism, options.bitmapFactoryExifOrientationPolicy))

        // The registered interceptors are copied once and shared; only the request chain gets the
        // EngineInterceptor appended after them.
        val interceptorList = methodLogger.interceptors.toList()
        components = Components(
            interceptorList,
            methodLogger.mappers.toList(),
            keyers.toList(),
            methodLogger.fetchers.toList(),
            decoders.toList()
        )
        interceptors = interceptorList + EngineInterceptor(this, requestService)

        val isShutdown = AtomicBoolean(false)

        context.registerComponentCallbacks(systemCallbacks)
    }

    /**
     * launch returns without waiting. View targets get the disposable from their view's request
     * manager; every other target gets an EmptyDisposable.
     */
    override fun enqueue(request: ImageRequest) :Disposable {
        val job = scope.async {
            // Type 0 marks an enqueued request, which waits below for its lifecycle to start.
            executeRequest(this@RealImageLoader, request, 0)
        }
        val target = request.target
        return if (target is GenericViewTarget<*>) {
            BitmapConfigs.requestManager(target.view).getDisposable(job)
        } else {
            EmptyDisposable(job)
        }
    }

    companion object {

        @JvmStatic
        suspend fun executeRequest(imageLoader: RealImageLoader, initialRequest: ImageRequest, type: Int): ImageResult {
            val requestService = imageLoader.requestService
            val job = coroutineContext.job
            val lifecycle = initialRequest.lifecycle
            val target = initialRequest.target
            // A view target gets a delegate tied to the loader, view and job; any other target
            // only ties the lifecycle to the job.
            val requestDelegate: RequestDelegate = if (target is GenericViewTarget<*>) {
                ViewTargetRequestDelegate(requestService.imageLoader, initialRequest, target, lifecycle, job)
            } else {
                BaseRequestDelegate(lifecycle, job)
            }
            requestDelegate.assertActive()

            val builder = ImageRequest.Builder(initialRequest, initialRequest.context)
            builder.defaults(imageLoader.defaults)
            // defaults() above also clears the builder's resolved scale
            val request: ImageRequest = builder.build()
            val eventListener = EventListener.NONE
            try {
                // Null data is thrown inside the try, so it still reaches the catch and the target
                // gets an error result.
                if (request.data == NullRequestData) {
                    throw NullRequestDataException()
                }
                requestDelegate.start()
                // Enqueued requests wait until the lifecycle is started
                if (type == 0) {
                    request.lifecycle.withStarted {}
                }

                // Use a cached bitmap as the placeholder when the memory cache has one
                val cache = imageLoader.memoryCache.value
                // The strong cache is checked first and the weak cache only on a miss. A missing
                // cache, key or entry leaves no cached placeholder.
                val placeholderBitmap: Bitmap? = if (cache != null) {
                    val key = request.memoryCacheKey
                    val value = if (key != null) {
                        cache[key]
                    } else {
                        null
                    }
                    value?.bitmap
                } else {
                    null
                }
                val placeholder: Drawable? = if (placeholderBitmap != null) {
                    BitmapDrawable(request.context.resources, placeholderBitmap)
                } else {
                    request.placeholder
                }
                request.target?.onStart(placeholder)

                val size = request.sizeResolver.size()
                val result = withContext(request.interceptorDispatcher) {
                    // The last argument tells the chain whether the placeholder came from the
                    // memory cache.
                    InterceptorChain(request, imageLoader.interceptors, 0, request, size, eventListener, placeholderBitmap != null).proceed(request)
                }
                when (result) {
                    is SuccessResult -> applySuccessResult(result, request.target, eventListener)
                    is ErrorResult -> applyErrorResult(result, request.target, eventListener)
                }
                return result
            } catch (throwable: Throwable) {
                // Cancellation is rethrown as is, so the coroutine ends cancelled and no error
                // result is delivered.
                if (throwable is CancellationException) {
                    val requestListener = request.listener
                    throw throwable
                }
                val result = requestService.errorResult(request, throwable)
                applyErrorResult(result, request.target, eventListener)
                return result
            } finally {
                // Runs after success, error and cancellation alike.
                requestDelegate.complete()
            }
        }

        @JvmStatic
        fun applyErrorResult(
            result: ErrorResult,
            currentTarget: Target?,
            listener: EventListener
        ) {
            val request :ImageRequest = result.request
            if (currentTarget !is GenericViewTarget<*>) {
                if (currentTarget != null) {
                    currentTarget.onError(result.drawable)
                }
            } else {
                request.transitionFactory as Transition.Factory
                currentTarget.onError(result.drawable)
            }
            val requestListener = request.listener
        }

        @JvmStatic
        fun applySuccessResult(
            result: SuccessResult,
            currentTarget: Target?,
            listener: EventListener
        ) {
            val request: ImageRequest = result.request
            if (currentTarget !is GenericViewTarget<*>) {
                if (currentTarget != null) {
                    currentTarget.onSuccess(result.drawable)
                }
            } else {
                request.transitionFactory as Transition.Factory
                currentTarget.onSuccess(result.drawable)
            }
            val requestListener = request.listener
        }
    }
}
