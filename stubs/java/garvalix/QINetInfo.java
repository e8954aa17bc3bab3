/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

public class QINetInfo {
    public String http_host;
    public int http_port;
    public String speed_ip;
    public int speed_port;
    public String speed_name;
    public String jifang;
}
