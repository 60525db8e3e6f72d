package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.TableQr
import com.torvifen.mc.sources.local.converter.SalesPointConverters
import java.math.BigDecimal

/**
 * A sales point of the chain as the configuration gives it: one row per fidelity sales point
 * (FiSalesPoint), with the mobile commerce settings of its idSalesPoint (McSalesPoint) when there
 * are any, in the configuration's order (position). Several rows may share an idSalesPoint.
 *
 * canBuyFrom says whether the customer may choose it to buy from (see ConfigurationLocalSource);
 * buyFrom and notifyFrom are the customer's choices: the sales point bought from (its rows) and
 * the fidelity sales points notifications come from.
 */
@Entity(
    tableName = "sales_points",
    indices = [Index(value = ["id_sales_point"], name = "idx_sales_points_sales_point")]
)
/**
 * SQLite has no column type for BigDecimal or a list, so those fields go through
 * SalesPointConverters. The key is idFidelitySalesPoint, not idSalesPoint, which is why several
 * rows may share one idSalesPoint; the index on id_sales_point is not unique and serves lookups by
 * it. buyFrom and notifyFrom default to false, so a row built from the configuration alone starts
 * with none of the customer's choices.
 */
@TypeConverters(SalesPointConverters::class)
data class SalesPointCompleteDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id_fidelity_sales_point") val idFidelitySalesPoint: Long,
    @ColumnInfo(name = "id_sales_point") val idSalesPoint: Long,
    @ColumnInfo(name = "position") val position: Int,

    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "address") val address: String,
    @ColumnInfo(name = "city") val city: String,
    @ColumnInfo(name = "phone") val phone: String?,
    @ColumnInfo(name = "email") val email: String?,
    @ColumnInfo(name = "latitude") val latitude: BigDecimal?,
    @ColumnInfo(name = "longitude") val longitude: BigDecimal?,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "opening_time") val openingTime: String?,
    @ColumnInfo(name = "closing_time") val closingTime: String?,

    @ColumnInfo(name = "license_type") val licenseType: LicenseType,
    @ColumnInfo(name = "mobile_commerce_enabled") val mobileCommerceEnabled: Boolean,
    @ColumnInfo(name = "minimum_order_amount") val minimumOrderAmount: BigDecimal?,
    @ColumnInfo(name = "shipping_cost") val shippingCost: BigDecimal?,
    @ColumnInfo(name = "shipping_fee_threshold") val shippingFeeThreshold: BigDecimal?,
    @ColumnInfo(name = "delivery_modes") val deliveryModes: List<McDeliveryMode>,
    @ColumnInfo(name = "working_time_slot_size") val workingTimeSlotSize: Int?,
    @ColumnInfo(name = "minimum_order_processing_time") val minimumOrderProcessingTime: Int?,
    @ColumnInfo(name = "tables") val tables: List<TableQr>,

    @ColumnInfo(name = "can_buy_from") val canBuyFrom: Boolean,
    @ColumnInfo(name = "buy_from") val buyFrom: Boolean = false,
    @ColumnInfo(name = "notify_from") val notifyFrom: Boolean = false
)
