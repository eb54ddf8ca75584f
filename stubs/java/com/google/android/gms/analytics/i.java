// Stand-in for one of Google Analytics' hit builders (the screen view or app view builder) under its obfuscated
// name: builds an empty hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class i {
    public Map<String, String> build() {
        return new HashMap<>();
    }
}
