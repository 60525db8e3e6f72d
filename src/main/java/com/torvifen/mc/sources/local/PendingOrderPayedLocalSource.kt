package com.torvifen.mc.sources.local

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import com.torvifen.mc.model.local.OrderDb
import com.torvifen.mc.model.mc.McPrepaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Orders the customer has paid whose payment the backend was not told of, kept until reporting it
 * again (McOrderNetworkSource.putOrderPayed) succeeds.
 */
@Reusable
class PendingOrderPayedLocalSource @Inject constructor(database: AppDatabase) {

    private val pendingOrderPayedDao = database.pendingOrderPayedDao

    /**
     * Storing an order that is already pending replaces its row because the DAO inserts with
     * REPLACE. Reporting twice still leaves one entry.
     */
    fun insertPendingOrderPayed(salesPointId: Long, orderId: String, prepaymentType: McPrepaymentType): Observable<McResult<Unit>> =
        fromCallableResult { pendingOrderPayedDao.insert(OrderDb(orderId, salesPointId, prepaymentType)) }

    /** One read: the pending payment of the order; empty when there is none. */
    fun getPendingOrderPayed(orderId: String): Observable<McResult<Nullable<OrderDb>>> =
        fromCallableResult { Nullable(pendingOrderPayedDao.getPendingOrderPayed(orderId)) }

    /** Live: every pending payment. */
    fun getPendingOrdersPayed(): Observable<McResult<List<OrderDb>>> =
        pendingOrderPayedDao.getPendingOrdersPayedObservable().mapToResult { it }

    /**
     * Call this only once the report has succeeded. Deleting an order that is not pending changes
     * nothing.
     */
    fun deletePendingOrderPayed(orderId: String): Observable<McResult<Unit>> =
        fromCallableResult { pendingOrderPayedDao.delete(orderId) }
}
