package org.andengine.entity.scene.menu.item;

// Stand-in for AndEngine's IMenuItem: the item a MenuScene hands its click listener.
public interface IMenuItem {
	public int getID();
}
