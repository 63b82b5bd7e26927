package unnamed;

import java.util.ArrayList;

/** The faces found in a photo, in the order the engine found them. */
public class FaceRegionList extends ArrayList<FaceRegion> {
}
