package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A locally stored sales point; id is the server's sales point id, not generated here.
 */
@Entity(tableName = "sales_points")
data class SalesPointCompleteDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    val id: Long
)
