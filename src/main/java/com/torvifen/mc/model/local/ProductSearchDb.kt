package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product search text; being the key, each text is stored once, with the time (epoch millis) it
 * was last searched.
 */
@Entity(tableName = "product_searches")
data class ProductSearchDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "text")
    val text: String,
    @ColumnInfo(name = "searched_at")
    val searchedAt: Long
)
