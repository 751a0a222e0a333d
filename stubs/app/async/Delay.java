// Stand-in for kotlinx.coroutines' Delay (kotlinx-coroutines-core) under a clean app name: a dispatcher that can also wait.
package app.async;

/**
 * Has no members; kotlinx.coroutines' Delay schedules timed resumes.
 */
public interface Delay {
}
