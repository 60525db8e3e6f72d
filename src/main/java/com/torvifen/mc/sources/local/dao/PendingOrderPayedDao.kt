/*
 * Room access to the pending_orders_payed table, looked up by order_id: a live list of all rows, a
 * single lookup, insert and delete by order.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torvifen.mc.model.local.OrderDb
import io.reactivex.Observable

@Dao
interface PendingOrderPayedDao {

    @Query("SELECT * FROM pending_orders_payed")
    fun getPendingOrdersPayedObservable(): Observable<List<OrderDb>>

    /**
     * Null when no row matches, which PendingOrderPayedLocalSource wraps in an empty Nullable.
     */
    @Query("SELECT * FROM pending_orders_payed WHERE order_id = :orderId LIMIT 1")
    fun getPendingOrderPayed(orderId: String): OrderDb?

    /** An order stored again replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(order: OrderDb)

    /**
     * Deleting an id with no row changes nothing.
     */
    @Query("DELETE FROM pending_orders_payed WHERE order_id = :orderId")
    fun delete(orderId: String)
}
