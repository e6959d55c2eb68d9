package io.nn.lpop

class ViewBindingFactory(
    private val viewBindingClass: Class<*>, private val host: ViewHost, private val type: Int
) : LambdaBase(1), Function1<ViewHost, Any?> {
    override fun invoke(it: ViewHost): ViewBinding = when (type) {
        // Binds the existing view through a cached static bind method. requireView needs the
        // host's view to exist.
        0 -> {
            val bind = ViewBindingCache.bindCache.getOrPut(viewBindingClass) {
                BindViewBinding(viewBindingClass)
            }
            bind.bindMethod.invoke(null, host.requireView()) as ViewBinding
        }

        // This branch requires host to be a DialogViewHost. The inflater is created once and
        // cached on the host.
        1 -> {
            val inflate = ViewBindingCache.inflaterFor(viewBindingClass)
            val dialogHost = host as DialogViewHost
            var inflater = dialogHost.layoutInflaterCache
            if (inflater == null) {
                inflater = dialogHost.onGetLayoutInflater(null)
                dialogHost.layoutInflaterCache = inflater
            }
            inflate.inflate(inflater)
        }

        else -> {
            val inflate = ViewBindingCache.inflaterFor(viewBindingClass)
            var inflater = host.layoutInflaterCache
            if (inflater == null) {
                inflater = host.onGetLayoutInflater(null)
                host.layoutInflaterCache = inflater
            }
            inflate.inflate(inflater)
        }
    }
}
