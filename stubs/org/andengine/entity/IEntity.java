// Stand-in for AndEngine's IEntity: the type that modifiers and their listeners are given.
package org.andengine.entity;

public interface IEntity {
}
