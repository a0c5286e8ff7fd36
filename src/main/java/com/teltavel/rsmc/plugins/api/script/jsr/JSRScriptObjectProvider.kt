/*
 * Collects plugin entries of one type and stores each source wrapped in a generated `generate`
 * function. On request, it evaluates that source on a single shared Nashorn engine and calls
 * `generate` to get an object holding the script's functions. The generic `get` wraps that object
 * in a JSRInvocableScript for a caller-supplied wrapper, while `getModule` returns the raw object.
 * A name must first be registered through `accept` before it can be loaded, and `clear` drops
 * every stored source.
 */
package com.teltavel.rsmc.plugins.api.script.jsr

import com.teltavel.rsmc.plugins.api.PluginEntry
import com.teltavel.rsmc.plugins.api.PluginManager
import com.teltavel.rsmc.plugins.api.script.BaseScript
import com.teltavel.rsmc.plugins.api.script.InvocableScript
import com.teltavel.rsmc.plugins.api.script.ScriptProvider
import java.util.HashMap
import java.util.function.BiFunction
import java.util.regex.Pattern
import javax.script.Invocable
import javax.script.ScriptEngine
import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory
import org.openjdk.nashorn.api.scripting.ScriptObjectMirror

class JSRScriptObjectProvider(
    private val target: String,
    private val manager: PluginManager
): ScriptProvider {
    /**
     * One engine serves every script, so its global `generate` is replaced whenever another source
     * is evaluated.
     */
    private val sharedEngine: ScriptEngine? = NashornScriptEngineFactory().scriptEngine
    /**
     * Maps entry name to wrapped source, and a later entry with the same name replaces the earlier
     * one.
     */
    private val scriptCodes = HashMap<String, String>()

    override fun clear() {
        scriptCodes.clear()
    }

    override fun accept(source: PluginEntry): Boolean {
        // Entries of any other type are not stored and are reported as not accepted.
        if(source.type != target) return false

        scriptCodes[source.name] = wrapSourceCode(source.content)

        return true
    }

    override fun getModule(path: String, properties: Map<String, Any?>): ScriptObjectMirror? {
        return get(path, properties)
    }

    override fun <T: BaseScript> get(
        path: String,
        properties: Map<String, Any?>,
        wrapper: (InvocableScript) -> T?
    ): T? {
        val invocable = sharedEngine as? Invocable ?: return null
        // With no wrapper argument this resolves to the private overload rather than recursing,
        // and toMap() hands the script a copy of the properties.
        val scriptObject = get(path, properties.toMap()) ?: return null

        val invocableScript = JSRInvocableScript(invocable, scriptObject)

        return wrapper(invocableScript)
    }

    /**
     * Evaluates the wrapped source registered under [name] and calls its generated
     * `generate` function, returning the object holding the script's functions.
     */
    private fun get(name: String, properties: Map<String, Any?>): ScriptObjectMirror? {
        val engine = sharedEngine ?: run {
            println("engine is null?")
            return null
        }

        val source = scriptCodes[name] ?: run {
            println("source is null for $name")
            return null
        }

        // Evaluating right before the call redefines `generate` from this source, overwriting
        // whatever the previous load left on the shared engine.
        engine.eval(source)

        val invocable = engine as? Invocable ?: return null

        return try {
            // Arguments follow the generated signature (properties, console, sharedProperties,
            // loadModule), with loadModule bridged as a BiFunction the script can call with a path
            // and a map.
            invocable.invokeFunction(
                "generate",
                properties,
                manager.sharedScope.console,
                manager.sharedScope.properties,
                BiFunction { modulePath: String, moduleProperties: Map<*, *> ->
                    @Suppress("UNCHECKED_CAST") manager.loadModule(modulePath, moduleProperties as Map<String, Any?>)
                },
            )
        } catch (e: Exception) {
            manager.logger.error("error in $name")
            e.printStackTrace()
            null
        } as? ScriptObjectMirror
    }

    companion object {
        /**
         * Captures names declared as `function name` in group 1 or as `var name = function` in
         * group 2.
         */
        private val functionPattern = Pattern.compile("function\\s+(\\w+)|var\\s+(\\w+)\\s*=\\s*function")

        private fun findFunctions(source: String): List<String?> {
            val out = mutableListOf<String>()
            val matcher = functionPattern.matcher(source)
            while (matcher.find()) {
                val name = matcher.group(1) ?: matcher.group(2)
                out.add(name)
            }
            return out
        }

        // Wraps the script in a generate function that returns an object exposing every declared function.
        private fun wrapSourceCode(code: String): String {
            val targetFunctions = findFunctions(code)
            // For a source declaring `function onLoad` and `var tick = function`, this yields
            // `return { onLoad: onLoad, tick: tick }`.
            val returnObject = "return { " + targetFunctions.joinToString(", ") { "$it: $it" } + " }"

            // The script becomes the body of `generate`, so its declarations are locals captured
            // by the returned object and the four parameters are in scope for it.
            return "function generate(properties, console, sharedProperties, loadModule) {\n" +
                    code +
                    "\n" + returnObject + "\n" +
                    "}"
        }
    }
}
