// Stand-in for Google Maps' IGoogleMapDelegate under another name; see mapdelegate.MapDelegate.
package app.maps.internal;

public interface MapDelegate extends mapcore.MapDelegate {
}
