/*
 * Acts as one click listener for three buttons of a Payment screen, with type choosing which
 * static Payment handler receives the payment and the clicked view. Type 0 maps to the first
 * button, 1 to the second, and any other value to the third.
 */
package unnamed;

import android.view.View;

import com.valraria.android.tv.lvdou.Payment;

public final class PaymentClickListener implements View.OnClickListener {
    public final int type;
    public final Payment payment;

    public PaymentClickListener(Payment payment, int i) {
        this.type = i;
        this.payment = payment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Payment.onFirstButtonClick(this.payment, view);
                return;
            case 1:
                Payment.onSecondButtonClick(this.payment, view);
                return;
            default:
                Payment.onThirdButtonClick(this.payment, view);
                return;
        }
    }
}
