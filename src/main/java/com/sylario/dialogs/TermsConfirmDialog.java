package com.sylario.dialogs;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.sylario.Api;
import com.sylario.R;
import com.brirenex.cavagrande.core.BaseDialog;
import com.brirenex.cavagrande.util.CachePolicy;

/**
 * Terms the user must accept. The next button stays disabled until TermsConfirmLoadCallback shows
 * the content. TermsConfirmClickListener confirms only while termsCheck is checked.
 */
public class TermsConfirmDialog extends BaseDialog
{
    WebView webView;
    Button nextButton;
    CheckBox termsCheck;
    
    //Definisce il layout del Dialog
    @Override
    protected int getLayoutId() {
        return R.layout.alert_confirm_terms;
    }
    
    //Ottiene il riferimento agli elementi del Layout
    @Override
    protected void initViews() 
    {
        //Ottiene il riferimento agli elementi tramite l'id
        webView = (WebView)findView(R.id.al_web);
        // nextButton has to be disabled before the request starts, because the load callback
        // re-enables it.
        nextButton = (Button)findView(R.id.al_next_btn);
        termsCheck = (CheckBox)findView(R.id.terms_chk);
        
        //Imposta la callback per l'apertura di nuovi link
        webView.setWebViewClient(new TermsConfirmWebClient(this));
        
        //Disattiva il tasto avanti in attesa del caricamento
        nextButton.setEnabled(false);
        
        //Imposta la callback del click sul tasto
        nextButton.setOnClickListener(new TermsConfirmClickListener(this));
        
        //Effettua la richiesta al server di leggere i termini
        Api.getConfirmTermsRequest().execute(CachePolicy.CACHE_AND_WEB, new TermsConfirmLoadCallback(this));
    }
}
