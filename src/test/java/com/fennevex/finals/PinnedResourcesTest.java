/*
 * Checks that fixed integer literals still resolve to resources of the expected kind in the built
 * app: an id, a layout animation, three animations, two layouts, a string and a drawable.
 */
package com.fennevex.finals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {
    @Test
    public void pinnedNumbersNameTheCoolerResources() {
        Application app = RuntimeEnvironment.getApplication();
        // The literal must equal the generated R.id.tilte_bar, so renumbered resources fail here
        // first.
        assertEquals(2131296702, R.id.tilte_bar);
        assertNotNull(AnimationUtils.loadLayoutAnimation(app, 2130771995));
        for (int anim : new int[] {2130771998, 2130771999, 2130772000}) {
            assertNotNull(AnimationUtils.loadAnimation(app, anim));
        }
        assertNotNull(LayoutInflater.from(app).inflate(2131492900, null));
        assertNotNull(LayoutInflater.from(app).inflate(2131492901, null));
        // Besides existing, this string must read exactly CPU Cooler.
        assertEquals("CPU Cooler", app.getString(2131624033));
        assertNotNull(app.getDrawable(2131230817));
    }
}
