/*
 * Holds a plugin's file entries, loaded from a zip archive or from the gzip byte form that
 * toByteArray writes and fromByteArray reads. On construction, the entry named by the manager's
 * info file name is parsed with Gson for the plugin's name and dependencies. Each config type's
 * taken entries are parsed into containers. Entries whose type matches no config type name are
 * exposed as scripts, and sorted orders plugins through Toposort by name and dependencies.
 */
package com.teltavel.rsmc.plugins.api

import com.google.gson.JsonSyntaxException
import com.teltavel.rsmc.plugins.api.json.PluginContainer
import com.teltavel.rsmc.util.Toposort
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.charset.Charset
import java.util.Collections
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import org.apache.commons.io.IOUtils

class Plugin(
    private val zipName: String,
    private val entries: Collection<PluginEntry>,
    manager: PluginManager
) {
    
    
    private val jsonTypes: List<String> = manager.options.configTypes.map { it.name }
    
    /**
     * Only the first entry with the info file name counts; without one, name falls back to zipName
     * and dependencies stay empty.
     */
    private val pluginInfo: PluginInfo? = entries.firstOrNull { it.fileName == manager.options.infoFileName }
        ?.let { manager.gson.fromJson(it.content, PluginInfo::class.java) }
    
    val name: String = pluginInfo?.name ?: zipName
    private val dependencies: Array<String> = pluginInfo?.dependencies ?: emptyArray()
    
    /**
     * name is declared above, so it is already set for the warning; entries that fail to parse are
     * logged and dropped, so containers can hold fewer items than were taken.
     */
    val containers = manager.options.configTypes.flatMap { it.take(entries) }.mapNotNull {
        try {
            manager.gson.fromJson(it, PluginContainer::class.java)
        } catch (e: JsonSyntaxException) {
            manager.logger.warn("Caught error in ${this.name}")
            e.printStackTrace()
            null
        }
    }
    
    fun getSize(): Int = entries.size
    
    fun isEmpty(): Boolean = entries.isEmpty()
    
    /**
     * Recomputed on each access.
     */
    val scripts: List<PluginEntry> get() {
        return entries.filterNot { it.type in jsonTypes }
    }
    
    /**
     * use closes the stream before the buffer is read, which finishes the gzip output; without
     * that the bytes would be incomplete.
     */
    fun toByteArray(): ByteArray {
        val byteStream = ByteArrayOutputStream()
        
        DataOutputStream(GZIPOutputStream(byteStream)).use {
            it.writeUTF(zipName)
            it.writeInt(getSize())
            entries.forEach { entry ->
                it.writeUTF(entry.fileName)
                it.writeUTF(entry.content)
            }
        }
        return byteStream.toByteArray()
    }
    
    companion object {
        /**
         * Fields are read in the order toByteArray wrote them: name, count, then a file name and
         * content pair per entry.
         */
        fun fromByteArray(bytes: ByteArray, manager: PluginManager): Plugin {
            return DataInputStream(GZIPInputStream(ByteArrayInputStream(bytes))).use {
                val name = it.readUTF()
                val size = it.readInt()
                
                val entries = mutableListOf<PluginEntry>()
                
                // Arguments evaluate left to right, so the first readUTF becomes the file name and
                // the second the content.
                repeat(size) { _ ->
                    entries += PluginEntry(it.readUTF(), it.readUTF())
                }
                
                Plugin(name, entries, manager)
            }
        }
        
        fun fromFile(file: File, manager: PluginManager): Plugin {
            val zip = ZipFile(file)
            // ZipFile.name is the path the archive was opened with, used as the fallback plugin
            // name.
            val name = zip.name
            
            // Every entry is read before close, which runs even when a read fails; directories are
            // skipped.
            val entries: List<PluginEntry> = zip.use {
                Collections.list(zip.entries())
                    .filterNot { it.isDirectory }
                    .map { PluginEntry(it.name, getContents(it, zip)) }
            }
            
            return Plugin(name, entries, manager)
        }
        
        private fun getContents(entry: ZipEntry, zip: ZipFile): String {
            zip.getInputStream(entry).use {
                return IOUtils.toString(it, Charset.defaultCharset())
            }
        }
        
        /**
         * The comparator gives 1 when b lists a as a dependency, -1 when a lists b, and 0
         * otherwise; so if b depends on a plugin named core and a is core, compare(a, b) is 1.
         */
        fun sorted(plugins: Collection<Plugin>): List<Plugin> {
            return Toposort.sort(plugins, Plugin::name, Plugin::dependencies) { a, b ->
                when {
                    b.dependencies.contains(a.name) -> 1
                    a.dependencies.contains(b.name) -> -1
                    else -> 0
                }
            }
        }
    }
    
}
