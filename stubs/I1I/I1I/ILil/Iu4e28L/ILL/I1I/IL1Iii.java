// Stand-in for the ad SDK's UGen widget framework (the SDK's own renderer, not rebuilt): a container
// component, with its children and its events by type.
package I1I.I1I.ILil.Iu4e28L.ILL.I1I;

import I1I.I1I.ILil.Iu4e28L.Ilil.lIiu4e28I;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IL1Iii extends I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii {
    public final Map<Integer, lIiu4e28I> ov = new HashMap<>();
    private final List<I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii> children = new ArrayList<>();

    public IL1Iii(Context context) {
        super(context);
    }

    @Override
    public View u() {
        return new FrameLayout(a_4);
    }

    public void addChild(I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii child) {
        child.parent = this;
        children.add(child);
        ((ViewGroup) m_3).addView(child.m_3);
    }

    @Override
    public void ip() {
        for (I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii child : children) {
            child.ip();
        }
    }

    /** Whether an event of this type is set. */
    public boolean ad(int type) {
        return ov.containsKey(type);
    }

    @Override
    public I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii u(String id) {
        I1I.I1I.ILil.Iu4e28L.Lu4e281u4e281u4e28I.IL1Iii found = super.u(id);
        for (int i = 0; found == null && i < children.size(); i++) {
            found = children.get(i).u(id);
        }
        return found;
    }
}
