/*
 * Robolectric tests covering three things: how the repository groups rows into categories, a full
 * navigation walk through MainActivity, and that the factory rejects foreign view-model classes.
 * The walk test polls until the home list fills. After each action it idles the main looper so the
 * combined flow's emission redraws the screen before the asserts read it.
 */
package com.obtevex.app

import android.os.Looper
import android.widget.ImageView
import android.widget.ListView
import androidx.lifecycle.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val repository = DictionaryRepository(RuntimeEnvironment.getApplication())

    @Test
    fun repositoryGroupsRowsInFirstAppearanceOrder() {
        // The second word has no pronunciation, which checks that the optional field stays null.
        val greetings = listOf(WordItem("안녕하세요", "नमस्ते", "annyeonghaseyo"), WordItem("감사합니다", "धन्यवाद"))
        val numbers = listOf(WordItem("하나", "एक", "hana"), WordItem("둘", "दुई"))
        // Ids 0 and 1 follow the order in which each category first appears.
        assertEquals(listOf(Category(0, "인사", greetings), Category(1, "숫자", numbers)), repository.getCategories())
    }

    @Test
    fun mainActivityWalksHomeCategorySettingsAndBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun view() = shadowOf(activity).contentView
        // Copies the adapter's rows into a List so they can be compared with assertEquals.
        fun rows() = (view() as ListView).adapter.run { List(count) { getItem(it) } }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        // Waits at most about 500 × 10 ms = 5 s for the first emission, idling the looper on each
        // pass so queued work runs.
        repeat(500) { if (rows().isEmpty()) Thread.sleep(10).also { idle() } }
        val home = listOf("인사", "숫자")
        assertEquals(home, rows())

        (view() as ListView).performItemClick(null, 1, 0)
        idle()
        assertEquals("숫자", activity.title)
        // 둘 has no pronunciation, so its row is only two lines.
        assertEquals(listOf("하나\nhana\nएक", "둘\nदुई"), rows())

        activity.onBackPressed()
        idle()
        assertEquals(home, rows())
        val menu = shadowOf(activity).optionsMenu
        assertEquals("Settings", menu.getItem(0).title)
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        idle()
        assertEquals(R.mipmap.ic_launcher, shadowOf((view() as ImageView).drawable).createdFromResId)

        // The first back leaves Settings for Home. The second has nothing left to pop, so the
        // activity finishes.
        activity.onBackPressed()
        idle()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun factoryRefusesOtherViewModels() {
        // A local subclass that is not MainViewModel, so the factory must refuse it.
        class Other : ViewModel()
        assertThrows(IllegalArgumentException::class.java) { MainViewModelFactory(repository).create(Other::class.java) }
    }
}
