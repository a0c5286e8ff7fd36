// Stand-in of the BlueMap API 1.x (not the real BlueMap): the API a running BlueMap offers; it keeps what it is given.
package de.bluecolored.bluemap.api;

import de.bluecolored.bluemap.api.marker.MarkerAPI;
import java.awt.image.BufferedImage;
import java.util.*;
import java.util.function.Consumer;

public class BlueMapAPI {
    private static final List<Consumer<BlueMapAPI>> enableListeners = new ArrayList<>();
    private static BlueMapAPI instance;

    private final Collection<BlueMapMap> maps;
    private final MarkerAPI markerAPI = new MarkerAPI();
    private final Map<String, BufferedImage> images = new LinkedHashMap<>();

    public BlueMapAPI(Collection<BlueMapMap> maps) { this.maps = List.copyOf(maps); }

    /** Runs the listener now if BlueMap is enabled, and each time it enables. */
    public static synchronized void onEnable(Consumer<BlueMapAPI> listener) {
        enableListeners.add(listener);
        if (instance != null) listener.accept(instance);
    }

    /** Called by BlueMap when it has loaded: the API is enabled and every listener runs. */
    public static synchronized void registerInstance(BlueMapAPI api) {
        instance = api;
        enableListeners.forEach(l -> l.accept(api));
    }

    public MarkerAPI getMarkerAPI() { return markerAPI; }

    public Collection<BlueMapMap> getMaps() { return maps; }

    /** Keeps the image under the path and returns the address it is served at. */
    public String createImage(BufferedImage image, String path) {
        images.put(path + ".png", image);
        return path + ".png";
    }
}
