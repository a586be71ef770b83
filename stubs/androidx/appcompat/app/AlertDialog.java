// Replacement for AppCompat's AlertDialog (androidx.appcompat.app), served only as an AAR that
// Maven can't build with: its Builder hands on to android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    /**
     * Unlike AppCompat's own Builder, this extends the framework builder, so create() gives an
     * android.app.AlertDialog, not an androidx one.
     */
    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
