package departures;

import no.zenroro.wattcat.departuresadd.DeparturesAddActivity;

/**
 * The departure timer editor the list's add button opens: the add-timer screen.
 */
public class DepartureDetailActivity extends DeparturesAddActivity {
}
