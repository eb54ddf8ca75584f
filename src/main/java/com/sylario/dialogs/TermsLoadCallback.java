/*
 * Formats the server's terms text into a styled HTML page inside the read-only terms dialog's
 * WebView. The wrapping and stripping match TermsConfirmLoadCallback, but this callback leaves the
 * close button alone, since initViews never disables it.
 */
package com.sylario.dialogs;

import com.sylario.R;
import com.brirenex.cavagrande.util.RequestListener;

class TermsLoadCallback extends RequestListener
{
    final TermsDialog dialog;

    //Costruttore
    TermsLoadCallback(TermsDialog dg){
        dialog = dg;
    }
    
    @Override
    public void onSuccess(Object response) {
        showContent((String)response);
    }
    
    public void showContent(String result)
    {
        //Se la webview esiste ancora
        if(dialog.webView != null)
        {
            //Costruisce l'html con il css aggiunto
            String html = "<html><head><style>.box {"
                                            + "   padding: 0px !important;"
                                            + "   display: block;"
                                            + "   white-space: normal;"
                                            + "   word-wrap: break-word;"
                                            + "}"
                                            + "body {"
                                            + "   width: 100%;"
                                            + "   margin: 0;"
                                            + "   padding: 0;"
                                            + "   overflow: hidden;"
                                            + "}"
                                            + "</style></head><body>";
            //Se la risposta dal server è nulla o falsa mostra un errore
            if(result == null || result.equals("false")) {
                // A null result or the literal "false" is replaced by the generic error wrapped in
                // center tags. That text is still run through the stripping steps below.
                result = "<center>" + dialog.activity.getString(R.string.generic_error) + "</center>";
            }
            // With the anchors stripped, links cannot be followed: for example, <a
            // href="x">read</a> becomes just read.
            result = result.replace("<strong>TERMINI E CONDIZIONI</strong>", "");
            result = result.replace("</a>", "");
            result = result.replaceAll("<a[^>]*>", "");
            // The stripped text is inserted between the opening body tag and the closing tags.
            html += result;
            html += "</body></html>";

            //Carica il contenuto nella WebView
            dialog.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
    }
}
