package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvifen.mc.model.mc.McPrepaymentType

/**
 * An order the customer has paid whose payment the backend was not told of: what
 * McOrderNetworkSource.putOrderPayed needs to report it again. One row per order.
 */
@Entity(tableName = "pending_orders_payed")
data class OrderDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "order_id")
    val orderId: String,
    @ColumnInfo(name = "sales_point_id")
    val salesPointId: Long,
    @ColumnInfo(name = "prepayment_type")
    val prepaymentType: McPrepaymentType
)
