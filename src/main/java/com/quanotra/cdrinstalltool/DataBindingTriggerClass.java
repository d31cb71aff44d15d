/*
 * Empty class with no members or behaviour.
 */
package com.quanotra.cdrinstalltool;

public class DataBindingTriggerClass {

}
