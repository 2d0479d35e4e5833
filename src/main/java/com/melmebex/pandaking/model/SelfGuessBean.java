package com.melmebex.pandaking.model;

/**
 * A guess category of the "my guesses" switch: key 0 match, 1 hero, 2 anchor; the list shows its
 * title.
 */
public class SelfGuessBean {

    private int key;
    private String title;

    public SelfGuessBean(int key, String title) {
        this.key = key;
        this.title = title;
    }

    public int getKey() { return key; }

    @Override
    public String toString() { return title; }
}
