package com.sylario.dialogs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TermsWebClient extends WebViewClient
{
    final TermsDialog dialog;

    //Costruttore
    TermsWebClient(TermsDialog dg){
        dialog = dg;
    }
    
    //Imposta i link aperti dentro la stessa webview
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the tapped link in this WebView. Returning true marks the URL as handled.
        view.loadUrl(url);
        return true;
    }
    
}
