package com.torvifen.mc.model.mc

/**
 * Workflow state of an order; converted from the server's status by constant name.
 */
enum class McExternalWorkflowStatus {
    /**
     * Constant names must match the server's status names for the conversion to work.
     */
    REQUESTED,
    CANCELED,
    REJECTED
}
