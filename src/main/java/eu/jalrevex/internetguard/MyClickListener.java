/*
 * Receives Firebase In-App Messaging click callbacks and logs the action URL of each clicked
 * message.
 */
package eu.jalrevex.internetguard;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.Map;

//Firebase listener
public class MyClickListener implements FirebaseInAppMessagingClickListener {
    private static final String TAG="iG.FInApp" ;

    /**
     * Firebase invokes this once for each click on an in-app message action.
     */
    @Override
    public void messageClicked(@NonNull InAppMessage inAppMessage, @NonNull Action action) {
        String url=action.getActionUrl();
        // Concatenation turns a null URL into the text null instead of throwing.
        Log.i(TAG,"URL= "+url);
        //URL of the paid version; nothing is done for it
        if("https://play.google.com/store/apps/details?id=eu.jalrevex.internetguardpro&hl=en".equals(url)){
        }
        //Custom variables
        Map<String,String> data=inAppMessage.getData();
    }
}
