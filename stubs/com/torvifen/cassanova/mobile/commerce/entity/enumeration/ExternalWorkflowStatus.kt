// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * Where an order stands in the backend's workflow; converted by name to McExternalWorkflowStatus.
 */
enum class ExternalWorkflowStatus {
    REQUESTED,
    CANCELED,
    REJECTED
}
