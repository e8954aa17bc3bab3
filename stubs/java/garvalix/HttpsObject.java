/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

import com.garretix.sdk.common.Network;

import org.json.JSONObject;

public class HttpsObject {
    public int type;
    public String url;
    public String chanel;
    public JSONObject params;
    public Network.RequestResult requestResult;
}
