package com.teltavel.rsmc

import java.nio.file.Files
import standin.Loader

/** The mod started once per test run, as the host starts it, with a server, its overworld and one player. */
object TestGame {
    val loader: Loader by lazy { Loader.start() }
    val server: Loader.Server by lazy { loader.startServer(Files.createTempDirectory("rsmc-test").toFile()) }
    val player get() = server.player

    /** Runs a command as the player typed it, and returns the messages it sent back. */
    fun chat(line: String): List<String> {
        val seen = player.messages.size
        server.chat(line)
        return player.messages.drop(seen).map { it.string }
    }
}
