package com.sylario.dialogs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TermsConfirmWebClient extends WebViewClient
{
    final TermsConfirmDialog dialog;

    //Costruttore
    TermsConfirmWebClient(TermsConfirmDialog dg){
        dialog = dg;
    }
    
    //Imposta i link aperti dentro la stessa webview
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loads the tapped link in this same WebView. Returning true marks the URL as handled
        // here.
        view.loadUrl(url);
        return true;
    }
    
}
