// Stand-in of the BlueMap API 1.x (not the real BlueMap): a world BlueMap renders, by its save folder.
package de.bluecolored.bluemap.api;

import java.nio.file.Path;

public class BlueMapWorld {
    private final Path saveFolder;

    public BlueMapWorld(Path saveFolder) { this.saveFolder = saveFolder; }

    public Path getSaveFolder() { return saveFolder; }
}
