package host;

/**
 * base.FragmentHostActivity under the name some screens extend.
 */
public class FragmentHostActivity extends base.FragmentHostActivity {
}
