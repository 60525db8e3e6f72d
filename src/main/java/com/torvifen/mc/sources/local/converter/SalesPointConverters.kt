package com.torvifen.mc.sources.local.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.TableQr

/**
 * The list columns of SalesPointCompleteDb: delivery modes as their names joined by commas, tables
 * as a JSON array.
 */
class SalesPointConverters {

    /**
     * Enum names are stored, not ordinals. Two modes are stored as their names with one comma
     * between them. An empty list reads back as empty, because its one empty name matches no mode.
     */
    @TypeConverter
    fun deliveryModesToString(value: List<McDeliveryMode>): String = value.joinToString(",") { it.name }

    /** Names the app no longer knows are left out. */
    @TypeConverter
    fun stringToDeliveryModes(value: String): List<McDeliveryMode> =
        value.split(",").mapNotNull { name -> McDeliveryMode.values().firstOrNull { it.name == name } }

    @TypeConverter
    fun tablesToString(value: List<TableQr>): String = gson.toJson(value.map { Table(it.idTable, it.tableName) })

    /**
     * A stored JSON null makes fromJson return null, and orEmpty turns that into an empty list.
     */
    @TypeConverter
    fun stringToTables(value: String): List<TableQr> =
        gson.fromJson(value, Array<Table>::class.java).orEmpty().map { TableQr(it.idTable, it.tableName) }

    /**
     * This is the stored JSON shape. Renaming its fields changes the keys, and rows already
     * written would then read as null.
     */
    private class Table(val idTable: String, val tableName: String)

    private companion object {
        val gson = Gson()
    }
}
