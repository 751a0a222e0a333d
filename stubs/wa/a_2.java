// Stand-in for MaterialDrawer's drawer item base type under its short name (com.mikepenz:materialdrawer), the result of xa.Nameable.s (withName).
package wa;

public interface a_2 {
}
