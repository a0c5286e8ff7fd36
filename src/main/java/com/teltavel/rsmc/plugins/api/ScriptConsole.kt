/*
 * Forwards script output to a log4j logger at the level named by each method.
 */
package com.teltavel.rsmc.plugins.api

import org.apache.logging.log4j.Logger

/**
 * The console object scripts receive.
 */
class ScriptConsole(private val logger: Logger) {
    /**
     * log is an alias of info, and a null message prints as "null".
     */
    fun log(message: Any?) = logger.info(message.toString())
    fun info(message: Any?) = logger.info(message.toString())
    fun warn(message: Any?) = logger.warn(message.toString())
    fun error(message: Any?) = logger.error(message.toString())
}
