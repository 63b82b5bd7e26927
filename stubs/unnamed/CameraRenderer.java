// Stand-in for the GL camera renderer (not rebuilt): draws nothing; hands each preview frame that the
// camera delivers, turned upright as the renderer would draw it, to the video encoder it is given.
package unnamed;

import android.hardware.Camera;

import jp.co.cyberagent.android.gpuimage.Rotation;

public class CameraRenderer implements Camera.PreviewCallback {

    private volatile VideoEncoder videoEncoder;
    private Rotation rotation = Rotation.NORMAL;

    public void setVideoEncoder(VideoEncoder videoEncoder) {
        this.videoEncoder = videoEncoder;
    }

    public void setRotation(Rotation rotation) {
        this.rotation = rotation;
    }

    /** The camera's NV21 frame is landscape; the encoder takes it upright, as NV12 at its own size. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        VideoEncoder encoder = videoEncoder;
        if (encoder == null || data == null || data.length < encoder.width * encoder.height * 3 / 2) {
            return;
        }
        encoder.encodeFrame(upright(data, encoder.height, encoder.width, rotation == Rotation.ROTATION_270));
    }

    /** Turns a w x h NV21 frame a quarter clockwise (three quarters when turnBack) into h x w NV12. */
    static byte[] upright(byte[] nv21, int w, int h, boolean turnBack) {
        byte[] out = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                out[target(x, y, w, h, turnBack)] = nv21[y * w + x];
            }
        }
        int base = w * h;
        for (int y = 0; y < h / 2; y++) {
            for (int x = 0; x < w / 2; x++) {
                int from = base + (y * (w / 2) + x) * 2;
                int to = base + target(x, y, w / 2, h / 2, turnBack) * 2;
                out[to] = nv21[from + 1];
                out[to + 1] = nv21[from];
            }
        }
        return out;
    }

    private static int target(int x, int y, int w, int h, boolean turnBack) {
        return turnBack ? (w - 1 - x) * h + y : x * h + (h - 1 - y);
    }
}
