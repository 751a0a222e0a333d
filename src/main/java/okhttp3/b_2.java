/*
 * Interface holding one shared constant, created once when the interface is first initialized.
 */
package okhttp3;

public interface b_2 {
  k0.a_2 n = new k0.a_2(9);
}
