/*
 * Editor-action listener shared by four dialogs and SearchActivity. The index names the class of
 * the stored target, and each callback goes, with its view, action id and key event, to that
 * class's static onEditorDone.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.valraria.android.tv.ui.activity.SearchActivity;
import com.valraria.android.tv.ui.dialog.ConfigDialog;
import com.valraria.android.tv.ui.dialog.PassDialog;
import com.valraria.android.tv.ui.dialog.ProxyDialog;
import com.valraria.android.tv.ui.dialog.UaDialog;

public final class DialogEditorActionListener implements TextView.OnEditorActionListener {
   public final int index;
   /**
    * Typed Object because it may be any of the five target classes; the cast in onEditorAction
    * must match the index.
    */
   public final Object target;

   public DialogEditorActionListener(Object target, int index) {
      super();
      this.index = index;
      this.target = target;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // The handler's boolean goes back to the TextView, where true marks the action as consumed;
      // a target whose type disagrees with the index throws ClassCastException.
      switch(this.index) {
         case 0:
            return ConfigDialog.onEditorDone((ConfigDialog)this.target, view, actionId, event);
         case 1:
            return PassDialog.onEditorDone((PassDialog)this.target, view, actionId, event);
         case 2:
            return ProxyDialog.onEditorDone((ProxyDialog)this.target, view, actionId, event);
         case 3:
            return SearchActivity.onEditorDone((SearchActivity)this.target, view, actionId, event);
         default:
            return UaDialog.onEditorDone((UaDialog)this.target, view, actionId, event);
      }
   }
}
