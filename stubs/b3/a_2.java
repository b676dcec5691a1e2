// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package b3;

/** A rewarded interstitial ad. */
public class a_2 {
}
