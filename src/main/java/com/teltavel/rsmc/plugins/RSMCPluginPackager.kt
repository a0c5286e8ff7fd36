package com.teltavel.rsmc.plugins

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs each plugin kept as a plain folder into "<folder>.zip" beside it, so plugins can be edited
 * unpacked; an existing zip of that name is replaced.
 */
object RSMCPluginPackager {
    fun pack(pluginFolder: File) {
        pluginFolder.listFiles(File::isDirectory)?.forEach { dir ->
            ZipOutputStream(File(pluginFolder, dir.name + ".zip").outputStream()).use { zip ->
                dir.walkTopDown().filter(File::isFile).forEach { file ->
                    zip.putNextEntry(ZipEntry(file.relativeTo(dir).invariantSeparatorsPath))
                    file.inputStream().use { it.copyTo(zip) }
                    zip.closeEntry()
                }
            }
        }
    }
}
