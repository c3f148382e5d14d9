/*
 * Mutable holder pairing an auth status with a proxy id; both int fields read 0 until their
 * setters run, and the setters accept any value without checks.
 */
package com.pelritec.lib_common.entity;

public class AgentApplyState {

    private int authStatus;
    private int proxyId;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public int getProxyId() {
        return proxyId;
    }

    public void setProxyId(int proxyId) {
        this.proxyId = proxyId;
    }
}
