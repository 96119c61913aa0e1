package com.jalbenex.soku.entity;

/**
 * Carries no fields; only its class identifies it, so any instance is interchangeable with
 * another.
 */
public class EBYellowFragment {
}
