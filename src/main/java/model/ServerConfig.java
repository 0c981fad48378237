/*
 * Immutable value holder for one server entry. All five strings are set once in the constructor
 * and read directly as public fields, as the tests do with server.ovpn.
 */
package model;

/**
 * One VPN server: its country, flag, .ovpn asset and credentials.
 */
public final class ServerConfig {
    public final String country;
    public final String flag;
    public final String ovpn;
    public final String ovpnUser;
    public final String ovpnPassword;

    public ServerConfig(String country, String flag, String ovpn, String ovpnUser, String ovpnPassword) {
        this.country = country;
        this.flag = flag;
        this.ovpn = ovpn;
        this.ovpnUser = ovpnUser;
        this.ovpnPassword = ovpnPassword;
    }
}
