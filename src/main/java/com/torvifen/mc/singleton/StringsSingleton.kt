/*
 * Holds the Application so that string resources can be read from code without a Context. init
 * must be called once before get or the top-level getString, which throw a Throwable otherwise.
 */
package com.torvifen.mc.singleton

import android.app.Application
import androidx.annotation.StringRes

class StringsSingleton private constructor(private val application: Application) {

    fun getString(@StringRes resId: Int): String {
        return application.getString(resId)
    }

    /**
     * formatArgs are spread into the platform getString, which fills them into the resource's
     * format placeholders.
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return application.getString(resId, *formatArgs)
    }

    companion object {

        @Volatile
        private var INSTANCE: StringsSingleton? = null

        fun get(): StringsSingleton = INSTANCE ?: throw Throwable("StringsSingleton not initialized")

        fun init(application: Application) {
            // Only the first Application passed is kept; later calls see a non-null instance and
            // do nothing.
            if (INSTANCE == null) {
                synchronized(this) {
                    if (INSTANCE == null) {
                        INSTANCE = StringsSingleton(application)
                    }
                }
            }
        }
    }
}

/**
 * A string resource, formatted with [formatArgs], for code that has no Context of its own.
 */
fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = StringsSingleton.get().getString(resId, *formatArgs)
