// Stand-in for MaterialDrawer's AccountHeader (com.mikepenz:materialdrawer): the built account header; its builder holds the views and profiles.
package navdrawer;

public class AccountHeader {
    public final AccountHeaderBuilder builder;

    public AccountHeader(AccountHeaderBuilder builder) {
        this.builder = builder;
    }
}
