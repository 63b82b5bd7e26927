package unnamed;

import com.brinedor.beautyui.secnewui.SelfieVideoFragment;

/** On the render thread: gives the renderer the encoder for its frames, or none. */
public class RenderEventTask implements Runnable {

    private final CameraRenderer render;
    private final VideoEncoder videoEncoder;

    public RenderEventTask(SelfieVideoFragment fragment, CameraRenderer render, VideoEncoder videoEncoder) {
        this.render = render;
        this.videoEncoder = videoEncoder;
    }

    @Override
    public void run() {
        render.setVideoEncoder(videoEncoder);
    }
}
