/*
 * Empty abstract subclass of BaseUrlModel; it declares no members of its own.
 */
package com.jalbenex.soku.model;

public abstract class LoginKIWIModel extends BaseUrlModel {
}
