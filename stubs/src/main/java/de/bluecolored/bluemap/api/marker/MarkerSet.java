// Stand-in of the BlueMap API 1.x (not the real BlueMap): a toggleable group of markers.
package de.bluecolored.bluemap.api.marker;

import com.flowpowered.math.vector.Vector3d;
import de.bluecolored.bluemap.api.BlueMapMap;
import java.util.*;

public class MarkerSet {
    private final String id;
    private String label;
    private boolean toggleable = true, defaultHidden;
    private final Map<String, Marker> markers = new LinkedHashMap<>();

    MarkerSet(String id) {
        this.id = id;
        this.label = id;
    }

    public String getId() { return id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public boolean isToggleable() { return toggleable; }
    public void setToggleable(boolean toggleable) { this.toggleable = toggleable; }
    public boolean isDefaultHidden() { return defaultHidden; }
    public void setDefaultHidden(boolean defaultHidden) { this.defaultHidden = defaultHidden; }

    /** A copy, so markers may be removed while going through it. */
    public Collection<Marker> getMarkers() { return List.copyOf(markers.values()); }

    /**
     * Only point-of-interest markers can be made here; BlueMap's marker set also makes shape and
     * line markers.
     */
    public POIMarker createPOIMarker(String id, BlueMapMap map, Vector3d position) {
        POIMarker marker = new POIMarker(id, map, position);
        markers.put(id, marker);
        return marker;
    }

    public boolean removeMarker(Marker marker) { return markers.remove(marker.getId(), marker); }
}
