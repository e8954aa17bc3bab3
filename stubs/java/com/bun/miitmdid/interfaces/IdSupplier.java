package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA/MIIT OAID SDK's identifier holder. */
public interface IdSupplier {
    String getOAID();
}
