package com.torvifen.mc.model.mc

/**
 * Outcome of a permission request: what was asked and how each permission was answered.
 */
class Permissions(
    val requested: List<Permission.Requested>,
    val granted: List<Permission.Granted>,
    val denied: List<Permission.Denied>
) {
    /**
     * empty() builds a new Permissions with all three lists empty on each call.
     */
    companion object {
        /**
         * The outcome of a request for no permissions.
         */
        fun empty() = Permissions(listOf(), listOf(), listOf())
    }
}
