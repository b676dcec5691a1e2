// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package r2;

/** Flag values: every flag is off. */
public final class m_2 {
    public static final m_2 d = new m_2();
    public final m_2 c = this;

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
