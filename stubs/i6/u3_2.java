// Stand-in for a Play-services supplier interface (short name).
package i6;

public interface u3_2 {

    Object a();
}
