package com.sylario.dialogs;

import com.sylario.R;
import com.brirenex.cavagrande.core.DialogManager;
import com.brirenex.cavagrande.util.RequestListener;

class PostIdCallback extends RequestListener
{
    final FbShareCallback listener;

    //Costruttore
    PostIdCallback(FbShareCallback l){
        listener = l;
    }
    
    //Quando il server ha risposto con successo
    public void onBonusReceived(Integer bonus)
    {
        //Se ha vinto un premio per la condivisione
        if(bonus != null && bonus > 0)
        {
            //Crea il dialog di congratulazioni
            MessageDialog dlg = new MessageDialog(
                listener.listener.dialog.activity.getString(R.string.congrat_share_text, bonus),
                listener.listener.dialog.activity.getString(R.string.congratulations));
            
            //Lancia il dialog
            DialogManager.show(dlg);
        }
    }
    
    /**
     * The result must be an Integer or null. Null, zero or negative shows nothing. A positive
     * value is inserted into the congratulations text.
     */
    @Override
    public void onSuccess(Object result) {
        onBonusReceived((Integer)result);
    }
}
