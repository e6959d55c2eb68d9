package io.nn.lpop

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import kotlin.reflect.KClass

/** The static fromBundle(Bundle) methods of navigation argument classes, looked up once per class. */
val fromBundleMethods = HashMap<KClass<out NavArgs>, Method>()

/** fromBundle's parameter types. */
val fromBundleParameterTypes = arrayOf<Class<*>>(Bundle::class.java)
