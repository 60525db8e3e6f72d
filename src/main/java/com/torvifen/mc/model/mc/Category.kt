/*
 * A category compared by value over its id, image URL and description; hashCode combines the same
 * three fields, so equal categories hash alike.
 */
package com.torvifen.mc.model.mc

class Category(val id: String, val imageUrl: String?, val description: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // A null other has a null class, so it returns false here.
        if (other?.javaClass != Category::class.java) {
            return false
        }

        other as Category
        if (other.id != this.id) return false
        if (other.imageUrl != this.imageUrl) return false
        if (other.description != this.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + id.hashCode()
        // A null image URL contributes 0 to the hash.
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        return result
    }
}
