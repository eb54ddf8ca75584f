package com.sylario.dialogs;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.sylario.R;

class CopyLinkListener implements View.OnClickListener
{
    final ShareDialog dialog;

    //Costruttore
    CopyLinkListener(ShareDialog dialog){
        this.dialog = dialog;
    }
    
    //Al click sul tasto
    @Override
    public void onClick(View v) 
    {
        //Copia il testo negli appunti
        // Before API 11 only android.text.ClipboardManager exists. ClipData and
        // android.content.ClipboardManager start at that level.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) 
        {
            ClipboardManager clipboard = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(dialog.link);
        } 
        else 
        {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the app name. The clip content is the link alone.
            ClipData clip = ClipData.newPlainText(dialog.activity.getString(R.string.app_name), dialog.link);
            clipboard.setPrimaryClip(clip);
        }
        
        //Mostra un messaggio di eseguito
        Toast.makeText(dialog.activity, R.string.link_copied, Toast.LENGTH_SHORT).show();
    
        //Chiude il dialog
        dialog.confirm();
    }
    
}
