/*
 * Static helpers that return a node's predecessors or successors from a Guava Network.
 */
package unnamed;

import com.google.common.graph.Network;

public abstract class NetworkNeighbors {
    public static Iterable predecessors(Network network, Object object) {
        return network.predecessors(object);
    }

    public static Iterable successors(Network network, Object object) {
        return network.successors(object);
    }
}
