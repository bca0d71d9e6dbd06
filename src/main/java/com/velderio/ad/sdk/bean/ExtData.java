/*
 * Empty class that declares no fields or methods of its own.
 */
package com.velderio.ad.sdk.bean;

public class ExtData {
}
