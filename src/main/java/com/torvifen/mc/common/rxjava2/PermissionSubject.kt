/*
 * Wraps an Android fragment's runtime-permission request in an RxJava stream that is driven by a
 * BehaviorSubject of StatusPermissions snapshots. requestPermissions returns a stream built on
 * that subject. On subscribe, a ConsumerDispatcher gets this instance and the requested list,
 * every snapshot passes through a PermissionStatusConsumer, and only snapshots that pass the
 * completion predicate are mapped to an McResult. The fragment must forward its own
 * onRequestPermissionsResult to this class, which publishes the system's answer as a RUNNING
 * snapshot. The fragment is held weakly, so the request and rationale helpers throw once it is
 * gone.
 */
package com.torvifen.mc.common.rxjava2

import androidx.fragment.app.Fragment
import com.torvifen.mc.model.mc.Permission
import com.torvifen.mc.model.mc.Permissions
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import unnamed.ConsumerDispatcher
import unnamed.ErrorReturnMapper
import unnamed.PermissionStatusConsumer
import unnamed.EventPredicate
import unnamed.McResultMapper

class PermissionSubject(fragment: Fragment) {

    companion object {
        /**
         * onRequestPermissionsResult ignores callbacks carrying any other code, so other requests
         * made by the same fragment are not taken for this one.
         */
        private const val PERMISSION_REQUEST_CODE = 1009
    }

    enum class PermissionStatus { IDLE, STARTING, RUNNING, COMPLETED }

    // Held weakly so the subject does not keep the fragment alive
    val fragmentRef = WeakReference(fragment)

    @Suppress("MemberVisibilityCanBePrivate")
    val statusSubject = BehaviorSubject.create<StatusPermissions>()

    fun requestFragmentPermissions(fragmentRef: WeakReference<Fragment>, permissions: List<String>) {
        // Throws instead of silently skipping when the fragment has been collected; the answer
        // comes back later through onRequestPermissionsResult, not through this call.
        fragmentRef.get()?.requestPermissions(permissions.toTypedArray(), PERMISSION_REQUEST_CODE) ?: throw Throwable("Fragment null")
    }

    @Throws(Throwable::class)
    fun shouldShowRationale(fragmentRef: WeakReference<Fragment>, permission: String): Boolean {
        // The same weak-reference rule applies here: it throws "Fragment null" rather than
        // guessing a default.
        return fragmentRef.get()?.shouldShowRequestPermissionRationale(permission) ?: throw Throwable("Fragment null")
    }

    /**
     * Immutable, so each change is published as a copied snapshot; onPermissionsResult and
     * onPermissionGrantResults hold the raw system arrays as lists, index-aligned.
     */
    data class StatusPermissions(val status: PermissionStatus,
                                 val requested: List<Permission.Requested>,
                                 val granted: List<String>,
                                 val notRequiredDenied: List<String>,
                                 val requiredPermanentlyDenied: List<String>,
                                 val requiredDeniedShowRationale: List<String>,
                                 val onPermissionsResult: List<String>,
                                 val onPermissionGrantResults: List<Int>) {

        companion object {
            fun idle() = StatusPermissions(PermissionStatus.IDLE, listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf())
            fun starting(requested: List<Permission.Requested>) = StatusPermissions(PermissionStatus.STARTING, requested, listOf(), listOf(), listOf(), listOf(), listOf(), listOf())
        }
    }

    fun requestPermissions(requested: List<Permission.Requested>): Observable<McResult<Permissions>> {
        // An empty request completes at once with an empty Permissions result and never touches
        // the subject or the fragment.
        if (!requested.any()) return justResult(Permissions.empty())
        return statusSubject
            .toSerialized()
            .doOnSubscribe(ConsumerDispatcher(this, requested))
            .doOnNext(PermissionStatusConsumer(this))
            .filter(EventPredicate.permissionCompleted)
            .map(McResultMapper.permissionsMapper as io.reactivex.functions.Function<Any, McResult<Permissions>>)
            .onErrorReturn(ErrorReturnMapper.errorToMcError)
    }

    // Stores the system's answer and moves the pending request to RUNNING
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean =
        (requestCode == PERMISSION_REQUEST_CODE)
            .also {
                // If nothing was published yet, a RUNNING snapshot with empty lists is built so
                // the answer still goes out; for example, permissions [CAMERA] with grants [0]
                // keep the earlier requested list and set only status and the two result lists.
                if (it) statusSubject.onNext(
                    statusSubject.value?.copy(
                        status = PermissionStatus.RUNNING,
                        onPermissionsResult = permissions.toList(),
                        onPermissionGrantResults = grantResults.toList()
                    ) ?: StatusPermissions(PermissionStatus.RUNNING, listOf(), listOf(), listOf(), listOf(), listOf(), listOf(), listOf())
                )
            }
}
