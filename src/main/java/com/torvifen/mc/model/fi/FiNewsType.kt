package com.torvifen.mc.model.fi

/**
 * The two kinds of news item a list can be limited to.
 */
enum class FiNewsType {
    /**
     * A new constant makes every exhaustive when over this type stop compiling until it is
     * handled.
     */
    NEWS,
    DISCOUNT
}
