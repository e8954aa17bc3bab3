/** Stand-in for the VirtualApp wrapper module: the game a sandboxed app is matched to. */
package com.lbd.moduleva.core.models;

public class PXKJGameInfo {
    public long GameId;
    public String GameIco;
    public String GameName;
    public String MatchKey;
    public String Package;
    public String Weights;
    public String localGameName;
    public String localGamePackage;
    public String localVersonName;
    public int ShowType;
}
