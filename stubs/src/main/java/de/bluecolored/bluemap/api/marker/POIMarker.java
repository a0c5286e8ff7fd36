// Stand-in of the BlueMap API 1.x (not the real BlueMap): a point-of-interest marker with an icon.
package de.bluecolored.bluemap.api.marker;

import com.flowpowered.math.vector.Vector2i;
import com.flowpowered.math.vector.Vector3d;
import de.bluecolored.bluemap.api.BlueMapMap;

public class POIMarker extends Marker {
    private String iconAddress;
    private Vector2i anchor;

    POIMarker(String id, BlueMapMap map, Vector3d position) { super(id, map, position); }

    public void setIcon(String iconAddress, int anchorX, int anchorY) {
        this.iconAddress = iconAddress;
        this.anchor = new Vector2i(anchorX, anchorY);
    }
}
