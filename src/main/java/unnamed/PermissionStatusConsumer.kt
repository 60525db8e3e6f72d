package unnamed

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.torvifen.mc.common.rxjava2.PermissionSubject
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import io.reactivex.functions.Consumer

/**
 * One RxJava consumer shared by several call sites; the constructor used fixes the kind:
 * - [PermissionSubject] (doOnNext of requestPermissions): drives a permission request through its
 *   states. A starting request asks the system for the permissions not granted yet (or completes at
 *   once when all are granted); a running one (the system has answered) sorts each requested
 *   permission into granted or denied and completes the request.
 * - a function (doOnNext of triggerResult, before the request): the screen's onStartLoading.
 * - [CreateOrderFragment] (end of the success check animation): the order has been placed, so the
 *   screen moves on to the order list.
 */
class PermissionStatusConsumer private constructor(private val kind: Int, private val target: Any) : Consumer<Any?> {

    constructor(permissionSubject: PermissionSubject) : this(PERMISSION_SUBJECT, permissionSubject)

    constructor(onStartLoading: () -> Unit) : this(START_LOADING, onStartLoading)

    constructor(fragment: CreateOrderFragment) : this(CREATE_ORDER_FRAGMENT, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        when (kind) {
            // The cast expects every item on this subject's status stream to be a
            // StatusPermissions.
            PERMISSION_SUBJECT -> onStatus(target as PermissionSubject, t as PermissionSubject.StatusPermissions)
            START_LOADING -> (target as () -> Unit).invoke()
            else -> (target as CreateOrderFragment).navigator.navigateToOrderList()
        }
    }

    private fun onStatus(subject: PermissionSubject, status: PermissionSubject.StatusPermissions) {
        when (status.status) {
            PermissionSubject.PermissionStatus.STARTING -> {
                // A collected fragment fails the request (the error comes out as an error result).
                val fragment = subject.fragmentRef.get() ?: throw Throwable("Fragment null")
                // Throws when the fragment has no context; like a collected fragment, that fails
                // the request.
                val context = fragment.requireContext()
                // Only permissions not granted yet are asked for, so the system's answer covers
                // just these.
                val missing = status.requested
                    .map { it.name }
                    .filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
                // An empty answer map: every permission is then judged by its current state.
                if (missing.isEmpty()) {
                    // Nothing to ask: every permission is granted already.
                    subject.statusSubject.onNext(completed(subject, status, emptyMap()))
                } else {
                    // The answer comes back through onRequestPermissionsResult as a RUNNING state.
                    subject.requestFragmentPermissions(subject.fragmentRef, missing)
                }
            }
            PermissionSubject.PermissionStatus.RUNNING -> {
                // Pairs each asked permission with its grant result by position; a name the system
                // didn't answer gets no entry.
                val answers = status.onPermissionsResult.zip(status.onPermissionGrantResults).toMap()
                subject.statusSubject.onNext(completed(subject, status, answers))
            }
            // Idle and completed states need nothing more.
            else -> Unit
        }
    }

    /**
     * The completed state: a permission the system answered counts as the system said; one it was
     * not asked about (granted before the request) as it stands now. A denied permission that is not
     * required is simply denied; a required one is denied with the rationale to show, or permanently
     * when the system will not ask again.
     */
    private fun completed(
        subject: PermissionSubject,
        status: PermissionSubject.StatusPermissions,
        answers: Map<String, Int>
    ): PermissionSubject.StatusPermissions {
        // With a null context, a permission the system didn't answer counts as denied.
        val context = subject.fragmentRef.get()?.context
        val granted = mutableListOf<String>()
        val notRequiredDenied = mutableListOf<String>()
        val requiredPermanentlyDenied = mutableListOf<String>()
        val requiredDeniedShowRationale = mutableListOf<String>()
        // Each requested permission lands in exactly one list, in the request's order.
        status.requested.forEach { requested ->
            val isGranted = answers[requested.name]?.let { it == PackageManager.PERMISSION_GRANTED }
                ?: (context != null && ContextCompat.checkSelfPermission(context, requested.name) == PackageManager.PERMISSION_GRANTED)
            // Order matters: a granted permission never reaches the rationale check, and neither
            // does a denied one that isn't required.
            when {
                isGranted -> granted += requested.name
                !requested.required -> notRequiredDenied += requested.name
                subject.shouldShowRationale(subject.fragmentRef, requested.name) -> requiredDeniedShowRationale += requested.name
                else -> requiredPermanentlyDenied += requested.name
            }
        }
        // Copied, so the requested list and the state's other fields stay as they were.
        return status.copy(
            status = PermissionSubject.PermissionStatus.COMPLETED,
            granted = granted,
            notRequiredDenied = notRequiredDenied,
            requiredPermanentlyDenied = requiredPermanentlyDenied,
            requiredDeniedShowRationale = requiredDeniedShowRationale
        )
    }

    /**
     * Kind values, set only by the constructors above.
     */
    private companion object {
        const val PERMISSION_SUBJECT = 0
        const val START_LOADING = 1
        const val CREATE_ORDER_FRAGMENT = 2
    }
}
