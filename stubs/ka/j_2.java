// Stand-in for FastAdapter's IItem under its short name (com.mikepenz:fastadapter): a() isSelectable, t() isSelected, c() setSelected, e() the view type; bindView fills a holder.
package ka;

public interface j_2<VH> extends i_2 {
    boolean a();

    boolean t();

    void c(boolean selected);

    boolean isEnabled();

    int e();

    void bindView(VH holder);
}
