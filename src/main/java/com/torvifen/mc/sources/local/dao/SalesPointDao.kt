package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torvifen.mc.model.local.SalesPointCompleteDb
import io.reactivex.Observable

@Dao
interface SalesPointDao {

    @Query("SELECT * FROM sales_points ORDER BY position ASC")
    fun getSalesPointsObservable(): Observable<List<SalesPointCompleteDb>>

    /**
     * LIMIT 1 inside a list: this emits an empty list while no sales point is chosen.
     */
    @Query("SELECT * FROM sales_points WHERE buy_from = 1 ORDER BY position ASC LIMIT 1")
    fun getBuyFromSalesPointsObservable(): Observable<List<SalesPointCompleteDb>>

    @Query("SELECT id_sales_point FROM sales_points WHERE buy_from = 1 LIMIT 1")
    fun getBuyFromSalesPointIdsObservable(): Observable<List<Long>>

    @Query("SELECT id_sales_point FROM sales_points WHERE buy_from = 1 LIMIT 1")
    fun getBuyFromSalesPointIds(): List<Long>

    @Query("SELECT id_fidelity_sales_point FROM sales_points WHERE notify_from = 1")
    fun getNotifyFromFidelitySalesPointIds(): List<Long>

    @Query("DELETE FROM sales_points")
    fun clearSalesPoints()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSalesPoints(salesPoints: List<SalesPointCompleteDb>)

    /** Only rows the customer can buy from are marked; with no such row none is. */
    @Query("UPDATE sales_points SET buy_from = (id_sales_point = :buyFromSalesPointId AND can_buy_from = 1)")
    fun updateBuyFrom(buyFromSalesPointId: Long)

    /**
     * An empty list clears every notify-from mark.
     */
    @Query("UPDATE sales_points SET notify_from = (id_fidelity_sales_point IN (:notifyFromFidelitySalesPointIds))")
    fun updateNotifyFrom(notifyFromFidelitySalesPointIds: List<Long>)

    /**
     * This unmarks every row but deletes none.
     */
    @Query("UPDATE sales_points SET buy_from = 0, notify_from = 0")
    fun clearChoices()

    /**
     * The given rows become the sales points; the customer's choices carry over to the rows that
     * keep their ids (the buy-from one only while it can still be bought from).
     */
    @Transaction
    fun replaceSalesPoints(salesPoints: List<SalesPointCompleteDb>) {
        // The choices are read before the delete, because clearing the rows removes their marks
        // with them.
        val buyFrom = getBuyFromSalesPointIds().firstOrNull()
        val notifyFrom = getNotifyFromFidelitySalesPointIds().toSet()
        clearSalesPoints()
        // A kept buy-from id whose new row has canBuyFrom false loses its mark. For example,
        // stored id 7 arriving unbuyable leaves no row marked.
        insertSalesPoints(salesPoints.map {
            it.copy(
                buyFrom = it.canBuyFrom && it.idSalesPoint == buyFrom,
                notifyFrom = it.idFidelitySalesPoint in notifyFrom
            )
        })
    }

    /**
     * buyFromSalesPointId null leaves the buy-from choice as it is; the notify-from ones become
     * exactly the given fidelity sales points.
     */
    @Transaction
    fun updateChoices(buyFromSalesPointId: Long?, notifyFromFidelitySalesPointIds: List<Long>) {
        // A null id skips the update, so the current buy-from row keeps its mark while the
        // notify-from marks still change.
        buyFromSalesPointId?.let { updateBuyFrom(it) }
        updateNotifyFrom(notifyFromFidelitySalesPointIds)
    }
}
