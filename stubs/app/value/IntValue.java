// Stand-in for an integer holder interface (an outside library's): getValue gives the number, release frees it.
package app.value;

public interface IntValue {

    void release();

    int getValue();
}
