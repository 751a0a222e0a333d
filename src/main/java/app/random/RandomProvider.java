package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import randomsource.RandomSourceBase;

/**
 * Returns the calling thread's ThreadLocalRandom, so each thread gets its own generator.
 */
public final class RandomProvider extends RandomSourceBase {
    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
