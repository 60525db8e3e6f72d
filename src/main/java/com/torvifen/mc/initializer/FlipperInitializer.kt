package com.torvifen.mc.initializer

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.facebook.flipper.android.AndroidFlipperClient
import com.facebook.flipper.android.utils.FlipperUtils
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import timber.log.Timber
import javax.inject.Inject

/**
 * Connects the app to the Flipper desktop debugger, with the network plugin that both OkHttp
 * clients report their calls to. Only in a debuggable build, in the main process, and only where
 * Flipper's native part can be loaded: the client runs on a native library, loaded through
 * SoLoader and fbjni, which a build without them (or a JVM host, as under Robolectric) lacks.
 * Without the client the plugin just keeps the calls in its buffer.
 */
class FlipperInitializer @Inject constructor(private val networkFlipperPlugin: NetworkFlipperPlugin) : IAppInitializer {

    override fun init(application: Application) {
        // FLAG_DEBUGGABLE is one bit of flags. A build without it returns here before any Flipper
        // class is loaded.
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) return
        // The app's other processes return here, so only the main process connects a client.
        if (!FlipperUtils.shouldEnableFlipper(application)) return
        // This must run before AndroidFlipperClient is first referenced, because loading that
        // class already needs fbjni. On a JVM host this returns false instead of throwing.
        if (!loadNativeLibrary(application)) {
            Timber.i("Flipper not started: its native library can't be loaded here")
            return
        }
        val client = AndroidFlipperClient.getInstance(application)
        // The client is one per process; a second Application in the same process (tests) finds
        // the plugin already added.
        if (client.getPlugin<NetworkFlipperPlugin>(NetworkFlipperPlugin.ID) == null) {
            client.addPlugin(networkFlipperPlugin)
        }
        // Called even when the plugin was already present, so a second Application in the same
        // process also starts the client.
        client.start()
    }

    /**
     * SoLoader.init and SoLoader.loadLibrary("flipper"), as Flipper's set-up asks before the
     * client is first touched. Called by reflection: SoLoader and fbjni are not among the app's
     * compile dependencies, and AndroidFlipperClient can't even be loaded without them (its
     * threads start an fbjni-backed event base at once). False when either is missing or the
     * library doesn't load.
     */
    private fun loadNativeLibrary(context: Context): Boolean = try {
        // Checked first: the client can't work with SoLoader alone if fbjni is absent.
        Class.forName(FBJNI_HYBRID_DATA)
        val soLoader = Class.forName(SO_LOADER)
        // The boolean parameter is primitive, hence javaPrimitiveType. The boxed
        // Boolean::class.java finds no method, and the NoSuchMethodException lands in the catch as
        // false.
        soLoader.getMethod("init", Context::class.java, Boolean::class.javaPrimitiveType).invoke(null, context, false)
        // Its Boolean result tells only whether this call was the one that loaded it.
        soLoader.getMethod("loadLibrary", String::class.java).invoke(null, FLIPPER_LIBRARY)
        true
    } catch (e: ReflectiveOperationException) {
        // also an InvocationTargetException wrapping an UnsatisfiedLinkError from the loader
        false
    } catch (e: LinkageError) {
        // Covers NoClassDefFoundError and UnsatisfiedLinkError thrown directly, outside a
        // reflective call.
        false
    }

    private companion object {
        /**
         * Class names kept as strings so the app compiles without these libraries. A renamed
         * package fails only at run time, as false.
         */
        const val SO_LOADER = "com.facebook.soloader.SoLoader"
        const val FBJNI_HYBRID_DATA = "com.facebook.jni.HybridData"
        const val FLIPPER_LIBRARY = "flipper"
    }
}
