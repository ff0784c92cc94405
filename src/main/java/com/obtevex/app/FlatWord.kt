/*
 * One entry as parsed from the asset JSON, naming its category on each word.
 */
package com.obtevex.app

data class FlatWord(
    val category: String,
    val word: String,
    val meaning: String,
    val pronunciation: String? = null
)
