package com.torvifen.mc.model.mc

/**
 * Content of a table's QR code, read from JSON.
 */
class TableQr(
    val idTable: String,
    val tableName: String
)
