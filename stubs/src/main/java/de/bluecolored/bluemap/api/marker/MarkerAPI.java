// Stand-in of the BlueMap API 1.x (not the real BlueMap): keeps the marker sets.
package de.bluecolored.bluemap.api.marker;

import java.util.*;

public class MarkerAPI {
    private final Map<String, MarkerSet> sets = new LinkedHashMap<>();

    /** The set with this id, made if there is none. */
    public MarkerSet createMarkerSet(String id) { return sets.computeIfAbsent(id, MarkerSet::new); }

    /** BlueMap writes the markers for its web view; here they stay in memory. */
    public void save() {}
}
