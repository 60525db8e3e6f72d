package com.torvifen.mc.model.mc

/**
 * A product in a list; id is the item id used to open its detail.
 */
class Product(val id: String)
