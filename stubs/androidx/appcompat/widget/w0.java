// Stand-in for an AndroidX AppCompat internal object (androidx.appcompat:appcompat), short name `w0`, kept by the app as a static; nothing is called on it.
package androidx.appcompat.widget;

public class w0 {
}
