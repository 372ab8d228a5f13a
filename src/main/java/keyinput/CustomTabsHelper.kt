/*
 * Groups unrelated helpers in one singleton: factories for shared flows, persistent maps and
 * modifier locals, conversions of Android key events, and a chooser for the browser package that
 * serves Custom Tabs. Other helpers pass values, events or script text on to listener and target
 * objects. The file-level Suppress lets the code reference members the compiler would otherwise
 * reject as not visible. Only packageNameToUse holds state: getPackageNameToUse fills it and
 * returns it on later calls. As a Gson ObjectConstructor, the object also produces fresh maps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package keyinput

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.modifier.ProvidableModifierLocal
import com.google.android.gms.internal.ads.cs
import com.google.android.gms.internal.ads.k30
import com.google.android.gms.internal.ads.mf1
import com.google.android.gms.internal.measurement.u5_2
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.internal.Symbol
import org.json.JSONObject

object CustomTabsHelper : u5_2, ObjectConstructor<Any> {

    /**
     * Cache for getPackageNameToUse. Null means nothing has been found yet, so a lookup that finds
     * nothing runs again on the next call.
     */
    var packageNameToUse: String? = null

    val NO_VALUE = Symbol("NO_VALUE")

    fun <T> createSharedFlow(
        replay: Int = 0,
        extraBufferCapacity: Int = 0,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): SharedFlowImpl<T> {
        require(replay >= 0) { "replay cannot be negative, but was $replay" }
        require(extraBufferCapacity >= 0) { "extraBufferCapacity cannot be negative, but was $extraBufferCapacity" }
        // A strategy other than SUSPEND needs some buffer to act on. For example, replay 0 and
        // extra 0 with DROP_OLDEST fail with IllegalArgumentException.
        require(replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
            "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
        }
        // Example: replay 2 plus extraBufferCapacity Int.MAX_VALUE overflows to a negative sum,
        // which then becomes Int.MAX_VALUE.
        val totalCapacity = extraBufferCapacity + replay
        // Clamp an overflowed sum to the largest capacity
        val bufferCapacity = if (totalCapacity < 0) Int.MAX_VALUE else totalCapacity
        return SharedFlowImpl(replay, bufferCapacity, onBufferOverflow)
    }

    fun <K, V> emptyPersistentMap(): PersistentHashMap<K, V> = PersistentHashMap.emptyOf()

    /**
     * Returns the Compose key code built from the Android key code; it is a Long and need not
     * equal the raw KeyEvent keyCode.
     */
    fun getKey(event: KeyEvent): Long = Key(event.keyCode).keyCode

    fun getType(event: KeyEvent): Int {
        // ACTION_DOWN maps to 2, ACTION_UP to 1, anything else to 0
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> 2
            KeyEvent.ACTION_UP -> 1
            else -> 0
        }
    }

    fun <T> createModifierLocal(defaultFactory: () -> T): ProvidableModifierLocal<T> =
        ProvidableModifierLocal(defaultFactory)

    /**
     * Checks in order: null if no package supports Custom Tabs, the only one if there is exactly
     * one, the default browser if it supports them and no handler has a specialized filter, then
     * known browser package names in a fixed order, else null. Example: with two supporting
     * packages, one of which is the default, the default wins.
     */
    fun getPackageNameToUse(context: Context): String? {
        if (packageNameToUse != null) {
            return packageNameToUse
        }

        val packageManager = context.packageManager

        // A generic web URL intent lists the apps that can open links.
        val launchIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultHandler = packageManager.resolveActivity(launchIntent, 0)
        val defaultPackageName = defaultHandler?.activityInfo?.packageName

        val allPackages = packageManager.queryIntentActivities(launchIntent, 0)
        val packagesSupportingCustomTabs: MutableList<String> = mutableListOf()

        for (info in allPackages) {
            // A package counts only if it also resolves the Custom Tabs service action.
            val serviceIntent = Intent().apply {
                action = "android.support.customtabs.action.CustomTabsService"
                setPackage(info.activityInfo.packageName)
            }
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        packageNameToUse = when {
            packagesSupportingCustomTabs.isEmpty() -> null
            packagesSupportingCustomTabs.size == 1 -> packagesSupportingCustomTabs[0]
            // TextUtils.isEmpty is true for both null and empty names, so a missing default
            // handler skips this branch.
            !TextUtils.isEmpty(defaultPackageName) && !hasSpecializedHandlerIntents(context, launchIntent) &&
                    packagesSupportingCustomTabs.contains(defaultPackageName) -> defaultPackageName
            packagesSupportingCustomTabs.contains("com.android.chrome") -> "com.android.chrome"
            packagesSupportingCustomTabs.contains("com.chrome.beta") -> "com.chrome.beta"
            packagesSupportingCustomTabs.contains("com.chrome.dev") -> "com.chrome.dev"
            packagesSupportingCustomTabs.contains("com.google.android.apps.chrome") ->
                "com.google.android.apps.chrome"
            else -> null
        }

        return packageNameToUse
    }

    /**
     * Returns true at the first resolved handler whose filter has at least one data authority and
     * at least one data path and that has activity info. Handlers without a filter are skipped.
     */
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        try {
            val handlers = context.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers == null || handlers.isEmpty()) {
                return false
            }
            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter
                if (filter == null) {
                    continue
                }
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) {
                    continue
                }
                if (resolveInfo.activityInfo == null) {
                    continue
                }
                return true
            }
        } catch (e: RuntimeException) {
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
        }

        return false
    }

    /**
     * Returns quietly when the reference holds nothing. A RemoteException or NullPointerException
     * from the listener goes to a k30 method; any other exception reaches the caller.
     */
    fun dispatchToListener(reference: AtomicReference<*>, listener: mf1) {
        val value = reference.get() ?: return
        try {
            listener.zza(value)
        } catch (e: RemoteException) {
            k30.i("#007 Could not call remote method.", e)
        } catch (e: NullPointerException) {
            k30.h("NullPointerException occurs when invoking a method from a delegating listener.", e)
        }
    }

    /**
     * Example: eventName onLoad with data {"a":1} gives (window.AFMA_ReceiveMessage || function()
     * {})('onLoad',{"a":1}); and the fallback no-op function runs if the page defines no receiver.
     * The script is passed to k30.b first and then to target.b.
     */
    fun dispatchAfmaEvent(target: cs, eventName: String, data: JSONObject) {
        val json = data.toString()
        val script = StringBuilder("(window.AFMA_ReceiveMessage || function() {})('")
        script.append(eventName)
        script.append("',")
        script.append(json)
        script.append(");")
        k30.b("Dispatching AFMA event: " + script.toString())
        target.b(script.toString())
    }

    /**
     * The argument is inserted as written, so string arguments must carry their own JavaScript
     * quotes: f with 'x' gives f('x');.
     */
    fun invokeJavascript(target: cs, functionName: String, argument: String) {
        target.b("$functionName($argument);")
    }

    /**
     * Each call returns a new empty map, so objects built by Gson never share one.
     */
    override fun construct(): Any = LinkedTreeMap<Any, Any>()

    /**
     * Always throws, so every call through this override fails.
     */
    override fun zza(): Any {
        throw IllegalStateException()
    }
}
