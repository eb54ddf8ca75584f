package com.sylario.dialogs;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.sylario.R;
import com.brirenex.cavagrande.core.DialogManager;
import com.brirenex.cavagrande.util.RequestListener;

class RestoreCallback extends RequestListener 
{
    final RestoreClickListener listener;

    //Costruttore
    RestoreCallback(RestoreClickListener cl){
        listener = cl;
    }
    
    @Override
    public void onSuccess(Object response) {
        handleResult((String)response);
    }
    
    public void handleResult(String result)
    {
        //Se il risultato non è nullo
        if(result != null)
        {
            //Chiudi il dialog
            listener.dialog.close();

            //Mostra un dialog con l'esito del reset
            MessageDialog dg = new MessageDialog(result);
            DialogManager.show(dg);
        }
        else {
            //Se c'è stato un errore nella richiesta, nascondi la rotellina di caricamento
            listener.dialog.loadingLayout.setVisibility(View.INVISIBLE);
            listener.dialog.signInButton.setVisibility(View.VISIBLE);
            listener.dialog.signInButton.setEnabled(true);
            listener.dialog.emailField.setEnabled(true);
            
            listener.dialog.emailField.startAnimation(AnimationUtils.loadAnimation(listener.dialog.activity, R.anim.shake));
            listener.dialog.emailField.setError(listener.dialog.activity.getString(R.string.generic_error));
            listener.dialog.emailField.requestFocus();
        }
    }
}
