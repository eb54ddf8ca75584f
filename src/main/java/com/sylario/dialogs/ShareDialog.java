/*
 * Offers three ways to share one link: Facebook, the system share sheet, and copying to the
 * clipboard. Each listener reads link and activity from this dialog and calls confirm() after
 * acting.
 */
package com.sylario.dialogs;

import android.view.View;

import com.sylario.R;
import com.brirenex.cavagrande.core.BaseDialog;

public class ShareDialog extends BaseDialog
{
    /**
     * Read by all three listeners; FbShareListener parses it as a Uri.
     */
    String link;
    
    View fbShareButton;
    View allShareButton;
    View copyLinkButton;
    
    //Costruttore
    public ShareDialog(String link){
        this.link = link;
    }
    
    //Definisce il layout del Dialog
    @Override
    protected int getLayoutId() {
        return R.layout.alert_share;
    }
    
    //Ottiene il riferimento degli elementi
    @Override
    protected void initViews() 
    {
        fbShareButton = findView(R.id.fbshare_btn);
        allShareButton = findView(R.id.allshare_btn);
        copyLinkButton = findView(R.id.copylink_btn);
        
        fbShareButton.setOnClickListener(new FbShareListener(this));
        allShareButton.setOnClickListener(new AllShareListener(this));
        copyLinkButton.setOnClickListener(new CopyLinkListener(this));
    }
}
