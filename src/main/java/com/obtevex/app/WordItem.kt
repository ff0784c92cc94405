/*
 * A display word; the repository fills korean from word and nepali from meaning.
 */
package com.obtevex.app

data class WordItem(
    val korean: String,
    val nepali: String,
    val pronunciation: String? = null
)
