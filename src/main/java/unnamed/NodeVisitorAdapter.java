/*
 * Feeds a jsoup tree walk into a captured Consumer. head forwards each node and its depth to
 * Element.c for type 0 or to Node.a otherwise, while tail, whatever the type, defers to
 * NodeTraversal.tail with this adapter.
 */
package unnamed;

import org.jsoup.helper.Consumer;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public final class NodeVisitorAdapter implements NodeVisitor {
    public final Consumer consumer;
    public final int type;

    public NodeVisitorAdapter(Consumer consumer, int i) {
        this.type = i;
        this.consumer = consumer;
    }

    @Override // org.jsoup.select.NodeVisitor
    public final void head(Node node, int i) {
        switch (this.type) {
            case 0:
                Element.c(this.consumer, node, i);
                return;
            default:
                Node.a(this.consumer, node, i);
                return;
        }
    }

    @Override // org.jsoup.select.NodeVisitor
    public final void tail(Node node, int i) {
        NodeTraversal.tail(this, node, i);
    }
}
