package com.torvifen.mc.model.mc

/**
 * Where the app goes after an authentication step: the sales point choice or the main screen.
 */
enum class AuthState {
    SALES_POINTS,
    MAIN
}
