/*
 * Declares an empty public class with no fields or methods.
 */
package com.talnelin.pda.cwms;

public class DataBindingTriggerClass {
}
