package com.pribevel.statuscrbchekrke;

/**
 * Marker class for Data Binding setup.
 */
public class DataBindingTriggerClass {
}
