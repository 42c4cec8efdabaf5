package com.brivolin.insider.auth;

/**
 * The service that signs the library in and out.
 */
public interface AuthenticationProvider {
    void logout();
}
