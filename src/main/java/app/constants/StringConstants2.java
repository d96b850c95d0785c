package app.constants;

/** JSON keys of a server entry, as its fields are serialized ("ip1" the host, "o1" the label). */
public final class StringConstants2 {
    public static final class PrimaryStrings {
        public static final String ipKey = "ip1";
        public static final String labelKey = "o1";
    }
}
