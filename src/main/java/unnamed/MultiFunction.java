/*
 * Wraps one target as a Guava Function whose behaviour type selects: 0 passes a ValueGraph and an
 * EndpointPair to AbstractValueGraph.e, 1 escapes a String with the target Escaper, and any other
 * type hands a Track to the extractor's modifyTrack. Input must match that branch's cast, or apply
 * throws ClassCastException.
 */
package unnamed;

import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Track;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.AbstractValueGraph;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

public final class MultiFunction implements Function {
    public final int type;

    public final Object target;

    public MultiFunction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return AbstractValueGraph.e((ValueGraph) this.target, (EndpointPair) obj);
            case 1:
                return ((Escaper) this.target).escape((String) obj);
            default:
                return ((FragmentedMp4Extractor) this.target).modifyTrack((Track) obj);
        }
    }
}
