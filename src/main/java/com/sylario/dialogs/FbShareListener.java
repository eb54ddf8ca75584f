package com.sylario.dialogs;

import android.net.Uri;
import android.view.View;

import com.facebook.share.model.ShareLinkContent;
import com.sylario.NavigationActivity;
import com.sylario.R;

class FbShareListener implements View.OnClickListener
{
    final ShareDialog dialog;

    //Costruttore
    FbShareListener(ShareDialog dialog){
        this.dialog = dialog;
    }
    
    //Al click sul pulsante
    @Override
    public void onClick(View v) 
    {
        //Crea il frame di condivisione
        Uri linkUri = Uri.parse(dialog.link);
        // The activity is cast to NavigationActivity, so this dialog must be shown from one. The
        // dialog is confirmed right after launching the share, and FbShareCallback reaches the
        // activity later through this listener.
        ShareLinkContent shareContent = new ShareLinkContent.Builder()
            .setContentUrl(linkUri)
            .a(dialog.activity.getString(R.string.app_name))
            .build();
        
        //Lancia l'interfaccia per la condivisione
        ((NavigationActivity)dialog.activity).shareLink(shareContent, new FbShareCallback(this));
        
        //Chiude il dialog
        dialog.confirm();
    }
}
