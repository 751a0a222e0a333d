package departureadd;

/**
 * app.departureadd.DepartureAddFragment under the name DeparturesAddActivity creates it by.
 */
public class DepartureAddFragment extends app.departureadd.DepartureAddFragment {
}
