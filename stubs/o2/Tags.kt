// Stand-in for AndroidX WorkManager's (androidx.work:work-runtime) constraint-tracker log tag.
package o2

const val TAG: String = "ConstraintTracker"
