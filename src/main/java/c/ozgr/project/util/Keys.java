/*
 * String constants shared across the program; KEY_NAME holds "kategori" and KEY_SHEET holds
 * "Sayfa1".
 */
package c.ozgr.project.util;

public class Keys {
    public static final String KEY_NAME = "kategori";

    public static final String KEY_COUNTRY = "country";

    public static final String KEY_IMAGE = "image";

    public static final String KEY_C = "c";

    public static final String KEY_D = "d";

    public static final String KEY_E = "e";

    public static final String KEY_SHEET = "Sayfa1";
}
