// Stand-in for a Firebase Messaging holder class (shrunk name) that the app touches before use.
package com.google.firebase.messaging;

public class a_2 {
}
