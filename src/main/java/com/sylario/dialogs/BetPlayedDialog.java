package com.sylario.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.sylario.Api;
import com.sylario.R;
import com.brirenex.cavagrande.core.BaseDialog;
import com.brirenex.cavagrande.util.CachePolicy;

/**
 * Dialog shown after a bet is placed. On confirm it can ask the server to auto-share the bet
 * identified by betId.
 */
public class BetPlayedDialog extends BaseDialog
{    
    String betId;
    
    CheckBox fbShareCheck;
    Button okButton;
    
    //Costruttore del Dialog
    public BetPlayedDialog(String betId){
        this.betId = betId;
    }
    
    //Definisce il layout del Dialog
    @Override
    protected int getLayoutId() {
        return R.layout.alert_bet_played;
    }
    
    //Reperisce il riferimento agli elementi del Layout
    @Override
    protected void initViews() 
    {
        fbShareCheck = (CheckBox)findView(R.id.fbshare_chk);
        okButton = (Button)findView(R.id.al_ok_btn);
        
        //Nasconde la spunta se l'utente non ha un account Facebook collegato
        if(Api.currentUser.fbId == null || Api.currentUser.fbId.equals("") || Api.currentUser.fbId.equals("0"))
        {
            // Unchecking matters as well as hiding. onConfirm reads isChecked, so a hidden but
            // checked box would still send the share request.
            fbShareCheck.setChecked(false);
            fbShareCheck.setVisibility(View.GONE);
        }
        
        //Imposta la callback per il click sul tasto di conferma
        okButton.setOnClickListener(new BetPlayedOkListener(this));
    }
    
    /**
     * The share request passes a null listener, so its outcome is not handled here.
     */
    @Override
    public void onConfirm()
    {
        //Se l'utente ha attivato la condivisione automatica
        if(fbShareCheck.isChecked())
        {
            //Effettua la richiesta al server per la condivisione
            Api.autoShareRequest().withSession().addParam("betId", betId).execute(CachePolicy.WEB_NO_CACHE, null);
        }
        
        super.onConfirm();
    }
}
