/** Stand-in for the shadowsocks VPN service class (looked up by name; never started here). */
package com.github.shadowsocks.bg;

public class VpnService extends android.net.VpnService {
}
