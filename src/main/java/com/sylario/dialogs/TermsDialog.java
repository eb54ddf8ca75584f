package com.sylario.dialogs;

import android.webkit.WebView;
import android.widget.Button;

import com.sylario.Api;
import com.sylario.R;
import com.brirenex.cavagrande.core.BaseDialog;
import com.brirenex.cavagrande.util.CachePolicy;

/**
 * Read-only terms view. It uses the same request as TermsConfirmDialog but has no checkbox. The
 * button is never disabled, so the dialog can be closed before the content loads.
 */
public class TermsDialog extends BaseDialog
{
    WebView webView;
    Button nextButton;
    
    //Definisce il layout del Dialog
    @Override
    protected int getLayoutId() {
        return R.layout.alert_terms;
    }
    
    //Ottiene il riferimento agli elementi del Layout
    @Override
    protected void initViews() 
    {
        //Ottiene il riferimento agli elementi tramite l'id
        webView = (WebView)findView(R.id.al_web);
        nextButton = (Button)findView(R.id.al_next_btn);
        
        //Imposta la callback per l'apertura di nuovi link
        webView.setWebViewClient(new TermsWebClient(this));
        //Imposta la callback del tasto chiudi
        nextButton.setOnClickListener(new TermsNextListener(this));
        
        //Effettua la richiesta al server di leggere i termini
        Api.getConfirmTermsRequest().execute(CachePolicy.CACHE_AND_WEB, new TermsLoadCallback(this));
    }
}
