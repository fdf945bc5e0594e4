/*
 * Drives D415Camera through open, enableStream, captureDepthFrame and close, and checks the rules
 * on call order. Calls before open and after close must throw CameraException, and a second close
 * must pass quietly. A depth frame takes its size from the depth stream, not from a colour stream
 * enabled later. Each test makes its own camera, so no state is shared between tests.
 */
package com.renvorio.lib.d415;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class D415CameraTest {

    @Test
    public void capturesDepthFrameOfEnabledSize() throws CameraException {
        try (D415Camera camera = new D415Camera(0)) {
            camera.open();
            camera.enableStream(StreamType.DEPTH, 848, 480, 30);
            // Wall-clock readings on both sides of the capture bound the range the frame timestamp
            // must fall in.
            long before = System.currentTimeMillis();
            DepthFrame frame = camera.captureDepthFrame();
            long after = System.currentTimeMillis();

            assertEquals(848, frame.getWidth());
            assertEquals(480, frame.getHeight());
            assertTrue(before <= frame.getTimestampMillis() && frame.getTimestampMillis() <= after);
            // The stand-in's wall: 1000 + x + 2 * y.
            assertEquals(1004, frame.getDepthAt(2, 1));
            // The centre of 848 x 480 is (424, 240): 1000 + 424 + 2 * 240 = 1904.
            assertEquals(1904, frame.getDepthAt(424, 240));
        }
    }

    @Test
    public void openWithoutCameraAtIndexIsRefused() {
        // Index 1 has no device, so open must fail with this exact message.
        CameraException e = assertThrows(CameraException.class, () -> new D415Camera(1).open());
        assertEquals("No D415 device found at index 1", e.getMessage());
    }

    @Test
    public void callsBeforeOpenAreRefused() {
        D415Camera camera = new D415Camera(0);
        assertThrows(CameraException.class,
                () -> camera.enableStream(StreamType.DEPTH, 848, 480, 30));
        assertThrows(CameraException.class, camera::captureDepthFrame);
    }

    @Test
    public void closeTwiceThenCallsAreRefused() throws CameraException {
        D415Camera camera = new D415Camera(0);
        camera.open();
        camera.close();
        // A second close must not throw, or the test fails through its throws clause.
        camera.close();
        assertThrows(CameraException.class, camera::captureDepthFrame);
    }

    @Test
    public void colorStreamKeepsDepthFrameSize() throws CameraException {
        try (D415Camera camera = new D415Camera(0)) {
            camera.open();
            camera.enableStream(StreamType.DEPTH, 640, 480, 30);
            // The colour stream is enabled after depth at another size, and the depth frame must
            // still be 640 x 480.
            camera.enableStream(StreamType.COLOR, 1920, 1080, 30);
            DepthFrame frame = camera.captureDepthFrame();
            assertEquals(640, frame.getWidth());
            assertEquals(480, frame.getHeight());
        }
    }
}
