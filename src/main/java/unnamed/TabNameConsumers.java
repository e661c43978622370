package unnamed;

import java.util.function.Consumer;

/**
 * Utility class for tab name consumers.
 */
public abstract class TabNameConsumers {

    /**
     * Adds "albums" to the given consumer.
     *
     * @param namesConsumer the consumer of names
     */
    public static void acceptAlbums(Consumer namesConsumer) {
        namesConsumer.accept("albums");
    }

    /**
     * Adds "playlists" to the given consumer.
     *
     * @param namesConsumer the consumer of names
     */
    public static void acceptPlaylists(Consumer namesConsumer) {
        namesConsumer.accept("playlists");
    }

    /**
     * Like the two methods above, this feeds one fixed lowercase tab name, and the raw Consumer
     * receives a String.
     */
    public static void acceptShorts(Consumer namesConsumer) {
        namesConsumer.accept("shorts");
    }

    public static void acceptLivestreams(Consumer namesConsumer) {
        namesConsumer.accept("livestreams");
    }
}
