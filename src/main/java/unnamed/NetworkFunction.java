/*
 * Guava function over a stored network: kind 0 returns the incident nodes of the given edge, while
 * kind 1 and all other kinds call two ImmutableNetwork helpers with the network and argument.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

public final class NetworkFunction implements Function {
  public final int kind;
  public final Network graph;

  public NetworkFunction(Network graph, int kind) {
    this.kind = kind;
    this.graph = graph;
  }

  @Override
  public final Object apply(Object arg) {
    switch (kind) {
      case 0:
        return graph.incidentNodes(arg);
      case 1:
        return ImmutableNetwork.h(graph, arg);
      default:
        return ImmutableNetwork.g(graph, arg);
    }
  }
}
