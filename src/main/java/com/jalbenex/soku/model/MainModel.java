/*
 * Empty abstract layer over BaseRequestModel that MainAccountModel extends.
 */
package com.jalbenex.soku.model;

public abstract class MainModel extends BaseRequestModel{
}
