package com.torvifen.mc.common.rxjava2

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the app's streams run on: io for I/O work, main for the UI thread, single for
 * state that must change on one thread.
 */
class AppScheduler {

    companion object {
        /**
         * Getters, so every read goes through Schedulers and any RxJavaPlugins handler installed.
         */
        val io: Scheduler get() = Schedulers.io()
        val main: Scheduler get() = AndroidSchedulers.mainThread()
        val single: Scheduler get() = Schedulers.single()

        @get:JvmName("getIOScheduler") val IO: Scheduler get() = io
        @get:JvmName("getMainScheduler") val Main: Scheduler get() = main
    }
}
