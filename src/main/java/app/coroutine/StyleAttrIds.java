/*
 * Two fixed integer arrays of attribute ids, published as public static constants for other code.
 */
package app.coroutine;

public final class StyleAttrIds {

    public final static int ATTRS_PRIMARY[] = {
        2130903489, 2130903770
    };

    public final static int ATTRS_SECONDARY[] = {
            16842931, 2130903498, 2130903499, 2130903500,
            2130903545, 2130903554, 2130903555
    };
}
