/*
 * Checks, for every fixed collage type and every photo count from 1 to 9, that the manager offers
 * at least one template. Each offered template, and the type's default, must have exactly that
 * many frames. Ten photos must get no templates, and COMPOSE_11 and COMPOSE_43 must hold equally
 * many templates in all.
 */
package com.calmedex.service.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calmedex.model.res.collage.TPhotoComposeInfo;
import com.calmedex.service.collage.FixComposeResourceManager.FixComposeType;
import com.calmedex.view.compose2.ComposePhotosDefaultData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FixComposeResourceManagerTest {

    @Test
    public void offersForEachPhotoCountOnlyTheTemplatesWithThatManyFrames() {
        FixComposeResourceManager manager = new FixComposeResourceManager();
        for (FixComposeType type : FixComposeType.values()) {
            for (int count = 1; count <= 9; count++) {
                List<TPhotoComposeInfo> items = manager.itemsOfPhotoNumber(type, count);
                // The failure message names the type and count whose list came back empty.
                assertFalse(type + " " + count, items.isEmpty());
                for (TPhotoComposeInfo item : items) {
                    assertEquals(count, item.getPhotoFrameArray().size());
                }
                assertEquals(count, ComposePhotosDefaultData.getDefaultComposeInfo(type, count).getPhotoFrameArray().size());
            }
            assertTrue(manager.itemsOfPhotoNumber(type, 10).isEmpty());
        }
        assertEquals(manager.allItems(FixComposeType.COMPOSE_11).size(), manager.allItems(FixComposeType.COMPOSE_43).size());
    }
}
