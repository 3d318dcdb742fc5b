/*
 * An empty class with no fields or methods.
 */
package com.belrivel.hongtuedu.view;

public class DemoView {
}
