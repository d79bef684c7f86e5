package Belvevo;

public class FrameId {
    /**
     * Frame ID passed to every AdBanner that BelvevoADBanner creates.
     */
    public static final String frameId = "YOUR_BELVEVO_FRAME_ID";
}
