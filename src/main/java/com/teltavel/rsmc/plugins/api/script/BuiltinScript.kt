package com.teltavel.rsmc.plugins.api.script

/**
 * Marks a [BaseScript] class that plugins reach as "builtin/<SimpleName>".
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BuiltinScript
