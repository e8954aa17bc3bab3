/** Stand-in for the cloud-game streaming SDK (garvalix): written from its callers; the remote devices and video are not here. */
package garvalix;

public class UDTInfo {
    public double mbpsRecvRate;
    public double msRTT;
    public int pktRcvLoss;
    public int pktRecv;
    public int pktSentACK;
    public int byteAvailRcvBuf;
}
