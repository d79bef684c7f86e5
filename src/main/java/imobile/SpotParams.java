/*
 * Holds the identifiers that ImobileADBanner uses to register, listen on, start and show its
 * banner spot.
 */
package imobile;

public class SpotParams {

    /** パブリッシャーID */
    public static final String PUBLISHER_ID = "YOUR_PUBLISHER_ID";

    /** メディアID */
    public static final String MEDIA_ID = "YOUR_MEDIA_ID";

    /** バナースポットID */
    public static final String BANNER_SPOT_ID = "YOUR_BANNER_SPOT_ID";


}
