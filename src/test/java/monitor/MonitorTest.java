/*
 * Checks MonitorGroup nesting: a child started alone and again through startAll stays running
 * after stopAll and ends on its own stop, and detach frees the child and zeroes the group's
 * handle.
 */
package monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MonitorTest {

    @Test
    public void groupStartsNestedChildrenAndOnlyTheOutermostStopEndsARun() {
        MonitorGroup group = new MonitorGroup(7);
        Monitor child = new Monitor();
        group.addChild(child);
        child.start();
        group.startAll();
        group.stopAll();
        // The child's own start is still open, so stopAll does not end its run.
        assertNotEquals(0, child.runStart);
        child.stop();
        assertEquals(0, child.runStart);
        group.detach();
        assertNull(child.getParent());
        assertEquals(0, group.getHandle());
    }
}
