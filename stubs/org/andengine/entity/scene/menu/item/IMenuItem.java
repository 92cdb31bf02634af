// Stand-in for AndEngine's IMenuItem: the item a MenuScene hands its click listener.
package org.andengine.entity.scene.menu.item;

public interface IMenuItem {
	public int getID();
}
