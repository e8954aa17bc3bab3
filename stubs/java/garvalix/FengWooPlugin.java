/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

import org.json.JSONException;
import org.json.JSONObject;

/** The plugin service started on the remote device with the app: package, service and its parameters. */
public class FengWooPlugin {
    public String packName;
    public String serviceName;
    public JSONObject pluginParams = new JSONObject();

    public void setPluginData(String packName, String serviceName) {
        this.packName = packName;
        this.serviceName = serviceName;
    }

    public void addParams(String key, String value) {
        try {
            pluginParams.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
