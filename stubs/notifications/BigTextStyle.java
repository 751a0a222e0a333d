// Stand-in for AndroidX NotificationCompat.BigTextStyle.
package notifications;

public class BigTextStyle {

    public CharSequence bigText;
}
