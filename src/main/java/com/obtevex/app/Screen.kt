/*
 * The screens the view model can show; CategoryDetail carries the chosen category.
 */
package com.obtevex.app

sealed class Screen {
    object Home : Screen()
    data class CategoryDetail(val category: Category) : Screen()
    object Settings : Screen()
}
