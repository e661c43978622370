/*
 * Event posted on the default EventBus: an int type code plus optional text, which stays null
 * unless the two-argument constructor is used. The static helpers post types 1, 3, 4 and 12; only
 * type 12 carries text.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public final class EventMessage {
    public String text;
    public final int type;

    public EventMessage(int type) {
        this.type = type;
    }

    public static void postTypeOne() {
        EventBus.getDefault().post(new EventMessage(1));
    }

    public static void postTypeFour() {
        EventBus.getDefault().post(new EventMessage(4));
    }

    public static void postTypeTwelveWithText(String text) {
        EventBus.getDefault().post(new EventMessage(12, text));
    }

    public static void postTypeThree() {
        EventBus.getDefault().post(new EventMessage(3));
    }

    public EventMessage(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
