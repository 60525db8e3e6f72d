package com.torvifen.mc.model.mc

/**
 * A points program; id opens its detail.
 */
class PointsProgram(val id: Long)
