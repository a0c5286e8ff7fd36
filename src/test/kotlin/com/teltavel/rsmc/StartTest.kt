package com.teltavel.rsmc

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import standin.Loader

class StartTest {
    @Test
    fun `the loader finds and constructs the mod's start class`() {
        val loader = Loader.start()
        assertTrue(loader.mod is RSMC)
    }
}
