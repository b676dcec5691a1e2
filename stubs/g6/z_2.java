// Stand-in for Firebase Cloud Messaging's remote message, which cannot be had here.
package g6;

public final class z_2 {
    private final a_2 notification;

    public z_2(String title, String body) {
        notification = title == null && body == null ? null : new a_2(title, body);
    }

    /** The notification part, or null when the message has none. */
    public a_2 r() {
        return notification;
    }

    public static final class a_2 {
        public final String a;
        public final String b;

        a_2(String title, String body) {
            a = title;
            b = body;
        }
    }
}
