/*
 * Mutable holder that pairs a Fragment with its titles, filled through setters rather than parsed
 * from a reply.
 */
package com.teldalia.play0974.ui.bean;

import androidx.fragment.app.Fragment;

/**
 * One page of a SectionsPagerAdapter: its fragment and its titles (nameZ in Tibetan).
 */
public class FragmentBean {
    /**
     * getFragment hands back this same instance every time; nothing in this class creates or
     * recreates it.
     */
    private Fragment fragment;
    private String id;
    private String name;
    private String nameZ;

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameZ() {
        return nameZ;
    }

    public void setNameZ(String nameZ) {
        this.nameZ = nameZ;
    }
}
