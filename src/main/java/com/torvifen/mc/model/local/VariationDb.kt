package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torvifen.mc.model.mc.McVariationType
import java.math.BigDecimal

/**
 * One row per variation type, since the type is the key; a null variation means none is set for
 * that type.
 */
@Entity(tableName = "variations")
data class VariationDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "type")
    val type: McVariationType,
    @ColumnInfo(name = "variation")
    val variation: BigDecimal?
)
