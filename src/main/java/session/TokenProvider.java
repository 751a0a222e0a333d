/*
 * Gives access to a token string, a way to invalidate it, and an i_2 of token strings.
 */
package session;

import m6.i_2;

public interface TokenProvider {
    String getToken();
    void invalidateToken();
    i_2<String> getTokenObservable();
}
