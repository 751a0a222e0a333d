// Stand-in for Google Maps' IGoogleMapDelegate under another name; see mapdelegate.MapDelegate.
package mapcore;

public interface MapDelegate extends mapdelegate.MapDelegate {
}
