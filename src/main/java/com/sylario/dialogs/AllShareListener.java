package com.sylario.dialogs;

import android.view.View;

import com.sylario.R;
import com.brirenex.cavagrande.core.ShareUtils;

/**
 * Hands link to the system share flow under the bet title string, then confirms the dialog.
 */
class AllShareListener implements View.OnClickListener
{
    final ShareDialog dialog;

    //Costruttore
    AllShareListener(ShareDialog dialog){
        this.dialog = dialog;
    }
    
    //Al click sul tasto
    @Override
    public void onClick(View v) 
    {
        //Lancia l'interfaccia di android per condividere
        ShareUtils.shareText(dialog.activity.getString(R.string.sylario_bet), dialog.link);
    
        //Chiude la dialog
        dialog.confirm();
    }
    
}
