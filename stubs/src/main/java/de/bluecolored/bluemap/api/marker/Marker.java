// Stand-in of the BlueMap API 1.x (not the real BlueMap): a marker at a position on a map.
package de.bluecolored.bluemap.api.marker;

import com.flowpowered.math.vector.Vector3d;
import de.bluecolored.bluemap.api.BlueMapMap;

public class Marker {
    private final String id;
    private final BlueMapMap map;
    private final Vector3d position;
    private String label;

    Marker(String id, BlueMapMap map, Vector3d position) {
        this.id = id;
        this.map = map;
        this.position = position;
        this.label = id;
    }

    public String getId() { return id; }
    public BlueMapMap getMap() { return map; }
    public Vector3d getPosition() { return position; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
