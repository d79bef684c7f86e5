package nend;

/**
 * Both values go together into the NendAdView constructor.
 */
public class SpotIdApiKey {
	/** 認証情報 */
	public static final int spotId = 0;// spotID
	public static final String apiKey = "YOUR_API_KEY";// key
}
