// Stand-in for EasyPhotos: the settings the album builder sets for the album it starts.
package com.huantansheng.easyphotos.setting;

public class Setting {
    /** Most photos the album hands back. */
    public static int count = 1;
    /** FileProvider authority for photos taken with the camera. */
    public static String fileProviderAuthority;
}
