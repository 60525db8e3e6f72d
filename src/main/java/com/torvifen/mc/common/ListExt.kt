package com.torvifen.mc.common

/**
 * Every ordering of the list's elements; an empty list has one ordering, the empty one.
 */
fun <T> List<T>.permute(): List<List<T>> =
    if (size <= 1) listOf(this)
    else indices.flatMap { i -> (take(i) + drop(i + 1)).permute().map { listOf(this[i]) + it } }
