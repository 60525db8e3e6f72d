package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The signed-in customer's fidelity identifier, the one orders are created for. The table holds
 * at most one row.
 */
@Entity(tableName = "fidelity_identifiers")
data class FidelityIdentifierDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id_fidelity_identifier")
    val idFidelityIdentifier: Long
)
