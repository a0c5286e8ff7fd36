package com.teltavel.rsmc.plugins.api.json

/**
 * A script reference: an entry name (or "builtin/<Class>") and the properties it is built with.
 */
class ScriptDef(val path: String, val properties: Map<String, Any?>?)
