/*
 * Shared constants: a Bundle key and the Message what codes that TpLib posts to its handlers for
 * frame updates, enumeration, preview data and capture results.
 */
package QualaRex;

public class TpConst {

    public static final String KEY_ID = "CameraID";
    public static final int MSG_UPDATE = 1410;
    public static final int MSG_ENUM = 1411;
    public static final int MSG_PREVIEW = 1412;
    public static final int REQ_PERMISSIONS = 100;
    public static final int MSG_CAP_SUCCESS = 1425;
    public static final int MSG_CAP_FAILED = 1426;

    private static final int RET_CONST = 1416;
    private static final int CONST = 1351;
    private static final int MSG_CONST = 1384;

}
