package com.torvifen.mc.model.mc

/**
 * Result of a notification subscription update. Callers only use it as a completion signal and
 * read nothing from it.
 */
class NotificationSubscriptions
