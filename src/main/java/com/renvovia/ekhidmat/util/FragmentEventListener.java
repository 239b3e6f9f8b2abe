/*
 * Single-method callback that passes an int id for updating bottom navigation.
 */
package com.renvovia.ekhidmat.util;

public interface FragmentEventListener
{
    public void updateBottomNavigation(int id);
}
