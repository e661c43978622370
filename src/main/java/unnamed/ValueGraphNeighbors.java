/*
 * Static helpers that return a node's predecessors or successors from a Guava ValueGraph.
 */
package unnamed;

import com.google.common.graph.ValueGraph;

public abstract class ValueGraphNeighbors {
    public static Iterable predecessors(ValueGraph graph, Object object) {
        return graph.predecessors(object);
    }

    public static Iterable successors(ValueGraph graph, Object object) {
        return graph.successors(object);
    }
}
