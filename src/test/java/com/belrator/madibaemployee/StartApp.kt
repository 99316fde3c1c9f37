package com.belrator.madibaemployee

import org.junit.Test

/**
 * The README's start command: starts the backend stand-in, then the app from its launcher under
 * Robolectric, and prints the screen it reaches with the text shown on it.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        println("Backend stand-in: ${server.baseUrl()}")
        val screen = startApp()
        println("Screen: ${screen.javaClass.simpleName}")
        println(shownText(screen.window.decorView).lines().filter { it.isNotBlank() }.joinToString("\n") { "  $it" })
    }
}
