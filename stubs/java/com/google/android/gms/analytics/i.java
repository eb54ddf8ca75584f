// Stand-in for Google Analytics' screen view hit builder under its obfuscated name: builds an empty hit.
package com.google.android.gms.b;

import java.util.HashMap;
import java.util.Map;

public class i {
    public Map<String, String> a() {
        return new HashMap<>();
    }
}
