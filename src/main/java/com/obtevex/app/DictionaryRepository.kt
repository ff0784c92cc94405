/*
 * Loads the bundled 3000.json asset once, parses it as a flat list of word entries, groups them by
 * category name and keeps the result in memory for later calls.
 */
package com.obtevex.app

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader

class DictionaryRepository(private val context: Context) {
    private var cachedCategories: List<Category>? = null

    @Throws(IOException::class)
    fun getCategories(): List<Category> {
        // Later calls return the cached list without opening the asset again.
        if (cachedCategories != null) return cachedCategories!!

        val inputStream = context.assets.open("3000.json")
        val reader = InputStreamReader(inputStream, "UTF-8")
        
        val listType = object : TypeToken<List<FlatWord>>() {}.type
        val flatWords: List<FlatWord> = Gson().fromJson(reader, listType)
        reader.close()
        inputStream.close()

        // Group by category
        val groups = flatWords.groupBy { it.category }
        
        // Ids follow groupBy's order, which is each category's first appearance; entries tagged B,
        // A, B give B id 0 and A id 1.
        val categories = groups.entries.mapIndexed { index, entry ->
            Category(
                id = index,
                name = entry.key,
                words = entry.value.map { WordItem(it.word, it.meaning, it.pronunciation) }
            )
        }
        
        cachedCategories = categories
        return categories
    }
}
