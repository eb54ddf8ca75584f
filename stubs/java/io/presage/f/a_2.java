// Stand-in for the Presage ad SDK's ad handler under its obfuscated name.
package io.presage.f;

public interface a_2 {
    /** No ad was found. */
    void a();

    /** An ad was found. */
    void b();

    /** The ad was closed. */
    void c();
}
