// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package l2;

/** A load error. */
public class k_2 extends a_2 {
}
