package com.torvifen.mc.common

import com.torvifen.mc.model.result.McException

/**
 * The value of a field the app cannot do without; a missing one throws [McException.NullField]
 * naming [fieldName].
 */
fun <T> T?.requiredField(fieldName: String): T = this ?: throw McException.NullField(fieldName)
