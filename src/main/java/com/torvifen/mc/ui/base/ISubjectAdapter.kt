package com.torvifen.mc.ui.base

/**
 * An adapter that relays the events of its rows: view holders hand their events to [onNext].
 */
interface ISubjectAdapter<EVENT> {
    /**
     * Each row calls this for its events; the adapter relays them.
     */
    fun onNext(event: EVENT)
}
