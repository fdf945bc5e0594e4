import com.renvorio.lib.d415.CameraException;
import com.renvorio.lib.d415.D415Camera;
import com.renvorio.lib.d415.DepthFrame;
import com.renvorio.lib.d415.StreamType;

/**
 * Opens the camera at args[0], enables a depth stream of args[1] x args[2] at 30 fps, captures
 * one frame and prints the depth at its centre.
 */
public class CenterDepth {
    public static void main(String[] args) {
        // Try-with-resources closes the camera even when capture fails; missing or non-numeric
        // arguments throw unchecked exceptions that this catch does not handle.
        try (D415Camera camera = new D415Camera(Integer.parseInt(args[0]))) {
            camera.open();
            camera.enableStream(
                    StreamType.DEPTH, Integer.parseInt(args[1]), Integer.parseInt(args[2]), 30);
            DepthFrame frame = camera.captureDepthFrame();
            System.out.println(frame.getWidth() + " x " + frame.getHeight()
                    + ", timestamp " + frame.getTimestampMillis() + " ms, centre depth "
                    + frame.getDepthAt(frame.getWidth() / 2, frame.getHeight() / 2) + " mm");
        } catch (CameraException e) {
            System.err.println(e.getMessage());
            // Exit status 1 marks failure.
            System.exit(1);
        }
    }
}
