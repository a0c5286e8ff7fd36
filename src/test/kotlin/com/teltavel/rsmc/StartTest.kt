package com.teltavel.rsmc

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StartTest {
    @Test
    fun `the loader constructs the start class and a typed command of the mod runs`() {
        assertTrue(TestGame.loader.mod is RSMC)
        assertEquals(listOf("Coins set to 150"), TestGame.chat("rsmcsetcoins 150"))
    }
}
