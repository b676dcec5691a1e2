// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package l2;

/** An ad error. */
public class a_2 {
}
