/*
 * Returns a node's predecessors or successors. Guava throws IllegalArgumentException when the node
 * is not in the graph.
 */
package unnamed;

import com.google.common.graph.Graph;

public abstract class GraphNeighbors {
    public static Iterable getPredecessors(Graph graph, Object obj) {
        return graph.predecessors(obj);
    }

    public static Iterable getSuccessors(Graph graph, Object obj) {
        return graph.successors(obj);
    }
}
