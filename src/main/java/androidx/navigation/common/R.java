package androidx.navigation.common;

public final class R {
    public static final class attr {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class string {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] a = {16842960, 2130968897, 2130968941, 2130968949, 2130969126, 2130969363, 2130969364, 2130969365, 2130969366};
        public static final int[] b = {16842755, 16843245, 2130968630, 2130969300};
        public static final int[] c = {16844014, 2130968580, 2130969267, 2130969681};
        public static final int[] d = {2130969526};
        public static final int[] e = {16842753, 16842960};
    }
}
