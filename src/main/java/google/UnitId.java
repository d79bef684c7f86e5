/*
 * Holds the ad unit id string that GADBanner passes to setAdUnitId.
 */
package google;

public class UnitId {

	//リリースのとき
	public static final String unitId="YOUR_AD_UNIT_ID";
}
