package org.andengine.entity;

// Stand-in for AndEngine's IEntity: the type that modifiers and their listeners are given.
public interface IEntity {
}
