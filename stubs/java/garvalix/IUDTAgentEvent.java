/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

public interface IUDTAgentEvent {
    void onConnectionFiled();
    void onRecvData(int type, int msgtype, byte[] buf, int len);
}
