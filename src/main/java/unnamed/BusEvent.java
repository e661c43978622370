package unnamed;

/**
 * Event posted on the default EventBus with a type and an integer value.
 */
public final class BusEvent {
    public final int type;
    public final int value;

    public BusEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
