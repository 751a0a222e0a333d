// Stand-in for MaterialDrawer's SecondaryDrawerItem (com.mikepenz:materialdrawer): a row like NavItem, used for actions such as logout.
package model;

public class ActionItem extends NavItem {
}
