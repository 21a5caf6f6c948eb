package ChirdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the CCD Wi-Fi camera SDK's local network scan (native SDK not served here). No
 * camera is attached to the network, so the scan lists no device address.
 */
public class CHD_LocalScan {

    private final List<String> addresses = new ArrayList<>();

    public int getLocalScanNum() {
        return addresses.size();
    }

    public String getLocalDevAddress(int index) {
        return addresses.get(index);
    }
}
