/*
 * Mode 0 requests the vehicle position for the stored VIN through lockController.service and
 * enqueues a PositionCallback bound to that controller, so the reply is handled there
 * asynchronously; any other mode sets the owner's precondition state to true.
 */
package app.dashboard;

public final class PositionRefreshTask implements Runnable {
    public final DashboardFragment owner;
    public final int mode;
    @Override
    public final void run() {
        if (mode != 0) {

            owner.setPreconditionState(true);
        } else
        {

            VehicleLockController lockController = owner.lockController;
            String vin = owner.prefs.getVin();
            lockController.service.getVehiclePosition(vin).enqueue(new PositionCallback(lockController));
        }
    }

    public PositionRefreshTask(DashboardFragment owner,int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }
}
