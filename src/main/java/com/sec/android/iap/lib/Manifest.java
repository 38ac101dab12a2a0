package com.sec.android.iap.lib;

/**
 * Holds the same permission name as valleto.admobextra.Manifest, so keep both values identical.
 */
public final class Manifest
{
    public static final class permission
    {
        public static final java.lang.String C2D_MESSAGE = "com.valleto.greaseslots.permission.C2D_MESSAGE";
    }
}
