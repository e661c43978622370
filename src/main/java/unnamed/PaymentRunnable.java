/*
 * Wraps a Payment call on an Activity as a Runnable so that it can be queued. kind chooses between
 * Payment.runOnActivity for 0 and Payment.postToActivity for any other value.
 */
package unnamed;

import android.app.Activity;

import com.valraria.android.tv.lvdou.Payment;

//unnamed/PaymentRunnable.java
public final class PaymentRunnable implements Runnable {
    public final int kind;
    /**
     * Held until run, so the Activity stays referenced for as long as the runnable is queued.
     */
    public final Activity activity;
    public final Payment payment;
    
    public PaymentRunnable(Payment paymentInstance, Activity context, int requestType) {
        this.payment = paymentInstance;
        this.activity = context;
        this.kind = requestType;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Payment.runOnActivity(payment, activity);
                break;
            default:
                Payment.postToActivity(payment, activity);
                break;
        }
    }
}
