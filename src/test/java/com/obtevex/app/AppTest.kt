package com.obtevex.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val repository = DictionaryRepository(RuntimeEnvironment.getApplication())

    @Test
    fun repositoryGroupsRowsInFirstAppearanceOrder() {
        val greetings = listOf(WordItem("안녕하세요", "नमस्ते", "annyeonghaseyo"), WordItem("감사합니다", "धन्यवाद"))
        val numbers = listOf(WordItem("하나", "एक", "hana"), WordItem("둘", "दुई"))
        assertEquals(listOf(Category(0, "인사", greetings), Category(1, "숫자", numbers)), repository.getCategories())
    }
}
