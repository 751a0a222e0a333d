// Stand-in for a small WorkManager (androidx.work:work-runtime) helper under its short name; the code only constructs it with a kind number.
package i2;

public class b_2 {

    public b_2(int kind) {
    }
}
