package contactinfo;

/**
 * The contact screen's own view type; the fragment also serves as the vehicle controller's
 * app.vehicle.MainView.
 */
public interface MainView extends app.vehicle.MainView {
}
