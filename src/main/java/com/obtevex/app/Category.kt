/*
 * A named group of words; the repository sets id from the group's order.
 */
package com.obtevex.app

data class Category(
    val id: Int,
    val name: String,
    val words: List<WordItem>
)
