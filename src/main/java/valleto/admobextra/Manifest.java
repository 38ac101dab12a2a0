/*
 * Permission name constant, nested so it reads as Manifest.permission.C2D_MESSAGE.
 */
package valleto.admobextra;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.valleto.greaseslots.permission.C2D_MESSAGE";
    }
}
