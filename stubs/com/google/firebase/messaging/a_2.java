// Stand-in for a Firebase Messaging holder class (short name) that the app touches before use.
package com.google.firebase.messaging;

public class a_2 {
}
