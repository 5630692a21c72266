/*
 * Reports the loader target of this build by always returning the fixed string "fabric".
 */
package architectury_inject_VisorMakeMeTallerNeoforgeFabric1211Unoffical_modcore_642e07b05afd43b48ef311d6d5c344b9_06aabf27beee112a2375cf0d0eff251f4939a80841537060bf03b2c35618a536VisorMakeMeTaller016devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
