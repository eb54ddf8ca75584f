/*
 * Verbs for HttpRequests.request: POST sends a body or form, GET a query.
 */
package com.brirenex.cavagrande.util;

public enum HttpMethod {
    GET, POST
}
